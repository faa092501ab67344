/*
 * Enumerates the identity document types, each with a display name and a numeric index, and
 * converts between them by scanning values(). It is the only one of these enums that can also
 * return a constant looked up by display name.
 */
package com.pelvevik.modulework.mvp.model.enums;

/**
 * <pre>
 *     desc   : 证件类型 枚举
 * </pre>
 */
public enum SelTypeEnum {
    ID_CARD("身份证", 1),
    PASSPORT("护照", 2),
    /**
     * Indexes are not in declaration order: 5 to 8 come before 3 and 4. So ordinal() and
     * getIndex() differ; for example, GANG_AO has ordinal 6 but index 3.
     */
    GREEN_CARD_HK_CA("港澳居住证", 5),
    GREEN_CARD_TW("台湾居住证", 6),
    GREEN_CARD_FOREIGNER("外国人永居证（新）", 7),
    GREEN_CARD_FOREIGNER_OLD("外国人永居证（旧）", 8),
    GANG_AO("港澳居民来往内地通行证", 3),
    TAIWAN("台湾居民来往大陆通行证", 4);
    private String name;
    private int index;

    // 构造方法
    SelTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    public static SelTypeEnum valueOf(int index) {
        for (SelTypeEnum ste: SelTypeEnum.values()) {
            if (ste.getIndex() == index) {
                return ste;
            }
        }
        return null;
    }

    /**
     * Needs the exact display string. No match, including a null argument, returns null.
     */
    public static SelTypeEnum valueOfName(String name) {
        for (SelTypeEnum ste: SelTypeEnum.values()) {
            if (ste.getName().equals(name)) {
                return ste;
            }
        }
        return null;
    }

    public static int getIndexByName(String name) {
        for(SelTypeEnum ste: SelTypeEnum.values()) {
            if (ste.getName().equals(name)) {
                return ste.index;
            }
        }
        return -1;
    }

    public static String getNameByIndex(int index) {
        for(SelTypeEnum ste: SelTypeEnum.values()) {
            if (ste.getIndex() == index) {
                return ste.name;
            }
        }
        return "";
    }
}
