/*
 * Handles clicks in the dialogs about a saved thread draft. mode picks the action, and the clicked
 * button index is ignored. Mode 0 discards the draft: it turns annotating on, deletes the stored
 * draft and clears the in-memory one. Mode 1 restores the draft: it loads it from storage, turns
 * it into the view model's annotation change set and rebuilds the fragment's list, shapes, tags
 * and save button from it. Any other mode deletes the stored draft and leaves the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import android.content.DialogInterface;

import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.models.videos.draft.ThreadDraft;

public final class DraftDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AddVideoCommentFragment fragment;

    public DraftDialogClickListener(AddVideoCommentFragment addVideoCommentFragment, int mode) {
        this.mode = mode;
        this.fragment = addVideoCommentFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        AddVideoCommentFragment addVideoCommentFragment = this.fragment;
        switch (mode) {
            case 0:
                AddVideoCommentFragment.Companion companion = AddVideoCommentFragment.Companion;
                addVideoCommentFragment.getViewModel().setAnnotating(true);
                ThreadDraft threadDraft = addVideoCommentFragment.getViewModel().getThreadDraft();
                // getClass serves as a null check, so a missing draft throws before anything is
                // deleted.
                threadDraft.getClass();
                threadDraft.deleteFromStorage();
                ThreadDraft threadDraft2 = addVideoCommentFragment.getViewModel().getThreadDraft();
                threadDraft2.getClass();
                threadDraft2.clear();
                // updateSaveButton runs after clear, so the button reflects the emptied draft.
                addVideoCommentFragment.updateSaveButton();
                addVideoCommentFragment.getViewModel().getAnalyticsLogger().logEvent(AnalyticsEventType.VideoThreadEditDiscardDraft);
                return;
            case 1:
                AddVideoCommentFragment.Companion companion2 = AddVideoCommentFragment.Companion;
                addVideoCommentFragment.getViewModel().setAnnotating(true);
                ThreadDraft threadDraft3 = addVideoCommentFragment.getViewModel().getThreadDraft();
                threadDraft3.getClass();
                // loadFromStorage has to run before fromThreadDraft reads the view model's draft,
                // or the change set would be built from whatever the draft held in memory.
                threadDraft3.loadFromStorage();
                addVideoCommentFragment.getViewModel().getAnnotationChanges().fromThreadDraft(addVideoCommentFragment.getViewModel().getThreadDraft());
                // The changes are applied to the fragment first, and the list, shapes, tags and
                // save button are then refreshed from that state.
                addVideoCommentFragment.applyAnnotationChangeSet(addVideoCommentFragment.getViewModel().getAnnotationChanges());
                addVideoCommentFragment.setListAnnotationsData(false);
                addVideoCommentFragment.updateShapes();
                addVideoCommentFragment.updateTagList();
                addVideoCommentFragment.updateSaveButton();
                addVideoCommentFragment.getViewModel().getAnalyticsLogger().logEvent(AnalyticsEventType.VideoThreadEditRestoreDraft);
                return;
            default:
                AddVideoCommentFragment.Companion companion3 = AddVideoCommentFragment.Companion;
                ThreadDraft threadDraft4 = addVideoCommentFragment.getViewModel().getThreadDraft();
                threadDraft4.getClass();
                // Unlike mode 0, this branch does not clear the in-memory draft or turn annotating
                // on before exitFragment.
                threadDraft4.deleteFromStorage();
                addVideoCommentFragment.exitFragment();
                return;
        }
    }
}
