/*
 * Copies each description edit into the merge video this watcher was built with, then re-checks
 * whether the merge upload button may be enabled.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

class MergeDescriptionWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    public final EditThreadDetailPresenter.SingleMergeVideo video;

    public MergeDescriptionWatcher(EditThreadDetailDialog dialog, EditThreadDetailPresenter.SingleMergeVideo video) {

        this.dialog = dialog;

        this.video = video;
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
        // The text is read from the field, which by now already holds the change.
        String description = dialog.descriptionInput.getText().toString();
        // This is the same object the presenter keeps as mergeVideo, so the edit reaches it
        // directly.
        video.description = description;
        EditThreadDetailDialog.updateMergeSaveState(dialog, video);
    }
}
