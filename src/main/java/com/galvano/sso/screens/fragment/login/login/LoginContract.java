/*
 * Defines the presenter and view interfaces that connect LoginPresenter with its screen. The
 * presenter adds nothing to the social-login presenter interface. The view offers the loading
 * control, error and dialog displays, host access and finish calls used by the login callbacks and
 * subscribers.
 */
package com.galvano.sso.screens.fragment.login.login;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.galvano.sso.core.BaseView;
import com.galvano.sso.core.OnOkCallbackListener;
import com.galvano.sso.screens.fragment.login.sociallogin.SocialLoginPresenterInterface;

import net.openid.appauth.AuthorizationRequest;

public class LoginContract {
    public interface Presenter extends SocialLoginPresenterInterface {

    }

    public interface View extends BaseView<LoginContract.Presenter> {

        FragmentActivity getHostActivity();

        void showProgressDialog();

        void finishActivity();

        void hideLoading();

        Context getContext();

        void showErrorMessage(String errorMessage);

        void startAuthorization(AuthorizationRequest request);

        void showErrorWithCallback(@StringRes int resID, OnOkCallbackListener callbackListener);

        void showError(@StringRes int resID);

        void onLoginCanceled();
    }
}
