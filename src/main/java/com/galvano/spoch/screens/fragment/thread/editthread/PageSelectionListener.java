/*
 * A Kotlin one-argument function called with the chosen page index. It passes that index and the
 * dialog's video list to showVideo and returns Unit.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectionListener implements Function1 {
    public final EditThreadDetailDialog dialog;

    public PageSelectionListener(EditThreadDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object position) {
        // The argument must be an Integer, or the cast throws.
        int index = ((Integer) position).intValue();
        this.dialog.showVideo(index, this.dialog.videos);
        return Unit.INSTANCE;
    }
}
