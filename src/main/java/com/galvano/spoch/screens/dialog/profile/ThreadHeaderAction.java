package com.galvano.spoch.screens.dialog.profile;

import io.reactivex.functions.Action;

/**
 * Completion handler of the screens' meeting mode subscriptions. The meeting mode event stream
 * never completes while a screen listens, so completion needs no handling whatever the kind.
 */
public final class ThreadHeaderAction implements Action {
    public final int kind;

    public ThreadHeaderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing to do on completion.
    }
}
