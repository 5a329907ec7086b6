/*
 * Completion handler for a PixelCopy request. On success it posts the copied bitmap to the
 * callback through View.post on the player view, so the callback runs on that view's UI thread. On
 * failure the callback is never invoked. In every case the handler thread the copy ran on is
 * stopped afterwards.
 */
package com.galvano.media.player;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

public final class PixelCopyBitmapListener implements PixelCopy.OnPixelCopyFinishedListener {
        public final HandlerThread thread;
        public final GalvanoPlayerView view;
        public final Function1 callback;
        public final Bitmap bitmap;

        public PixelCopyBitmapListener(GalvanoPlayerView view, HandlerThread thread, Function1 callback, Bitmap bitmap) {
            this.view = view;
            this.thread = thread;
            this.callback = callback;
            this.bitmap = bitmap;
        }

        @Override
        public final void onPixelCopyFinished(int result) {
            if (result == PixelCopy.SUCCESS) {
                Runnable deliverBitmap = () -> callback.invoke(bitmap);
                this.view.post(deliverBitmap);
            }

            // quitSafely lets messages that are already queued, including this completion, finish
            // before the thread ends.
            this.thread.quitSafely();
        }
}
