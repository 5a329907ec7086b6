package com.galvano.core.networks.responsehandler;

import retrofit2.Response;

/**
 * Checks on a Retrofit response received whole (Observable<Response<T>>).
 */
public class ResponseHelper {

    /**
     * True for a missing response or a status outside 200..299.
     */
    public static boolean hasError(Response response) {
        return response == null || !response.isSuccessful();
    }

    public static boolean isUnsuccessful(Response response) {
        return hasError(response);
    }
}
