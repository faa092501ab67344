/*
 * Returns a TextView's or EditText's current text as a String with surrounding whitespace trimmed.
 */
package com.pelvevik.modulebase.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取文本的操作
 */
public class ViewUtil {

    public static String getStrByTV(TextView view){
        return view.getText().toString().trim();
    }

    public static String getStrByET(EditText view){
        return view.getText().toString().trim();
    }
}
