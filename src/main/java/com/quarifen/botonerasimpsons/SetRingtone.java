/*
 * Copies a raw audio resource to a file in a fixed ringtones folder, then registers that file in
 * the media store and makes the new entry the default ringtone or notification sound. Callers
 * build it with a Context, call setMediaStore to choose the flags, then call setAsRingtone. The
 * two flags are shared state read by set_ringtone, and both stay false if setMediaStore is never
 * called. setAsRingtone reports any failure with a toast and a false return, while set_ringtone
 * replaces media rows with the same title before inserting its own.
 */
package com.quarifen.botonerasimpsons;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SetRingtone {

    /**
     * Used for resources, the content resolver, toasts and the ringtone manager.
     */
    private Context context;

    /**
     * Written into IS_RINGTONE and IS_NOTIFICATION. ringTone also picks the default type: true
     * gives TYPE_RINGTONE, and false gives TYPE_NOTIFICATION even when notification is false.
     */
    private boolean ringTone, notification;

    public SetRingtone(Context context) {
        this.context = context;
    }

    /**
     * Call before setAsRingtone, because set_ringtone reads both flags while it builds and matches
     * rows.
     */
    public void setMediaStore(boolean ringTone, boolean notification) {
        this.ringTone = ringTone;
        this.notification = notification;
    }

    /**
     * The name is the file stem and the title suffix. Any exception that reaches the outer catch,
     * a failed write among them, shows a toast and returns false.
     */
    public boolean setAsRingtone(int id, String name) {
        try {
            byte[] buffer = null;

			/* Get the input stream from the raw resources */
            InputStream inputStream = context.getResources().openRawResource(id);

			/* Read data from the resource */
            try {
                // The buffer is sized from available() and filled by one read call. If reading
                // throws, the error is only logged and buffer stays null, so the later write
                // throws and the outer catch returns false.
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
            } catch (IOException e) {
                Log.e(getClass().getCanonicalName(),
                        "No se pudo leer el recurso", e);
            }

            // The same folder is passed to set_ringtone so that the registered DATA path names the
            // file written here. For example, name "zorro" gives
            // /sdcard/media/audio/ringtones/zorro.mp3.
            String folderPath = "/sdcard/media/audio/ringtones/";
            String nombreArchivo = name + ".mp3";

			/* Target file inside the ringtones folder */
            File file = new File(folderPath, nombreArchivo);

			/* Create the parent dir if it doesn't exist */
            File dir = file.getParentFile();
            // If mkdirs fails, the FileOutputStream below throws FileNotFoundException, which
            // leads to the toast and false.
            if (!dir.exists()) {
                dir.mkdirs();
            }

			/* Delete old file if present */
            if (file.exists()) {
                // Deleting first makes the written file replace any earlier copy with the same
                // name.
                file.delete();
            }

			/* Writes to the file */
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(file))) {
                os.write(buffer);
            } catch (FileNotFoundException e) {
                Log.e(getClass().getCanonicalName(), "Archivo " + file
                        + " no existe", e);
                // Rethrown after logging so that the outer catch shows the toast and returns
                // false, and registration is skipped.
                throw e;
            } catch (IOException e) {
                Log.e(getClass().getCanonicalName(),
                        "No se pudo guardar el sonido en la SD card", e);
                throw e;
            }

			/* Registers the saved audio in the media store */
            set_ringtone(folderPath, name);
            return true;

        } catch (Exception e) {
            Toast.makeText(context, "No se pudo guardar el sonido en la SD card", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Rebuilds the path from folder and name. To succeed, it needs the file that setAsRingtone
     * wrote there.
     */
    public void set_ringtone(String folderPath, String name) {
        File newSoundFile = new File(folderPath, name + ".mp3");

        // For name "zorro" the title is "ACD Simpsons zorro". The query passes it as a LIKE
        // pattern, and the loop then requires case-insensitive equality.
        String acdSonido = "ACD Simpsons " + name;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, acdSonido);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.ARTIST, "Demo Studio Sounds");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, ringTone);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Log.i(null, values.toString());
        Log.i(null, "El path absoluto del archivo es :" + newSoundFile.getAbsolutePath());

        // The content URI is chosen from the file path. The query, the deletes and the inserts all
        // target it.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());

        Cursor cursor = context.getContentResolver().query(
                uri,
                new String[]
                        {
                                "_ID",
                                "TITLE",
                                "IS_RINGTONE",
                                "IS_NOTIFICATION"

                        },
                MediaStore.Audio.Media.TITLE + " LIKE ?",
                new String[]
                        { acdSonido },
                null);

        // Tracks whether the loop has already inserted the new row. For each matching row, the
        // first is deleted and replaced by an insert, and later ones are only deleted. With two
        // matching ringtone rows: row one is deleted and re-inserted, row two is deleted, and the
        // final insert is skipped.
        boolean ringtoneExistente = false;
        cursor.moveToFirst();

        /* Replace entries with the same title: the first match is re-inserted, later ones are removed */
        while (!cursor.isAfterLast()) {
            // The flag columns are compared with the string "1", so a row counts only when its
            // flag reads back as 1.
            if (ringTone && "1".equals(cursor.getString(cursor.getColumnIndex("IS_RINGTONE")))) {
                if (acdSonido.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("TITLE")))) {
                    if (ringtoneExistente) {
                        context.getContentResolver().delete(
                                uri,
                                "_ID = ?",
                                new String[]
                                        {
                                                cursor.getString(cursor.getColumnIndex("_ID"))
                                        });
                    } else {
                        context.getContentResolver().delete(
                                uri,
                                "_ID = ?",
                                new String[]
                                        {
                                                cursor.getString(cursor.getColumnIndex("_ID"))
                                        });
                        Uri newUri = context.getContentResolver().insert(uri, values);
                        RingtoneManager.setActualDefaultRingtoneUri(context,
                                ringTone ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION, newUri);
                        ringtoneExistente = true;
                    }
                }
            }
            if (notification && "1".equals(cursor.getString(cursor.getColumnIndex("IS_NOTIFICATION")))) {
                if (acdSonido.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("TITLE")))) {
                    if (ringtoneExistente) {
                        context.getContentResolver().delete(
                                uri,
                                "_ID = ?",
                                new String[]
                                        {
                                                cursor.getString(cursor.getColumnIndex("_ID"))
                                        });
                    } else {
                        context.getContentResolver().delete(
                                uri,
                                "_ID = ?",
                                new String[]
                                        {
                                                cursor.getString(cursor.getColumnIndex("_ID"))
                                        });
                        Uri newUri = context.getContentResolver().insert(uri, values);
                        RingtoneManager.setActualDefaultRingtoneUri(context,
                                ringTone ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION, newUri);
                        ringtoneExistente = true;
                    }
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        // No matching row was replaced, so exactly one row is inserted here and set as the
        // default.
        if (!ringtoneExistente) {
            Uri newUri = context.getContentResolver().insert(uri, values);
            RingtoneManager.setActualDefaultRingtoneUri(context,
                    ringTone ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION, newUri);
        }
    }
}
