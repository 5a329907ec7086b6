/*
 * Every public entry point ends in subscribe, which builds one Subscriber that passes each Rx
 * callback on to the NetworkResultHandler. execute and the handler overload of enqueue are plain
 * aliases of it. The Function1 overload turns a boolean callback into a handler, so a caller that
 * only needs the outcome gets true on completion and false on error, and items are ignored.
 */
package com.galvano.core.networks.services.abstracts;

import com.galvano.core.networks.RetrofitException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs Retrofit observables: the request on an IO thread, the handler's callbacks on the main
 * thread, errors mapped to RetrofitException. A null handler just runs the request.
 */
public class CommonNetworkService {

    public static <T> Subscription subscribe(Observable<T> observable, final NetworkResultHandler handler) {
        // subscribeOn moves the subscription, and so the request, onto the IO scheduler. observeOn
        // then moves every later callback onto the main thread, whichever thread called subscribe.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        // Rx ends a stream with either onCompleted or onError, so a handler sees
                        // onSuccess after its onNext calls, or an error, but never both.
                        if (handler != null) {
                            handler.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (handler != null) {
                            // fromThrowable always returns a RetrofitException: it passes an
                            // existing one through and wraps an HttpException or an IOException by
                            // kind.
                            handler.onError(RetrofitException.fromThrowable(e));
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        if (handler != null) {
                            handler.onNext(t);
                        }
                    }
                });
    }

    public static <T> Subscription execute(Observable<T> observable, NetworkResultHandler handler) {
        return subscribe(observable, handler);
    }

    public static <T> Subscription enqueue(Observable<T> observable, NetworkResultHandler handler) {
        return subscribe(observable, handler);
    }

    /**
     * Runs the request and tells onResult whether it succeeded.
     */
    public static <T> Subscription enqueue(Observable<T> observable, final Function1<? super Boolean, Unit> onResult) {
        // The handler's return values are discarded by subscribe, so each method here returns
        // null.
        return subscribe(observable, new NetworkResultHandler<Void, T, RetrofitException>() {
            @Override
            public Void onSuccess() {
                onResult.invoke(true);
                return null;
            }

            @Override
            public Void onNext(T data) {
                // Items are dropped, so onResult reports only the outcome.
                return null;
            }

            @Override
            public Void onError(RetrofitException error) {
                onResult.invoke(false);
                return null;
            }
        });
    }
}
