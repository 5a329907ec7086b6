package com.galvano.media.ui;

import android.content.DialogInterface;

import com.galvano.spoch.main.core.LogOutEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * kind picks the button action. cancel also runs the dialog's cancel listener, while dismiss does
 * not.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface it, int which) {
        switch(kind){
            case 0:
                it.cancel();
                break;
            case 1:
                it.cancel();
                break;
            case 2:
                it.dismiss();
                break;
            case 3:
                // Kind 3 leaves the dialog open and only posts a new LogOutEvent on the default
                // EventBus.
                EventBus.getDefault().post(new LogOutEvent());
                break;
            case 4:
                it.cancel();
                break;
            case 5:
                it.dismiss();
                break;
            case 6:
                it.cancel();
                break;
            default:
                // Any kind not listed cancels the dialog.
                it.cancel();
        }

    }

}
