/*
 * Refreshes the host fragment's coach-mark view and makes it visible when run, taking the dialog
 * and view from the fragment at that moment rather than when the runnable is built.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.view.View;

import com.galvano.spoch.screens.dialog.coachmark.CoachMarkDialog;
import com.galvano.spoch.screens.dialog.coachmark.views.CoachMarkView;

final public class CoachMarkRunnable implements Runnable {
    public final ThreadHeaderFragment host;

    public CoachMarkRunnable(ThreadHeaderFragment host) {
        this.host = host;
    }

    @Override
    final public void run() {
        ThreadHeaderFragment fragment = host;
        CoachMarkDialog dialog = fragment.coachMarkDialog;
        // If the dialog, its reference or the referenced view is null, run does nothing.
        if (dialog != null && dialog.dialogRef != null) {
            CoachMarkView markView = (CoachMarkView) dialog.dialogRef.get();
            if (markView != null) {
                markView.refresh();
                markView.setVisibility(View.VISIBLE);
            }
        }
    }
}
