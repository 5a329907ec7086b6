/*
 * Dialog button handler that toggles the header fragment's offline save. It ignores which button
 * was pressed, so any button triggers the toggle.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ThreadHeaderFragment fragment;

    public DialogClickListener(ThreadHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.toggleOfflineSave();
    }
}
