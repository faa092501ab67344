/*
 * Copies the fields read from an ID card into a check-in bean, fills the bean passed in, and
 * returns that same bean. The shared fields are always set. Validity dates are reformatted by
 * DateParseUtils with "-". The card type picks the extra fields: type 1 gets an ethnicity code
 * looked up through EthnicitySpUtil, and types 4 and 5 get country code, country and English name.
 */
package com.pelvevik.jisu.utils;

import com.pelvevik.jisu.spUtil.EthnicitySpUtil;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.reader.bean.IDCardInfo;
import com.pelvevik.reader.utils.DateParseUtils;

/**
 * description ：身份证解析出的数据与办理入住时所用数据转换
 */
public class CardDataConvertUtil {
    /**
     * 身份证解析转入住数据实体
     *
     * @param checkInByCardBean
     * @param idCardInfo
     */
    public static CheckInByCardBean mIdCardInfo2CheckInByCardBean(CheckInByCardBean checkInByCardBean, IDCardInfo idCardInfo) {
        checkInByCardBean.setBirthDate(idCardInfo.getBirth());
        // NUL characters are removed from the card serial number, e.g. "AB12\0\0" becomes "AB12".
        checkInByCardBean.setCheckInCardNum(idCardInfo.getSn().replaceAll("\0", ""));
        // The numeric sex value becomes a string by joining it with "", e.g. 1 gives "1".
        checkInByCardBean.setGenderCode(idCardInfo.getSex() + "");
        checkInByCardBean.setIdentificationNumber(idCardInfo.getIdNo());
        checkInByCardBean.setIssuingAuthority(idCardInfo.getSignedDepartment());
        checkInByCardBean.setName(idCardInfo.getCnName());
        checkInByCardBean.setPermanentAddress(idCardInfo.getAddress());
        checkInByCardBean.setValidityFromDate(DateParseUtils.parseDate(idCardInfo.getValidityBegin(), "-"));
        checkInByCardBean.setValidityThruDate(DateParseUtils.parseDate(idCardInfo.getValidityEnd(), "-"));
        // An end date of "长期" (long term) is replaced by the fixed date "3000-01-01", so the bean
        // always holds a date-shaped string.
        if (checkInByCardBean.getValidityThruDate().equals("长期")) {
            checkInByCardBean.setValidityThruDate("3000-01-01");
        }

        switch (idCardInfo.getType()) {
            case 1:
                //国内居民
                checkInByCardBean.setEthnicityCode(EthnicitySpUtil.getEthnicityCode(idCardInfo.getNation()));
                break;

            case 4:
            case 5:
                // 4 外国护照   5外国人居留
                checkInByCardBean.setNationCode(idCardInfo.getCountryCode());
                checkInByCardBean.setCountry(idCardInfo.getCountry());
                checkInByCardBean.setNameEn(idCardInfo.getEnName());
                break;

            // Other card types keep whatever ethnicity and nation fields the bean already had.
            default:
                break;
        }
        // cardType is recorded for every type, including those the switch ignores.
        checkInByCardBean.cardType = idCardInfo.getType();
        return checkInByCardBean;
    }
}
