/*
 * Saves a Float under a preference key and restores it into a reflected field; null values and
 * absent keys are skipped.
 */
package com.pelvevik.modulebase.utils.reflect;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

public class FloatAction implements TypeAction {
    @Override
    public void putToSharePreference(SharedPreferences.Editor editor, String key, Object object) {
        if(object!=null){
            // An object that is not a Float makes this cast throw ClassCastException.
            editor.putFloat(key, (Float)object);
        }
    }

    @Override
    public void getFromPreference(SharedPreferences sharedPreferences, String key, Object object, Field field) {
        if(sharedPreferences.contains(key)){
            // The contains check means the 0f default is never used; reflection errors are printed
            // and swallowed, leaving the field unchanged.
            field.setAccessible(true);
            try {
                field.set(object,sharedPreferences.getFloat(key,0f));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
