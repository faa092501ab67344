/*
 * Orders beans for an alphabetical list. getRealList drops beans with empty names and splits the
 * rest into names that start with a digit and all others. It sorts each group through
 * getSortListFrompin and returns the digit group first, then the rest. getSortListFrompin also
 * stamps each bean's initial: "#" for the digit group, and the uppercased first character of the
 * pinyin string for the other group.
 */
package com.pelvevik.modulemy.mvp.model;

import android.text.TextUtils;

import com.pelvevik.modulebase.mvp.BasePYSortBean;
import com.pelvevik.modulebase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Dataprovider {

    public static <T extends BasePYSortBean> List<T> getRealList(List<T> myDataList) throws BadHanyuPinyinOutputFormatCombination {
        List<T> resNumberList = new ArrayList<>();
        List<T> resLetterList = new ArrayList<>();
        List<T> realList = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so beans with either are left out of the
        // result.
        for (T dataItem : myDataList) {
            // 名字为空的跳过
            if (TextUtils.isEmpty(dataItem.getName())) {

            } else {
                //名字为数字等开头的
                if (dataItem.getName().matches("^[0-9].*")) {
                    resNumberList.add(dataItem);
                }
                //名字中文等开头的
                else {
                    resLetterList.add(dataItem);
                }
            }
        }
        // Both groups are sorted in place and come back as the same list objects. The digit group
        // gets "#" as its initial.
        resNumberList = getSortListFrompin(resNumberList, false);
        resLetterList = getSortListFrompin(resLetterList, true);
        realList.addAll(resNumberList);
        realList.addAll(resLetterList);
        return realList;
    }

    /**
     * 按拼音排序，并设置首字母
     */
    public static <T extends BasePYSortBean> List<T> getSortListFrompin(List<T> dataList, boolean Isletters) throws BadHanyuPinyinOutputFormatCombination {
        //借用Collections的sort方法
        Collections.sort(dataList, new Comparator<T>() {
            @Override
            public int compare(T a1, T a2) {
                // Beans compare by the strings StringUtils.getPinYin returns for their names. If
                // that call throws, the pair counts as equal, so the sort still finishes and,
                // being stable, keeps their input order.
                try {
                    return StringUtils.getPinYin(a1.getName()).compareTo(StringUtils.getPinYin(a2.getName()));
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
                return 0;
            }
        });
        //装载拼音到对象的Initial属性中
        for (T myData : dataList) {
            if (Isletters) {
                myData.setInitial(strTOup(StringUtils.getPinYin(myData.getName())));
            } else {
                myData.setInitial("#");
            }
        }
        return dataList;
    }

    /**
     * Returns the first character of str uppercased; for example, "abc" gives "A". str must be
     * non-empty, or charAt throws.
     */
    private static String strTOup(String str) {
        String first = str.charAt(0) + "";
        first = first.toUpperCase();
        return first;
    }
}
