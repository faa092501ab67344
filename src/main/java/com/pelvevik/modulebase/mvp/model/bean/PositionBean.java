/*
 * Holds one point in two coordinate systems, each as a latitude and longitude pair that is set
 * separately; nothing here converts one pair into the other.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import java.io.Serializable;

/**
 * 位置: the point in GCJ-02 and WGS-84; BDLocationBean adds the address to it.
 */
public class PositionBean implements Serializable {

    /**
     * All four default to 0.0, so an unset point reads as 0,0 rather than as missing.
     */
    private double gcjLat;
    private double gcjLon;
    private double wgsLat;
    private double wgsLon;

    public double getGcjLat() {
        return gcjLat;
    }

    public void setGcjLat(double gcjLat) {
        this.gcjLat = gcjLat;
    }

    public double getGcjLon() {
        return gcjLon;
    }

    public void setGcjLon(double gcjLon) {
        this.gcjLon = gcjLon;
    }

    public double getWgsLat() {
        return wgsLat;
    }

    public void setWgsLat(double wgsLat) {
        this.wgsLat = wgsLat;
    }

    public double getWgsLon() {
        return wgsLon;
    }

    public void setWgsLon(double wgsLon) {
        this.wgsLon = wgsLon;
    }
}
