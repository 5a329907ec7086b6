package com.galvano.sso.data.utils;

import org.spongycastle.jcajce.provider.symmetric.a;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OnSubscribeSingle;
import rx.internal.operators.SingleOnErrorReturn;
import rx.schedulers.Schedulers;

public class APIObservableParser {

    // Wraps the observable in a Single, applies the schedulers and the result mapping,
    // and turns errors into a fallback value.
    public static Single toSingleWithErrorFallback(Observable observable) {
        // The error fallback wraps this whole chain's onSubscribe, so errors raised in the
        // scheduling or mapping steps are also covered, not just errors from the source.
        Single single = new Single<>(new OnSubscribeSingle(observable))
                .e(Schedulers.io())
                .b(AndroidSchedulers.a())
                .a(new a(10));
        a errorFallback = new a(11);
        SingleOnErrorReturn onErrorReturn = new SingleOnErrorReturn<>(single.onSubscribe, errorFallback);
        return new Single<>(onErrorReturn);
    }

}
