/*
 * Activity base with the same SavedInstanceFragment state redirect as BaseActivity, switchable for
 * each instance. With legacyStateHandling false (the default), onCreate, onRestoreInstanceState
 * and onSaveInstanceState all go through the fragment's savedState field. With it true, each one
 * calls super with the framework Bundle.
 */
package com.galvano.core.screens.abstractbase;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.galvano.core.views.SavedInstanceFragment;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Read at the start of each state callback; it must have the same value when state is saved
     * and when it is restored, or the state is read from the other store.
     */
    public boolean legacyStateHandling = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!legacyStateHandling) {
            // Possibly restore the state using the old API
            SavedInstanceFragment fragment = SavedInstanceFragment.getOrAdd(getFragmentManager());
            Bundle oldState = fragment.savedState;
            // The field is cleared after reading, so a state Bundle is handed to super at most
            // once.
            fragment.savedState = null;
            super.onCreate(oldState);

        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        if (!legacyStateHandling) {
            if (savedInstanceState != null) {
                // (Only) restore the state using the old API
                SavedInstanceFragment fragment = SavedInstanceFragment.getOrAdd(getFragmentManager());
                Bundle oldState = fragment.savedState;
                fragment.savedState = null;
                if (oldState != null)
                    super.onRestoreInstanceState(oldState);
            }

        } else {
            super.onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!legacyStateHandling) {
            if (outState != null) {
                // Save the state using the old API
                super.onSaveInstanceState(outState);
                SavedInstanceFragment fragment = SavedInstanceFragment.getOrAdd(getFragmentManager());
                // Copy after super has written outState; it is merged into any Bundle the fragment
                // already holds.
                Bundle oldState = (Bundle) outState.clone();
                if (fragment.savedState == null) {
                    fragment.savedState = oldState;
                } else {
                    fragment.savedState.putAll(oldState);
                }
                // Emptying outState leaves the saved state only in the fragment.
                outState.clear();
            }

        } else {
            super.onSaveInstanceState(outState);
        }
    }
}
