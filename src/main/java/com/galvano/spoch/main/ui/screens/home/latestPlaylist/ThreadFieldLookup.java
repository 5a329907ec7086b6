package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState;

import kotlin.jvm.functions.Function1;

/**
 * Maps a list index to a field of the thread at that index in uiState.getThreadsList(). Variant 0
 * yields the id; any other variant yields the content type. The index must be a non-null Integer
 * within the list's bounds.
 */
public final class ThreadFieldLookup implements Function1 {
    public final int variant;
    public final LatestThreadUiState uiState;

    public ThreadFieldLookup(LatestThreadUiState uiState, int variant) {
        this.variant = variant;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        int intValue = (Integer) index;
        switch (this.variant) {
            case 0:
                LatestThreadUiState uiState = this.uiState;
                String id = ((com.galvano.spoch.models.threads.Thread) uiState.getThreadsList().get(intValue)).getId();
                // Fails fast on a null id
                id.getClass();
                return id;
            default:
                return ((com.galvano.spoch.models.threads.Thread) this.uiState.getThreadsList().get(intValue)).getContentType();
        }
    }
}
