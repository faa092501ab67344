/*
 * Describes one guest's check-in record: identity and certificate details, verification and
 * check-in status codes, door-lock passwords, photos and a nested minor-filing record. Getters
 * marked @JSONField(serialize = false) derive display values from the stored fields: a fallback
 * name, a masked name, a masked ID, the first lock password and Chinese status labels. fastjson
 * leaves these derived getters out when it serializes the bean. getOptionBtn combines checkState,
 * authState and bookingAuth into four button-visibility flags. Every derived getter reads only
 * fields, so it reflects whatever the setters last stored.
 */
package com.pelvevik.modulework.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;

import java.util.List;

public class CheckInInfoBean extends BaseBean {

    private String entryId;
    private String idCardNumber;
    private String passengerName;
    private String phoneNumber;
    private String sexId;
    private String ethnicityName;
    private String createdAt;

    private int certificateTypeCode;//证件类型编码
    private String certificateTypeId;//证件类型
    private String familyNameEn;//外籍旅客英文姓
    private String nameEn;//外籍旅客英文名
    private String nationId;//外籍旅客国籍

    private int sourceType;//入住来源类型
    /*
    * 验证状态：1 验证成功  2、7、8、9 验证失败  3 待验证  4 验证中  5 待支付  6 已取消
    * */
    private int authState;
    /*
    * 入住状态：0 等待入住  1 入住成功  2 已离店  3 未入住  9 已删除
    * */
    private int checkState;
    /**
     * bookingAuth is read only by getOptionBtn, where the value 2 combined with isFromPms clears
     * the second flag.
     */
    private int bookingAuth;//预约登记
    private String qrCodeInfo;//二维码
    private String verificationCode;//入住核验码
    /**
     * A nested filing record stored exactly as received; no getter in this class reads into it.
     */
    private MinorCheckInFilingBean minorCheckInFilingDTO;
    /**
     * Only the first element is ever read, by getLockPsd; the rest of the list is kept as
     * received.
     */
    private List<LockPsdBean> lrsLockAuthVOList;//门锁密码列表
    private List<PhotoListBean> photoList;


    public MinorCheckInFilingBean getMinorCheckInFilingDTO() {
        return minorCheckInFilingDTO;
    }

    public void setMinorCheckInFilingDTO(MinorCheckInFilingBean minorCheckInFilingDTO) {
        this.minorCheckInFilingDTO = minorCheckInFilingDTO;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getQrCodeInfo() {
        return qrCodeInfo;
    }

    public void setQrCodeInfo(String qrCodeInfo) {
        this.qrCodeInfo = qrCodeInfo;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getBookingAuth() {
        return bookingAuth;
    }

    public void setBookingAuth(int bookingAuth) {
        this.bookingAuth = bookingAuth;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getEthnicityName() {
        return ethnicityName;
    }

    public void setEthnicityName(String ethnicityName) {
        this.ethnicityName = ethnicityName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPassengerName() {
        return passengerName;
    }

    /*中文姓名为空时使用外籍旅客英文姓名*/
    @JSONField(serialize = false)
    public String getPassengerNameStr() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls through to the
        // English name.
        if (TextUtils.isEmpty(passengerName)) {
            // Given name and family name are joined with no separator, so nameEn "John" and
            // familyNameEn "Smith" give "JohnSmith".
            return nameEn + familyNameEn;
        }
        return passengerName;
    }

    @JSONField(serialize = false)
    public String getPassengerNameBySex() {
        // A null or empty name returns "" before substring is reached, because substring(0, 1)
        // would throw on an empty string.
        if (TextUtils.isEmpty(passengerName)) return "";
        // Keeps only the first character and appends two asterisks, so a name of any length
        // becomes its first character plus "**" and the real length is hidden.
        return passengerName.substring(0, 1) + "**";
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSexId() {
        return sexId;
    }

    public void setSexId(String sexId) {
        this.sexId = sexId;
    }

    public List<LockPsdBean> getLrsLockAuthVOList() {
        return lrsLockAuthVOList;
    }

    public void setLrsLockAuthVOList(List<LockPsdBean> lrsLockAuthVOList) {
        this.lrsLockAuthVOList = lrsLockAuthVOList;
    }

    public int getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(int certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public String getCertificateTypeId() {
        return certificateTypeId;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public String getFamilyNameEn() {
        return familyNameEn;
    }

    public void setFamilyNameEn(String familyNameEn) {
        this.familyNameEn = familyNameEn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    /**
     * This is an inner, non-static class, so creating one needs an enclosing CheckInInfoBean
     * instance. No field of the outer class has this type; photoList uses PhotoListBean.
     */
    public class HotelCheckInPhotoBean {
        /**
         * fileNumber :
         * fileType : 0
         * fileUrl :
         */

        private String fileNumber;
        private int fileType;
        private String fileUrl;


        public String getFileNumber() {
            return fileNumber;
        }

        public void setFileNumber(String fileNumber) {
            this.fileNumber = fileNumber;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    /**
     * The masking depends on checkState, so the same ID is returned in full while the guest is
     * waiting or checked in and masked afterwards.
     */
    @JSONField(serialize = false)
    public String getHideIdNumber() {
        // checkState 0 or 1 (and any negative value) returns the raw number. 2 (departed), 3, 9
        // and every larger value go through StringUtils.hideId.
        return checkState <= 1 ? idCardNumber : StringUtils.hideId(idCardNumber);
    }

    @JSONField(serialize = false)
    public String getLockPsd() {
        // Returns "" unless three things hold: the list has an element, the guest is checked in
        // (checkState 1), and that first element is non-null. The || chain short-circuits, so
        // get(0) runs only after the emptiness test has passed.
        if (JListKit.isEmpty(lrsLockAuthVOList) || checkState != 1 || lrsLockAuthVOList.get(0) == null)
            return "";
        return lrsLockAuthVOList.get(0).getPassword();
    }

    @JSONField(serialize = false)
    public String getLockPsdState() {
        return "";
    }

    /**
     * 中文显示文案
     */
    @JSONField(serialize = false)
    public String getAuthStateStr() {
        // The four failure codes 2, 7, 8 and 9 fall through to one shared label. Any unlisted
        // code, including the default 0, yields "".
        switch (authState) {
            case 3:
                return "待验证";
            case 4:
                return "验证中";
            case 1:
                return "验证成功";
            case 2:
            case 7:
            case 8:
            case 9:
                return "验证失败";
            case 6:
                return "已取消";
            case 5:
                return "待支付";
            default:
                return "";
        }
    }

    /**
     * 中文显示文案
     */
    @JSONField(serialize = false)
    public String getCheckinStateStr() {
        // Codes outside 0, 1, 2, 3 and 9 return "", so an unset or unknown state has no label.
        switch (checkState) {
            case 0:
                return "等待入住";
            case 1:
                return "入住成功";
            case 2:
                return "已离店";
            case 3:
                return "未入住";
            case 9:
                return "已删除";
            default:
                return "";
        }
    }

    /**
     * 各按钮是否显示：
     * 入住成功时只显示第 0 个；
     * 等待入住时第 2 个始终显示，非验证中时显示第 3 个，
     * 验证失败时显示第 1 个（isFromPms 且预约登记为 2 时除外）；
     * 其余状态全部隐藏。
     */
    @JSONField(serialize = false)
    public boolean[] getOptionBtn(boolean isFromPms) {
        // Every flag starts false, so any checkState other than 0 or 1 returns four false values.
        // The array is always four long, in the order btn0, btn1, btn2, btn3.
        boolean btn0 = false, btn1 = false, btn2 = false, btn3 = false;
        if (checkState == 1) {
            btn0 = true;
        } else if (checkState == 0) {
            // While verification is in progress (authState 4), btn1 and btn3 both stay false.
            if (authState != 4) {
                btn1 = authState == 2 || authState == 7 || authState == 8 || authState == 9;
                // This override runs after the failure test, so it clears btn1 even when
                // verification failed.
                if (isFromPms && bookingAuth == 2) {
                    btn1 = false;
                }
                btn3 = true;
            }
            // Both branches set btn2, so in the waiting state btn2 is always true. Example:
            // checkState 0, authState 8, isFromPms false gives {false, true, true, true}; with
            // authState 4 it gives {false, false, true, false}.
            if (authState == 5) {
                btn3 = true;
                btn2 = true;
            } else {
                btn2 = true;
            }
        }
        return new boolean[]{btn0, btn1, btn2, btn3};
    }

}
