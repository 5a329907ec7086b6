/*
 * Reacts to focus changes for three screens picked by id, casting fragment and callback to match.
 * Id 0 and the default show the soft keyboard for the TextInputLayout's EditText when the field
 * gains focus, on a TagSetTagSelectionDialogFragment or a
 * TagSelectionByOverallVideoDialogFragment, and do nothing on focus loss. Id 1 works the other way
 * round for a ThreadFragment: on focus loss it hides the keyboard, but only when the activity is a
 * UserCentralActivity whose root view reports the keyboard as visible.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.core.screens.abstractbase.AbstractDialogFragment;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;

public final class TagSetDialogFocusListener implements View.OnFocusChangeListener {
    public final int id;
    public final Fragment fragment;
    /**
     * Holds a TextInputLayout for id 0 and the default, and an Activity for id 1; the field is
     * typed as KeyEvent.Callback because both types implement it.
     */
    public final KeyEvent.Callback callback;

    public TagSetDialogFocusListener(Fragment fragment, KeyEvent.Callback callback, int id) {
        this.id = id;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.id) {
            case 0:
                {
                    AbstractDialogFragment dialogFragment = (TagSetTagSelectionDialogFragment) this.fragment;
                    TextInputLayout layout = (TextInputLayout) this.callback;
                    if (hasFocus) {
                        dialogFragment.showKeyboard(layout.getEditText());
                    }
                    return;
                }
            case 1:
                {
                    ThreadFragment threadFragment = (ThreadFragment) this.fragment;
                    Activity activity = (Activity) this.callback;
                    // The instanceof test also rules out a null activity, and the visibility check
                    // keeps hideSoftInputFromWindow from being called when the keyboard is already
                    // hidden; the window token comes from commentEditText rather than the view
                    // that lost focus, and flag 0 asks for no special hide behaviour.
                    if (activity instanceof UserCentralActivity && !hasFocus
                            && ThreadFragment.isKeyboardVisible(((UserCentralActivity) activity).getRootView())) {
                        ((InputMethodManager) threadFragment.requireContext().getSystemService("input_method"))
                                .hideSoftInputFromWindow(threadFragment.commentEditText.getWindowToken(), 0);
                    }
                    return;
                }
            default:
                {
                    AbstractDialogFragment dialogFragment = (TagSelectionByOverallVideoDialogFragment) this.fragment;
                    TextInputLayout layout = (TextInputLayout) this.callback;
                    if (hasFocus) {
                        dialogFragment.showKeyboard(layout.getEditText());
                    }
                    return;
                }
        }
    }
}
