package com.galvano.core.networks.responsehandler;

/**
 * The HTTP statuses the screens tell apart.
 */
public enum ResponseStatus {
    NOT_FOUND,
    OTHER
}
