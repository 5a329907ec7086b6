/*
 * Reacts when one of the dialog's input fields gains focus; type selects the field, and losing
 * focus does nothing. Type 0 opens the keyboard on the description input. Other types check the
 * merge container. If it is visible, the description text is cleared and the shared collapse
 * animation runs with CollapseSearchBoxThenOpenAddTagKeyboardListener. If it is not visible, the
 * keyboard opens on the tag-name input straight away.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.galvano.spoch.databinding.LayoutTagManagementDialogBinding;

public final class TagManagementFocusListener implements View.OnFocusChangeListener {
    // Selects which input field this listener handles.
    public final int type;
    public final TagManagementDialogFragment fragment;

    public TagManagementFocusListener(TagManagementDialogFragment tagManagementDialogFragment, int i) {
        this.type = i;
        this.fragment = tagManagementDialogFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        TagManagementDialogFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                if (hasFocus) {
                    LayoutTagManagementDialogBinding binding = fragment.binding;
                    // getEditText is passed as it is, so showKeyboard receives whatever the input
                    // layout holds, possibly null.
                    fragment.showKeyboard(binding.tagDescriptionInput.getEditText());
                } else {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                }
                return;
            default:
                if (hasFocus) {
                    LayoutTagManagementDialogBinding binding = fragment.binding;
                    // 0 == View.VISIBLE
                    if (binding.tagMergeContainer.getVisibility() == 0) {
                        // Only VISIBLE takes this path; INVISIBLE and GONE go straight to the
                        // keyboard.
                        Animation animation = fragment.collapseAnimation;
                        // Setting the listener replaces any earlier one on the shared
                        // collapseAnimation, so only this focus change's follow-up runs when it
                        // ends.
                        animation.setAnimationListener(new CollapseSearchBoxThenOpenAddTagKeyboardListener(fragment));
                        LayoutTagManagementDialogBinding binding2 = fragment.binding;
                        EditText editText = binding2.tagDescriptionInput.getEditText();
                        // The description input is emptied before the animation starts, so it is
                        // already empty while the container collapses.
                        editText.getText().clear();
                        LayoutTagManagementDialogBinding binding3 = fragment.binding;
                        binding3.tagMergeContainer.startAnimation(animation);
                    } else {
                        LayoutTagManagementDialogBinding binding2 = fragment.binding;
                        // With no container to collapse, there is nothing to wait for, so the
                        // keyboard opens on the tag-name field at once.
                        fragment.showKeyboard(binding2.tagNameInput.getEditText());
                    }
                } else {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                }
                return;
        }
    }
}
