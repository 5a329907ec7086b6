/*
 * Handles the two buttons of the rename confirmation dialog on the tag set details screen. Id 0
 * writes the stored tag set name back into both inputs and calls exitEditMode(false). Any other id
 * calls exitEditMode(true) without touching the inputs. Both then dismiss the dialog and clear the
 * fragment's dialogShowing flag.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet;

public final class TagSetRenameDialogClickListener implements View.OnClickListener {
    public final int id;
    public final TagSetDetailsFragment fragment;
    public final AlertDialog dialog;

    public TagSetRenameDialogClickListener(TagSetDetailsFragment tagSetDetailsFragment, AlertDialog alertDialog, int i) {
        this.id = i;
        this.fragment = tagSetDetailsFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    TagSetDetailsFragment fragment = this.fragment;
                    // Restore the saved tag set name before leaving edit mode
                    TagSet tagSet = fragment.getViewModel().tagSet;
                    // With no tag set, or a tag set without a name, the inputs keep whatever the
                    // user typed, and edit mode is still exited with false.
                    if (tagSet != null) {
                        String name = tagSet.getName();
                        if (name != null) {
                            fragment.binding.searchInput.setText(name);
                            fragment.binding.filterInput.setText(name);
                        }
                    }
                    fragment.exitEditMode(false);
                    this.dialog.dismiss();
                    fragment.dialogShowing = false;
                    return;
                }
            default:
                {
                    TagSetDetailsFragment fragment = this.fragment;
                    fragment.exitEditMode(true);
                    this.dialog.dismiss();
                    fragment.dialogShowing = false;
                    return;
                }
        }
    }
}
