/*
 * Routes clicks in the tag-set selection dialog to one of three actions, chosen by an integer kind
 * fixed at construction. Kind 0 merges the member and other selected tags into one list without
 * duplicates and passes it, with the current tag set, to the view model. Kind 1 dismisses the
 * selection dialog, and any other kind dismisses an AlertDialog. Each branch casts the target, so
 * the target must have the type its kind expects.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.HashSet;

import kotlinx.coroutines.BuildersKt;

public final class TagSetClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The kind picks which cast and action onClick performs, so a target that doesn't match its
     * kind throws a ClassCastException on click rather than here.
     */
    public TagSetClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TagSetTagSelectionDialogFragment fragment = (TagSetTagSelectionDialogFragment) target;
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(fragment.getTagSelectTabsAndListHolderView().getMemberSelectedTags());
                arrayList.addAll(fragment.getTagSelectTabsAndListHolderView().getOtherTagsSelectedItems());
                // Drop tags selected in both lists
                ArrayList uniqueTags = new ArrayList<>(new HashSet(arrayList));
                // The HashSet pass also drops the order the tags were picked in, so the view model
                // gets them in no fixed order.
                TagSetTagSelectionViewModel viewModel = fragment.getViewModel();
                String currentTagSet = fragment.getCurrentTagSet();
                // With no current tag set the click does nothing, and the selection is not saved.
                if (currentTagSet != null) {
                    viewModel.updateTagSetDetails(uniqueTags, currentTagSet);
                }
                return;
            }
            case 1: {
                DialogFragment dialogFragment = (TagSetTagSelectionDialogFragment) target;
                dialogFragment.dismiss();
                return;
            }
            default:
                ((AlertDialog) target).dismiss();
                return;
        }
    }
}
