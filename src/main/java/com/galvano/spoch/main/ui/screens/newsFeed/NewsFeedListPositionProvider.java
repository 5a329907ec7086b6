package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NewsFeedListPositionProvider implements Function0<Integer> {
    public final int mode;
    public final LazyListState listState;

    public NewsFeedListPositionProvider(LazyListState lazyListState, int i) {
        this.mode = i;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // Mode 0 returns the first visible index. Any other mode returns the index of the last
        // visible item, or 0 when nothing is visible.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.listState.getFirstVisibleItemIndex());
            default:
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                if (lazyListItemInfo != null) {
                    return Integer.valueOf(lazyListItemInfo.getIndex());
                }
                return 0;
        }
    }
}
