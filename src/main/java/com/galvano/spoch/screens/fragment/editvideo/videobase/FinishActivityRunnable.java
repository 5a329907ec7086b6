/*
 * Calls finishActivity on the stored view when run, for every index value;
 * DeleteVideoClickListener posts it after a 250 ms delay.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

public final class FinishActivityRunnable implements Runnable {
    public final int index;
    public final BaseVideoView view;

    /**
     * The view reference is held until the runnable runs, which keeps the fragment reachable
     * during the delay.
     */
    public FinishActivityRunnable(BaseVideoView baseVideoView, int index) {
        this.index = index;
        this.view = baseVideoView;
    }

    @Override
    public final void run() {
        int i = this.index;
        BaseVideoView baseVideoView = this.view;
        switch (i) {
            case 0:
                baseVideoView.finishActivity();
                break;
            default:
                baseVideoView.finishActivity();
                break;
        }
    }
}
