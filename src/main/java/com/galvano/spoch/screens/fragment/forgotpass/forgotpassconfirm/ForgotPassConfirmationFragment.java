/*
 * Shows the address a reset email was sent to and offers two ways out. A
 * ForgotPassConfirmationPresenterImpl is created with this view in onCreateView and started in
 * onViewCreated. getBundle exposes the fragment arguments, and showEmail displays an address.
 * Cancel restarts the login launcher activity, while the button stacks a LoginFragment.
 */
package com.galvano.spoch.screens.fragment.forgotpass.forgotpassconfirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.activity.loginlauncher.LoginLauncherActivity;
import com.galvano.sso.screens.fragment.login.login.LoginFragment;

import java.lang.ref.WeakReference;

import base.BaseFragment;

public class ForgotPassConfirmationFragment extends BaseFragment implements ForgotPassConfirmationView {

    @BindView(R.id.textview_changepassconfirm_email)
    TextView mEmailText;

    @BindView(R.id.layout_content)
    @Nullable
    View mLayoutContent;

    private ForgotPassConfirmationPresenter presenter;

    @Override
    public void showEmail(String email) {
        mEmailText.setText ("\"" + email + "\"");
    }

    @Override
    public Bundle getBundle() {
        return getArguments ();
    }

    @OnClick (R.id.text_cancel)
    public void onCancel (View view){
        if (getActivity () != null){
            // Starts a new LoginLauncherActivity, then finishes the host so Back cannot reach this
            // screen. It needs mContext to have been set in onCreateView.
            startActivity (new Intent (mContext.get (), LoginLauncherActivity.class));
            getActivity ().finish ();
        }
    }

    @OnClick (R.id.button_changepassconfirm_gotologin)
    public void onClickToGoingToLogin(){
        navigateToLogin ();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.new_layout_fragment_change_pass_successful, container, false);
        ButterKnife.bind (this, view);

        if (container != null){
            mContext = new WeakReference<Context> (container.getContext ());
        }

        setPresenter (new ForgotPassConfirmationPresenterImpl (this));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        // start runs after ButterKnife.bind in onCreateView, so the bound views exist when the
        // presenter answers.
        presenter.start ();

        if (getResources ().getBoolean (R.bool.isTablet)){
            int width = getResources ().getDisplayMetrics ().widthPixels;
            // Uses the same tablet padding as the reset form, 20 percent of the width, so 1600
            // pixels gives 320.
            int padding = (int) (0.2 * width);

            if (mLayoutContent != null){
                mLayoutContent.setPadding (padding, padding, padding, padding);
            }
        }
    }

    public void navigateToLogin() {
        // Unlike cancel, this keeps the activity and pushes the login screen, so Back returns
        // here.
        getFragmentTransaction ()
                .replace (R.id.container1, new LoginFragment ())
                .addToBackStack (null)
                .commit ();
    }

    @Override
    public void setPresenter(ForgotPassConfirmationPresenter presenter) {
        this.presenter = presenter;
    }
}
