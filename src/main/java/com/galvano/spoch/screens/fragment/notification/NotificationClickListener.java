/*
 * Turns a tap on a notification row into navigation. onClick reads the owning NotificationFragment
 * from the adapter and asks NotificationClickHandler.resolveAction for an action. Depending on the
 * action it opens a thread or playlist screen in R.id.container on the back stack, shows a profile
 * dialog, opens a request-form link in the browser, or starts an asynchronous lookup whose
 * subscription is stored on the fragment. That stored subscription is shared state: while it is
 * set, further annotation-reply taps are ignored, and the fragment clears it in onStop.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.MultiCallback;

import com.galvano.spoch.R;
import com.galvano.spoch.models.response.getNotifications.Actor;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.utils.PushNotificationHelper;
import com.galvano.spoch.utils.URLUtils;
import com.galvano.spoch.utils.notification.NotificationAction;
import com.galvano.spoch.utils.notification.NotificationClickHandler;
import com.galvano.spoch.utils.notification.NotificationHelper;
import com.galvano.spoch.utils.notificationMessageMetaData.ICanvasidMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.NotificationMessageMetaData;

import rx.Emitter;
import rx.Observable;
import rx.internal.operators.OnSubscribeCreate;

public final class NotificationClickListener implements View.OnClickListener {

  /**
   * The adapter supplies the fragment used for every navigation step; the notification is the row
   * this listener was created for.
   */
  public final NotificationAdapter adapter;
  public final NotificationRealm notification;

  public NotificationClickListener(NotificationAdapter adapter, NotificationRealm notification) {
    this.adapter = adapter;
    this.notification = notification;
  }

  @Override
  public void onClick(View v) {
    // The adapter may hold no fragment, and then the tap does nothing.
    NotificationFragment mFragment = adapter.notificationFragment;
    if (mFragment != null) {
      NotificationClickHandler notificationClickHandler = new NotificationClickHandler();
      // A null action, or one with no case below, leaves the tap without effect.
      NotificationAction action = NotificationClickHandler.resolveAction(notification);

      if (action != null) {
        Fragment fragment = null;
        switch (action) {
          case OpenAnnotationReplyScreen:
          {
            // A lookup still held here blocks a second one, so repeated taps do not start parallel
            // requests while it is set.
            if (mFragment.annotationReplySubscription != null) {
              return;
            }
            // A detached fragment has no activity, so the tap is dropped rather than navigating
            // from it.
            FragmentActivity activity = mFragment.getActivity();
            if (activity == null) {
              return;
            }
            NotificationHelper notificationHelper = new NotificationHelper();
            NotificationMessageMetaData messageData = notificationHelper.createMessageMetaData(notification);

            Thread thread = PushNotificationHelper.parseThread(this.notification);

            // The lookup needs a parsed thread and canvas metadata with a non-null canvas id; if
            // any of these is missing, nothing happens.
            if (thread != null) {
              if (messageData instanceof ICanvasidMetaData) {
                ICanvasidMetaData canvasIdInterface = (ICanvasidMetaData)messageData;
                String canvasId = canvasIdInterface.getCanvasId();
                if (canvasId != null) {
                  String contextId = thread.getContext().id;
                  String threadId = thread.getId();

                  AnnotationReplyFragmentDataGetter.Companion.getClass();

                  MultiCallback multicallback =
                    new MultiCallback(
                      10,
                      threadId,
                      contextId,
                      canvasId
                    );

                  // Wraps the callback as an emitter source with buffering backpressure, so values
                  // it emits before the subscriber consumes them are queued rather than dropped.
                  Observable<?> multicallbackObservable =
                    Observable.unsafeCreate(
                      new OnSubscribeCreate<Object>(
                        (rx.functions.Action1) multicallback,
                        Emitter.BackpressureMode.BUFFER
                      )
                    );

                  // Following RxJava's subscribe(onNext, onError), the first handler receives
                  // emitted values and the second receives the error; the returned subscription is
                  // what onStop unsubscribes.
                  mFragment.annotationReplySubscription =
                    multicallbackObservable.subscribe(
                      new NotificationResultHandler(mFragment, 0),
                      new NotificationResultHandler(mFragment, 1));
                }
              }
            }
          }
          break;
        case OpenThreadScreen:
            Thread thread = PushNotificationHelper.parseThread(notification);
            if (thread != null) {
              fragment = ThreadFragment.newInstance(
                thread.getContext().id,
                thread,
                null);
            }
            // fragment stays null when parsing fails, so no transaction is made.
            if (fragment != null) {
              // Replacing the container and adding the change to the back stack lets Back undo the
              // replacement.
              FragmentTransaction transaction = mFragment.createTransaction();
              transaction.replace(R.id.container, fragment, null);
              transaction.addToBackStack(null);
              transaction.commit();
            }
            break;
          case OpenPlaylistScreen:
            Thread playlistThread = PushNotificationHelper.parseThread(notification);
            if (playlistThread != null) {
              fragment = PlaylistFragment.newInstance(playlistThread);
            }
            if (fragment != null) {
              FragmentTransaction transaction = mFragment.createTransaction();
              transaction.replace(R.id.container, fragment, null);
              transaction.addToBackStack(null);
              transaction.commit();
            }
            break;
          case OpenUserProfile:
            // The parsed actor is passed whole as a Serializable argument under EXTRA_UID, and the
            // dialog is shown on the parent fragment manager.
            Actor actor = PushNotificationHelper.toActor(notification);
            ProfileDialog dialog = new ProfileDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_UID", actor);
            dialog.setArguments(bundle);
            dialog.show(mFragment.getParentFragmentManager(), null);
            break;
          case RequireCustomHandling:
            // Only low-storage notifications are handled here; every other custom type is ignored.
            if (notification.getType() != NotificationType.AccountStorageLow) {
              break;
            }

            // Each step of the data chain is null-checked, so a notification without data or
            // without a form URL yields no link and no browser launch.
            String link =
              notification.getData() != null && notification.getData().getRequestFormUrl() != null ?
                notification.getData().getRequestFormUrl() :
                null;
            if (link != null) {
              // requireActivity throws if the fragment is not attached.
              FragmentActivity activity = mFragment.requireActivity();
              URLUtils.Companion.getClass();
              URLUtils.Companion.openUrlInBrowser(activity, link);
            }
            break;
          default:
            break;
        }
      }
    }
  }
}
