/*
 * Declares the login screen's view contract, which shows a LoginFragment and exposes the launching
 * Intent, and an empty presenter type that extends BasePresenter.
 */
package com.galvano.sso.screens.activity.login;

import android.content.Intent;

import com.galvano.sso.core.BasePresenter;
import com.galvano.sso.core.BaseView;
import com.galvano.sso.screens.fragment.login.login.LoginFragment;

public class LoginActContract {
    public interface View extends BaseView<LoginActContract.Presenter> {
        void showLoginFragment(LoginFragment loginFragment);

        Intent getIntent();
    }

    public interface Presenter extends BasePresenter {
    }
}
