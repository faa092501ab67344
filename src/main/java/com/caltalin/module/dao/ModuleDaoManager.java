/*
 * Keeps the user's module arrangement in ModuleDbHelper's table. Each row records one module, its
 * checked flag saying which grid it is in, and its position within that grid. The getters read the
 * table once it holds any row, and use the provider's lists only while it is empty. save only
 * inserts rows, so replacing an arrangement takes clear followed by both saves.
 */
package com.caltalin.module.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.caltalin.module.api.IModuleProvider;
import com.caltalin.module.db.ModuleDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the user's arrangement of the modules; until one is saved the provider's lists are used.
 */
public class ModuleDaoManager {
    private final ModuleDbHelper helper;
    private final IModuleProvider provider;

    public ModuleDaoManager(ModuleDbHelper helper, IModuleProvider provider) {
        this.helper = helper;
        this.provider = provider;
    }

    public List<ModuleItem> getAvailable() {
        // stored() counts rows across the whole table, not per list. After saving only the
        // available list, getUnavailable returns an empty list rather than the provider's list.
        return stored() ? query(true) : provider.available();
    }

    public List<ModuleItem> getUnavailable() {
        return stored() ? query(false) : provider.unavailable();
    }

    public void clear() {
        helper.getWritableDatabase().delete(ModuleDbHelper.TABLE, null, null);
    }

    public void saveAvailable(List<ModuleItem> items) {
        save(items, true);
    }

    public void saveUnavailable(List<ModuleItem> items) {
        save(items, false);
    }

    private boolean stored() {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), ModuleDbHelper.TABLE) > 0;
    }

    private List<ModuleItem> query(boolean checked) {
        List<ModuleItem> items = new ArrayList<>();
        // Rows come back sorted by position, which is the order the list had when it was saved.
        Cursor c = helper.getReadableDatabase().query(ModuleDbHelper.TABLE, new String[]{"name", "operable"},
                "checked = ?", new String[]{checked ? "1" : "0"}, null, null, "position");
        try {
            while (c.moveToNext()) {
                ModuleItem item = new ModuleItem();
                item.name = c.getString(0);
                item.operable = c.getInt(1) != 0;
                item.setChecked(checked);
                items.add(item);
            }
        } finally {
            c.close();
        }
        return items;
    }

    private void save(List<ModuleItem> items, boolean checked) {
        // A null list is ignored, and an empty list inserts nothing. Neither removes existing
        // rows.
        if (items == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // All rows of one call are committed together. An exception before
        // setTransactionSuccessful makes endTransaction roll back every insert of this call.
        db.beginTransaction();
        try {
            for (int i = 0; i < items.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("name", items.get(i).name);
                values.put("operable", items.get(i).operable ? 1 : 0);
                values.put("checked", checked ? 1 : 0);
                // Position is the item's index in the saved list, which is what query sorts by.
                values.put("position", i);
                db.insert(ModuleDbHelper.TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
