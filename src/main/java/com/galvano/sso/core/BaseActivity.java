/*
 * Base activity that gives sign-on screens one loading indicator and one alert dialog at a time,
 * plus a startup guard for the SDK. The ProgressDialog is created lazily through DialogUtils on
 * first show and reused while it exists. After a dismiss it is set back to null, so the next show
 * builds a new one. showLoading and showProgress lead to the same show method, and hideLoading and
 * hideProgress to the same dismiss method. The alert and message methods build a non-cancelable
 * dialog whose positive button reports to an OnOkCallbackListener.
 */
package com.galvano.sso.core;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.utils.DialogUtils;

import app.ui.dialog.OkDialogClickListener;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int requestCode = 0;
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;

    public void hideLoading() {
        this.onDestroyLoadingDialog();
    }

    public void showLoading() {
        this.onDisplayLoadingDialog();
    }
    public void showProgress() {
        this.onDisplayLoadingDialog();
    }

    public void hideProgress() {
        this.onDestroyLoadingDialog();
    }

    /**
     * Returns true once GalvanoSignOn.instance is set. Otherwise it calls super.onCreate(null)
     * itself, sets result -235 with an empty intent and finishes, so a caller in onCreate can
     * return immediately on false.
     */
    public final boolean ensureSdkInitialized() {
        if(GalvanoSignOn.instance != null) {
            return true;
        } else {
            super.onCreate(null);
            // The SDK has not been initialized yet
            this.setResult(-235, new Intent());
            this.finish();
            return false;
        }
    }

    public void showMessage(int text, OnOkCallbackListener listener) {
        this.showMessageDialog(text, listener);
    }

    /**
     * Resolves resId through getString, so it must be a valid string resource; otherwise getString
     * throws before any dialog is built.
     */
    public final void showMessageDialog(int resId, OnOkCallbackListener action) {
        String text = this.getString(resId);
        this.showAlertDialog(text, action);
    }

    /**
     * A dialog that exists but is not showing is left in the field untouched. Only a showing
     * dialog is dismissed, and only that path clears the field.
     */
    public final void onDestroyLoadingDialog()
    {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }

        // An IllegalArgumentException from dismiss is logged under the class's simple name instead
        // of propagating, and a null message is not logged. The finally block clears the field
        // even when dismiss throws.
        try {
            progressDialog.dismiss();
        } catch(IllegalArgumentException e) {
            String message = e.getMessage();
            if(message != null) {
                Log.e(this.getClass().getSimpleName(), message);
            }
        } finally {
            progressDialog = null;
        }
    }

    public final void onDisplayLoadingDialog()
    {
        if (this.progressDialog == null)
        {
            this.progressDialog = DialogUtils.createProgressDialog(this);
        }

        // Covers DialogUtils returning null; in that case nothing is shown, and the next call
        // tries to create the dialog again.
        if (this.progressDialog == null)
        {
            return;
        }

        // A failing show is handled like a failing dismiss: it is logged and not thrown, and the
        // dialog stays in the field for reuse.
        try {
            this.progressDialog.show();
        } catch(IllegalArgumentException e) {
            String message = e.getMessage();
            if(message != null) {
                Log.e(this.getClass().getSimpleName(), message);
            }
        }
    }

    public final void showAlertDialog(String text, OnOkCallbackListener action) {
        // Any earlier alert is dismissed and dropped first, so the field always refers to the
        // newest dialog.
        if(alertDialog != null) {
            if(alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }

        // Passes requestCode 0 to the click listener together with the caller's action.
        OkDialogClickListener clickListener = new OkDialogClickListener(requestCode, action);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(2131951748, clickListener);
        // Not cancelable, so a back press or an outside touch does not close it and the positive
        // button is the only way out.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }
}
