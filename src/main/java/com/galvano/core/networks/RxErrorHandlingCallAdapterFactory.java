package com.galvano.core.networks;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * RxJava (1) call adapters whose observables fail with RetrofitException instead of Retrofit's
 * and OkHttp's own exceptions.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    /**
     * Null for return types that are not RxJava ones, so Retrofit asks the next factory.
     */
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        return adapter != null ? new NetworkErrorMapper(retrofit, (CallAdapter<Object, ?>) adapter) : null;
    }
}
