/*
 * Saves a double-typed value as a preference float and restores it into a field as a double,
 * skipping null values and absent keys.
 */
package com.pelvevik.modulebase.utils.reflect;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

public class DoubleAction implements TypeAction {

    @Override
    public void putToSharePreference(SharedPreferences.Editor editor, String key, Object object) {
        if(object!=null){
            // Going through toString and parseFloat narrows the value to float precision: 0.1 is
            // stored as 0.1f and reads back as 0.10000000149011612.
            editor.putFloat(key, Float.parseFloat(object.toString()));
        }
    }

    @Override
    public void getFromPreference(SharedPreferences sharedPreferences, String key, Object object, Field field) {
        if(sharedPreferences.contains(key)){
            field.setAccessible(true);
            try {
                // The cast widens the stored float, so the field receives a double value rather
                // than a Float.
                field.set(object,(double)sharedPreferences.getFloat(key,0f));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
