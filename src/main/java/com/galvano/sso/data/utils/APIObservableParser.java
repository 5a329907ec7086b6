package com.galvano.sso.data.utils;

import com.galvano.sso.data.exceptions.HttpException;
import com.galvano.sso.data.exceptions.NetworkException;
import com.galvano.sso.data.exceptions.SSORequestException;
import com.galvano.sso.data.exceptions.UnknownException;

import java.io.IOException;

import retrofit2.Response;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OnSubscribeSingle;
import rx.schedulers.Schedulers;

public class APIObservableParser {

    // Wraps the observable in a Single, applies the schedulers and the result mapping,
    // and turns errors into the module's request exceptions.
    public static <T> Single<T> toSingleWithErrorFallback(Observable<Response<T>> observable) {
        // The error fallback wraps this whole chain's onSubscribe, so errors raised in the
        // scheduling or mapping steps are also covered, not just errors from the source.
        Single<T> single = Single.create(new OnSubscribeSingle<>(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // A success status gives the body (null for Void calls); any other status
                    // fails with its code.
                    if (response.isSuccessful()) {
                        return response.body();
                    }
                    throw new HttpException(response.code(), response.message());
                });
        return single.onErrorReturn(error -> {
            if (error instanceof SSORequestException) {
                throw (SSORequestException) error;
            }
            if (error instanceof IOException) {
                throw new NetworkException(String.valueOf(error.getMessage()), error);
            }
            throw new UnknownException(String.valueOf(error.getMessage()), error);
        });
    }

}
