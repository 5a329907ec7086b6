package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NewsFeedListPositionProvider implements Function0 {
    public final int mode;
    public final LazyListState listState;

    public NewsFeedListPositionProvider(LazyListState lazyListState, int i) {
        this.mode = i;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 returns listState.h(). Any other mode returns the index of the item
        // CollectionsKt.K selects from j().i(), or 0 when that is null.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.listState.h());
            default:
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.K(this.listState.j().i());
                if (lazyListItemInfo != null) {
                    return Integer.valueOf(lazyListItemInfo.getIndex());
                }
                return 0;
        }
    }
}
