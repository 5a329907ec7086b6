/*
 * Decodes the image file at path into a bitmap sampled for a target of 1.5 times the given width
 * and height, and emits it through a Single. Decoding happens when a subscriber subscribes, on
 * whatever scheduler the Single is subscribed on. An IllegalArgumentException or IOException from
 * decoding goes to onError instead of a value. Every mode takes the same path.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import com.galvano.spoch.utils.BitmapUtil;

import java.io.IOException;

import rx.Single;
import rx.SingleSubscriber;

public final class ScaledBitmapOnSubscribe implements Single.OnSubscribe
{
    public final int mode;
    public final String path;
    public final int width;
    public final int height;

    public ScaledBitmapOnSubscribe(final String path, final int width, final int height, final int mode) {
        this.mode = mode;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void call(final Object subscriberObject) {
        switch (mode) {
            case 0: {
                // The cast truncates. A 300 by 201 target becomes 450 by 301, since 301.5 is cut
                // to 301.
                final int scaledWidth = (int) (width * 1.5);
                final int scaledHeight = (int) (height * 1.5);
                final SingleSubscriber subscriber = (SingleSubscriber) subscriberObject;
                try {
                    subscriber.onSuccess(BitmapUtil.decodeSampledBitmap(scaledWidth, scaledHeight, path));
                } catch (IllegalArgumentException ex) {
                    subscriber.onError(ex);
                } catch (IOException ex2) {
                    subscriber.onError(ex2);
                }
                break;
            }
            default: {
                final int scaledWidth = (int) (width * 1.5);
                final int scaledHeight = (int) (height * 1.5);
                final SingleSubscriber subscriber = (SingleSubscriber) subscriberObject;
                try {
                    subscriber.onSuccess(BitmapUtil.decodeSampledBitmap(scaledWidth, scaledHeight, path));
                } catch (IllegalArgumentException ex) {
                    subscriber.onError(ex);
                } catch (IOException ex2) {
                    subscriber.onError(ex2);
                }
                break;
            }
        }
    }
}
