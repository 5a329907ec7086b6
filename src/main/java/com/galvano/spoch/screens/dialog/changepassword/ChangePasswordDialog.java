/*
 * Full-screen dialog fragment that collects the current, new and confirmation passwords and hands
 * them to a presenter. The presenter is created in onCreateView, so each view creation gets a
 * fresh one. The presenter reports back through the ActivityView methods here: showing and hiding
 * loading, showing errors and closing. Window styling is applied in onActivityCreated and its size
 * in onStart, after the dialog window exists.
 */
package com.galvano.spoch.screens.dialog.changepassword;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.spoch.R;

import base.BaseDialogFragment;

public class ChangePasswordDialog extends BaseDialogFragment implements ActivityView {
    @BindView(R.id.edittext_changepass_old_pass)
    protected EditText mEditTextCurrentPass;
    @BindView(R.id.edittext_changepass_recover_pass)
    protected EditText mEditTextNewPass;
    @BindView(R.id.edittext_changepass_recover_pass_confirm)
    protected EditText mEditTextNewPassConfirm;

    private ActivityPresenter presenter;

    public static ChangePasswordDialog newInstance() {
        return new ChangePasswordDialog();
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void hideLoadingView() {
        onDestroyDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent background lets the inflated layout draw its own shape; the slide
        // animation style is applied to the same window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideInAnimation;
    }

    @OnClick(R.id.textview_changepass_cancel)
    public void onCancel(View v) {
        this.dismiss();
    }

    @OnClick(R.id.textview_changepass_change)
    public void onClickToChangePass() {
        // Each field is trimmed before sending, so an entry of "  abc1 " reaches the presenter as
        // "abc1"; an empty field arrives as an empty string.
        String current = mEditTextCurrentPass.getText().toString().trim();
        String newPass = mEditTextNewPass.getText().toString().trim();
        String newPassConfirm = mEditTextNewPassConfirm.getText().toString().trim();

        // Clicks that arrive before onCreateView has set a presenter are ignored.
        if (presenter != null) {
            presenter.changePassword(current, newPass, newPassConfirm);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.new_layout_dialog_changepass, container, false);
        ButterKnife.bind(this, root);

        setPresenter(new ActivityPresenterImpl(this));

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to the full screen each time the fragment starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setPresenter(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        // Errors are dropped while the fragment is detached or the hosting activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            onShowError(error);
        }
    }

    @Override
    public void showLoadingView() {
        onDisplayDialog();
    }

    @Override
    public void showError(int resId) {
        onShowError(resId);
    }

    @Override
    public void showTitle(String title) {

    }
}
