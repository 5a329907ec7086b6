/*
 * Declares what the linked-account screen shows and calls. The View has a link-state setter for
 * each of five providers, plus messages, loading and dismissal.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import androidx.fragment.app.FragmentActivity;

import com.galvano.sso.core.BaseView;
import com.galvano.sso.core.OnOkCallbackListener;
import com.galvano.sso.screens.fragment.login.sociallogin.SocialLoginPresenterInterface;

public class ManageLinkedAccountContract {
    /**
     * ManageLinkedAccountActivity implements this; each setter switches one row's label between
     * add and remove.
     */
    public interface View extends BaseView<Presenter> {
        void setLineLinked(boolean isLinked);
        void setGoogleLinked(boolean isLinked);
        void setMicrosoftLinked(boolean isLinked);
        void setAppleLinked(boolean isLinked);
        void setTwitterLinked(boolean isLinked);
        void showMessage(String message);
        void showError(int exceptionMessageResource);
        void showLoading();
        void hideLoading();
        void dismiss();
        void showMessage(int message, OnOkCallbackListener listener);
        FragmentActivity getActivity();
    }

    /**
     * Adds no members beyond SocialLoginPresenterInterface.
     */
    public interface Presenter extends SocialLoginPresenterInterface {
    }
}
