package com.pelvevik.modulebase.update.deviceinfo;

/**
 * What the update check reports about the device; sizes are in GB.
 */
public class DeviceInfo {
    public String model;
    public String serialNumber;
    public String osVersion;
    /** The maker (reported as 厂商). */
    public String packageName;
    public String version;
    public String ramTotalSpace;
    public String romTotalSpace;
    public String romFreeSpace;
}
