/*
 * Turns the QR text in the view's arguments into a bitmap, keeps it, and saves it on request.
 * start either shows the kept bitmap again or encodes the text through QrCodeUtil. saveQrCode runs
 * the save off the main thread and reports a Uri or an error message through OnSaveComplete.
 */
package com.galvano.spoch.screens.fragment.invitation.qrcode;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.main.ui.screens.tagSet.TagSetOnSubscribe;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.qrcode.QrCodeUtil;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodePresenter implements QrCodeContract.Presenter {

    public interface OnSaveComplete {
        void onSaved(Uri savedUri);

        void onSaveFailed(String message);
    }

    public QrCodeContract.View view;

    public Bitmap bitmap;

    public QrCodePresenter(QrCodeContract.View view) {
        this.view = view;
    }

    @Override
    public void stop() {
        this.view = null;
    }

    @Override
    public void start() {
        if (this.bitmap != null) {
            // start uses view without a null check, so it must be called while a view is attached,
            // as onViewCreated does.
            if (view.isActive()) {
                view.showQrCode(this.bitmap);
            }
        } else {
            if (view.isActive()) {
                Bundle args = view.getArguments();
                if (args != null) {
                    String htmlCode = args.getString("EXTRA_QR_CODE_STRING");

                    QrCodeUtil.encodeQrCode(htmlCode, new QrCodeUtil.Listener() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            // The bitmap is cached even if the view has gone, so a later start
                            // shows it at once.
                            QrCodePresenter.this.bitmap = bitmap;

                            // view may have been cleared by stop or by the fragment's onDestroy
                            // while encoding ran.
                            if (view != null && view.isActive()) {
                                view.showQrCode(bitmap);
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Errors are only logged, and the image stays empty.
                            CrashlyticsLogUtil.logError(QrCodePresenter.class.getSimpleName(), throwable.getMessage());
                            CrashlyticsLogUtil.logException(null, new Exception(throwable));
                        }

                    });
                }
            }
        }
    }


    public void saveQrCode(FragmentActivity activity, final OnSaveComplete onComplete) {

        Single<Uri> saveQr = Single.create((Single.OnSubscribe) new TagSetOnSubscribe(1, this, activity));

        // The Single runs on the io scheduler and delivers on the main thread; success and error
        // each go to their own SaveCompleteCallback, both wrapping the same listener.
        saveQr.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SaveCompleteCallback(onComplete, SaveCompleteCallback.TYPE_SUCCESS),
                        new SaveCompleteCallback(onComplete, SaveCompleteCallback.TYPE_ERROR)
                );


    }

}
