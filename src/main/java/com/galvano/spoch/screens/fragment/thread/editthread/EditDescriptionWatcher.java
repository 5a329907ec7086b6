/*
 * Re-checks whether the edit-mode save button may be enabled each time the description field's
 * text changes; the description itself is not stored anywhere.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

class EditDescriptionWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    public EditDescriptionWatcher(EditThreadDetailDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not needed here
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check is driven by the trimmed title and the dialog's sortDate.
        EditThreadDetailDialog.updateSaveState(dialog);
    }
}
