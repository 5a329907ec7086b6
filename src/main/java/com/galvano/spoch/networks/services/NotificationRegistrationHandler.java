/*
 * Stores the installation id from a push registration response in the legacy user session. Only
 * onNext has an effect; onSuccess and onError return null and do nothing else.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.gcm.RegisteredNotification;

class NotificationRegistrationHandler
implements NetworkResultHandler<Void, RegisteredNotification, RetrofitException> {
    public NotificationRegistrationHandler() {
    }

    @Override
    public Void onSuccess() {
        return null;
    }

    @Override
    public Void onError(RetrofitException retrofitException) {
        return null;
    }

    @Override
    public Void onNext(RegisteredNotification registeredNotification) {
        // Each response overwrites any install id stored before, so the session keeps the id from
        // the latest registration.
        LegacyUserSession.getUserSession().setPushNotificationInstallId(registeredNotification.installationId);
        return null;
    }
}
