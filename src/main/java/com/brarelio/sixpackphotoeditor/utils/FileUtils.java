/*
 * Disk helpers for pictures. One resolves a Uri to a File. The other is the shared Save step: it
 * writes a bitmap over a path and closes the screen with RESULT_OK.
 */
package com.brarelio.sixpackphotoeditor.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The file behind a file: Uri, or behind a content: Uri through the MediaStore DATA column.
     * Returns null when the content resolver has no row for it.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Only the DATA column is requested; its value is read as a filesystem path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null. getColumnIndexOrThrow throws IllegalArgumentException if
            // the result has no DATA column.
            return cursor.moveToFirst() ? new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))) : null;
        } finally {
            // finally closes the cursor on both the return and a thrown exception.
            cursor.close();
        }
    }

    /**
     * Writes bitmap, when there is one, as a PNG over the file at path, then closes activity with
     * RESULT_OK. A failed write shows its message and keeps the screen open.
     */
    public static void saveAndFinish(Activity activity, Bitmap bitmap, String path) {
        // A null bitmap skips the write; EffectActivity relies on this for Save with Original.
        if (bitmap != null) {
            // FileOutputStream truncates any existing file, and try-with-resources closes the
            // stream even when compress throws.
            try (FileOutputStream outputStream = new FileOutputStream(path)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (IOException e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
