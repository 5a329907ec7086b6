/*
 * Handles the keyboard action key for the dialog's text fields; type 0 means the tag-name field
 * and any other type the description field. On Done in the tag-name field it hides the keyboard
 * and trims the text. If the text is not empty, it asks the view model to create a tag in the
 * default group for the selected team, calls getAllTags on the list adapter and clears the field.
 * On Done in the other field it only hides the keyboard. The return value tells the platform
 * whether the action was consumed.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.databinding.LayoutTagManagementDialogBinding;
import com.galvano.spoch.models.tags.list.TagList;
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class TagManagementEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which input field this listener handles.
    public final int type;
    public final TagManagementDialogFragment fragment;

    public TagManagementEditorActionListener(TagManagementDialogFragment tagManagementDialogFragment, int i) {
        this.type = i;
        this.fragment = tagManagementDialogFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Stays false for every action id except Done, so other actions fall through to the
        // platform's own handling.
        boolean handled = false;
        TagManagementDialogFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // 6 == EditorInfo.IME_ACTION_DONE
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LayoutTagManagementDialogBinding layoutTagManagementDialogBinding = fragment.binding;
                    // The keyboard is hidden before the text check, so it closes even when nothing
                    // is submitted.
                    fragment.hideKeyboard(layoutTagManagementDialogBinding.tagNameInput);
                    // "  Cones " becomes "Cones"; whitespace-only input becomes "", which the next
                    // check rejects.
                    String tagName = StringsKt.trim(textView.getText().toString()).toString();
                    if (!Strings.isNullOrEmpty(tagName)) {
                        TagManagementViewModel viewModel = fragment.getViewModel();
                        String groupTagKey = TagList.GROUP_TAG_KEY_DEFAULT;
                        // The team id is read when Done is pressed, so the tag goes to whichever
                        // team is selected at that moment.
                        String teamId = viewModel.selectedTeamManager.getTeamResource().getId();
                        viewModel.createNewTag(teamId, groupTagKey, tagName);
                        GroupTagsListBaseAdapter groupTagsListBaseAdapter = fragment.tagListAdapter;
                        // The adapter may be null if the list is not set up yet; the tag is still
                        // requested, but getAllTags is skipped.
                        if (groupTagsListBaseAdapter != null) {
                            groupTagsListBaseAdapter.getAllTags();
                        }
                        LayoutTagManagementDialogBinding layoutTagManagementDialogBinding2 = fragment.binding;
                        TextView editText = layoutTagManagementDialogBinding2.tagNameInput.getEditText();
                        // Cleared only after a tag is submitted, so whitespace-only text stays in
                        // the field.
                        editText.setText("");
                    }
                    // Done is reported as handled even when the trimmed name is empty.
                    handled = true;
                } else {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                }
                return handled;
            // All non-zero types share this branch.
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LayoutTagManagementDialogBinding layoutTagManagementDialogBinding3 = fragment.binding;
                    fragment.hideKeyboard(layoutTagManagementDialogBinding3.tagDescriptionInput);
                    handled = true;
                } else {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                }
                return handled;
        }
    }
}
