/*
 * Starts a Microsoft token refresh through MicrosoftSignOn and hands the outcome to
 * MicrosoftRefreshTokenCallback, which exchanges it at the sign-on server and reports to the
 * emitter. One AtomicReference flag, starting as false, is shared by the callback and the
 * cancellation, so events that arrive after the subscriber leaves are dropped.
 */
package com.galvano.sso.data.accessTokenProvider;

import android.content.Context;

import com.galvano.spoch.utils.coachmarks.DisposeOnCancel;
import com.galvano.sso.data.openIdAuth.OpenIDAuthRemoteEndPoint;
import com.galvano.sso.microsoft.MSOLoginCallback;
import com.galvano.sso.microsoft.MicrosoftSignOn;

import java.util.concurrent.atomic.AtomicReference;

import rx.Emitter;
import rx.functions.Action1;

public final class MicrosoftLoginAction implements Action1 {
    public final MicrosoftSignOn signOn;
    public final Context mContext;
    public final String authCode;
    public final OpenIDAuthRemoteEndPoint endPoint;

    public MicrosoftLoginAction(MicrosoftSignOn signOn, Context mContext, String authCode, OpenIDAuthRemoteEndPoint endPoint) {
        this.signOn = signOn;
        this.mContext = mContext;
        this.authCode = authCode;
        this.endPoint = endPoint;
    }

    @Override
    public void call(Object o) {
        Emitter emitter = (Emitter)o;
        // A new flag is made on each call, so every subscription has its own cancelled state.
        AtomicReference refreshTokenCancelled = new AtomicReference(false);
        MSOLoginCallback callback = new MicrosoftRefreshTokenCallback(refreshTokenCancelled, this.authCode, this.endPoint, emitter);
        // The refresh result comes back through the callback, so call returns before any event
        // reaches the emitter.
        this.signOn.refreshToken(this.mContext, callback);
        // marks the login as cancelled once the subscriber goes away
        DisposeOnCancel cancellation = new DisposeOnCancel(refreshTokenCancelled, 2);
        emitter.setCancellation(cancellation);
    }

}
