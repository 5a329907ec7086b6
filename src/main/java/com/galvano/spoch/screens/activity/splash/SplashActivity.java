/*
 * Startup screen that gets the device ready, then hands control to a presenter that decides where
 * the app goes next. onCreate first checks Google Play services and, if they are missing, asks the
 * user to resolve them; onServicesChecked then continues only on success. The storage permission
 * request follows, and both its outcomes lead to startWhenReady. That method makes sure
 * MyApplication's local storage is initialised before calling presenter.start(). The presenter
 * then calls back through the ActivityView methods here to open the login screen or an intent,
 * show errors, show the update dialog or finish.
 */
package com.galvano.spoch.screens.activity.splash;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.galvano.core.views.ErrorManager;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.screens.activity.loginlauncher.LoginLauncherActivity;
import com.galvano.spoch.screens.activity.main.MainActivity;

import java.util.List;

import base.BaseActivity;

public class SplashActivity extends BaseActivity implements ActivityView {
    private ActivityPresenter presenter;

    @BindView(R.id.progressbar_home_progress)
    ProgressBar mProgressBar;

    @Override
    public Intent getLaunchIntent() {
        return getIntent();
    }

    @Override
    public void finishScreen() {
        // Guards against calling finish() again once the activity is already finishing or
        // destroyed, since finishScreen is reached both from exitApp and from the presenter.
        if (!isFinishing() && !isDestroyed())
            finish();
    }

    @Override
    public void openIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(this, LoginLauncherActivity.class));
    }

    @Override
    public Intent getMainIntent() {
        return new Intent(this, MainActivity.class);
    }

    @Override
    public void setPresenter(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip view updates once finish() has been requested.
        return !isFinishing();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_splash);
        ButterKnife.bind(this);
        // The presenter must exist before any path below can reach startWhenReady, which calls
        // presenter.start().
        presenter = new ActivityPresenterImpl(this);

        // Any result other than SUCCESS starts the user-facing resolution flow. The listener is
        // registered against this activity, so it is scoped to the activity's lifecycle.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this).addOnCompleteListener(this,
                    task -> onServicesChecked(task));
        } else
            checkStoragePermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so phones stay locked to portrait while tablets
        // keep free rotation.
        if (!MyApplication.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void showError(int resId) {
        // Skips the error banner once the activity is finishing, when the decor view is about to
        // go away.
        if (!isFinishing())
            ErrorManager.getInstance(this, getWindow().getDecorView()).showError(getString(resId));
    }

    @Override
    public void showVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.app_version_status);
        // Update is the only button offered, and choosing it sends the user to the store and ends
        // the process.
        builder.setPositiveButton(R.string.common_update, (dialog, which) -> onUpdateClicked(dialog, which));
        builder.show();
    }

    // Tries to initialise once more before giving up.
    private void startWhenReady() {
        // If the second initialisation also fails, only a toast is shown and the presenter never
        // starts, so the user stays on this screen.
        if (!MyApplication.isRealmReady()) {
            MyApplication.initRealm();
            if (MyApplication.isRealmReady()) {
                presenter.start();
            } else {
                Toast.makeText(this, getString(R.string.message_app_cannot_be_run), Toast.LENGTH_LONG).show();
            }
        } else {
            presenter.start();
        }
    }

    private void exitApp() {
        finishScreen();
        // Kills the whole process right after finish(); the store intent has already been started
        // by then, so the store still opens.
        System.exit(0);
    }

    private void onServicesChecked(Task task) {
        // A failed resolution also stops here with a toast, and no permission request is made.
        if (task.isSuccessful()) {
            checkStoragePermission();
        } else {
            Toast.makeText(this, getString(R.string.message_app_cannot_be_run), Toast.LENGTH_LONG).show();
        }
    }

    private void onUpdateClicked(DialogInterface dialog, int which) {
        openStorePage();
        exitApp();
    }

    private void checkStoragePermission() {
        // The indeterminate tint setter exists only from API 21, so older devices keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent)));

        // Grant and denial lead to the same call, so a refused permission never blocks startup;
        // the library shows the denied message instead.
        PermissionListener permission = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startWhenReady();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                startWhenReady();
            }

        };
        TedPermission.with(this)
                .setPermissionListener(permission)
                .setDeniedMessage(getString(R.string.message_permission_denied))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    private void openStorePage() {
        try {
            // Tries the store app's market scheme first; ActivityNotFoundException means no app
            // handles it, so the web store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.galvano.spoch")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.galvano.spoch")));
        }
    }
}
