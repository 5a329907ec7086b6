/*
 * Shows the password reset form, reads the user id and reset code from the launching intent, and
 * passes the two typed passwords to ResetPassPresenter. The form is submitted from the submit text
 * or the keyboard Done action. The presenter calls back through the ResetPassContract.View methods
 * to show progress, errors or success. On success the activity returns RESULT_OK and finishes.
 * onDestroy detaches the presenter and cancels its pending request, so no callback reaches a dead
 * screen.
 */
package com.galvano.sso.screens.activity.resetform;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.BaseActivity;
import com.galvano.sso.databinding.NewLayoutActivityResetpassBinding;
import com.galvano.sso.utils.SoftKeyboardDisplayUtil;

import rx.Subscription;

public class ResetPassActivity extends BaseActivity implements ResetPassContract.View, TextView.OnEditorActionListener {

    public String userId;
    public String resetCode;
    public NewLayoutActivityResetpassBinding binding;
    public ResetPassPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the SDK check fails, the method returns before super.onCreate and before any view,
        // field or listener is set up.
        if(!ensureSdkInitialized())
            return;
        super.onCreate(savedInstanceState);
        binding = NewLayoutActivityResetpassBinding.inflate(getLayoutInflater());
        RelativeLayout root = binding.getRoot();
        // Both extras are null when the intent lacks them; getResetParams reads these fields
        // later, at submit time.
        userId = getIntent().getStringExtra("UserId");
        resetCode = getIntent().getStringExtra("ResetCode");
        setContentView(root);
        presenter = new ResetPassPresenter(this);
        // Action 1 submits the form; action 0 on the title ends the screen through onResetSuccess,
        // which also reports RESULT_OK.
        binding.submitText.setOnClickListener(new ResetPassClickListener(this, 1));
        binding.titleText.setOnClickListener(new ResetPassClickListener(this, 0));
        binding.confirmPasswordInput.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only Done submits, but true is returned for every action, so the event is reported as
        // handled either way.
        if (actionId == EditorInfo.IME_ACTION_DONE)
            submitForm();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter == null)
            return;

        // Clearing the view first makes the presenter's success and error callbacks skip the UI if
        // they still arrive.
        presenter.view = null;
        Subscription subscription = presenter.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
            presenter.subscription = null;
        }
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Outside debug mode the screen is locked to portrait; in debug mode the window is sized
        // like a dialog instead.
        if (!GalvanoSignOn.Companion.getInstance().getDebugEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            adjustDialogWidth(getResources().getConfiguration());
        }
    }

    /**
     * This only has an effect when debug mode is on. The window takes 60% of the screen width in
     * portrait and 40% in landscape, e.g. 1080 px in portrait gives 648 px.
     */
    public void adjustDialogWidth(Configuration newConfig) {
        if (GalvanoSignOn.Companion.getInstance().getDebugEnabled()) {
            double width_ratio = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 0.6 : 0.4;
            int width = (int) (getResources().getDisplayMetrics().widthPixels * width_ratio);
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustDialogWidth(newConfig);
    }

    public void submitForm() {

        SoftKeyboardDisplayUtil.updateKeyboard(getWindow().getDecorView().getRootView(), this);

        // Leading and trailing spaces are dropped before validation, so "  secret1 " is checked as
        // "secret1".
        String pass = binding.newPasswordInput.getText().toString().trim();
        String conpass = binding.confirmPasswordInput.getText().toString().trim();

        presenter.validatePassword(this, pass, conpass);
    }

    @Override
    public void showMessage(String message) {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing())
            showAlertDialog(message, null);
    }

    @Override
    public Params getResetParams() {
        return new Params(userId, resetCode);
    }

    @Override
    public boolean isActive() {
        // True only while the activity is neither finishing nor destroyed.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onResetSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(int message) {
        showMessageDialog(R.string.reset_pass_error, null);
    }

    /**
     * Built fresh by each getResetParams call; the presenter reads only resetCode from it.
     */
    public class Params {

        public final String resetCode;

        public Params(String userId, String resetCode) {
            this.resetCode = resetCode;
        }
    }
}
