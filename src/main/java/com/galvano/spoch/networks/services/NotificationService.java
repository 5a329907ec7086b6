/*
 * Keeps the push token registered and syncs a team's notifications into Realm. registerPushToken
 * asks Firebase for the token and passes it, with the current user id, to
 * NotificationInstallationUpdater. fetchNotifications first reads the newest stored notification
 * for the team to choose the request window. It then subscribes a callback that keeps the emitted
 * Notifications, saves their items on the io scheduler, and reports to the caller's
 * FetchCompletionHandler.
 */
package com.galvano.spoch.networks.services;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.response.getNotifications.Notification;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.Notifications;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.MyDateFormat;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class NotificationService extends CommonNetworkService {
    public static void registerPushToken() {
        // Without an app manager there is no session to read a user id from, so no token is
        // requested.
        if (!LegacyUserSession.hasAppManager()) {
            return;
        }
        // The updater gets the user id captured here, and registers only if the same user is
        // still signed in when the token arrives.
        String userId = LegacyUserSession.getUserSession().getUserId();
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        // Only a success listener is attached, so a failed token request registers nothing and is
        // not reported.
        task.addOnSuccessListener(new NotificationInstallationUpdater(userId));
    }

    /**
     * onComplete is called after any successful fetch, even one with no items. onError is called
     * when the request fails with a RetrofitException.
     */
    public interface FetchCompletionHandler {
        void onComplete();
        void onError();
    }

    public static void fetchNotifications(String teamId, RealmConfiguration realmConfiguration, NotificationService.FetchCompletionHandler handler) {
        // The Realm instance is used only to read the last date, and it is closed before any
        // network call starts.
        Realm realm = Realm.getInstance(realmConfiguration);
        Date lastNotificationDate = null;
        try {
            // Sorting the team's rows by updated, newest first, and taking the first gives the
            // latest stored change. Its date becomes the start of the window, so only newer
            // notifications are asked for.
            RealmQuery<NotificationRealm> query = realm.where(NotificationRealm.class);
            query.equalTo("teamId", teamId);
            query.sort("updated", Sort.DESCENDING);
            NotificationRealm notification = query.findFirst();
            if (notification != null) {
                lastNotificationDate = notification.getUpdated();
            }
        } catch (Exception e) {
            // A Realm failure is only logged. lastNotificationDate then stays null, and the
            // request falls back to the capped first fetch.
            Log.w("getLastNotificationDate", "realm transaction failed");
        } finally {
            realm.close();
        }

        // The window ends 5 minutes after now.
        Date endDate = new DateTime().plusMinutes(5).toDate();


        NetworkResultHandler<Void, Notifications, RetrofitException> callback = new NetworkResultHandler<Void, Notifications, RetrofitException>() {

            // Set by onNext, and read by onSuccess when the stream completes.
            private Notifications notifications;
            @Override
            public Void onSuccess() {
                List<Notification> notificationList = notifications.getItems();
                // An empty or null item list skips the save entirely, so nothing is written to
                // Realm.
                if (notificationList != null && !notificationList.isEmpty()) {

                    // Save the fetched notifications to Realm on the io scheduler
                    Single.create(
                        new NotificationsSaver(realmConfiguration, notificationList, teamId)
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Actions.empty(),
                        Actions.empty()
                    );
                }
                // This runs as soon as the save is scheduled, not when it finishes, so Realm may
                // not yet hold the new items. Errors from the save are swallowed by Actions.empty
                // and are not reported to the handler.
                handler.onComplete();
                return null;
            }

            @Override
            public Void onNext(Notifications value) {
                notifications = value;
                return null;
            }

            @Override
            public Void onError(RetrofitException throwable) {
                handler.onError();
                return null;
            }
        };
        // With a stored date the query asks for start=lastDate to end=now+5 minutes. With no
        // stored rows it sends only end and max=30, so a first sync returns at most 30
        // notifications.
        if (lastNotificationDate != null) {
            Observable<Notifications> obs = ServiceGenerator.getApiResource().fetchNotifications("/v1/teams/" + teamId + "/notifications?start=" + MyDateFormat.formatIso(lastNotificationDate) + "&end=" + MyDateFormat.formatIso(endDate));
            subscribe(obs, callback);
        } else {
            Observable<Notifications> obs = ServiceGenerator.getApiResource().fetchNotifications("/v1/teams/" + teamId + "/notifications?end=" + MyDateFormat.formatIso(endDate) + "&max=" + 30);
            subscribe(obs, callback);
        }
    }
}
