/*
 * A dialog dismiss callback whose onDismiss ignores the dialog argument and takes no action.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
