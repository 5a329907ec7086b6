package com.galvano.core.networks.responsehandler;

/**
 * Maps an HTTP status code to a ResponseStatus.
 */
public class ResponseStatusMapper {

    public static ResponseStatus map(int code) {
        return code == 404 ? ResponseStatus.NOT_FOUND : ResponseStatus.OTHER;
    }
}
