/*
 * Re-checks whether the multiple-upload button may be enabled each time the date field's text
 * changes, across all videos.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

class UploadDateWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    public UploadDateWatcher(EditThreadDetailDialog dialog) {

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
        // The date is not written back into the current video; only the validity of the whole list
        // is recomputed.
        EditThreadDetailDialog.updateMultipleSaveState(dialog);
    }
}
