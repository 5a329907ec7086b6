package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The news list's second-effect body: tracks the last visible index (shown-item logging, paging).
 * The suspend body is the Kotlin function it calls; invoke hands it the effect's continuation.
 */
public final class TrackLastVisibleIndexEffect implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LazyListState listState;
    public final NewsFeedFragment fragment;
    public final State uiState;

    public TrackLastVisibleIndexEffect(LazyListState listState, NewsFeedFragment fragment, State uiState, Continuation<? super TrackLastVisibleIndexEffect> completion) {
        this.listState = listState;
        this.fragment = fragment;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return TrackLastVisibleIndexKt.trackLastVisibleIndex(listState, fragment, uiState, continuation);
    }
}
