package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served by the registry): while enabled, PieChart draws a key
 * for its data set (first color and label) under the pie.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
