/*
 * Serves as the body of a Compose DisposableEffect. The constructor only captures grid state,
 * counters, a queue, a Context and an ImageLoader. Each invoke builds a
 * ThreadImagePreloaderKt$ThreadImagePreloader$1$1$1 block from all of them, hands it with scope to
 * BuildersKt.c, and returns a dispose object. The same disposeAction goes into both the block and
 * that dispose object.
 */
package com.galvano.spoch.main.utils.coilPreLoader;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import coil.ImageLoader;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadImagePreloaderEffect implements Function1 {
    public final CoroutineScope scope;
    public final LazyGridState gridState;
    public final MutableIntState firstVisibleIndex;
    public final MutableIntState lastVisibleIndex;
    public final Function0 disposeAction;
    public final MutableState preloadState;
    public final MutableIntState preloadCount;
    public final MutableIntState preloadOffset;
    public final ThreadLazyListImagePreloaderProvider preloaderProvider;
    public final Context context;
    /**
     * The one queue instance goes into every block that invoke builds, so repeated invocations
     * share its contents.
     */
    public final ArrayDeque pendingQueue;
    public final ImageLoader imageLoader;

    public ThreadImagePreloaderEffect(CoroutineScope scope, LazyGridState gridState, MutableIntState firstVisibleIndex, MutableIntState lastVisibleIndex, Function0 disposeAction, MutableState preloadState, MutableIntState preloadCount, MutableIntState preloadOffset, ThreadLazyListImagePreloaderProvider preloaderProvider, Context context, ArrayDeque pendingQueue, ImageLoader imageLoader) {
        this.scope = scope;
        this.gridState = gridState;
        this.firstVisibleIndex = firstVisibleIndex;
        this.lastVisibleIndex = lastVisibleIndex;
        this.disposeAction = disposeAction;
        this.preloadState = preloadState;
        this.preloadCount = preloadCount;
        this.preloadOffset = preloadOffset;
        this.preloaderProvider = preloaderProvider;
        this.context = context;
        this.pendingQueue = pendingQueue;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invoke(Object o) {
        DisposableEffectScope effectScope = (DisposableEffectScope) o;
        // getClass throws NullPointerException on a null effect scope, before any block is built.
        effectScope.getClass();
        CoroutineScope launchScope = this.scope;
        // A new block is built on every invoke from the current field references; 99 is a fixed
        // argument, not taken from any field.
        ThreadImagePreloaderKt$ThreadImagePreloader$1$1$1 block = new ThreadImagePreloaderKt$ThreadImagePreloader$1$1$1(this.gridState, this.firstVisibleIndex, this.lastVisibleIndex, this.disposeAction, 99, this.preloadState, this.preloadCount, this.preloadOffset, this.preloaderProvider, this.context, this.pendingQueue, this.imageLoader, null);
        BuildersKt.c(launchScope, null, null, block, 3);
        // Compose calls the returned object's dispose when the effect leaves composition or its
        // keys change.
        return new ThreadImagePreloaderKt$ThreadImagePreloader$lambda$16$0$$inlined$onDispose$1(this.disposeAction);
    }
}
