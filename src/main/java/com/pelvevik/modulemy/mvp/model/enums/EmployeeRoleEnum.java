/*
 * Maps each employee role to a display label and a numeric code, with lookups in both directions.
 * Each lookup scans values() in declaration order and returns null, -1 or an empty string when
 * nothing matches.
 */
package com.pelvevik.modulemy.mvp.model.enums;

/**
 * @Description 员工角色枚举
 */

public enum EmployeeRoleEnum {
    ROLE_MANAGER("经理", 1),
    ROLE_CLEANING("保洁", 2),
    ROLE_MAINTAINER("维修", 3),
    ROLE_RECEPTION("前台", 4);

    private String name;
    private int index;

    EmployeeRoleEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the label that every
     * caller sees for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static EmployeeRoleEnum valueOf(int index) {
        for (EmployeeRoleEnum ere : EmployeeRoleEnum.values()){
            if (ere.getIndex() == index){
                return ere;
            }
        }
        return null;
    }

    /**
     * Matches the label exactly and case-sensitively, so getIndexByName("保洁") gives 2, while
     * getIndexByName(null) matches nothing and gives -1.
     */
    public static int getIndexByName(String name) {
        for (EmployeeRoleEnum ere : EmployeeRoleEnum.values()){
            if (ere.getName().equals(name)){
                return ere.index;
            }
        }
        return -1;
    }

    public static String getNameByIndex(int index) {
        for (EmployeeRoleEnum ere : EmployeeRoleEnum.values()) {
            if (ere.getIndex() == index) {
                return ere.name;
            }
        }
        return "";
    }
}
