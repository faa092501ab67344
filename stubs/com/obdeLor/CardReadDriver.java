// Stand-in for the card-reader SDK's driver (NFC/OTG reader device and the vendor's licence service): licence registration always refuses.
package com.obdeLor;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import com.readePassport.ePassportInfo;

/**
 * Stand-in for the card-reader vendor's driver (NFC/OTG reader device and the vendor's licence
 * service). Licence registration always refuses, so every licensed read (ID card, passport, card
 * number) fails with ERR_UNAUTHORIZED; nothing is read and nothing is made up. Reading an IC card's
 * UID needs no licence and is done by OTGReadCardAPI.getACardSN on the NFC tag itself.
 */
public class CardReadDriver {
    static final int ERR_UNAUTHORIZED = -19999;
    private static final int READ_FAIL = 0x29;

    public ActiveCallBack callBack;
    public String appId;
    public int authType;
    public String appKey;
    public String author;
    public String localMode;
    public boolean initialized;
    public int errorCode;
    public JniReader jniReader = new JniReader();
    public CardInfo cardInfo;
    public TwoCardInfo twoCardInfo;
    public TwoCardByteArray twoCardByteArray;
    public ePassportInfo passportInfo;
    public UsbDeviceConnection usbConnection;
    public UsbDevice usbDevice;
    public UsbInterface usbInterface;
    private int deviceType;

    public CardReadDriver(Context context, ActiveCallBack callBack) {
        this.callBack = callBack;
    }

    /** Registers with the vendor's licence service: no service is reachable, so it refuses. */
    public boolean init(Intent intent, boolean register) {
        initialized = false;
        errorCode = ERR_UNAUTHORIZED;
        return false;
    }

    public int GetErrorCode() {
        return errorCode;
    }

    public int getReaderType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int readCard(Intent intent) {
        return refuse();
    }

    public int readBCard(Intent intent) {
        return refuse();
    }

    public int NfcReadEPassport(Intent intent, String passID, String passDate, String passHZ, boolean bRz) {
        return refuse();
    }

    public boolean isTwoGeneralCard(Intent intent) {
        return refuse() == 0;
    }

    public boolean isPassportCard(Intent intent) {
        return refuse() == 0;
    }

    public String getTwoCardSN(Intent intent) {
        refuse();
        return "";
    }

    public SfzByte getSfzByte() {
        return null;
    }

    public ForeignerByte getForeignerByte() {
        return null;
    }

    public ForeignerOldByte getForeignerOldByte() {
        return null;
    }

    private int refuse() {
        cardInfo = null;
        twoCardInfo = null;
        passportInfo = null;
        errorCode = ERR_UNAUTHORIZED;
        return READ_FAIL;
    }
}
