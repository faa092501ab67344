/*
 * Keeps ints, strings, booleans and Gson-serialized objects in one private SharedPreferences file,
 * reached through a lazily created shared instance. The instance must get an Application through
 * initialize before any read or write, or each accessor throws NullPointerException. Writes go
 * through apply, so callers don't block on disk. Every accessor opens the same named file from the
 * application context.
 */
package com.caltalin.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class SharedPreferenceManager {

	private final String SHARED_PREFERENCE_NAME_DATA_STORER = "shared_preference_data_storer";
	private Application mApplication;

	/**
	 * Declared volatile so the double-checked locking in obj never hands out a partly constructed
	 * instance to another thread.
	 */
	private static volatile SharedPreferenceManager sInstance;

	private Gson mGson;

	/**
	 * An instance made here has no Application until its own initialize call.
	 */
	public SharedPreferenceManager() {
		mGson = new Gson();
	}

	private void editJson(String key, Object obj) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		String jsonString = mGson.toJson(obj);
		// If serialization yields an empty string, nothing is written and any earlier value under
		// the key stays.
		if (TextUtils.isEmpty(jsonString)) {
			return;
		}
		mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).edit().putString(key, jsonString).apply();
	}

	private <T> T getJson(String key, Class<T> clazz) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		// A missing key reads as an empty string, which Gson turns into null rather than throwing.
		String jsonString = mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER, Context.MODE_PRIVATE).getString(key, "");
		try {
			return mGson.fromJson(jsonString, clazz);
		} catch (JsonSyntaxException | NullPointerException e) {
			return null;
		}
	}

	public static SharedPreferenceManager obj() {
		// The unlocked check skips synchronization once the instance exists, and the second check
		// inside the lock stops two threads from each creating one.
		if (sInstance == null) {
			synchronized (SharedPreferenceManager.class) {
				if (sInstance == null) {
					sInstance = new SharedPreferenceManager();
				}
			}
		}
		return sInstance;
	}

	public void edit(String key, int value) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}

	public void edit(String key, String value) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public void edit(String key, boolean value) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		return mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public int getInt(String key) {
		// A default of -1 means a stored -1 looks the same as an absent key.
		return getInt(key, -1);
	}

	public int getInt(String key, int defaultValue) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		return mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		if (mApplication == null) {
			throw new NullPointerException(
					"You should use initialize method in Application!"
			);
		}
		return mApplication.getApplicationContext().getSharedPreferences(
				SHARED_PREFERENCE_NAME_DATA_STORER,
				Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public void initialize(Application application) {
		// Calling this again swaps the Application for every later call on this instance.
		mApplication = application;
	}
}
