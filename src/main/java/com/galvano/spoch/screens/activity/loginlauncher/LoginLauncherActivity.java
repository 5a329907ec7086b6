/*
 * Screen that runs sign-on and hands off to the main screen. onCreate attaches an
 * ActivityPresenterImpl, and onStart launches the sign-on library's login intent once. A
 * successful result tells the presenter, and any other result closes the screen. The presenter
 * then drives the screen through the ActivityView methods, showing or dismissing the loading
 * dialog and opening MainActivity with or without preloaded teams.
 */
package com.galvano.spoch.screens.activity.loginlauncher;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseActivity;

import com.galvano.spoch.models.teams.Team;
import com.galvano.spoch.screens.activity.main.MainActivity;
import com.galvano.sso.GalvanoSignOn;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoginLauncherActivity extends BaseActivity implements ActivityView {

    /**
     * Registered in the constructor because the Activity Result API needs launchers registered
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> loginLauncher;
    /**
     * onStart runs again each time the screen returns to the foreground, including when the login
     * screen returns. Without this flag the login would be launched a second time.
     */
    private AtomicBoolean loginStarted;
    private ActivityPresenter presenter;

    public LoginLauncherActivity() {
        loginLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onLoginResult
        );
        loginStarted = new AtomicBoolean(false);
    }

    /**
     * RESULT_OK hands off to the presenter, which is null-checked first. A cancelled or failed
     * login closes this screen instead of retrying.
     */
    private void onLoginResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (presenter != null) {
                presenter.onLoginSuccess();
            }
        } else {
            finish();
        }
    }

    private void launchLogin() {
        Intent intent = GalvanoSignOn.getInstance().getLoginIntent(this);
        loginLauncher.launch(intent);
        loginStarted.set(true);
    }

    @Override
    public void setPresenter(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        onDisplayLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        onDestroyLoadingDialog();
    }

    @Override
    public void navigateToMainWithTeams(List<Team> teams) {
        Intent intent = new Intent(this, MainActivity.class);
        // The list must be a Serializable implementation such as ArrayList, otherwise this cast
        // throws ClassCastException.
        intent.putExtra("EXTRA_LOADED_TEAM", (Serializable) teams);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip UI callbacks that arrive after the screen has started finishing
        // or has been destroyed.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setPresenter(new ActivityPresenterImpl(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!loginStarted.get()) {
            launchLogin();
        }
    }
}
