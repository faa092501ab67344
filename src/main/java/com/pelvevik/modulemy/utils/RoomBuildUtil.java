/*
 * Supplies two fixed code/name lists, one of residential building types and one of dwelling sizes,
 * as RoomBuildTypeBean entries built fresh on each call. getStrList turns either list into display
 * names in the same order, so a picker index maps back to the bean at that index. The two ByCode
 * methods go the other way: they parse a stored numeric code string and resolve its name through
 * the matching enum.
 */
package com.pelvevik.modulemy.utils;

import android.text.TextUtils;

import com.pelvevik.modulebase.mvp.enums.DwellingEnum;
import com.pelvevik.modulebase.mvp.enums.ResidentialTypeEnum;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.mvp.model.RoomBuildTypeBean;

import java.util.ArrayList;
import java.util.List;

public class RoomBuildUtil{
    /**
     * Codes run from 10 to 60 in steps of ten. A new list is made on every call, so callers can
     * change it freely.
     */
    public static List<RoomBuildTypeBean> getResidentuakTypeList() {
        List<RoomBuildTypeBean> list = new ArrayList<>();

        RoomBuildTypeBean a1 = new RoomBuildTypeBean();
        a1.setCode("10");
        a1.setName("单元楼、公寓楼");
        list.add(a1);

        RoomBuildTypeBean a2 = new RoomBuildTypeBean();
        a2.setCode("20");
        a2.setName("筒子楼");
        list.add(a2);

        RoomBuildTypeBean a3 = new RoomBuildTypeBean();
        a3.setCode("30");
        a3.setName("别墅");
        list.add(a3);

        RoomBuildTypeBean a4 = new RoomBuildTypeBean();
        a4.setCode("40");
        a4.setName("自建楼");
        list.add(a4);

        RoomBuildTypeBean a5 = new RoomBuildTypeBean();
        a5.setCode("50");
        a5.setName("平房");
        list.add(a5);

        RoomBuildTypeBean a6 = new RoomBuildTypeBean();
        a6.setCode("60");
        a6.setName("四合院");
        list.add(a6);

        // The last entry, 其他, carries code 90 rather than continuing the sequence with 70.
        RoomBuildTypeBean a10 = new RoomBuildTypeBean();
        a10.setCode("90");
        a10.setName("其他");
        list.add(a10);
        return list;
    }

    /**
     * Codes 1 to 5 match the room count in each name, and code 10 marks 其他.
     */
    public static List<RoomBuildTypeBean> getDwellingSizeList() {
        List<RoomBuildTypeBean> list = new ArrayList<>();

        RoomBuildTypeBean a1 = new RoomBuildTypeBean();
        a1.setCode("1");
        a1.setName("套一");
        list.add(a1);

        RoomBuildTypeBean a2 = new RoomBuildTypeBean();
        a2.setCode("2");
        a2.setName("套二");
        list.add(a2);

        RoomBuildTypeBean a3 = new RoomBuildTypeBean();
        a3.setCode("3");
        a3.setName("套三");
        list.add(a3);

        RoomBuildTypeBean a4 = new RoomBuildTypeBean();
        a4.setCode("4");
        a4.setName("套四");
        list.add(a4);

        RoomBuildTypeBean a5 = new RoomBuildTypeBean();
        a5.setCode("5");
        a5.setName("套五");
        list.add(a5);

        RoomBuildTypeBean a6 = new RoomBuildTypeBean();
        a6.setCode("10");
        a6.setName("其他");
        list.add(a6);

        return list;
    }

    public static ArrayList<String> getStrList(List<RoomBuildTypeBean> list){
        // An input JListKit treats as empty gives a new empty list rather than null.
        if (JListKit.isEmpty(list)) return new ArrayList<>();
        ArrayList<String> listStr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listStr.add(list.get(i).getName());
        }
        return listStr;
    }

    /**
     * Null or empty input returns "". Otherwise the code must be a decimal integer string, because
     * Integer.parseInt throws NumberFormatException on anything else. For example, "3" becomes 3
     * and is looked up in DwellingEnum.
     */
    public static String getDwellingByCode(String code) {
        if (TextUtils.isEmpty(code)) return  "";
        return DwellingEnum.valueOf(Integer.parseInt(code)).getName();
    }

    /**
     * Same steps as getDwellingByCode, but against ResidentialTypeEnum. For example, "30" becomes
     * 30.
     */
    public static String getRTypeByCode(String code) {
        if (TextUtils.isEmpty(code)) return  "";
        return ResidentialTypeEnum.valueOf(Integer.parseInt(code)).getName();
    }
}
