/*
 * Opens caltalin_module.db at the version the caller passes and keeps a single table of module
 * rows, with the operable and checked flags stored as 0 or 1 integers.
 */
package com.caltalin.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The table of the user's module arrangement; a new version drops the stored arrangement.
 */
public class ModuleDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = "module";

    public ModuleDbHelper(Context context, int version) {
        super(context, "caltalin_module.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT, operable INTEGER, checked INTEGER, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase discards the saved arrangement. Until a new one is saved,
        // ModuleDaoManager falls back to the provider's lists.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
