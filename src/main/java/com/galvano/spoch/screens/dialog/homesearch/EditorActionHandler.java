/*
 * Handles the soft keyboard's done action for two search dialogs: kind 0 casts the dialog to
 * HomeSearchDialog, any other kind casts it to MemberSearchDialog, and either way the keyboard for
 * that dialog's search input is hidden.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog;

/**
 * Hides the keyboard of a search dialog on the IME done action, keyed by `kind`
 */

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final AppAbstractDialogFragment dialog;
    public final int kind;

    public EditorActionHandler(AppAbstractDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int i, final KeyEvent ev) {
        // The cast follows only the kind, so a kind that does not match the dialog's real class
        // throws ClassCastException on the first editor action.
        switch (kind) {
            case 0:
                HomeSearchDialog searchDialog = (HomeSearchDialog) dialog;

                // Returning true marks the done action as consumed; any other action returns false
                // so the editor still handles it.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    searchDialog.hideKeyboard(searchDialog.searchInput);
                    return true;
                }
                return false;

            default:
                MemberSearchDialog memberSearchDialog = (MemberSearchDialog) dialog;

                if (i == EditorInfo.IME_ACTION_DONE) {
                    memberSearchDialog.hideKeyboard(memberSearchDialog.searchInput);
                    return true;
                }
                return false;
        }
    }
}
