/*
 * Maps each ethnic group entry to a numeric code, a display name and a two-letter code, and offers
 * linear lookups in each direction. Codes run 1 to 99 in declaration order, so each code equals
 * the constant's ordinal plus one; only codes 1 to 56 have non-empty two-letter codes. Lookups by
 * name or code return null when nothing matches. The exceptions are getCodeByName, which falls
 * back to 99, and getNameByCode, which falls back to an empty string.
 */
package com.pelvevik.reader.utils;

import java.util.Objects;

public enum EthnicityEnum {
    /**
     * Each name field repeats the constant's identifier, and names and codes are all distinct, so
     * any lookup's first match is its only match.
     */
    汉族(1, "汉族", "HA"),
    蒙古族(2, "蒙古族", "MG"),
    回族(3, "回族", "HU"),
    藏族(4, "藏族", "ZA"),
    维吾尔族(5, "维吾尔族", "UG"),
    苗族(6, "苗族", "MH"),
    彝族(7, "彝族", "YI"),
    壮族(8, "壮族", "ZH"),
    布依族(9, "布依族", "BY"),
    朝鲜族(10, "朝鲜族", "CS"),
    满族(11, "满族", "MA"),
    侗族(12, "侗族", "DO"),
    瑶族(13, "瑶族", "YA"),
    白族(14, "白族", "BA"),
    土家族(15, "土家族", "TJ"),
    哈尼族(16, "哈尼族", "HN"),
    哈萨克族(17, "哈萨克族", "KZ"),
    傣族(18, "傣族", "DA"),
    黎族(19, "黎族", "LI"),
    傈僳族(20, "傈僳族", "LS"),
    佤族(21, "佤族", "VA"),
    畲族(22, "畲族", "SH"),
    高山族(23, "高山族", "GS"),
    拉祜族(24, "拉祜族", "LH"),
    水族(25, "水族", "SU"),
    东乡族(26, "东乡族", "DX"),
    纳西族(27, "纳西族", "NX"),
    景颇族(28, "景颇族", "JP"),
    柯尔克孜族(29, "柯尔克孜族","KG"),
    土族(30, "土族", "TU"),
    达斡尔族(31, "达斡尔族", "DU"),
    仫佬族(32, "仫佬族", "ML"),
    羌族(33, "羌族", "QI"),
    布朗族(34, "布朗族", "BL"),
    撒拉族(35, "撒拉族", "SL"),
    毛南族(36, "毛南族", "MN"),
    仡佬族(37, "仡佬族", "GL"),
    锡伯族(38, "锡伯族", "XB"),
    阿昌族(39, "阿昌族", "AC"),
    普米族(40, "普米族", "PM"),
    塔吉克族(41, "塔吉克族", "TA"),
    怒族(42, "怒族", "NU"),
    乌孜别克族(43, "乌孜别克族","UZ"),
    俄罗斯族(44, "俄罗斯族", "RS"),
    鄂温克族(45, "鄂温克族", "EW"),
    德昂族(46, "德昂族", "DE"),
    保安族(47, "保安族", "BN"),
    裕固族(48, "裕固族", "YG"),
    京族(49, "京族", "GI"),
    塔塔尔族(50, "塔塔尔族", "TT"),
    独龙族(51, "独龙族", "DR"),
    鄂伦春族(52, "鄂伦春族", "OR"),
    赫哲族(53, "赫哲族", "HZ"),
    门巴族(54, "门巴族", "MB"),
    珞巴族(55, "珞巴族", "LB"),
    基诺族(56, "基诺族", "JN"),
    未识别57(57, "未识别57",""),
    未识别58(58, "未识别58",""),
    穿青人(59, "穿青人",""),
    未识别60(60, "未识别60",""),
    未识别61(61,"未识别61",""),
    未识别62(62,"未识别62",""),
    未识别63(63,"未识别63",""),
    未识别64(64,"未识别64",""),
    未识别65(65,"未识别65",""),
    未识别66(66,"未识别66",""),
    未识别67(67,"未识别67",""),
    未识别68(68,"未识别68",""),
    未识别69(69,"未识别69",""),
    未识别70(70,"未识别70",""),
    未识别71(71,"未识别71",""),
    未识别72(72,"未识别72",""),
    未识别73(73,"未识别73",""),
    未识别74(74,"未识别74",""),
    未识别75(75,"未识别75",""),
    未识别76(76,"未识别76",""),
    未识别77(77,"未识别77",""),
    未识别78(78,"未识别78",""),
    未识别79(79,"未识别79",""),
    未识别80(80,"未识别80",""),
    未识别81(81,"未识别81",""),
    未识别82(82,"未识别82",""),
    未识别83(83,"未识别83",""),
    未识别84(84,"未识别84",""),
    未识别85(85,"未识别85",""),
    未识别86(86,"未识别86",""),
    未识别87(87,"未识别87",""),
    未识别88(88,"未识别88",""),
    未识别89(89,"未识别89",""),
    未识别90(90,"未识别90",""),
    未识别91(91,"未识别91",""),
    未识别92(92,"未识别92",""),
    未识别93(93,"未识别93",""),
    未识别94(94,"未识别94",""),
    摩梭人(95, "摩梭人",""),
    未识别96(96,"未识别96",""),
    其它(97, "其它",""),
    外国血统(98, "外国血统",""),
    未识别99(99, "未识别99","");

    public Integer code;
    public String name;
    public String pinyinCode;

    EthnicityEnum(Integer code, String name, String pinyinCode) {
        this.code = code;
        this.name = name;
        this.pinyinCode = pinyinCode;
    }

    /**
     * 根据民族名称获取民族
     * @param n 民族名称
     * @return EthnicityEnum 民族
     */
    public static EthnicityEnum getByName(String n) {
        // A null or unknown name yields null, since equals is called on each constant's name and
        // never matches null.
        for(EthnicityEnum e : values()) {
            if(e.name.equals(n)) {
                return e;
            }
        }
        return null;
    }

    /**
     * 根据序号获取民族
     * @param code 序号
     * @return EthnicityEnum 民族
     */
    public static EthnicityEnum getByCode(Integer code) {
        // Integer.equals compares by value rather than identity, so any boxed code matches, and a
        // null code returns null.
        for(EthnicityEnum e : values()) {
            if(e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }

    /**
     * 根据民族名称获取民族序号
     * @param n 民族名称
     * @return int 民族序号
     */
    public static int getCodeByName(String n) {
        // Example: getCodeByName("汉族") is 1, while an unknown or null name gives 99, the code of
        // 未识别99.
        for(EthnicityEnum e : values()) {
            if(e.name.equals(n)) {
                return e.code;
            }
        }
        return 99;
    }

    public static EthnicityEnum getByPinyinCode(String pinyinCode) {
        // Empty input is answered before the scan because codes 57 to 99 all have an empty
        // two-letter code, so scanning would return 未识别57, the first of them. A null argument
        // matches no constant and returns null.
        if("".equals(pinyinCode)) {
            return 未识别99;
        }
        for(EthnicityEnum e : values()) {
            if(Objects.equals(e.pinyinCode, pinyinCode)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Example: getNameByCode(5) gives 维吾尔族; a null code or one outside 1 to 99 gives an empty
     * string.
     */
    public static String getNameByCode(Integer code){
        EthnicityEnum ethnicityEnum = getByCode(code);
        if(ethnicityEnum == null){
            return "";
        }
        return ethnicityEnum.name;
    }
}
