/*
 * Reads a property of the thread at a given position in the ui state's threads list, with the mode
 * choosing the property. The list is fetched on each call, not copied at construction.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState;
import com.galvano.spoch.models.threads.Thread;

import kotlin.jvm.functions.Function1;

// Mode 0 maps an item index to the thread id, any other mode to its content type.
public final class ThreadIdOrContentTypeFunction
    implements Function1 {

    public final int mode;

    public final LatestThreadUiState uiState;

    public ThreadIdOrContentTypeFunction(LatestThreadUiState uiState, int mode) {
        this.mode = mode;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int mode = this.mode;
        // Unboxing needs an Integer, so null throws NullPointerException; an index outside the
        // threads list makes get fail.
        int index = (Integer) indexArg;
        switch (mode) {
            case 0:
                return ((Thread) uiState.getThreadsList().get(index)).getId();
            default:
                return ((Thread) uiState.getThreadsList().get(index)).getContentType();
        }
    }
}
