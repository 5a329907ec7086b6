/*
 * Serves one of two roles, depending on the payload it is built with. As a Realm transaction it
 * stores a notification summary. As a success listener it receives a fetched push token and
 * decides whether this device's push installation must be registered with the server again. Once
 * the session is confirmed to belong to the expected user, the token is saved to it. An
 * installation request is posted unless the token is unchanged, an installation id is already
 * saved and the last verification is recent. Both roles cast the same payload field, so an
 * instance can only serve the role whose payload type it was given.
 */
package com.galvano.spoch.networks.services;

import com.google.android.gms.tasks.OnSuccessListener;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.gcm.InstallationRequest;
import com.galvano.spoch.models.response.NotificationSummaryRealm;
import com.galvano.spoch.models.response.NotificationsSummary;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.MyDateFormat;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NotificationInstallationUpdater implements OnSuccessListener, Realm.Transaction {
    /**
     * Holds either a NotificationsSummary for execute or the expected user id String for
     * onSuccess; calling the other method makes its cast fail with ClassCastException.
     */
    public final Serializable payload;

    public NotificationInstallationUpdater(Serializable payload) {
        this.payload = payload;
    }

    @Override
    public void execute(Realm realm) {
        NotificationsSummary summary = (NotificationsSummary) this.payload;
        NotificationSummaryRealm notificationSummaryRealm = new NotificationSummaryRealm();
        notificationSummaryRealm.populate(summary);
        // Upserts by primary key, so a summary that is already stored is replaced rather than
        // duplicated.
        realm.copyToRealmOrUpdate(notificationSummaryRealm);
    }

    @Override
    public void onSuccess(Object token) {
        String currentUserId = (String) this.payload;
        String fetchedId = (String) token;
        if (LegacyUserSession.hasAppManager()) {
            UserSession userSession = LegacyUserSession.getUserSession();
            // The token is dropped when the session now belongs to a different user than the one
            // the fetch was started for.
            if (currentUserId.equals(userSession.getUserId())) {
                String savedDeviceHandle = userSession.copyData().getFirebaseGcmToken();
                String savedInstallationId = userSession.copyData().getPushNotificationLastInstallId();
                boolean sameDeviceHandle = fetchedId.equals(savedDeviceHandle);
                boolean isEmpty = savedInstallationId.isEmpty();
                // Saved before the skip decision, so the session holds the new token even when no
                // registration follows.
                userSession.setFirebaseGcmToken(fetchedId);
                // A changed token, or no saved installation id, forces a new registration; only an
                // unchanged token with an existing id reaches the date check.
                if (sameDeviceHandle && !isEmpty) {
                    String lastVerificationDate = LegacyUserSession.getUserSession().copyData().getPushNotificationLastInstallIdUpdateDate();
                    Date date;
                    if (!lastVerificationDate.isEmpty()) {
                        date = MyDateFormat.parseDate(lastVerificationDate);
                    } else {
                        // An empty stored date leaves date null, which makes the check below fall
                        // through to registration.
                        date = null;
                    }
                    // An installation verified within the last seven days does not need to be registered again.
                    if (date != null && (new Date().getTime() - date.getTime()) / 86400000L <= 7L) {
                        // Integer division by 86400000 ms per day truncates: 7 days 23 hours
                        // counts as 7 and returns here, while 8 days counts as 8 and goes on to
                        // register.
                        return;
                    }
                }
                // The session is read again after the token was stored, so the request takes its
                // handle from the session rather than from fetchedId. It is only sent if the same
                // user is still signed in.
                if (LegacyUserSession.hasAppManager()) {
                    UserSession freshSession = LegacyUserSession.getUserSession();
                    if (currentUserId.equals(freshSession.getUserId())) {
                        String deviceHandle = freshSession.copyData().getFirebaseGcmToken();
                        String lastInstallationId = freshSession.copyData().getPushNotificationLastInstallId();
                        InstallationRequest request = new InstallationRequest();
                        request.deviceHandle = deviceHandle;
                        request.platform = "firebase";
                        request.lastInstallationId = lastInstallationId;
                        request.userLanguages = new ArrayList<>();
                        Locale locale = Locale.getDefault();
                        List<String> userLanguages = request.userLanguages;
                        String language = locale.getLanguage();
                        // The list gets exactly one entry: the default locale's language code,
                        // lowercased with the default locale's rules.
                        userLanguages.add(language.toLowerCase(Locale.getDefault()));
                        request.clientType = "Android";
                        // The returned subscription is not kept; NotificationRegistrationHandler
                        // receives the outcome.
                        CommonNetworkService.execute(ServiceGenerator.getApiResource()
                                .postRegisteredNotification("v1/notifications/installation", request.asDictionary()),
                                new NotificationRegistrationHandler());
                        return;
                    }
                }
            }
        }
    }
}
