package com.galvano.spoch.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BitmapUtil {

    /**
     * Decodes the image file at path, subsampled by a power of two while it stays at least
     * reqWidth x reqHeight. Throws IllegalArgumentException when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, String path) throws java.io.IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode the image " + path);
        }
        return bitmap;
    }

    /**
     * Encodes a bitmap to a PNG data URL off the main thread and gives the result to the listener
     * on the main thread.
     */
    public static class BitmapBased64Encoder {

        public interface OnBitmapBased64DataLoadedListener {
            void onDataLoaded(String base64);

            void onDataLoadFailed();
        }

        public final Bitmap bitmap;
        private final OnBitmapBased64DataLoadedListener listener;

        public BitmapBased64Encoder(Bitmap bitmap, OnBitmapBased64DataLoadedListener listener) {
            this.bitmap = bitmap;
            this.listener = listener;
        }

        public void encode() {
            Single.create(new BitmapDataUrlSubscriber(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener::onDataLoaded, error -> listener.onDataLoadFailed());
        }
    }
}
