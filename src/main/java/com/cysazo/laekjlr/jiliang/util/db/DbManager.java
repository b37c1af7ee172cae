/*
 * Single shared holder of the app's database; init must run before getDatabase returns anything
 * useful. init creates the directory, opens jiliang.db, ensures city_code exists, and loads it
 * from the asset only while the table is empty, all in one transaction. CityCodeUtil queries this
 * table by name.
 */
package com.cysazo.laekjlr.jiliang.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cysazo.laekjlr.jiliang.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The app's SQLite database under App.getDatabasesPath(). On first run the city_code table is
 * filled from the asset city_code.csv, one "name,code" a line.
 */
public final class DbManager {
    private static final DbManager INSTANCE = new DbManager();
    private SQLiteDatabase database;

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The directory comes from App's context, while the context argument is used only to read
        // the asset.
        File dir = new File(App.getContext().getDatabasesPath());
        dir.mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(new File(dir, "jiliang.db"), null);
        database.execSQL("CREATE TABLE IF NOT EXISTS city_code (name TEXT PRIMARY KEY, code TEXT NOT NULL)");
        // Filling only an empty table means later starts skip the file. An exception thrown during
        // the fill leaves the transaction unmarked, so no partial table is kept.
        if (DatabaseUtils.queryNumEntries(database, "city_code") == 0) {
            fillCityCodes(context);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    private void fillCityCodes(Context context) {
        database.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("city_code.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // A line such as 北京,101010100 gives the name and the code. name is the primary
                // key, so insert returns -1 for a repeated name and the first row stays.
                String[] parts = line.split(",");
                ContentValues values = new ContentValues();
                values.put("name", parts[0]);
                values.put("code", parts[1]);
                database.insert("city_code", null, values);
            }
            database.setTransactionSuccessful();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            database.endTransaction();
        }
    }
}
