package com.galvano.core.networks;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error type the network layer hands to its callers: an HTTP error response, a network
 * failure (no connection, timeout) or anything unexpected, told apart by kind.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException happened while talking to the server. */
        NETWORK,
        /** The server answered with a non-2xx status code. */
        HTTP,
        /** Any other error, e.g. while converting a response. */
        UNEXPECTED
    }

    public final String url;
    public final Response response;
    public final Kind kind;
    public final Retrofit retrofit;
    /** The HTTP status code, 0 when there was no response. */
    public final int code;

    RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
        this.code = response != null ? response.code() : 0;
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception != null ? exception.getMessage() : null, null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * Maps any throwable to a RetrofitException: itself if it is one, an HttpException to an HTTP
     * error, an IOException to a network error, anything else (null too) to an unexpected error.
     */
    public static RetrofitException fromThrowable(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException && ((HttpException) throwable).response() != null) {
            Response response = ((HttpException) throwable).response();
            return httpError(response.raw().request().url().toString(), response, null);
        }
        if (throwable instanceof IOException) {
            return networkError((IOException) throwable);
        }
        return unexpectedError(throwable);
    }
}
