/*
 * Copies each description edit into the video at the dialog's currentIndex, then re-checks whether
 * the multiple-upload button may be enabled.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

class UploadDescriptionWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    public UploadDescriptionWatcher(EditThreadDetailDialog dialog) {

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
        // Guards against an empty list, or a currentIndex that showVideo set past the end of the
        // list.
        if (!dialog.videos.isEmpty() & dialog.currentIndex < dialog.videos.size()) {
            dialog.videos.get(dialog.currentIndex).description = dialog.descriptionInput.getText().toString();
        }
        EditThreadDetailDialog.updateMultipleSaveState(dialog);
    }
}
