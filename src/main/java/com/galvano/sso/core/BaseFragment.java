/*
 * Fragment counterpart of the activity base class: one lazily created ProgressDialog, one alert
 * dialog and a liveness check. The progress dialog is built from the host activity only while the
 * fragment is attached, reused while it exists and cleared after dismissal. Each new alert
 * replaces any earlier one and passes request code 1 to its click listener.
 */
package com.galvano.sso.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galvano.sso.utils.DialogUtils;

import java.lang.ref.WeakReference;

import app.ui.dialog.OkDialogClickListener;

public class BaseFragment extends Fragment {

    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;

    public final void showAlertDialog(String text, OnOkCallbackListener action) {
        if(alertDialog != null) {
            if(alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }

        OkDialogClickListener clickListener = new OkDialogClickListener(1, action);
        // requireContext throws IllegalStateException when the fragment is not attached, so alerts
        // can only be shown while it is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(text);
        builder.setPositiveButton(2131951748, clickListener);
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public final void dismissProgressDialog()
    {
        // Only a showing dialog is dismissed, and the finally block nulls the field even on
        // failure, so a later show creates a fresh dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }

        try {
            progressDialog.dismiss();
        } catch(IllegalArgumentException e) {
            String message = e.getMessage();
            if(message != null) {
                Log.e(getClass().getSimpleName(), message);
            }
        } finally {
            progressDialog = null;
        }
    }

    public void showProgressDialog() {
        Activity activity = null;
        // Creation is skipped when getActivity returns null, and the check that follows then turns
        // the call into a no-op.
        if(progressDialog == null) {
            activity = getActivity();
            if(activity != null) {
                this.progressDialog = DialogUtils.createProgressDialog(activity);
            }
        }

        if (progressDialog == null) {
            return;
        }

        try {
            progressDialog.show();
        } catch(IllegalArgumentException e) {
            String message = e.getMessage();
            if(message != null) {
                Log.e(getClass().getSimpleName(), message);
            }
        }
    }

    public void hideLoading() {
        this.dismissProgressDialog();
    }

    /**
     * True only when the fragment is added and its activity is neither finishing nor destroyed,
     * which lets late callbacks check before they touch the UI.
     */
    public final boolean isActive() {
        Activity activity = getActivity();
        if(activity == null) {
            return false;
        }
        if(!isAdded()) {
            return false;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Window activityRootView = this.getActivity().getWindow();
        WeakReference rootViewWf = new WeakReference<>(activityRootView.getDecorView());

    }
}
