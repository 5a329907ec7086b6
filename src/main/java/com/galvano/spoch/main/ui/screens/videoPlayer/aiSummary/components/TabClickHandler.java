/*
 * A zero-argument callback bound to one tab index. Each time it is invoked, it builds a new
 * AiSummaryTabs coroutine block from the stored pager state and tab index, then hands that block
 * to BuildersKt together with the stored coroutine scope.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TabClickHandler implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final int $tabIndex;

    /**
     * The constructor takes its arguments in the order index, pager state, scope, which differs
     * from the order the fields are declared in.
     */
    public TabClickHandler(int tabIndex, PagerState pagerState, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$tabIndex = tabIndex;
    }

    @Override
    public final Object invoke() {
        AiSummaryTabsKt$AiSummaryTabs$2$1$1$1$1 block = new AiSummaryTabsKt$AiSummaryTabs$2$1$1$1$1(this.$pagerState,
                this.$tabIndex, null);
        BuildersKt.c(this.$scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
