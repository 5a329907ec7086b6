/*
 * Forwards each event of the token-exchange stream unchanged to the emitter captured at
 * construction, so the LINE login Observable finishes with the server call.
 */
package com.galvano.sso.data.accessTokenProvider;

import com.galvano.sso.data.openIdAuth.Token;

import retrofit2.Response;

import rx.Emitter;
import rx.Subscriber;

class LineTokenExchangeSubscriber extends Subscriber<Response<Token>> {

    public LineTokenExchangeSubscriber(Emitter emitter) {
        this.emitter = emitter;
    }

    public final Emitter emitter;

    @Override
    public final void onCompleted() {
        this.emitter.onCompleted();
    }

    @Override
    public final void onError(Throwable e) {
        this.emitter.onError(e);
    }

    @Override
    public final void onNext(Response<Token> response) {
        // The whole Retrofit Response is passed on, so HTTP error replies arrive here as values
        // and the caller must check their status.
        this.emitter.onNext(response);
    }


}
