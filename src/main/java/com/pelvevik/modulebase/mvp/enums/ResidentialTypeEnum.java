/*
 * Residence types, each pairing a numeric code with a Chinese label, plus a reverse lookup from
 * code to constant; the setters change a shared constant for the whole process.
 */
package com.pelvevik.modulebase.mvp.enums;

/**
***description:房屋类型 例如:平房、别墅、四合院等
*/
public enum ResidentialTypeEnum {
    单元楼公寓楼(10,"单元楼、公寓楼"),
    筒子楼(20,"筒子楼"),
    别墅(30,"别墅"),
    自建楼(40,"自建楼"),
    平房(50,"平房"),
    四合院(60,"四合院"),
    其他(90,"其他");

    private String name;
    private int index;

    //构造方法
    private ResidentialTypeEnum(int index,String name){
        this.name = name;
        this.index = index;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Linear scan in declaration order: 50 gives 平房, and an unmatched code such as 70 gives null.
     */
    public static ResidentialTypeEnum valueOf(int index) {
        for (ResidentialTypeEnum c:ResidentialTypeEnum.values() ) {
            if (c.getIndex()==index) {
                return c;
            }
        }
        return null;
    }

}
