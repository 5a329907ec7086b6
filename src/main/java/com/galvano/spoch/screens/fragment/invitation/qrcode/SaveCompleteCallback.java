/*
 * Adapts an OnSaveComplete listener to an RxJava Action1, so one class serves as both the success
 * and the error handler, with the mode choosing which listener method gets the value.
 */
package com.galvano.spoch.screens.fragment.invitation.qrcode;

import android.net.Uri;

import rx.functions.Action1;

public final class SaveCompleteCallback implements Action1 {

    public static final int TYPE_SUCCESS = 0;
    static final int TYPE_ERROR = 1;

    public final int mode;
    public final QrCodePresenter.OnSaveComplete complete;

    public SaveCompleteCallback(QrCodePresenter.OnSaveComplete onComplete, int type) {
        this.mode = type;
        this.complete = onComplete;
    }


    @Override
    public void call(Object o) {


        switch (mode) {
            case TYPE_SUCCESS:
                complete.onSaved((Uri) o);
                break;

            // Any mode other than TYPE_SUCCESS is handled as an error, so the value must be a
            // Throwable.
            default:
                Throwable throwable = (Throwable) o;
                String message = throwable.getMessage();
                complete.onSaveFailed(message);
        }
    }
}
