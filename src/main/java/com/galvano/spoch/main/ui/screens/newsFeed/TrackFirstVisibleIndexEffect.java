package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The news list's first-effect body (LaunchedEffect keyed on the list state): tracks the collapsed
 * first visible index (scroll-up detection, shown-item logging). The suspend body is the Kotlin
 * function it calls; invoke hands it the effect's continuation.
 */
public final class TrackFirstVisibleIndexEffect implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LazyListState listState;
    public final NewsFeedFragment fragment;
    public final CoroutineScope scope;
    public final MutableState isScrolling;
    public final MutableState loadingJob;

    public TrackFirstVisibleIndexEffect(LazyListState listState, NewsFeedFragment fragment, CoroutineScope scope, MutableState isScrolling, MutableState loadingJob, Continuation<? super TrackFirstVisibleIndexEffect> completion) {
        this.listState = listState;
        this.fragment = fragment;
        this.scope = scope;
        this.isScrolling = isScrolling;
        this.loadingJob = loadingJob;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return TrackFirstVisibleIndexKt.trackFirstVisibleIndex(listState, fragment, scope, isScrolling, loadingJob, continuation);
    }
}
