/*
 * Turns a team push payload into a system notification. handleTeamNotification checks the
 * payload's partition key, note id and token against the current key, then calls
 * fetchNotifications, which refreshes stored notifications through NotificationService and
 * requests the summary. Once that refresh succeeds, the single notification is fetched by token,
 * and its actor picture is loaded through ImageUtil, cut to a square and clipped to a circle, or
 * replaced by image_placeholder. The notification and picture then go to a
 * NotificationDisplayHandler. showNotification posts a notification that opens BootActivity, and
 * toActor and parseThread rebuild models from a stored NotificationRealm row.
 */
package com.galvano.spoch.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.ui.bootActivity.BootActivity;
import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.models.response.getNotifications.Actor;
import com.galvano.spoch.models.response.getNotifications.Notification;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;
import com.galvano.spoch.models.threads.Context;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.NotificationService;
import com.galvano.spoch.networks.services.NotificationSummaryService;
import com.galvano.spoch.utils.gcm.TeamNotificationPayload;

import io.realm.RealmConfiguration;

public class PushNotificationHelper {

  /**
   * The NotificationService completion result is forwarded to fetchCallback, but only when
   * fetchCallback is non-null.
   */
  public static void fetchNotifications(final String key
      , final String currentKey
      , NotificationSummaryService notificationSummaryService
      , RealmConfiguration realmConfiguration
      , final NotificationFetchCallback fetchCallback) {
    // A null or empty key reports failure at once. A key that only differs from currentKey returns
    // without any callback, so a caller waiting on it gets no answer.
    if (Strings.isNullOrEmpty(key)) {
      fetchCallback.onError();
      return;
    }
    if (!key.equals(currentKey)) {
      return;
    }

    NotificationService
        .fetchNotifications(key
            , realmConfiguration
            , new NotificationService.FetchCompletionHandler() {
              @Override
              public void onComplete() {
                if (fetchCallback != null) {
                  fetchCallback.onSuccess();
                }
              }

              @Override
              public void onError() {
                if (fetchCallback != null) {
                  fetchCallback.onError();
                }
              }
            });
    // This request is made as soon as NotificationService.fetchNotifications returns, not from its
    // completion handler. It therefore runs whether or not the notification fetch later succeeds,
    // and its outcome never reaches fetchCallback.
    notificationSummaryService.fetchSummary(key, notificationSummaryService.new DefaultFetchCompletionHandler());
  }

  /**
   * Copies the row's user name, user id and picture URL into a new Actor; the URL is wrapped in a
   * fresh Picture even when it is null.
   */
  public static Actor toActor(NotificationRealm notificationRealm) {
    Actor actor = new Actor();
    actor.setName(notificationRealm.getUserName());
    Picture picture = new Picture();
    picture.setUrl(notificationRealm.getUserPicture());
    actor.setPicture(picture);
    actor.setId(notificationRealm.getUserId());
    return actor;
  }

  /**
   * Returns null when the row has no link or the link lacks a rooms or threads segment; for
   * "x/rooms/r1/threads/t9" it gives thread t9 in context r1.
   */
  public static Thread parseThread(NotificationRealm realmItem) {
    // the room id follows "rooms" and the thread id follows "threads" in the link
    String link = realmItem.getThreadLink();
    if (link != null) {
      String[] parts = link.split("/");
      int index;
      String threadId = null;
      String ctxId = null;
      for (index = 0; index < parts.length; index++) {
        String option = parts[index];
        if ("rooms".equals(option)) {
          // Pre-incrementing moves the loop past the id, so an id equal to "threads" or "rooms" is
          // not read as a keyword; a repeated keyword overwrites the earlier id.
          ctxId = parts[++index];
        } else if ("threads".equals(option)) {
          threadId = parts[++index];
        }
      }
      if (threadId != null && ctxId != null) {
        Thread thread = new Thread();
        thread.setId(threadId);
        Context context = new Context();
        context.id = ctxId;
        thread.setContext(context);
        return thread;
      }
    }
    return null;
  }

  /**
   * Immutable pair of a primary and a secondary text line.
   */
  public static class NotificationMessageInfo {
    public final String primaryText;
    public final String secondaryText;

    public NotificationMessageInfo(String primaryText, String secondaryText) {
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
    }
  }

  /**
   * Intent extra attached by showNotification; its value also sets the notification id, so
   * notifications with equal values replace each other.
   */
  public static class Extra {
    public final String key;
    public final String value;

    public Extra(@NonNull String key, @NonNull String value) {
      this.key = key;
      this.value = value;
    }
  }

  /**
   * Receives a loaded notification together with the avatar bitmap to show beside it.
   */
  public interface NotificationsDetailsHandlerCallback {
    void onDetailsLoaded(Notification notification, Bitmap actorBitmap);
  }

  /**
   * Outcome of fetchNotifications; neither method is called when the key is valid but not the
   * current one.
   */
  public interface NotificationFetchCallback {
    void onSuccess();

    void onError();
  }

  /**
   * Nothing happens unless the payload carries a partition key, note id and token and the key
   * equals currentKey; noteId is only checked for presence.
   */
  public static void handleTeamNotification(final android.content.Context context
      , TeamNotificationPayload payload
      , final String currentKey
      , NotificationSummaryService notificationSummaryService
      , RealmConfiguration realmConfiguration) {
    final String key = payload.alertBody.partitionKey;
    final String noteId = payload.alertBody.noteId;
    final String token = payload.alertBody.token;
    if (Strings.isNullOrEmpty(key) || Strings.isNullOrEmpty(noteId) || Strings.isNullOrEmpty(token)
        || !key.equals(currentKey)) {
      return;
    }

    // Display waits for the Realm refresh to succeed; a failed refresh ends in the empty onError
    // below, and nothing is shown.
    fetchNotifications(key, currentKey, notificationSummaryService, realmConfiguration, new NotificationFetchCallback() {
      @Override
      public void onSuccess() {
        NotificationDisplayHandler notificationDisplayHandler = new NotificationDisplayHandler(context);
        // The fetched notification arrives in onNext and is kept in the field until onSuccess does
        // the work; onError drops the failure silently.
        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchNotification(token), new NetworkResultHandler<Void, Notification, RetrofitException>() {
          Notification notification;

          @Override
          public Void onError(RetrofitException retrofitException) {
            return null;
          }

          @Override
          public Void onNext(Notification notification) {
            this.notification = notification;
            return null;
          }

          @Override
          public Void onSuccess() {

            // Nothing is produced if no notification arrived through onNext or if its type is
            // Unknown.
            if (notificationDisplayHandler != null
                && notification != null && notification.getType() != NotificationType.Unknown) {
              NotificationRealm notificationRealmItem = new NotificationRealm();
              notification.copyTo(notificationRealmItem);
              final String avatarUrl = notification.getActorPictureUrl();
              if (avatarUrl != null) {
                // Both onBitmapFailed and onBitmapLoaded with a non-null bitmap end in
                // onDetailsLoaded, with either the circular avatar or the image_placeholder
                // drawable.
                ImageUtil.loadImageIntoTarget(avatarUrl, new Target() {

                  @Override
                  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // A null bitmap ends the callback without calling onDetailsLoaded.
                    if (bitmap == null) {
                      return;
                    }
                    // square size taken from the shorter side
                    int dimens = bitmap.getHeight();
                    if (bitmap.getWidth() < dimens) {
                      dimens = bitmap.getWidth();
                    }
                    // The ordinal picks one of three ways to fit a square. Ordinal 0 fits the
                    // whole image inside the square, ordinal 2 scales up and centres, and any
                    // other value stretches each axis separately.
                    int scaleOption = ImageHelper.ScaleOptions.AspectFill.ordinal();
                    // offsetX starts at zero and only the ordinal-0 branch changes it, so the
                    // ordinal-2 branch uses it as a zero vertical offset.
                    float offsetX = 0.0F;
                    if (scaleOption != 0) {
                      if (scaleOption == 2) {
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        // A bitmap that is already square with side dimens is kept unchanged.
                        if (width != height || width != dimens) {
                          Bitmap scaledBitmap = Bitmap.createBitmap(dimens, dimens, Bitmap.Config.ARGB_8888);
                          Canvas canvas = new Canvas(scaledBitmap);
                          float size = dimens;
                          // Worked for a 200x100 bitmap with dimens 100: the side ratio 2 gives
                          // longSide 200, scale 1 and scaleY 2. The larger value, 2, is kept, so
                          // the image is drawn as 400x200 shifted by (-150, -50), which puts its
                          // centre on the square's centre.
                          float longSide = (width > height ? width / height : height > width ? height / width : 1.0F) * size;
                          float scale = longSide / width;
                          float scaleY = longSide / height;
                          if (!(scale > scaleY)) {
                            scale = scaleY;
                          }
                          float scaledWidth = width * scale;
                          // dimens / 2 is integer division, so for an odd side the centre is taken
                          // at the truncated half.
                          float translateX = scaledWidth > size ? dimens / 2 - scaledWidth / 2.0F : 0.0F;
                          float scaledHeight = height * scale;
                          float translateY = scaledHeight > size ? dimens / 2 - scaledHeight / 2.0F : offsetX;
                          Matrix matrix = new Matrix();
                          matrix.postTranslate(translateX, translateY);
                          // Calling preScale after postTranslate makes the scale act first and the
                          // translation second, so the offsets are in output pixels.
                          matrix.preScale(scale, scale);
                          Paint paint = new Paint();
                          paint.setFilterBitmap(true);
                          canvas.drawBitmap(bitmap, matrix, paint);
                          bitmap = scaledBitmap;
                        }
                      } else {
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        float size = dimens;
                        if (width != size || height != size) {
                          Bitmap scaledBitmap = Bitmap.createBitmap(dimens, dimens, Bitmap.Config.ARGB_8888);
                          Canvas canvas = new Canvas(scaledBitmap);
                          Matrix matrix = new Matrix();
                          matrix.postTranslate(0.0F, 0.0F);
                          // Each axis is scaled to the square on its own: 200x100 with dimens 100
                          // uses factors 0.5 and 1.0, squeezing the picture and changing its
                          // aspect ratio.
                          matrix.preScale(size / width, size / height);
                          Paint paint = new Paint();
                          paint.setFilterBitmap(true);
                          canvas.drawBitmap(bitmap, matrix, paint);
                          bitmap = scaledBitmap;
                        }
                      }
                    } else {
                      // Letterboxes the image. For 200x100 with dimens 100, scale is 0.5 and
                      // scaleY is 1.0, so the smaller scale is used and offsetY = (100 - 50) / 2 =
                      // 25 centres the 100x50 picture vertically.
                      float width = bitmap.getWidth();
                      float height = bitmap.getHeight();
                      float size = dimens;
                      if (width != size || height != size) {
                        Bitmap scaledBitmap = Bitmap.createBitmap(dimens, dimens, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(scaledBitmap);
                        float scale = size / width;
                        float scaleY = size / height;
                        float offsetY;
                        if (scale < scaleY) {
                          offsetY = (size - height * scale) / 2.0F;
                        } else {
                          // For a tall image such as 100x200 the roles swap: scaleY 0.5 is used
                          // and offsetX = (100 - 50) / 2 = 25 centres it horizontally.
                          offsetX = (size - width * scaleY) / 2.0F;
                          offsetY = 0.0F;
                          scale = scaleY;
                        }
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(offsetX, offsetY);
                        matrix.preScale(scale, scale);
                        Paint paint = new Paint();
                        paint.setFilterBitmap(true);
                        canvas.drawBitmap(bitmap, matrix, paint);
                        bitmap = scaledBitmap;
                      }
                    }
                    // clip to a circle
                    Bitmap roundedBitmap;
                    if (bitmap == null) {
                      roundedBitmap = null;
                    } else {
                      roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                      Canvas canvas = new Canvas(roundedBitmap);
                      Paint paint = new Paint();
                      Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                      RectF rectF = new RectF(rect);
                      // Halving the square's width gives a corner radius that turns the rounded
                      // rectangle into a circle.
                      float radius = (float) (bitmap.getWidth() / 2 * 1.0);
                      paint.setAntiAlias(true);
                      canvas.drawRoundRect(rectF, radius, radius, paint);
                      // SRC_IN keeps the avatar's pixels only where the circle was painted,
                      // leaving the corners transparent.
                      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                      canvas.drawBitmap(bitmap, rect, rect, paint);
                    }
                    if (roundedBitmap == null) {
                      roundedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_placeholder);
                    }
                    notificationDisplayHandler.onDetailsLoaded(notification, roundedBitmap);
                  }

                  @Override
                  public void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                    // The failure is only printed, and the notification still goes on with the
                    // placeholder drawable.
                    e.printStackTrace();
                    Bitmap placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_placeholder);
                    notificationDisplayHandler.onDetailsLoaded(notification, placeholder);
                  }

                  @Override
                  public void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
                  }
                });
              } else {
                // With no actor picture URL, the placeholder is decoded directly and no Picasso
                // request is made.
                Bitmap bitmap;
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_placeholder);
                notificationDisplayHandler.onDetailsLoaded(notification, bitmap);
              }
            }
            return null;
          }
        });
      }

      // Refresh failures are ignored, so no details are loaded and nothing is shown.
      @Override
      public void onError() {

      }
    });


  }

  /**
   * Posts a high-priority notification on a fixed channel that opens BootActivity. messageDetails
   * fills both the collapsed and the expanded text, and messageSubDetails becomes a bold black
   * title only when it is non-empty.
   */
  public static void showNotification(android.content.Context context
      , String messageSubDetails
      , String messageDetails
      , Extra extra
      , Bitmap bitmap) {

    String channelId = "galvano_teams_chanel_id_3547";
    Intent intent;
    intent = new Intent(context, BootActivity.class);
    // The extra is put on the intent only when both its key and value are non-empty.
    if (extra != null && extra.value != null && extra.key != null) {
      if (!Strings.isNullOrEmpty(extra.key) && !Strings.isNullOrEmpty(extra.value)) {
        intent.putExtra(extra.key, extra.value);
      }
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    PendingIntent pendingIntent;
    // A time-based request code gives each notification its own PendingIntent. PendingIntents that
    // differ only in extras are otherwise matched and reused, which would carry an older extra.
    int requestCode = (int) System.currentTimeMillis();
    // From API level S a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
    // there; FLAG_ONE_SHOT lets each PendingIntent fire once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntent = PendingIntent.
          getActivity(context
              , requestCode
              , intent
              , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE
          );
    } else {
      pendingIntent = PendingIntent.
          getActivity(context
              , requestCode
              , intent
              , PendingIntent.FLAG_ONE_SHOT
          );
    }
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
    notificationBuilder.setAutoCancel(true);
    // -1 is DEFAULT_ALL, which turns on the default sound, vibration and lights.
    notificationBuilder.setDefaults(-1);
    notificationBuilder.setContentIntent(pendingIntent);
    notificationBuilder.setSmallIcon(R.drawable.ic_icon_notification);
    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
    bigText.bigText(messageDetails);
    notificationBuilder.setStyle(bigText);
    notificationBuilder.setContentText(messageDetails);
    notificationBuilder.setColor(context.getColor(R.color.colorAccent));

    if (bitmap != null) {
      notificationBuilder.setLargeIcon(bitmap);
    }
    if (!Strings.isNullOrEmpty(messageSubDetails)) {
      SpannableString spannableString = new SpannableString(messageSubDetails);
      spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, messageSubDetails.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, messageSubDetails.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      notificationBuilder.setContentTitle(spannableString);
    }
    // Without an extra value, the fixed id 1002 makes such notifications replace one another. With
    // a value, its absolute hash code lets repeats of the same value update a single entry.
    int id = 1002;
    if (extra != null && extra.value != null) {
      id = extra.value.hashCode();
      if (id < 0) {
        id = -id;
      }
    }
    // The channel is created on every call; for an id that already exists, the system only updates
    // the name and description and keeps the importance set at first creation.
    String channelName = context.getString(R.string.activity_boot_server_notification_channel_description);
    int importance = NotificationManager.IMPORTANCE_HIGH;
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
    notificationChannel.setDescription("sample_channel_des_3547");
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    // When no NotificationManager is returned, no channel is created and nothing is posted.
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(notificationChannel);
      notificationManager.notify(id, notificationBuilder.build());
    }
  }


}
