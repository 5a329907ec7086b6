/*
 * Returns the ApiResource for the logged-in user's session. It rebuilds that resource from the
 * session's Retrofit whenever the session object or its token changes, and caches both in
 * ApiResourceSingleton.
 */
package com.galvano.spoch.networks;

import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.hilt.EntryPoints;

import retrofit2.Retrofit;

public class ServiceGenerator {

    // No need to instantiate this class.
    public static ApiResource getApiResource() {

        // Locking the holder class makes the check and replacement of both cached fields atomic
        // for every caller of this method.
        synchronized (ApiResourceSingleton.class) {
            AppSession sessionDispatch = EntryPoints.get(SpochApplication.getInstance(), ApiResourceSingleton.HiltEntryPoint.class).appManager().currentSession;

            // Throws rather than return a resource tied to no session.
            if (sessionDispatch == null) { //Safety feature if the user is logged out
                throw new IllegalStateException("AppSession is null. ApiResource should not be used outside the user scope. (user logged out). (This is a low priority bug if it happens for the Uploads after token expiration)");
            }

            // Recreate the ApiResource when the session or its token changed
            if ((ApiResourceSingleton.apiResource == null) ||
                    (ApiResourceSingleton.userAppSession == null) ||
                    (!sessionDispatch.getToken().equals(ApiResourceSingleton.userAppSession.getToken())) ||
                    ApiResourceSingleton.userAppSession != sessionDispatch) {
                // Example: the cached session has token t1 and the current one has t2, so equals
                // fails and a new ApiResource is created; the current session is assumed to be a
                // UserAppSession.
                ApiResourceSingleton.userAppSession = (UserAppSession) sessionDispatch;
                Retrofit retrofit = ((UserAppSession) sessionDispatch).retrofit;
                ApiResourceSingleton.apiResource = retrofit.create(ApiResource.class);
            }

            return ApiResourceSingleton.apiResource;
        }


    }
}
