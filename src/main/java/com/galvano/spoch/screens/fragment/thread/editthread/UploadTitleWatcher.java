/*
 * Copies each title edit into the video at the dialog's currentIndex, then re-checks whether the
 * multiple-upload button may be enabled.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

class UploadTitleWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    public UploadTitleWatcher(EditThreadDetailDialog dialog) {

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
        if (!dialog.videos.isEmpty() & dialog.currentIndex < dialog.videos.size()) {
            // The write goes to the entry at currentIndex, so showVideo must update the index
            // before refilling the fields.
            dialog.videos.get(dialog.currentIndex).title = dialog.titleInput.getText().toString();
        }
        EditThreadDetailDialog.updateMultipleSaveState(dialog);
    }
}
