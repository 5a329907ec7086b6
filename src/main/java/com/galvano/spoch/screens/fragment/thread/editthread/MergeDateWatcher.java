/*
 * Rechecks the merge save state on each change to the date field, using the dialog and merge video
 * given at construction.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Merge-mode date watcher. It only rechecks validity; the merge video's recordedDate is left
 * unchanged.
 */
class MergeDateWatcher implements TextWatcher {
    public final EditThreadDetailDialog dialog;

    /**
     * Passed on to updateMergeSaveState only; this watcher never writes to it.
     */
    public final EditThreadDetailPresenter.SingleMergeVideo video;

    public MergeDateWatcher(EditThreadDetailDialog dialog, EditThreadDetailPresenter.SingleMergeVideo video) {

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
        // Runs on each edit of the date text, whose value is not read here.
        EditThreadDetailDialog.updateMergeSaveState(dialog, video);
    }
}
