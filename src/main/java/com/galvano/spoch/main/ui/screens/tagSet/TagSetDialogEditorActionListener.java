/*
 * Lets the IME done action on a search field close the soft keyboard of one of two dialog
 * fragments, selected by id. Id 0 casts the fragment to TagSetTagSelectionDialogFragment and any
 * other id casts it to TagSelectionByOverallVideoDialogFragment. Apart from the cast, both
 * branches are the same: hideKeyboard on the stored TextInputLayout.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.core.screens.abstractbase.AbstractDialogFragment;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;

public final class TagSetDialogEditorActionListener implements TextView.OnEditorActionListener {
    public final int id;
    public final AppAbstractDialogFragment fragment;
    public final TextInputLayout layout;

    public TagSetDialogEditorActionListener(AppAbstractDialogFragment appAbstractDialogFragment, TextInputLayout textInputLayout, int i) {
        this.id = i;
        this.fragment = appAbstractDialogFragment;
        this.layout = textInputLayout;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true marks the action consumed; for any other action code false is returned,
        // so the TextView applies its default handling.
        boolean handled = false;
        switch (this.id) {
            case 0:
                {
                    // The cast only checks the fragment's type; hideKeyboard is then called
                    // through the AbstractDialogFragment base type.
                    AbstractDialogFragment dialogFragment = (TagSetTagSelectionDialogFragment) this.fragment;
                    // 6 is the IME "done" action
                    if (i == 6) {
                        dialogFragment.hideKeyboard(this.layout);
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    // A fragment of the wrong type for this id throws ClassCastException even for
                    // actions other than done, because the cast runs before the check.
                    AbstractDialogFragment dialogFragment = (TagSelectionByOverallVideoDialogFragment) this.fragment;
                    if (i == 6) {
                        dialogFragment.hideKeyboard(this.layout);
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
