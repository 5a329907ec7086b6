/*
 * Relays the id-token exchange response to the emitter owned by MicrosoftRefreshTokenCallback.
 * Each handler reads the owner's cancelled flag first and drops the event when it is true, so a
 * subscriber that has left gets no late result.
 */
package com.galvano.sso.data.accessTokenProvider;

import com.galvano.sso.data.openIdAuth.Token;

import retrofit2.Response;

import rx.Subscriber;

class MicrosoftTokenExchangeSubscriber extends Subscriber<Response<Token>> {
    public final MicrosoftRefreshTokenCallback owner;


    public MicrosoftTokenExchangeSubscriber(MicrosoftRefreshTokenCallback owner) {
        this.owner = owner;

    }

    @Override
    public final void onCompleted() {
        MicrosoftRefreshTokenCallback owner = this.owner;
        if ((Boolean) owner.cancelled.get()) {
            return;
        }
        owner.emitter.onCompleted();

    }

    @Override
    public final void onError(Throwable e) {
        MicrosoftRefreshTokenCallback owner = this.owner;
        if ((Boolean) owner.cancelled.get()) {
            return;
        }
        owner.emitter.onError(e);
    }

    @Override
    public final void onNext(Response response) {
        MicrosoftRefreshTokenCallback owner = this.owner;
        if ((Boolean) owner.cancelled.get()) {
            return;
        }
        owner.emitter.onNext(response);
    }


}
