/*
 * Opens the SQLite database test.sqlite through SQLiteAssetHelper, which supplies it from the
 * app's bundled assets. DatabaseAccess builds its single helper from this class.
 */
package com.evnera.ingilizcekelimeoyunutesti.dbworks;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * SQLiteAssetHelper'ı genişleten ve Android'de bir SQLite veritabanı açan sınıf.
 */
public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "test.sqlite";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
