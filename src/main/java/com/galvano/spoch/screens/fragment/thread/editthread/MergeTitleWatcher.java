/*
 * Copies each title edit into the merge video this watcher was built with, then re-checks whether
 * the merge upload button may be enabled.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

class MergeTitleWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    public final EditThreadDetailPresenter.SingleMergeVideo video;

    public MergeTitleWatcher(EditThreadDetailDialog dialog, EditThreadDetailPresenter.SingleMergeVideo video) {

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
        String title = dialog.titleInput.getText().toString();
        // Stored untrimmed and before the check, because updateMergeSaveState validates
        // video.title rather than the field.
        video.title = title;
        EditThreadDetailDialog.updateMergeSaveState(dialog, video);
    }
}
