package com.cysazo.laekjlr.jiliang.util;

import android.database.Cursor;

import com.cysazo.laekjlr.jiliang.util.db.DbManager;

/**
 * Looks up the weather code of a city name, such as 北京 -> 101010100.
 */
public final class CityCodeUtil {
    /** Returns "" for a name with no code. */
    public static String getCityCode(String name) {
        try (Cursor cursor = DbManager.getInstance().getDatabase()
                .rawQuery("SELECT code FROM city_code WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
