/*
 * Wraps the OTGReadCardAPI library to read identity cards, permits and passports over NFC, and to
 * read the tag IDs of plain IC cards, returning every outcome in a ReaderResult instead of
 * throwing. A read needs initApi first and, on the ID-card path with a non-null intent, a
 * successful registerApi. readCard asks getDecodeType which path to take, validates the passport
 * inputs, then hands off to readIDCard or readPassport. Those two share an AtomicBoolean so that
 * only one library read runs at a time. They also publish the caller's ProgressCallback in a
 * volatile field, which the ReaderAdapter given to the library forwards progress to; library
 * records are then mapped into IDCardInfo.
 */
package com.pelvevik.reader.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.blankj.utilcode.util.StringUtils;
import com.obdeLor.ActiveCallBack;
import com.obdeLor.CardInfo;
import com.obdeLor.Foreigner;
import com.obdeLor.ForeignerOld;
import com.obdeLor.OTGReadCardAPI;
import com.obdeLor.Sfz;
import com.obdeLor.TwoCardInfo;
import com.obdeLor.eCardType;
import com.readePassport.ePassportInfo;
import com.pelvevik.reader.annotation.CardType;
import com.pelvevik.reader.annotation.DecodeType;
import com.pelvevik.reader.annotation.ReaderCode;
import com.pelvevik.reader.bean.IDCardInfo;
import com.pelvevik.reader.utils.NFCUtil;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 读卡服务
 */
class ReaderApi {
    /**
     * Host and port passed to the library's initReadCard during registration.
     */
    private static final String SERVICE = "id.reader.example";
    private static final int PORT = 443;

    //护照头像的宽度
    private static final int PASSPORT_HEAD_WIDTH = 102;
    //护照头像的高度
    private static final int PASSPORT_HEAD_HEIGHT = 126;

    /**
     * Set at the start of each ID or passport read and read by ReaderAdapter when the library
     * reports progress; volatile so that reporting thread sees the latest callback.
     */
    private volatile ProgressCallback progressCallback = null;

    /**
     * Null until initApi succeeds; the ID and passport paths check it first and report
     * ERROR_UNINITIALIZED while it is null.
     */
    private OTGReadCardAPI readerApi = null;
    /**
     * Holds the result of the last registerApi call; unRegisterApi clears it, including when
     * initApi replaces the library instance.
     */
    private boolean readerRegistered = false;
    /**
     * compareAndSet(false, true) lets one caller in and makes any overlapping ID or passport read
     * fail fast with ERROR_BUSY instead of waiting.
     */
    private final AtomicBoolean readerBusy = new AtomicBoolean(false);

    /**
     * Re-initialising first unregisters the old instance, then nulls it, so if the constructor
     * throws, readerApi stays null and later reads report ERROR_UNINITIALIZED.
     */
    public void initApi(Context context) {
        if (this.readerApi != null) {
            unRegisterApi();
            this.readerApi = null;
        }

        try {
            this.readerApi = new OTGReadCardAPI(context, new ReaderAdapter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    public boolean registerApi(String userId, String cardNo, String passWd) {
        // Returns false without contacting the library when there is no instance; an exception
        // from initReadCard also yields false.
        if (readerApi != null) {
            try {
                readerRegistered = this.readerApi.initReadCard(SERVICE, PORT, userId, cardNo, passWd);
                return readerRegistered;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    public boolean readerRegistered() {
        return readerRegistered;
    }

    /**
     * 反注册
     */
    public void unRegisterApi() {
        // Cleared before calling the library, so the flag is false even if uninitReadCard throws.
        readerRegistered = false;
        if (readerApi != null) {
            try {
                this.readerApi.uninitReadCard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Defaults to TYPE_ID_CARD: any card the library does not report as ePassportCard takes the
     * ID-card path. So does any exception, including the one from a null readerApi, and that path
     * then reports the uninitialised state.
     */
    public int getDecodeType(Intent intent) {
        int type = DecodeType.TYPE_ID_CARD;
        try {
            if (readerApi.cardType(intent) == eCardType.ePassportCard) {
                type = DecodeType.TYPE_PASSPORT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    /**
     * 读证件阻塞方法
     * @param intent            NFC
     * @param passportNo        护照号
     * @param birthDate         出生日期
     * @param expiryDate        有效截止日期
     * @param progressCallback  进度条控制器
     */
    public ReaderResult readCard(Intent intent,
                                 String passportNo,
                                 String birthDate,
                                 String expiryDate,
                                 ProgressCallback progressCallback) {
        ReaderResult result = new ReaderResult();
        // Passport access data is validated here, before the library is touched, so bad input
        // never takes the busy flag.
        if (getDecodeType(intent) == DecodeType.TYPE_PASSPORT) {
            if (passportNo == null || passportNo.isEmpty()) {
                result.code = ReaderCode.ERROR_PASSPORT_PARAMETER;
                result.msg = "读卡失败：护照号不能为空！";
                return result;
            }

            // Only length is checked for both dates: a 6-character value such as "900101" passes,
            // while "1990-01-01" (10 characters) fails with ERROR_PASSPORT_PARAMETER, and content
            // is left to the library.
            if (birthDate == null || birthDate.length() != 6) {
                result.code = ReaderCode.ERROR_PASSPORT_PARAMETER;
                result.msg = "读卡失败：出生日期错误！";
                return result;
            }

            if (expiryDate == null || expiryDate.length() != 6) {
                result.code = ReaderCode.ERROR_PASSPORT_PARAMETER;
                result.msg = "读卡失败：有效日期错误！";
                return result;
            }

            readPassport(intent, passportNo, birthDate, expiryDate, result, progressCallback);
        } else {
            readIDCard(intent, result, progressCallback);
        }

        return result;
    }

    /**
     * Entry for plain IC cards: skips decode-type detection, the registration check and the busy
     * flag, and reports only the tag ID in cardSn.
     */
    public ReaderResult readICCard(Intent intent, ProgressCallback progressCallback) {
        ReaderResult result = new ReaderResult();
        readICCard(intent, result, progressCallback);
        return result;
    }

    /**
     * 读取身份证
     */
    private void readIDCard(Intent intent,
                            ReaderResult result,
                            ProgressCallback progressCallback) {
        if (readerApi == null) {
            result.code = ReaderCode.ERROR_UNINITIALIZED;
            result.msg = "读卡失败：读卡服务未初始化！";
            return;
        }

        // With a null intent this check is skipped and the call goes straight on to the library.
        if (intent != null && !readerRegistered) {
            result.code = ReaderCode.ERROR_UNREGISTERED;
            result.msg = "读卡失败：读卡服务未注册！";
            return;
        }

        // Fails immediately when another read holds the flag; only the finally block below
        // releases it, so every exit after this point must stay inside the try.
        if (!readerBusy.compareAndSet(false, true)) {
            result.code = ReaderCode.ERROR_BUSY;
            result.msg = "读卡失败：正在读卡，请稍候！";
            return;
        }

        readerBusy.set(true);
        // Published before the blocking call so ReaderAdapter can forward the library's progress
        // reports to this caller during ReadBCard.
        this.progressCallback = progressCallback;
        try {
            // Only a return of 90 leads to fetching card data; any other value becomes a failure
            // carrying the library's own error code and text, which may fall outside ReaderCode.
            if (readerApi.ReadBCard(intent) == 90) {

                CardInfo cardInfo = readerApi.GetBCardInfo();
                // parseCardInfo returns null when the record holds none of sfz, foreigner or
                // foreignerOld, which becomes CODE_FAIL below.
                IDCardInfo data = cardInfo != null ? parseCardInfo(cardInfo) : null;
                if (data != null) {
                    result.data = data;
                    result.code = ReaderCode.CODE_SUCCESS;

                    // The final 100 is sent only after parsing succeeds, so a failed parse never
                    // shows completion.
                    if (this.progressCallback != null) {
                        this.progressCallback.progress(100);
                    }
                } else {
                    result.code = ReaderCode.CODE_FAIL;
                    result.msg = "读卡失败：获取证件信息出错！";
                }
            } else {
                result.code = readerApi.GetErrorCode();
                result.msg ="读卡失败："+readerApi.GetErrorInfo()+"!";
            }
        } catch (Exception e) {
            result.code = ReaderCode.CODE_FAIL;
            result.msg ="读卡失败：" + e.getMessage();
        } finally {
            readerBusy.set(false);
        }
    }

    /**
     * 读取护照
     * @param intent        NFC
     * @param passportNo    护照号
     * @param birthDate     出生日期
     * @param expiryDate    有效截止日期，即证件过期时间
     */
    private void readPassport(Intent intent,
                              String passportNo,
                              String birthDate,
                              String expiryDate,
                              ReaderResult result,
                              ProgressCallback progressCallback) {
        if (readerApi == null) {
            result.code = ReaderCode.ERROR_UNINITIALIZED;
            result.msg = "读卡失败：读卡服务未初始化！";
            return;
        }

        if (intent == null && !readerRegistered) {
            result.code = ReaderCode.ERROR_UNREGISTERED;
            result.msg = "读卡失败：读卡服务未注册！";
            return;
        }

        if (!readerBusy.compareAndSet(false, true)) {
            result.code = ReaderCode.ERROR_BUSY;
            result.msg = "读卡失败：正在读卡，请稍候！";
            return;
        }

        readerBusy.set(true);
        this.progressCallback = progressCallback;
        try {
            int ret = readerApi.NfcReadEPassport(intent, passportNo, birthDate, expiryDate, true);
            // As with ID cards, 90 is the only return value that proceeds to fetching data.
            if(ret == 90) {
                ePassportInfo passportInfo = readerApi.GetPassportInfo();
                if (passportInfo != null) {
                    // The face image bytes are stored as delivered, without the JPEG re-encoding
                    // that card photos get.
                    result.data = parsePassportInfo(passportInfo);
                    result.code = ReaderCode.CODE_SUCCESS;

                    if (this.progressCallback != null) {
                        this.progressCallback.progress(100);
                        // Holds this thread for 100 ms after the final progress report before
                        // returning, but only when a callback was supplied.
                        Thread.sleep(100);
                    }
                } else {
                    result.code = ReaderCode.CODE_FAIL;
                    result.msg = "读卡失败：未知错误！";
                }
            } else {
                result.code = readerApi.GetErrorCode();
                result.msg = "读卡失败：" + readerApi.GetErrorInfo();
            }
        } catch (Exception e) {
            result.code = ReaderCode.CODE_FAIL;
            result.msg = "读卡失败：" + e.getMessage();
        } finally {
            readerBusy.set(false);
        }
    }

    private void readICCard(Intent intent,
                            ReaderResult result,
                            ProgressCallback progressCallback) {
        // With no tag in the intent extra, the result keeps its defaults: CODE_FAIL and the
        // default message.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            String ssin=NFCUtil.byte2hex(tag.getId());
            System.out.println("SSIN -->"+ssin);
            // An ID whose hex form begins with "000000" is rejected first; an empty one fails the
            // next check. Both give CODE_FAIL with the same message.
            if(ssin.startsWith("000000")){
                result.code = ReaderCode.CODE_FAIL;
                result.msg = "读卡失败！";
                return;
            }
            if(StringUtils.isEmpty(ssin)){
                result.code = ReaderCode.CODE_FAIL;
                result.msg = "读卡失败！";
                return;
            }
            result.cardSn = ssin;
            result.code = ReaderCode.CODE_SUCCESS;
            // The callback argument is used directly because this path never publishes it to the
            // shared field, so ReaderAdapter forwards nothing during IC reads.
            if (progressCallback != null) {
                progressCallback.progress(100);
            }
        }
    }

    /**
     * 解析身份证/港澳居住证/台湾居住证/外国人永居证信息
     */
    private IDCardInfo parseCardInfo(CardInfo cardInfo) {
        // Returns null when none of the three sub-records is present, which readIDCard reports as
        // a failure to get card information.
        if (cardInfo.sfz == null
                && cardInfo.foreigner == null
                && cardInfo.foreignerOld == null
                ) {
            return null;
        }

        // cardInfo.type picks both the CardType and the sub-record. Types 0, 1 and 2 read sfz
        // (identity card, Hong Kong/Macao and Taiwan residence permits), 3 reads foreigner and 4
        // reads foreignerOld, and each branch also requires its sub-record to be non-null.
        IDCardInfo idCardInfo = null;
        if (cardInfo.type == 0 && cardInfo.sfz != null) {
            idCardInfo = parseIdCardInfo(CardType.TYPE_SFZ, cardInfo.sfz);
            idCardInfo.setTypeName("身份证");
        } else if (cardInfo.type == 1 && cardInfo.sfz != null) {
            idCardInfo = parseIdCardInfo(CardType.TYPE_GREEN_CARD_HK_CA, cardInfo.sfz);
            idCardInfo.setTypeName("港澳居住证");
        } else if (cardInfo.type == 2 && cardInfo.sfz != null) {
            idCardInfo = parseIdCardInfo(CardType.TYPE_GREEN_CARD_TW, cardInfo.sfz);
            idCardInfo.setTypeName("台湾居住证");
        } else if (cardInfo.type == 3 && cardInfo.foreigner != null) {
            idCardInfo = parseForeignerInfo(CardType.TYPE_GREEN_CARD_FOREIGNER, cardInfo.foreigner);
            idCardInfo.setTypeName("外国人永居证(新)");
        } else if (cardInfo.type == 4 && cardInfo.foreignerOld != null) {
            idCardInfo = parseForeignerOldInfo(CardType.TYPE_GREEN_CARD_FOREIGNER_OLD, cardInfo.foreignerOld);
            idCardInfo.setTypeName("外国人永居证(旧)");
        }
        // These two fields come from the top-level record whichever branch ran: sn goes to setSn
        // and serialNo to setDn.
        idCardInfo.setSn(cardInfo.sn);
        idCardInfo.setDn(cardInfo.serialNo);
        return idCardInfo;
    }

    /**
     * Fields that this record lacks are set to empty strings and the country is fixed to "中国", so
     * callers get non-null text there.
     */
    private IDCardInfo parseIdCardInfo(@CardType int cardType, Sfz sfz) {
        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setType(cardType);
        cardInfo.setIdNo(sfz.no);
        cardInfo.setCnName(sfz.name);
        cardInfo.setEnName("");
        cardInfo.setSex(sfz.sexCode);
        cardInfo.setNation(sfz.nation);
        cardInfo.setCountry("中国");
        cardInfo.setBirth(sfz.birthday);
        cardInfo.setAddress(sfz.address);
        cardInfo.setSignedDepartment(sfz.department);
        cardInfo.setValidityBegin(sfz.beginTime);
        cardInfo.setValidityEnd(sfz.endTime);
        cardInfo.setHeadData(parseIdCardHead(sfz.photo));
        return cardInfo;
    }

    /**
     * The new-format permanent-residence record supplies an English name and a country code; the
     * address is left empty.
     */
    private IDCardInfo parseForeignerInfo(@CardType int cardType, Foreigner foreigner) {
        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setType(cardType);
        cardInfo.setIdNo(foreigner.no);
        cardInfo.setCnName(foreigner.name);
        cardInfo.setEnName(foreigner.enName);
        cardInfo.setSex(foreigner.sexCode);
        cardInfo.setNation(foreigner.nation);
        cardInfo.setCountryCode(foreigner.countryCode);
        cardInfo.setCountry(foreigner.country);
        cardInfo.setBirth(foreigner.birthday);
        cardInfo.setAddress("");
        cardInfo.setSignedDepartment(foreigner.department);
        cardInfo.setValidityBegin(foreigner.beginTime);
        cardInfo.setValidityEnd(foreigner.endTime);
        cardInfo.setHeadData(parseIdCardHead(foreigner.photo));
        return cardInfo;
    }

    /**
     * For the old-format record, nation and address are empty; the rest follows the new-format
     * mapping.
     */
    private IDCardInfo parseForeignerOldInfo(@CardType int cardType, ForeignerOld foreigner) {
        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setType(cardType);
        cardInfo.setIdNo(foreigner.no);
        cardInfo.setCnName(foreigner.name);
        cardInfo.setEnName(foreigner.enName);
        cardInfo.setSex(foreigner.sexCode);
        cardInfo.setNation("");
        cardInfo.setCountry(foreigner.country);
        cardInfo.setCountryCode(foreigner.countryCode);
        cardInfo.setBirth(foreigner.birthday);
        cardInfo.setAddress("");
        cardInfo.setSignedDepartment(foreigner.department);
        cardInfo.setValidityBegin(foreigner.beginTime);
        cardInfo.setValidityEnd(foreigner.endTime);
        cardInfo.setHeadData(parseIdCardHead(foreigner.photo));
        return cardInfo;
    }

    /**
     * Maps the library's TwoCardInfo record as a plain identity card, including photo re-encoding
     * and both serial fields.
     */
    private IDCardInfo parseCardInfo(TwoCardInfo twocardInfo) {
        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setType(CardType.TYPE_SFZ);
        cardInfo.setTypeName("身份证");
        cardInfo.setIdNo(twocardInfo.szTwoIdNo);
        cardInfo.setCnName(twocardInfo.szTwoIdName);
        cardInfo.setEnName("");
        cardInfo.setSex(twocardInfo.nTwoIdSex);
        cardInfo.setNation(twocardInfo.szTwoIdNation);
        cardInfo.setCountry("中国");
        cardInfo.setBirth(twocardInfo.szTwoIdBirthday);
        cardInfo.setAddress(twocardInfo.szTwoIdAddress);
        cardInfo.setSignedDepartment(twocardInfo.szTwoIdSignedDepartment);
        cardInfo.setValidityBegin(twocardInfo.szTwoIdValidityPeriodBegin);
        cardInfo.setValidityEnd(twocardInfo.szTwoIdValidityPeriodEnd);
        cardInfo.setHeadData(parseIdCardHead(twocardInfo.arrTwoIdPhoto));
        cardInfo.setSn(twocardInfo.szSNID);
        cardInfo.setDn(twocardInfo.szDNID);
        return cardInfo;
    }

    /**
     * The sex text is normalised by parsePassportSex. Nation, address, validity start, sn and dn
     * are empty strings, and the face image is kept unchanged.
     */
    private IDCardInfo parsePassportInfo(ePassportInfo passportInfo) {
        IDCardInfo cardInfo = new IDCardInfo();
        cardInfo.setType(CardType.TYPE_PASSPORT);
        cardInfo.setTypeName("护照");
        cardInfo.setIdNo(passportInfo.szIdNo);
        cardInfo.setCnName(passportInfo.szCNName);
        cardInfo.setEnName(passportInfo.szENName);
        cardInfo.setSex(parsePassportSex(passportInfo.szSex));
        cardInfo.setNation("");
        cardInfo.setCountry(passportInfo.szCountry);
        cardInfo.setBirth(passportInfo.szBirthday);
        cardInfo.setAddress("");
        cardInfo.setSignedDepartment(passportInfo.szSignedDepartment);
        cardInfo.setValidityBegin("");
        cardInfo.setValidityEnd(passportInfo.szValidityPeriodEnd);
        cardInfo.setHeadData(passportInfo.faceImage);
        cardInfo.setSn("");
        cardInfo.setDn("");
        return cardInfo;
    }

    /**
     * Decodes the photo bytes with BitmapFactory and re-encodes them as JPEG at quality 100. Null
     * or empty input, an undecodable image (decodeByteArray returns null) or an exception all
     * yield null.
     */
    private byte[] parseIdCardHead(byte[] header) {
        if (header != null && header.length > 0) {
            try {
                Bitmap bm = BitmapFactory.decodeByteArray(header, 0, header.length);
                return bitmap2JpegByteArr(bm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * JPEG-encodes a matrix-transformed copy of the bitmap; the finally block recycles the input
     * in every case, so callers must not use it afterwards.
     */
    private byte[] parsePassportHead(Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            try {
                Matrix matrix = new Matrix();
                matrix.setScale(PASSPORT_HEAD_WIDTH, PASSPORT_HEAD_HEIGHT);
                return bitmap2JpegByteArr(Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {}
            }
        }

        return null;
    }

    /**
     * Consumes the bitmap: the bytes are returned after JPEG compression at quality 100 and the
     * bitmap is recycled in finally; a compress exception returns null.
     */
    private byte[] bitmap2JpegByteArr(Bitmap bm) {
        if (bm != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                return out.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (!bm.isRecycled()) {
                        bm.recycle();
                    }
                    out.close();
                } catch (Exception e) {}
            }
        }

        return null;
    }

    /**
     * Matching is case-insensitive through toUpperCase: "female" or "女" gives 2 and "Male" gives
     * 1. Anything else, including null and single letters such as "F", gives 0.
     */
    private int parsePassportSex(String sex) {
        if (sex != null) {
            String upSex = sex.toUpperCase();
            if (upSex.equals("女")
                    || upSex.equals("FEMALE")
                    || upSex.equals("WOMAN")
                    || upSex.equals("GIRL")) {
                return 2;
            } else if (upSex.equals("男")
                    || upSex.equals("MALE")
                    || upSex.equals("MAN")
                    || upSex.equals("BOY")) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * On the ID and passport paths, values arrive from ReaderAdapter during the library call, then
     * a final 100 from the reading thread once parsing succeeds.
     */
    interface ProgressCallback {
        void progress(int progress);
    }

    /**
     * Starts as a failure with a default message, so any path that returns without setting fields
     * reports failure. data is set only by ID and passport reads, cardSn only by IC reads.
     */
    public static class ReaderResult {
        private int code = ReaderCode.CODE_FAIL;
        private String msg = "未知错误";
        private IDCardInfo data = null;
        private String cardSn = null;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public IDCardInfo getData() {
            return data;
        }

        public String getCardSn() {
            return cardSn;
        }

        /**
         * True only for CODE_SUCCESS (1); any other code, including library error codes, counts as
         * failure.
         */
        public boolean isSuccess() {
            return code == ReaderCode.CODE_SUCCESS;
        }
    }

    /**
     * Non-static so that it reads the enclosing progressCallback; the library receives it at
     * construction, and the two info callbacks ignore their input.
     */
    class ReaderAdapter implements ActiveCallBack {
        @Override
        public void readProgress(int i, String s) {
            if (progressCallback != null) {
                // Rescales the library's step number with integer division: 19 maps to 100, 10
                // maps to 52 (1000/19 = 52.6, truncated) and 1 maps to 5.
                progressCallback.progress(i * 100/19);
            }
        }

        @Override
        public void setUserInfo(String s) {

        }

        @Override
        public void upgradeInfo(String s) {

        }
    }
}
