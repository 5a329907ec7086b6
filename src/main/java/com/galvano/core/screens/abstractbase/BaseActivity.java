/*
 * Base activity that routes its saved state through a SavedInstanceFragment instead of the Bundle
 * the framework keeps. onSaveInstanceState copies the state into that fragment's savedState field
 * and empties outState. onCreate and onRestoreInstanceState read the field back and set it to
 * null. The activity also owns one ProgressDialog, built on first use, and shows error text
 * through ErrorManager anchored on its window's decor view.
 */
package com.galvano.core.screens.abstractbase;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.core.utils.DialogUtils;
import com.galvano.core.utils.OnErrorShowListener;
import com.galvano.core.views.ErrorManager;
import com.galvano.core.views.SavedInstanceFragment;

public abstract class BaseActivity extends AppCompatActivity implements OnErrorShowListener {

    protected ProgressDialog mProgressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Possibly restore the state using the old API
        SavedInstanceFragment fragment = SavedInstanceFragment.getOrAdd(getFragmentManager());
        // The savedInstanceState argument is ignored; the state held by the fragment (null when
        // nothing was saved) goes to super and is then cleared.
        Bundle oldState = fragment.savedState;
        fragment.savedState = null;
        super.onCreate(oldState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // (Only) restore the state using the old API
            SavedInstanceFragment fragment = SavedInstanceFragment.getOrAdd(getFragmentManager());
            // Reads and clears the same field as onCreate, so super runs only when the field holds
            // a Bundle again at this point.
            Bundle oldState = fragment.savedState;
            fragment.savedState = null;
            if (oldState != null)
                super.onRestoreInstanceState(oldState);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Save the state using the old API
            super.onSaveInstanceState(outState);
            SavedInstanceFragment fragment = SavedInstanceFragment.getOrAdd(getFragmentManager());
            // The copy is taken after super has filled outState; putAll merges it into any earlier
            // state, and newer values replace keys that were already there.
            Bundle oldState = (Bundle) outState.clone();
            if (fragment.savedState == null) {
                fragment.savedState = oldState;
            } else {
                fragment.savedState.putAll(oldState);
            }
            // The framework is left with an empty Bundle, so the saved state now exists only in
            // the fragment.
            outState.clear();
        }
    }

    public FragmentTransaction getFragmentTransaction() {
        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction trans = manager.beginTransaction();
        // Slide in from the right and out to the left, with the reverse pair used when the back
        // stack is popped.
        trans.setCustomAnimations(com.galvano.spoch.R.anim.slide_in_right, com.galvano.spoch.R.anim.slide_out_left, com.galvano.spoch.R.anim.slide_in_left, com.galvano.spoch.R.anim.slide_out_right);
        return trans;
    }

    public void onDestroyLoadingDialog() {
        final Dialog progress;
        // A dialog that exists but is not showing is left in place for reuse.
        if ((progress = mProgressDialog) != null && progress.isShowing()) {
            try {
                progress.dismiss();

            } catch (final IllegalArgumentException ex) {
                if (ex.getMessage() != null) {
                    Log.e(getClass().getSimpleName(), ex.getMessage());
                }

            } finally {
                // Cleared even when dismiss threw, so the next display builds a new dialog.
                mProgressDialog = null;
            }

        }
    }

    public void onDisplayLoadingDialog() {
        if (mProgressDialog == null) {
            // The activity itself is the context, so unlike the fragments no attachment check is
            // needed.
            mProgressDialog = DialogUtils.createProgressDialog(this);
        }

        if (mProgressDialog != null) {
            try {
                mProgressDialog.show();

            } catch (final IllegalArgumentException ex) {
                if (ex.getMessage() != null) {
                    Log.e(getClass().getSimpleName(), ex.getMessage());
                }
            }
        }
    }

    /**
     * From Interface
     */

    @Override
    public void onShowError(@StringRes int text) {
        onShowError(getString(text));
    }

    @Override
    public void onShowError(String text) {
        // Messages are skipped once the activity is finishing; otherwise ErrorManager is given
        // this activity and its decor view before showing the text.
        if (!isFinishing()) {
            ErrorManager.getInstance(this, getWindow().getDecorView());
            ErrorManager.showMessage(text);
        }
    }
}
