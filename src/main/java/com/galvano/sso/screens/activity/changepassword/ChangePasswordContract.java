/*
 * Declares the view operations the change-password flow calls, and an empty presenter type;
 * ChangePasswordActivity implements View.
 */
package com.galvano.sso.screens.activity.changepassword;

import com.galvano.sso.core.BaseView;

public class ChangePasswordContract {
    public interface View extends BaseView<Presenter> {

        void close();

        void showProgress();

        void hideProgress();

        void showMessage(String message);

        void showError(int error);
    }

    public interface Presenter {

    }
}
