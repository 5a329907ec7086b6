/*
 * Defines the screen operations EmailLoginPresenter and its callbacks invoke during email login:
 * progress and loading display, error dialogs, launching the authorization request, and leaving by
 * back-stack pop or by finishing the activity.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import com.galvano.sso.core.BasePresenter;
import com.galvano.sso.core.BaseView;
import com.galvano.sso.core.OnOkCallbackListener;

import net.openid.appauth.AuthorizationRequest;

public class EmailLoginContract {

    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<Presenter> {

        void showProgressDialog();

        void popBackStack();

        void finishActivity();

        void hideLoading();

        void showErrorDialog(int message, OnOkCallbackListener callbackListener);

        void launchAuthorization(AuthorizationRequest authRequest);

    }
}
