/*
 * Copies one raw sound to external storage and wraps the copy in a send intent; starting it, for
 * example inside a chooser, is left to the caller. Each call overwrites any earlier copy of the
 * same sound, since FileOutputStream truncates the file.
 */
package com.quarifen.botonerasimpsons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw sound resource to a file on external storage and builds a send intent that carries
 * it, so the user can share the sound with another app.
 */
public class ShareSound {

    private Context context;

    public ShareSound(Context context) {
        this.context = context;
    }

    /**
     * The file is named after the resource entry, for example media/audio/ouch.mp3. Any failure to
     * read or write escapes to the caller.
     */
    public Intent shareWithFriends(int id) throws IOException {
        // The same id always maps to the same path, so shares of one sound reuse one file.
        File file = new File(Environment.getExternalStorageDirectory(),
                "media/audio/" + context.getResources().getResourceEntryName(id) + ".mp3");
        file.getParentFile().mkdirs();

        // Both streams close even when a read or write throws; the copy goes in 4096-byte chunks,
        // writing only the bytes each read returned.
        try (InputStream inputStream = context.getResources().openRawResource(id);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/mp3");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }
}
