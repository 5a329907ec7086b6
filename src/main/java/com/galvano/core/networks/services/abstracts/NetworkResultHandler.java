package com.galvano.core.networks.services.abstracts;

/**
 * Receives the results of a network call: each item through onNext, then onSuccess when the call
 * completes, or onError (with the error, usually a RetrofitException) when it fails.
 */
public interface NetworkResultHandler<R, T, E> {
    R onSuccess();

    R onNext(T data);

    R onError(E error);
}
