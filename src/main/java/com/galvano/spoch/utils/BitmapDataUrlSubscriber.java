/*
 * Turns the encoder's bitmap into a PNG data URL when a Single is subscribed. The bitmap is
 * compressed to PNG at quality 100, then Base64-encoded with NO_WRAP so the payload has no line
 * breaks. It is prefixed with the data URL header and delivered once through onSuccess.
 */
package com.galvano.spoch.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import rx.Single;
import rx.SingleSubscriber;

public final class BitmapDataUrlSubscriber implements Single.OnSubscribe<String> {

  public final BitmapUtil.BitmapBased64Encoder encoder;

  public BitmapDataUrlSubscriber(BitmapUtil.BitmapBased64Encoder encoder) {
    this.encoder = encoder;
  }

  @Override public void call(SingleSubscriber<? super String> subscriber) {
    Bitmap bitmap = encoder.bitmap;
    ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);
    String base64DataUrl = "data:image/png;base64," + Base64.encodeToString(byteArrayOS.toByteArray(), Base64.NO_WRAP);
    subscriber.onSuccess(base64DataUrl);
  }


}
