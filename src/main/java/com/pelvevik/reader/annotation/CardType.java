/*
 * Defines the int codes for each kind of identity document the reader can return. @IntDef with
 * source retention lets lint flag other ints wherever a value is marked @CardType, as the
 * ReaderApi parse helpers are. The check happens only at build time, so at runtime the values are
 * plain ints.
 */
package com.pelvevik.reader.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 读卡类型
 */
@IntDef({
    CardType.TYPE_UNKNOWN,
    CardType.TYPE_SFZ,
    CardType.TYPE_GREEN_CARD_TW,
    CardType.TYPE_GREEN_CARD_HK_CA,
    CardType.TYPE_GREEN_CARD_FOREIGNER,
    CardType.TYPE_GREEN_CARD_FOREIGNER_OLD,
    CardType.TYPE_PASSPORT,
    CardType.TYPE_PASSPORT_TW,
    CardType.TYPE_PASSPORT_HK_CA,
})
@Retention(RetentionPolicy.SOURCE)
public @interface CardType {
    /** 未知证件 */
    int TYPE_UNKNOWN = 0;

    /** 身份证 */
    int TYPE_SFZ = 1;

    /** 台湾居住证 */
    int TYPE_GREEN_CARD_TW = 2;

    /** 港澳居住证 */
    int TYPE_GREEN_CARD_HK_CA = 3;

    /** 外国人永居证 */
    int TYPE_GREEN_CARD_FOREIGNER = 4;

    /** 外国人永居证（旧版） */
    int TYPE_GREEN_CARD_FOREIGNER_OLD = 5;

    /** 护照 */
    int TYPE_PASSPORT = 6;

    /** 台湾护照 */
    int TYPE_PASSPORT_TW = 7;

    /** 港澳护照 */
    int TYPE_PASSPORT_HK_CA = 8;
}
