package com.pelvevik.modulework.util;

import com.pelvevik.modulebase.utils.IDCardUtils;

/**
 * Resident ID number check; the same check as IDCardUtils.
 */
public class IDCard extends IDCardUtils {

    public IDCard(String idCard) {
        super(idCard);
    }
}
