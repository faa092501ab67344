/*
 * Checks whether a supported USB card reader is attached and whether the app holds permission for
 * it, using the system UsbManager obtained in init. readerStatus scans the connected devices and
 * returns one of the four status constants, and isReaderDevice decides which devices count by
 * vendor and product ID.
 */
package com.pelvevik.reader.api;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 功能描述: USB设备管理类，用来管理OTG连接等
 */
class USBReaderManager {
    /**
     * Two accepted vendor/product ID pairs; a device matches only when both IDs of one pair agree.
     */
    private static final int ONLINE_DEVICE_PRODUCT_ID = 20763;
    private static final int ONLINE_DEVICE_VENDOR_ID = 1306;
    private static final int OFFLINE_DEVICE_PRODUCT_ID = 50010;
    private static final int OFFLINE_DEVICE_VENDOR_ID = 1024;

    private static volatile USBReaderManager INSTANCE;

    @IntDef({STATUS_AVAILABLE, STATUS_UNAUTHORIZED, STATUS_UNCONNECTED, STATUS_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OTGReaderConnStatus {
    }

    public static final int STATUS_AVAILABLE = 4;
    public static final int STATUS_UNAUTHORIZED = 3;
    public static final int STATUS_UNCONNECTED = 2;
    public static final int STATUS_UNKNOWN = 1;

    private UsbManager mUsbManager = null;

    /**
     * Only the first call takes effect; once a UsbManager is held, later contexts are ignored.
     */
    public void init(Context context) {
        if (mUsbManager != null) {
            return;
        }
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public static USBReaderManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否可用
     */
    public @OTGReaderConnStatus
    int readerStatus() {
        // The first matching device decides the answer: AVAILABLE with permission, UNAUTHORIZED
        // without. No match gives UNCONNECTED, and a missing UsbManager (init not called) or a
        // missing device list gives UNKNOWN.
        if (mUsbManager != null) {
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            if (deviceList != null) {
                for (UsbDevice usbDevice : deviceList.values()) {
                    if (isReaderDevice(usbDevice)) {
                        if (mUsbManager.hasPermission(usbDevice)) {
                            return STATUS_AVAILABLE;
                        } else {
                            return STATUS_UNAUTHORIZED;
                        }
                    }
                }
                return STATUS_UNCONNECTED;
            }
        }

        return STATUS_UNKNOWN;
    }

    private boolean isReaderDevice(UsbDevice usbDevice) {
        return usbDevice != null &&
                (usbDevice.getProductId() == ONLINE_DEVICE_PRODUCT_ID && usbDevice.getVendorId() == ONLINE_DEVICE_VENDOR_ID
                        || usbDevice.getProductId() == OFFLINE_DEVICE_PRODUCT_ID && usbDevice.getVendorId() == OFFLINE_DEVICE_VENDOR_ID);
    }
}
