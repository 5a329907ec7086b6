package com.galvano.core.networks.responsehandler;

import java.net.HttpURLConnection;

/**
 * Maps an HTTP status code to a ResponseStatus.
 */
public class ResponseStatusMapper {

    public static ResponseStatus map(int code) {
        return code == HttpURLConnection.HTTP_NOT_FOUND ? ResponseStatus.NOT_FOUND : ResponseStatus.OTHER;
    }
}
