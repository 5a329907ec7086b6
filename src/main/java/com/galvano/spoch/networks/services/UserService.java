/*
 * Network service that loads the current user's app settings through the shared
 * CommonNetworkService execute path.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.networks.ServiceGenerator;

import rx.Subscription;

public class UserService extends CommonNetworkService {

    public static Subscription loadAppSettings(final NetworkResultHandler resultHandler) {
        // The path is relative and ends in a slash; the returned Subscription lets the caller stop
        // delivery to resultHandler.
        return execute(ServiceGenerator.getApiResource().fetchAppSettings("v1/users/self/appsettings/"), resultHandler);
    }
}
