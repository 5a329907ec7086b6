/*
 * Starts QR work as RxJava Singles and delivers the results on the Android main thread.
 * encodeQrCode runs TaskOnSubscribe in its encoding mode on the computation scheduler and feeds a
 * QrCodeEncodeSubscriber. decodeUri runs a TagSetOnSubscribe built from the context and URI on the
 * io scheduler and feeds a QrCodeDecodeSubscriber. Both calls return at once, and the Subscription
 * is not kept, so the caller gets no handle to stop the work.
 */
package com.galvano.spoch.utils.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetOnSubscribe;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodeUtil {

    public interface Listener {
        void onBitmapReady(Bitmap bitmap);

        void onError(Throwable e);
    }

    public interface DecodeListener {
        void onDecoded(BarcodeResult resultHolder);

        void onError();
    }

    public static void encodeQrCode(String content, final Listener listener) {
        Single.create(new TaskOnSubscribe(content, 0))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeEncodeSubscriber(listener));
    }

    public static void decodeUri(Context context, Uri uri, final DecodeListener listener) {
        Single.create((Single.OnSubscribe) new TagSetOnSubscribe(2, context, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeDecodeSubscriber(listener));
    }
}
