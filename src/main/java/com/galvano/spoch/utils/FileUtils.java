package com.galvano.spoch.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class FileUtils {

    /**
     * The file path behind a file: or content: Uri (a picked image or video), or null when the
     * content provider does not give one.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The duration, in whole seconds, of the video or audio file at path; 0 when it has none.
     */
    public static long getMediaDurationSeconds(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(path));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) / 1000 : 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                CrashlyticsLogUtil.logException("FileUtils", e);
            }
        }
    }

    /**
     * A byte count for people, in powers of 1000 with one decimal: 999 B, 1.5 kB, 200.0 MB.
     */
    public static String humanReadableByteCount(long bytes) {
        if (bytes < 1000) {
            return bytes + " B";
        }
        int exponent = (int) (Math.log(bytes) / Math.log(1000));
        char prefix = "kMGTPE".charAt(exponent - 1);
        return String.format(java.util.Locale.getDefault(), "%.1f %sB", bytes / Math.pow(1000, exponent), prefix);
    }

    /**
     * Keeps a copy of a captured frame (the player may reuse the original's pixels) and hands it
     * to the callback.
     */
    public void saveBitmap(android.graphics.Bitmap bitmap, kotlin.jvm.functions.Function1<android.graphics.Bitmap, kotlin.Unit> callback) {
        callback.invoke(bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false));
    }
}
