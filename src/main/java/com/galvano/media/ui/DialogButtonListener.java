/*
 * Dialog button handler chosen by kind. Kinds 2 and 5 dismiss the dialog, kind 3 posts a logout
 * event and leaves it open, and every other kind cancels it. The which argument, naming the
 * pressed button, is ignored.
 */
package com.galvano.media.ui;

import android.content.DialogInterface;

import com.galvano.spoch.main.core.LogOutEvent;

import org.greenrobot.eventbus.EventBus;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(kind){
            case 0:
                // cancel(), unlike dismiss(), also notifies the dialog's cancel listener before
                // closing it.
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                // Kind 3 leaves the dialog open and only posts a new LogOutEvent on the default
                // EventBus.
                EventBus.getDefault().post(new LogOutEvent());
                break;
            case 4:
                dialog.cancel();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }

    }

}
