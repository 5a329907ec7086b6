package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scroll-to-top button's coroutine (NewsFeedClickHandler kind 0): jumps the news list back to
 * its first item, without animation. invoke hands the launch's continuation to scrollToItem.
 */
public final class NewsFeedScrollToTopRoutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LazyListState listState;

    public NewsFeedScrollToTopRoutine(LazyListState listState, Continuation<? super NewsFeedScrollToTopRoutine> completion) {
        this.listState = listState;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return listState.scrollToItem(0, 0, continuation);
    }
}
