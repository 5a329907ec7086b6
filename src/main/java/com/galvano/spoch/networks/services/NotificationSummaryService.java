/*
 * Fetches and updates a team's notification summary and writes each result to Realm. fetchSummary
 * keeps the last summary emitted and saves it when the request completes. updateLastCheck PATCHes
 * lastCheck to the current time and saves each returned summary. Both observe on the Android main
 * thread, so saveSummary runs there. Each save opens a Realm from the service's configuration and
 * closes it again.
 */
package com.galvano.spoch.networks.services;

import android.util.Log;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.requests.PatchTeamSummary;
import com.galvano.spoch.models.response.NotificationsSummary;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationSummaryService extends CommonNetworkService {
    /**
     * Every saveSummary call opens its Realm from this configuration.
     */
    public final RealmConfiguration realmConfiguration;

    public NotificationSummaryService(RealmConfiguration realmConfiguration) {
        super();
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * The write runs as a NotificationInstallationUpdater transaction built from the summary. Any
     * exception from it is logged and not rethrown, and the Realm is closed in every case.
     */
    public static void saveSummary(NotificationSummaryService service, NotificationsSummary summary) {
        Realm realm = Realm.getInstance(service.realmConfiguration);

        try {
            NotificationInstallationUpdater action = new NotificationInstallationUpdater(summary);
            realm.executeTransaction(action);
        } catch (Exception e) {
            Log.e("NotificationSummaryService", "save notification summary failed");
        } finally {
            realm.close();
        }
    }

    public interface FetchCompletionHandler { }

    public class DefaultFetchCompletionHandler
            implements FetchCompletionHandler { }

    public final Subscription fetchSummary(String teamId, DefaultFetchCompletionHandler handler) {
        Subscriber<NotificationsSummary> callback = new Subscriber<NotificationsSummary>() {
            // Set by onNext; onCompleted saves whichever summary arrived last.
            NotificationsSummary summary;
            @Override
            public void onCompleted() {
                saveSummary(NotificationSummaryService.this, summary);
                handler.getClass();
            }

            @Override
            public void onError(Throwable e) {
                handler.getClass();
            }

            @Override
            public void onNext(NotificationsSummary notificationsSummary) {
                summary = notificationsSummary;
            }
        };
        // The request runs on the io scheduler and the callbacks run on the main thread. The
        // returned Subscription lets the caller cancel before the save happens.
        return ServiceGenerator.getApiResource()
                .fetchNotificationsSummary("v1/teams/" + teamId + "/notifications/summary")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public final void updateLastCheck(String teamId) {
        Subscriber<NotificationsSummary> callback = new Subscriber<NotificationsSummary>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NotificationsSummary notificationsSummary) {
                saveSummary(NotificationSummaryService.this, notificationsSummary);
            }
        };

        ApiResource api = ServiceGenerator.getApiResource();
        PatchTeamSummary patchTeamSummary = new PatchTeamSummary();
        // lastCheck is the device clock at the moment of the call.
        patchTeamSummary.lastCheck = new Date();
        api.patchTeamSummary("v1/teams/" + teamId + "/notifications/summary", patchTeamSummary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
