/*
 * Contract for one value type: write an object under a key, or copy a stored key into a reflected
 * field.
 */
package com.pelvevik.modulebase.utils.reflect;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

public interface TypeAction {


    void putToSharePreference(SharedPreferences.Editor editor, String key, Object object);

    void getFromPreference(SharedPreferences sharedPreferences, String key, Object object,
                                  Field field);
}
