package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served by the registry): the data sets a PieChart draws (it
 * draws the first). notifyDataChanged recomputes the value sum after the list was edited.
 */
public class PieData {
    private final List<PieDataSet> dataSets = new ArrayList<>();
    private float valueSum;

    public List<PieDataSet> getDataSets() {
        return dataSets;
    }

    public PieDataSet getDataSet() {
        return dataSets.isEmpty() ? null : dataSets.get(0);
    }

    public void notifyDataChanged() {
        float sum = 0f;
        for (PieDataSet set : dataSets) {
            sum += set.getValueSum();
        }
        valueSum = sum;
    }

    public float getYValueSum() {
        return valueSum;
    }
}
