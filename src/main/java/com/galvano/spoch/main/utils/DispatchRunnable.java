/*
 * Runnable that, when run, calls onImageLoadComplete(null) on the DelegatingCallback it was built
 * with; mode 0 and every other mode lead to that same call.
 */
package com.galvano.spoch.main.utils;

import com.galvano.spoch.screens.fragment.thread.editthread.DelegatingCallback;

public final class DispatchRunnable implements Runnable {

    /**
     * Held only to receive the completion call in run.
     */
    public final DelegatingCallback imageLoaderContainer;

    public final int mode;
    public DispatchRunnable(DelegatingCallback target, int mode) {
        this.mode = mode;
        this.imageLoaderContainer = target;
    }
    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                imageLoaderContainer.onImageLoadComplete(null);
                break;
            default:
                imageLoaderContainer.onImageLoadComplete(null);
                break;
        }
    }
}
