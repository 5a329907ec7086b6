/*
 * Abstract logging contract with a gate check and info and error hooks, whose static debug method
 * does nothing.
 */
package com.galvano.core.utils;

public abstract class CrashlyticLogUtil {
    
    public abstract boolean canLog();

    public static void d(String tag, String msg) {
    }

    public abstract void i(String tag, String msg);

    public abstract void e(String tag, String msg);
}
