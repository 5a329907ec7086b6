/*
 * Returns an int on demand, and the mode chosen at construction fixes both how the target is cast
 * and which value is read. A target of the other type throws ClassCastException on the first
 * invoke.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import android.content.res.Configuration;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Mode 0 reads a grid item index from a LazyGridState, any other mode the orientation of a Configuration.
public final class GridIndexOrOrientationFunction
    implements Function0 {

    public final int mode;

    public final Object target;

    public GridIndexOrOrientationFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                // With no visible items lastOrNull gives null and the result falls back to 0, the
                // same value as when item 0 is the last visible item.
                LazyGridItemInfo lastItem = (LazyGridItemInfo) CollectionsKt.lastOrNull(((LazyGridState) target).getLayoutInfo().getVisibleItemsInfo());
                return lastItem != null ? lastItem.getIndex() : 0;
            }
            default:
                return ((Configuration) target).orientation;
        }
    }
}
