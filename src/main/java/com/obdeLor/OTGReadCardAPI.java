/*
 * Exposes one CardReadDriver as a public reader API for identity cards, passports and contact-less
 * A/B cards. Most methods guard their driver calls with one ReentrantLock taken by tryLock. If
 * another thread holds the lock, the call does not wait and returns its default at once: false, an
 * empty string, null, -1, 0x00 or 0x29. initReadCard stores the app credentials on the driver and
 * runs its init. Read calls fill driver fields such as cardInfo, twoCardInfo and passportInfo,
 * which the getters return afterwards. Failures are recorded in the driver's errorCode, which
 * GetErrorCode and GetErrorInfo report.
 */
package com.obdeLor;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.util.Log;

import com.readePassport.ePassportInfo;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*接口类*/
public class OTGReadCardAPI {
    /**
     * Created once in the constructor and never reassigned, so its fields carry state between
     * calls: USB connection, device and interface, error code, and last read results.
     */
    private CardReadDriver driver = null;			//具体实现类*
    /**
     * Holds the callback given at construction; setCallBack changes only the driver's copy, not
     * this field.
     */
    private ActiveCallBack callBack = null;			//数据回调
    /**
     * Shared by every locked method; because each uses tryLock, overlapping calls fail fast with
     * default results instead of queuing.
     */
    private Lock lock = new ReentrantLock();		//锁定

    /**
     * The same callback goes both into the new driver and into this object.
     */
    public OTGReadCardAPI(Context context, ActiveCallBack callBack){
        driver = new CardReadDriver(context, callBack);
        this.callBack = callBack;
    }


    /**
     *获取SDK版本号
     * @return
     */
    public String GetVersion(){
        String nfcReaderVer = "V2.0.1"; //SDK版本
        String sVer = nfcReaderVer;
        return sVer;
    }


    /**
     * 设置回调
     * @param callBack
     */
    public void setCallBack(ActiveCallBack callBack) {
        // Replaces only the driver's callback, and does so without taking the lock, so it can run
        // while a read holds it.
        if(driver != null){
            driver.callBack = callBack;
        }
    }


    /**
     * 初始化接口，获取读卡设备授权
     */
    public boolean initReadCard(String appId, int authType, String appKey, String author, String nLocalMode){
        boolean initReturn = false;
        // When the lock is busy, the credentials are not stored and false is returned.
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    this.driver.appId = appId;
                    this.driver.authType = authType;
                    this.driver.appKey = appKey;
                    this.driver.author = author;
                    this.driver.localMode = nLocalMode;
                    // The credentials must be set before init runs, because init is called on the
                    // driver that holds them; GetErrorInfo makes the same call with a null intent
                    // and true, while NfcReadCard passes its intent and false.
                    initReturn = this.driver.init(null, true);
                }
            } finally {
                lock.unlock();
            }
        }
        return initReturn;
    }


    /**
     * 此接口用于释放读卡接口
     */
    public void uninitReadCard(){
        if(lock.tryLock()) {
            try {
                // Does nothing when the native reader was never loaded; the driver object itself
                // is kept.
                if (this.driver != null && this.driver.jniReader != null) {
                    this.driver.jniReader.uninitReadCard();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 获取异常信息
     * @return
     */
    public String GetErrorInfo() {
        String sError = "";
        if(lock.tryLock()) {
            try {
                // An uninitialised driver is initialised here first, so asking for the error text
                // can itself run init; the not-initialised message is returned only if that init
                // also fails.
                if (!this.driver.initialized && !this.driver.init(null, true)) {
                    sError = "设备没有初始化成功";
                }else{
                    if (this.driver.jniReader == null) {
                        sError = "接口没有加载";
                    }else{
                        // When the native side reports -1 as its own code, the text is looked up
                        // from the driver's errorCode instead, which is where this class writes
                        // its own codes such as -19998 and -19999.
                        if (this.driver.jniReader.getErrorCode() == -1) {
                            sError = this.driver.jniReader.getErrorInfoByCode(this.driver.errorCode);
                        }else{
                            sError = this.driver.jniReader.getErrorInfo();
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }
        return sError;
    }//GetErrorInfo

    /**
     * 获取异常码
     * @return
     */
    public int GetErrorCode() {
        // Stays -1 when the lock is busy.
        int sError = -1;	//default -1
        if(lock.tryLock()) {
            try {
                sError = this.driver.GetErrorCode();
            } finally {
                lock.unlock();
            }
        }
        return sError;
    }//GetErrorCode

    /**
     * NFC模式读证
     * @param intent 读卡inetnt
     * @return
     */
    public int NfcReadCard(Intent intent) {
        // Runs before the lock on every call; repeated System.loadLibrary calls for an already
        // loaded library have no further effect.
        System.loadLibrary("wltdecode");
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    int readerType = this.driver.getReaderType();
                    int retryCount;
                    // Reader type 1 gets a single attempt and any other type three; for example,
                    // type 2 gives retryCount 3.
                    if ( 1 == readerType) {
                        retryCount = 1;
                    }else{
                        retryCount = 3;
                    }
                    // A null intent selects the driver's own reader type, and this is the USB path
                    // whose handles are dropped below; an intent selects device type 0.
                    if (null == intent) {
                        this.driver.setDeviceType(readerType);
                    }else{
                        this.driver.setDeviceType(0);
                    }
                    boolean bUpdate = this.driver.init(intent, false);
                    // Starts as 0x29, the value returned on every failure path.
                    int RetV = 0x29;
                    if (bUpdate) {
                        for (int i=0; i<retryCount; i++) {
                            RetV = this.driver.readCard(intent);
                            // After a failed attempt on the USB path, the connection is closed and
                            // the connection, device and interface are cleared so the next attempt
                            // starts without them, except when the driver's error code is -19994.
                            if (0x5A != RetV && null == intent && -19994 != this.driver.GetErrorCode()) {
                                if (null != this.driver.usbConnection) {
                                    this.driver.usbConnection.close();
                                    this.driver.usbConnection = null;
                                }
                                this.driver.usbDevice = null;
                                this.driver.usbInterface = null;
                            }

                            // 0x5A ends the loop at once as success; otherwise all attempts run
                            // and 0x29 is returned.
                            if (0x5A == RetV) {
                                return 0x5A;
                            }
                        }
                    }else{
                        // -19999 records the init failure for GetErrorCode and GetErrorInfo.
                        this.driver.errorCode = -19999;
                    }
                    return 0x29;
                }
            }catch (Exception e) {
                // Exceptions are logged and swallowed; the finally block still releases the lock
                // and 0x29 is returned.
                Log.e("YZWL_CARD_DRIVER", "exceptionf" + e.getMessage());
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        return 0x29;
    }//NfcReadCard

    /*非接触式读证*/
    public int ReadBCard(Intent intent) {
        // Unlike NfcReadCard, no retries, device type change or init happen here; the driver's
        // readBCard result is returned unchanged.
        System.loadLibrary("wltdecode");
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.readBCard(intent);
                }
            }catch (Exception e) {
                Log.e("YZWL_CARD_DRIVER", "exceptionf" + e.getMessage());
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        return 0x29;
    }//ReadBCard


    /**
     * 设置设备模式
     * @param deviceType
     */
    public void setDeviceType(int deviceType) {
        // Skipped silently when the lock is busy; NfcReadCard sets the device type again on its
        // next call.
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    this.driver.setDeviceType(deviceType);
                }
            } finally {
                lock.unlock();
            }
        }
    }//setDeviceType

    /**
     * 获取二代证信息
     * @return
     */
    public CardInfo GetBCardInfo() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    // Returns the driver's own field from the last read rather than a copy.
                    return this.driver.cardInfo;
                }
            }catch (Exception e) {
                return null;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /*二代证*/
    /**
     * 获取二代证照片照片信息
     * @return
     */
    public SfzByte GetSFZByte() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.getSfzByte();
                }
            }catch (Exception e) {
                return null;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /*外国人居住证*/
    public ForeignerByte GetForeignerByte() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.getForeignerByte();
                }
            }catch (Exception e) {
                return null;

            } finally {
                lock.unlock();
            }
        }
        return null;
    }// Foreigner

    /**
     * 外国人永久居住证(旧版)
     * @return
     */
    public ForeignerOldByte GetForeignerOldByte() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.getForeignerOldByte();
                }
            }catch (Exception e) {
                return null;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }// ForeignerOld


    public int byteBufToHex(byte[] phtoHex, byte[] certInfor) {
        if(lock.tryLock()) {
            try {
                if( this.driver != null) {
                    // Gives 0x00 on a busy lock or on any exception, including one thrown when the
                    // native reader is not loaded.
                    return this.driver.jniReader.byteBufToHex(phtoHex, certInfor);
                }
            }catch (Exception e) {
                return 0x00;
            } finally {
                lock.unlock();
            }
        }
        return 0x00;
    }

    public TwoCardInfo GetTwoCardInfo() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.twoCardInfo;
                }
            }catch (Exception e) {
                return null;

            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    public void ResetUSBDevice() {
        // Performs the same USB teardown that NfcReadCard and cardType do after failures, but
        // unconditionally, so the next USB read starts without a connection.
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    if (null != this.driver.usbConnection) {
                        this.driver.usbConnection.close();
                    }
                    this.driver.usbConnection = null;
                    this.driver.usbDevice = null;
                    this.driver.usbInterface = null;

                }
            } finally {
                lock.unlock();
            }
        }
    }

    public TwoCardByteArray GetTwoCardArrayInfo() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.twoCardByteArray;
                }
            }catch (Exception e) {
                return null;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    public String getACardSN(Intent intent){
        String SNo = "";
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    // Null here separates a missing native reader from a busy lock or missing
                    // driver, which both give an empty string.
                    SNo = null;
                    if (null != this.driver.jniReader) {
                        // Without an intent the native reader supplies the serial; with one, only
                        // the NFC tag id from the intent extra is used.
                        if (null == intent) {
                            SNo = this.driver.jniReader.getACardSN(null);
                        }else{
                            Tag tagFromIntent = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
                            if (tagFromIntent != null) {
                                byte[] tagId = tagFromIntent.getId();
                                String stID = "";
                                // Each byte becomes two uppercase hex digits, high nibble first;
                                // for example, id bytes 0x0A, 0xF3 give "0AF3".
                                String[] mResult = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
                                for (int ti=0; ti<tagId.length; ti++) {
                                    // Masking turns a signed byte such as -13 into 243, so both
                                    // indices stay within 0 to 15.
                                    int U=tagId[ti]&0xFF;
                                    stID += mResult[(U>>4)&0x0f];
                                    stID += mResult[(U)&0x0f];
                                }
                                SNo = stID;
                            }
                        }
                    }else{
                        // -19998 marks a missing native reader; the auth and block methods and
                        // GetAppKeyUseNum set the same code.
                        this.driver.errorCode = -19998;
                    }
                }
            }finally {
                lock.unlock();
            }
        }
        return SNo;
    }//getACardSN

    /**
     * authBPwd, readBlockData and writeBlockData follow this same shape and differ only in which
     * native method receives the three arguments unchanged.
     */
    public boolean authAPwd(Intent intent, int yb, byte[] pwdArray){
        boolean authPwd = false;
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    if (null != this.driver.jniReader) {
                        authPwd = this.driver.jniReader.authAPwd(intent, yb, pwdArray);
                    }else{
                        this.driver.errorCode = -19998;
                    }
                }
            }finally {
                lock.unlock();
            }
        }

        return authPwd;
    }

    public boolean authBPwd(Intent intent, int yb, byte[] pwdArray){
        boolean authPwd = false;
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    if (null != this.driver.jniReader) {
                        authPwd = this.driver.jniReader.authBPwd(intent, yb, pwdArray);
                    }else{
                        this.driver.errorCode = -19998;
                    }
                }
            }finally {
                lock.unlock();
            }
        }
        return authPwd;
    }

    public boolean readBlockData(Intent intent, int yb, byte[] pwdArray){
        boolean authPwd = false;
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    if (null != this.driver.jniReader) {
                        authPwd = this.driver.jniReader.readBlockData(intent, yb, pwdArray);
                    }else{
                        this.driver.errorCode = -19998;
                    }
                }
            }finally {
                lock.unlock();
            }
        }
        return authPwd;
    }

    public boolean writeBlockData(Intent intent, int yb, byte[] pwdArray){
        boolean authPwd = false;
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    if (null != this.driver.jniReader) {
                        authPwd = this.driver.jniReader.writeBlockData(intent, yb, pwdArray);
                    }else{
                        this.driver.errorCode = -19998;
                    }
                }
            }finally {
                lock.unlock();
            }
        }
        return authPwd;
    }

    //获取身份证号
    public String getTwoCardSN(Intent intent){
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.getTwoCardSN(intent);
                }
            }finally {
                lock.unlock();
            }
        }
        return "";
    }

    //获取机具的设备编码
    public String getDeviceCode(boolean bPrint){
        if(lock.tryLock()) {
            try {
                // The bPrint flag is only forwarded to the native reader.
                if (this.driver != null && this.driver.jniReader != null) {
                    return this.driver.jniReader.getDeviceCode(bPrint);
                }
            }finally {
                lock.unlock();
            }
        }
        return "";
    }

    //获取二代证设备的SN
    public String getDeviceSN(boolean bPrint){

        if(lock.tryLock()) {
            try {
                if (this.driver != null && this.driver.jniReader != null) {
                    return this.driver.jniReader.getDeviceSN(bPrint);
                }
            }finally {
                lock.unlock();
            }
        }

        return "";
    }

    /***
     * 获取授权使用次数
     * @return
     */
    public clientAuthInfo GetAppKeyUseNum(){
        clientAuthInfo info = null;
        if(lock.tryLock()) {
            try {
                // A fresh object is filled by the native call and returned only when that call
                // reports true; otherwise the result is null and -19998 is recorded.
                clientAuthInfo authInfo = new clientAuthInfo();
                if (null != this.driver.jniReader && this.driver.jniReader.GetAppKeyUseNum(authInfo)) {
                    info = authInfo;
                }else{
                    this.driver.errorCode = -19998;
                }
            }finally {
                lock.unlock();
            }
        }
        return info;
    }

    /**
     *查询读卡的证件类型
     */
    public eCardType cardType(Intent it) {
        eCardType cardType = eCardType.eUnKwon;
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    cardType = eCardType.eUnKwon;
                    // The identity card check runs before the passport check, so an identity card
                    // is reported even if the passport check would also match.
                    if (this.driver.isTwoGeneralCard(it)) {
                        cardType = eCardType.eTwoGeneralCard;
                    } else if (this.driver.isPassportCard(it)) {
                        cardType = eCardType.ePassportCard;
                    }else{
                        // On the USB path, when neither check matched, the USB handles are dropped
                        // unless the error code is -19994 or -19987.
                        if (null == it && -19994 != this.driver.GetErrorCode() && -19987 != this.driver.GetErrorCode()) {
                            if (null != this.driver.usbConnection) {
                                this.driver.usbConnection.close();
                                this.driver.usbConnection = null;
                            }
                            this.driver.usbDevice = null;
                            this.driver.usbInterface = null;
                        }

                    }

                }
            }catch (Exception e) {
                return cardType;
            } finally {
                lock.unlock();
            }
        }
        return cardType;
    }

    /*NFC模式读证*/
    public int NfcReadEPassport(Intent intent, String passID, String passDate, String passHZ, boolean bRz) {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    // The result lands in the driver's passportInfo, which GetPassportInfo returns
                    // afterwards.
                    return this.driver.NfcReadEPassport(intent, passID, passDate, passHZ, bRz);
                }
            }catch (Exception e) {
                return 0x29;
            } finally {
                lock.unlock();
            }
        }
        return 0x29;
    }

    /*获取NFC护照信息*/
    public ePassportInfo GetPassportInfo() {
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    return this.driver.passportInfo;
                }
            }catch (Exception e) {
                return null;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    public String getDeviceVersion(){
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    // A missing native reader raises an exception here, which is turned into an
                    // empty string.
                    return this.driver.jniReader.getDeviceVersion();
                }
            } catch (Exception e) {
              return "";
            }finally {
                lock.unlock();
            }
        }

        return "";
    }

    public boolean updateDevice(String filefullPath, String encryFileName){
        if(lock.tryLock()) {
            try {
                if (this.driver != null) {
                    // As in getDeviceVersion, any exception, including one from a missing native
                    // reader, yields false.
                    return this.driver.jniReader.updateDevice(filefullPath, encryFileName);
                }
            }catch (Exception e) {
                return false;
            } finally {
                lock.unlock();
            }
        }
        return false;
    }

}
