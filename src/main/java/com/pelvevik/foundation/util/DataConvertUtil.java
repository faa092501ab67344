/*
 * Converts an ID card read result into FdtCardInfo by copying each field. It adds the same suffix
 * to the nation for both the stored name and the ethnicity code lookup. The head photo bytes go to
 * FdtBitmapUtil.bytesToImageFile, and its result is stored as url_head_portrait.
 */
package com.pelvevik.foundation.util;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.FdtCardInfo;
import com.pelvevik.reader.bean.IDCardInfo;

public class DataConvertUtil {

    public static FdtCardInfo mIdCardInfo2FdtCardInfo(IDCardInfo idCardInfo) {
        FdtCardInfo cardInfo = new FdtCardInfo();
        cardInfo.name = idCardInfo.getCnName();
        cardInfo.id_number = idCardInfo.getIdNo();
        cardInfo.sex = idCardInfo.getSexStr();
        cardInfo.nation = idCardInfo.getNation() + "族";
        cardInfo.nation_code = FoundationManager.getEthnicityCode(idCardInfo.getNation() + "族");
        cardInfo.birthdate = idCardInfo.getBirth();
        cardInfo.issue_authority = idCardInfo.getSignedDepartment();
        cardInfo.validity_from = idCardInfo.getValidityBegin();
        cardInfo.validity_to = idCardInfo.getValidityEnd();
        cardInfo.address = idCardInfo.getAddress();
        cardInfo.url_head_portrait = FdtBitmapUtil.bytesToImageFile(idCardInfo.getHeadData());
        return cardInfo;
    }
}
