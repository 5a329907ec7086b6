package com.galvano.sso.data.accessTokenProvider;

import com.galvano.sso.data.openIdAuth.Token;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Relays the token exchange result to the owner's emitter only while the shared cancelled flag is
 * false; after that, events are dropped silently.
 */
class AccessTokenFromLoginProviderSdkRepository$2$1 extends Subscriber<Response<Token>> {
    public final AccessTokenFromLoginProviderSdkRepository$2 owner;


    public AccessTokenFromLoginProviderSdkRepository$2$1(AccessTokenFromLoginProviderSdkRepository$2 owner) {
        this.owner = owner;

    }

    @Override
    public final void onCompleted() {
        AccessTokenFromLoginProviderSdkRepository$2 owner = this.owner;
        // The flag is read on each event, not once, because cancellation can arrive while the
        // request is still in flight.
        if ((Boolean) owner.cancelled.get()) {
            return;
        }
        owner.emitter.onCompleted();

    }

    @Override
    public final void onError(Throwable e) {
        AccessTokenFromLoginProviderSdkRepository$2 owner = this.owner;
        if ((Boolean) owner.cancelled.get()) {
            return;
        }
        owner.emitter.onError(e);
    }

    @Override
    public final void onNext(Response s) {
        Response response = (Response) s;
        AccessTokenFromLoginProviderSdkRepository$2 owner = this.owner;
        if ((Boolean) owner.cancelled.get()) {
            return;
        }
        owner.emitter.onNext(response);
    }


}
