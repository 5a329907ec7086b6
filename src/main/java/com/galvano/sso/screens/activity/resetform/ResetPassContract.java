/*
 * Defines the calls ResetPassPresenter makes back into the reset screen: progress, message and
 * error display, reading the reset parameters, and reporting success; the presenter side adds
 * nothing to BasePresenter.
 */
package com.galvano.sso.screens.activity.resetform;

import com.galvano.sso.core.BasePresenter;
import com.galvano.sso.core.BaseView;

public class ResetPassContract {

    public interface View extends BaseView<Presenter> {
        void showProgress();

        void hideProgress();

        void showMessage(String message);

        ResetPassActivity.Params getResetParams();

        void onResetSuccess();

        void showError(int message);
    }

    public interface Presenter extends BasePresenter {
    }
}
