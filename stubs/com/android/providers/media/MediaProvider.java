/*
 * Stand-in for the device's media store (authority "media"), for the tests under Robolectric. On a
 * device the system's media provider serves it; Robolectric's own follows Android 10+ rules that a
 * device does not apply to an app that targets SDK 22. This keeps the rows SetRingtone writes and
 * reads in one in-memory SQLite table, whatever audio uri is asked for. As with a device's
 * provider, which answers from another process, column names are looked up ignoring case.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Rows live only in memory and each registration starts empty, unlike a device's store,
        // which keeps them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " mime_type TEXT, artist TEXT, is_ringtone INTEGER, is_notification INTEGER,"
                + " is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return new CursorWrapper(db.query("audio", projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public int getColumnIndex(String columnName) {
                for (int i = 0; i < getColumnCount(); i++) {
                    if (getColumnName(i).equalsIgnoreCase(columnName)) return i;
                }
                return -1;
            }
        };
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("audio", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("audio", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; a device's media provider returns a MIME type for the media uris it
        // serves.
        return null;
    }
}
