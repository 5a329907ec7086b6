/*
 * Handles the confirm button of a dialog that asks for a new group-tag collection name. On click
 * it trims the typed text and passes it, with the finish flag, to the fragment's view model. It
 * then hides the keyboard from that field.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class GroupTagCollectionDialogListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    /**
     * Passed unchanged to createNewGroupTagCollection on every click.
     */
    public final boolean finishCurrentActivityAfterReturn;
    public final TagManagementDialogFragment fragment;

    public GroupTagCollectionDialogListener(TagManagementDialogFragment tagManagementDialogFragment, EditText editText, boolean finishCurrentActivityAfterReturn) {
        this.fragment = tagManagementDialogFragment;
        this.editText = editText;
        this.finishCurrentActivityAfterReturn = finishCurrentActivityAfterReturn;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
        TagManagementDialogFragment fragment = this.fragment;
        TagManagementViewModel viewModel = fragment.getViewModel();
        // Leading and trailing whitespace is dropped, so "  Drills " is sent as "Drills"; blank
        // input is sent as an empty string, because this method does no check.
        String collectionName = StringsKt.trim(this.editText.getText().toString()).toString();
        viewModel.createNewGroupTagCollection(collectionName, this.finishCurrentActivityAfterReturn);
        // The keyboard is hidden only after the create request has been handed to the view model.
        fragment.hideKeyboard(this.editText);
    }
}
