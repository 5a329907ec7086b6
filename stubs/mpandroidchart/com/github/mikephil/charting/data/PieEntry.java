package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (not served by the registry): one slice value of a pie data set.
 */
public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
