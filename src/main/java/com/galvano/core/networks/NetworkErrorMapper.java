package com.galvano.core.networks;

import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Wraps the RxJava call adapter of one service method: the observable it makes turns every error
 * into a RetrofitException (the mapping is case 11 of SwitchingDelegate, which reads retrofit).
 */
public class NetworkErrorMapper implements CallAdapter<Object, Object> {

    public final Retrofit retrofit;
    private final CallAdapter<Object, ?> wrapped;

    public NetworkErrorMapper(Retrofit retrofit, CallAdapter<Object, ?> wrapped) {
        this.retrofit = retrofit;
        this.wrapped = wrapped;
    }

    @Override
    public Type responseType() {
        return wrapped.responseType();
    }

    @Override
    public Object adapt(Call<Object> call) {
        return ((Observable<?>) wrapped.adapt(call)).onErrorResumeNext(new SwitchingDelegate(this, 11));
    }
}
