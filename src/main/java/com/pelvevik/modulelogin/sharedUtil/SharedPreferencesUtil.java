/*
 * Thin typed wrapper over Android SharedPreferences. setParam picks the editor method from the
 * runtime class of the value, and getParam picks the getter from the runtime class of the default,
 * so the default both fills in missing keys and fixes the type that is read. Overloads without a
 * file argument use the single FILE_NAME file. getBoolean, getString and getInt cast the result of
 * the no-file getParam.
 */
package com.pelvevik.modulelogin.sharedUtil;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "WEISU_V1";

    public static android.content.SharedPreferences getSharedPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, the same mode every method here passes.
        return context.getSharedPreferences(FILE_NAME, 0);
    }

    public static void setParam(Context context,  String key, Object object) {
        // A null context makes the call a no-op; a null value fails at the getClass call below.
        if (context == null) {
            return;
        }
        String type = object.getClass().getSimpleName();
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, 0);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only String, Integer, Boolean, Float and Long are stored; any other type, such as
        // Double, leaves the editor empty but still commits.
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously and blocks the calling thread; its boolean result is
        // ignored.
        editor.commit();
    }

    /**
     * Returns the stored value, or the default when the key is absent, and returns null for a null
     * context or an unsupported default type. If the key holds a different type, for example an
     * int read with a String default, SharedPreferences throws ClassCastException.
     */
    public static Object getParam(Context context,  String key, Object object) {
        if (context == null) {
            return null;
        }
        String type = object.getClass().getSimpleName();
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, 0);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) object);
        }
        return null;
    }

    /**
     * Same dispatch as the two-argument form, but against the named file.
     */
    public static void setParam(Context context,  String file,  String key,  Object object) {
        if (context == null) {
            return;
        }
        String type = object.getClass().getSimpleName();
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(file, 0);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    public static Object getParam(Context context,  String file,  String key, Object object) {
        if (context == null) {
            return null;
        }
        String type = object.getClass().getSimpleName();
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(file, 0);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) object);
        }
        return null;
    }

    /**
     * Callers need a non-null context: a null context makes getParam return null, and the cast to
     * int here or the (boolean) casts in callers would then throw NullPointerException.
     */
    public static Boolean getBoolean(Context context, String key, Object object) {
        return (Boolean) getParam(context, key, object);
    }

    public static String getString(Context context,  String key, Object object) {
        return (String) getParam(context, key, object);
    }

    public static int getInt(Context context,  String key, Object object) {
        return (int) getParam(context, key, object);
    }
}
