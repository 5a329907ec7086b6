package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The third-effect body, keyed on the ui state value: back to the first item when the state asks
 * for a reset. The suspend body is the Kotlin function it calls; invoke hands it the effect's
 * continuation.
 */
public final class ScrollToTopIfResetEffect implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LazyListState listState;
    public final State uiState;

    public ScrollToTopIfResetEffect(LazyListState listState, State uiState, Continuation<? super ScrollToTopIfResetEffect> completion) {
        this.listState = listState;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ScrollToTopIfResetKt.scrollToTopIfReset(listState, uiState, continuation);
    }
}
