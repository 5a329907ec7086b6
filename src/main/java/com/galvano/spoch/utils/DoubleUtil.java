package com.galvano.spoch.utils;

public class DoubleUtil {

    /**
     * The value itself when finite; 0 for NaN and the infinities.
     */
    public static double finiteOrZero(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? 0d : value;
    }
}
