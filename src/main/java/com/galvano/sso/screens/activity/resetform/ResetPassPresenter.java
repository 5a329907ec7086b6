/*
 * Validates the new password pair and, if it passes, sends a reset request built from the typed
 * password and the screen's URL-decoded reset code. The view and the single live subscription are
 * public fields that the activity clears in onDestroy, so the asynchronous callbacks check the
 * view for null and each completion clears the subscription.
 */
package com.galvano.sso.screens.activity.resetform;

import android.content.Context;

import androidx.annotation.Nullable;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.SessionContainer;
import com.galvano.sso.data.user.requests.ResetPasswordRequest;
import com.galvano.sso.data.utils.APIObservableParser;
import com.galvano.sso.utils.ValidatorUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import rx.Subscription;
import rx.SingleSubscriber;

public class ResetPassPresenter implements ResetPassContract.Presenter {
    @Nullable
    public ResetPassContract.View view;
    @Nullable
    public Subscription subscription;

    public ResetPassPresenter(ResetPassContract.View view) {
        this.view = view;
    }

    public void validatePassword(Context context, String password, String confirmPassword) {

        // A failed check shows the validator's message and sends nothing.
        ValidatorUtils.ValidateResult validateResult = ValidatorUtils.validatePasswordMatch(context, password, confirmPassword);
        if (validateResult.valid) {
            view.showProgress();
            // Exceptions thrown while starting the request, other than the encoding error handled
            // inside resetPassword, only hide the progress indicator.
            try {
                resetPassword(password);
            } catch (Exception e) {
                view.hideProgress();
            }
        } else {
            view.showMessage(validateResult.message);
        }
    }

    public void resetPassword(String password){
        try {
            SessionContainer session = GalvanoSignOn.Companion.getInstance().requireSession();

            // Any earlier request is cancelled so at most one is in flight and a stale result
            // cannot reach the view.
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }

            ResetPassActivity.Params params = view.getResetParams();
            // URLDecoder turns "%2B" into "+" and a literal "+" into a space, so a code "a%2Bb" is
            // sent as "a+b".
            subscription = APIObservableParser.toSingleWithErrorFallback(session.getUserRepository().remoteEndPoint.resetPassword(
                    new ResetPasswordRequest(URLDecoder.decode(params.resetCode, "UTF-8"), password)))
                    .subscribe(new SingleSubscriber<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (view != null) {
                                view.hideProgress();
                                view.onResetSuccess();
                            }
                            // Cleared on completion so onDestroy finds nothing left to cancel.
                            subscription = null;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.hideProgress();
                                view.showError(R.string.reset_pass_error);
                            }

                            subscription = null;
                        }
                    });
        }
        catch (UnsupportedEncodingException ex)
        {
            view.hideProgress();
            view.showError(R.string.reset_pass_error);
            return;
        }
    }
}
