/*
 * Collects an email address for a password reset and passes it to a ForgotPassPresenterImpl
 * created in onCreateView. The ForgotPassView methods here show or dismiss the loading dialog,
 * forward errors, and open the confirmation screen. Both the send button and the keyboard's Done
 * action go through submitEmail. On confirmation, ForgotPassConfirmationFragment replaces this
 * form and receives the address in its arguments. On tablets the content gets extra padding.
 */
package com.galvano.spoch.screens.fragment.forgotpass.forgotpass;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.core.utils.OnErrorShowListener;
import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.forgotpass.forgotpassconfirm.ForgotPassConfirmationFragment;

import java.lang.ref.WeakReference;

import base.BaseFragment;

public class ForgotPassFragment extends BaseFragment implements ForgotPassView,
        TextView.OnEditorActionListener {

    @BindView(R.id.edittext_forgotpass_email)
    TextView mTextEmail;

    @BindView(R.id.layout_content)
    @Nullable
    View mLayoutContent;

    private ForgotPassPresenter presenter;

    private Bundle createEmailBundle(String email){
        Bundle bundle = new Bundle();
        bundle.putString ("extra_email_result", email);
        return bundle;
    }

    @Override
    public void showConfirmation(String email) {
        Fragment fragment = new ForgotPassConfirmationFragment ();
        fragment.setArguments (createEmailBundle (email));
        // Replacing container1 and adding to the back stack lets Back return to this form.
        getFragmentTransaction ()
                .replace (R.id.container1, fragment)
                .addToBackStack (null)
                .commit ();
    }

    @OnClick (R.id.button_forgotpass_button)
    public void clickToSendEmail(){
        submitEmail ();
    }

    @Override
    public void dismissLoadingDialog() {
        onDestroyDialog ();
    }

    public void hideKeyboard() {
        // Needs mContext, which onCreateView sets only for a non-null container, and the
        // fragment's view to exist.
        InputMethodManager imm = (InputMethodManager) mContext.get ().getSystemService (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow (getView ().getWindowToken (), 0);
    }

    @OnClick (R.id.text_cancel)
    public void onCancel(View view){
        // Cancel behaves like pressing Back, and does nothing once the fragment has no activity.
        if (getActivity () != null){
            getActivity ().onBackPressed ();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.new_layout_forgotpass_fragment, container, false);
        // Binding must come first, since mTextEmail stays null until ButterKnife fills it.
        ButterKnife.bind (this, view);
        mTextEmail.setOnEditorActionListener (this);

        if (container != null){
            mContext = new WeakReference<Context> (container.getContext ());
        }

        setPresenter (new ForgotPassPresenterImpl (this));

        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE){
            submitEmail ();
        }
        // Returns true for every action, so the event is consumed even when it is not Done.
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        if (getResources ().getBoolean (R.bool.isTablet)){
            int width = getResources ().getDisplayMetrics ().widthPixels;
            // The padding is a fifth of the screen width on every side, so a 1600-pixel-wide
            // tablet gets 320 pixels.
            int padding = (int) (0.2  * width);

            if (mLayoutContent != null){
                mLayoutContent.setPadding (padding, padding, padding, padding);
            }
        }

    }

    protected void submitEmail(){
        hideKeyboard ();
        // Leading and trailing spaces are dropped, and a blank field still reaches the presenter.
        String email = mTextEmail.getText ().toString ().trim ();
        presenter.sendEmail (email);
    }

    @Override
    public void showError(int errorCode) {
        // Errors are forwarded to the registered listener, and without one they are dropped.
        if (mOnErrorShowListener != null){
            mOnErrorShowListener.get ().onShowError (errorCode);
        }
    }

    @Override
    public void showLoadingDialog() {
        onDisplayDialog ();
    }

    @Override
    public void setPresenter(ForgotPassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorMessage) {
        // Same forwarding as the numeric overload, for a ready-made message.
        if (mOnErrorShowListener != null){
            mOnErrorShowListener.get ().onShowError (errorMessage);
        }
    }
}
