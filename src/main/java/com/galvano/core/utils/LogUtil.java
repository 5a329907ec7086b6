/*
 * Static wrappers around android.util.Log that skip null tags or messages. Because canLog always
 * returns false, none of these calls reach Log.
 */
package com.galvano.core.utils;

import android.util.Log;

public class LogUtil {

    private static boolean canLog() {
        return false;
    };

    public static void d(String tag, String msg) {
        if (canLog() && tag != null && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (canLog() && tag != null && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (canLog() && tag != null && msg != null) {
            Log.e(tag, msg);
        }
    }
}
