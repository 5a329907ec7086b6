/*
 * Static string helpers for cutting a URL's query, reading a text asset into one string, and
 * formatting a byte count with 1024-based units.
 */
package com.galvano.spoch.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtils {
    /**
     * Strip query parameter of URL.
     * Example: https://www.host.example?k=v -> https://www.host.example
     */
    public static String stripQuery(String input) {
        // Null, empty or whitespace-only input gives an empty string rather than null.
        if (input == null || input.trim().isEmpty()) {
            return "";
        }

        // Cuts at the first '?', so everything after it, including any '#' fragment, is dropped;
        // "?a=1" gives an empty string.
        int index = input.indexOf('?');
        if (index == -1) {
            return input;
        }
        return input.substring(0, index);
    }

    public static String readAssetFile(final Context context, final String filename) {
        final AssetManager assets = context.getAssets();

        try {
            final InputStream inputStream = assets.open(filename);
            final var reader = new BufferedReader(new InputStreamReader(inputStream));
            final var stringBuilder = new StringBuilder();
            String line;
            // readLine strips line terminators, so lines are joined with no separator: an asset
            // with "a" and "b" on two lines yields "ab".
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            inputStream.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            CrashlyticsLogUtil.logError("StringUtils", e.getMessage());
            CrashlyticsLogUtil.logException(null, e);
            // Callers get null, not an empty string, when the asset cannot be opened or read.
            return null;
        }
    }

    public static String formatBytes(long startSize) {
        String replySize = startSize + " B";
        long n = 1000;
        long pow;
        double s;

        // Negative sizes match no branch and keep the initial "<n> B" text.
        if (startSize >= 0 && startSize < 1024) {
            replySize = startSize + " B";
        } else if (startSize >= 1024 && startSize < Math.pow(1024, 2)) {
            pow = (long) Math.pow(1024, 1);
            // Long arithmetic truncates to thousandths before the division by 1000: 1536 gives
            // 1536000/1024 = 1500, so "1.5 KB"; 1500 gives 1464, so "1.464 KB".
            s = (startSize * n / pow);
            s = s / n;
            replySize = s + " KB";
        } else if (startSize >= Math.pow(1024, 2) && startSize < Math.pow(1024, 3)) {
            pow = (long) Math.pow(1024, 2);
            s = (startSize * n / pow);
            s = s / n;
            replySize = s + " MB";
        } else if (startSize >= Math.pow(1024, 3) && startSize < Math.pow(1024, 4)) {
            pow = (long) Math.pow(1024, 3);
            s = (startSize * n / pow);
            s = s / n;
            replySize = s + " GB";
        } else if (startSize >= Math.pow(1024, 4)) {
            pow = (long) Math.pow(1024, 4);
            s = (startSize * n / pow);
            s = s / n;
            replySize = s + " TB";
        }

        return replySize;
    }
}
