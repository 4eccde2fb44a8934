/*
 * Keeps saved translations in one SQLite table. add inserts a TranslateHistory and lets SQLite
 * assign its id, getAll reads every row back newest first, and delete removes a row by that id.
 * SQLiteOpenHelper opens history.db on the first getWritableDatabase or getReadableDatabase call,
 * and runs onCreate when the file is new.
 */
package com.priberio.cameratranslate.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the translation history in SQLite.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order fixes the indexes getAll reads with: 0 id, 1 original, 2 translated, 3
        // imagePath, 4 date, 5 time.
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, original TEXT,"
                + " translated TEXT, imagePath TEXT, date TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(TranslateHistory history) {
        // The entry's own id is never written, so callers pass 0 for a new entry.
        ContentValues values = new ContentValues();
        values.put("original", history.getOriginal());
        values.put("translated", history.getTranslated());
        values.put("imagePath", history.getImagePath());
        values.put("date", history.getDate());
        values.put("time", history.getTime());
        getWritableDatabase().insert("history", null, values);
    }

    /** Returns every entry, newest first. */
    public List<TranslateHistory> getAll() {
        List<TranslateHistory> list = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so id DESC puts the last added row first; with no rows the
        // loop never runs and the list is empty.
        Cursor cursor = getReadableDatabase().query("history", null, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            list.add(new TranslateHistory(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return list;
    }

    public void delete(int id) {
        getWritableDatabase().delete("history", "id = ?", new String[]{String.valueOf(id)});
    }
}
