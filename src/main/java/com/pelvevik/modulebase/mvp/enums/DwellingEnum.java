/*
 * Lists floor-plan types, each pairing a numeric code with its display name, and maps a code back
 * to its constant.
 */
package com.pelvevik.modulebase.mvp.enums;

/**
***description:户型 例如:套一、套二等 (codes as in RoomBuildUtil.getDwellingSizeList)
*/
public enum DwellingEnum {
    套一(1,"套一"),
    套二(2,"套二"),
    套三(3,"套三"),
    套四(4,"套四"),
    套五(5,"套五"),
    其他(10,"其他");

    private String name;
    private int index;

    private DwellingEnum(int index,String name){
        this.name = name;
        this.index = index;
    }
    public String getName() {
        return name;
    }
    public int getIndex() {
        return index;
    }

    /**
     * Linear search over the constants; valueOf(10) gives 其他, while codes 6 to 9 or any unlisted
     * code return null.
     */
    public static DwellingEnum valueOf(int index) {
        for (DwellingEnum c:DwellingEnum.values() ) {
            if (c.getIndex()==index) {
                return c;
            }
        }
        return null;
    }

}
