/*
 * Supplies an Integer on demand, with the variant fixing how the source is read. For variant 0 the
 * source is a LazyGridState and the result is the index of its last visible item. For any other
 * variant the source is a Configuration and the result is its orientation value.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import android.content.res.Configuration;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class GridStateOrConfigGetter implements Function0 {
    public final int variant;
    public final Object source;

    public GridStateOrConfigGetter(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object source = this.source;
        switch (variant) {
            case 0:
                LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.lastOrNull(((LazyGridState) source).getLayoutInfo().getVisibleItemsInfo());
                // An empty visible list yields 0, the same value as when only the first item is
                // visible.
                return Integer.valueOf(lazyGridItemInfo != null ? lazyGridItemInfo.getIndex() : 0);
            default:
                return Integer.valueOf(((Configuration) source).orientation);
        }
    }
}
