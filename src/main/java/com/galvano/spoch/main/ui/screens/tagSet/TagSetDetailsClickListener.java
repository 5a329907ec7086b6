/*
 * Routes clicks on the tag set details screen to one of several actions, chosen by the id given at
 * construction, so one listener class serves several buttons of the same TagSetDetailsFragment.
 * Ids 0 and 1 expand and collapse the search box with the fragment's animations and swap the
 * title's visibility. Ids 2 and 3 both enter edit mode, and id 4 marks the fragment as leaving and
 * triggers back navigation. Any other id opens the tag selection dialog with the view model's
 * current selection and tag set. Each branch reads the fragment's fields at click time rather than
 * when the listener is built.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet;

import java.util.ArrayList;
import java.util.Objects;

public final class TagSetDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 4 have their own cases, and every other value,
     * negative ones included, falls to the dialog branch.
     */
    public final int id;
    public final TagSetDetailsFragment fragment;

    public TagSetDetailsClickListener(TagSetDetailsFragment tagSetDetailsFragment, int i) {
        this.id = i;
        this.fragment = tagSetDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    TagSetDetailsFragment fragment = this.fragment;
                    Animation animation = fragment.expandAnimation;
                    // The fragment's Animation object is reused, so each click replaces the
                    // listener set by the previous click before the animation starts.
                    animation.setAnimationListener(new TagSetDetailsFragment$onClickTagSearch$1(fragment));
                    fragment.binding.searchLayout.container.startAnimation(animation);
                    // The title is hidden at once rather than when the animation ends, so it
                    // disappears while the search box is still expanding.
                    fragment.binding.titleContainer.setVisibility(View.GONE);
                    return;
                }
            case 1:
                {
                    TagSetDetailsFragment fragment = this.fragment;
                    Animation animation = fragment.collapseAnimation;
                    animation.setAnimationListener(new TagSetDetailsFragment$collapseSearchBoxToTheLeft$1(fragment));
                    EditText editText = fragment.binding.searchLayout.textInputLayout.getEditText();
                    // requireNonNull makes a layout without an EditText fail here with
                    // NullPointerException, and the text is cleared before collapsing so the
                    // search is empty the next time it expands.
                    Objects.requireNonNull(editText);
                    editText.getText().clear();
                    fragment.binding.searchLayout.container.startAnimation(animation);
                    fragment.binding.titleContainer.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                this.fragment.enterEditMode();
                return;
            case 3:
                this.fragment.enterEditMode();
                return;
            case 4:
                {
                    TagSetDetailsFragment fragment = this.fragment;
                    // The flag is set before onBackPressed so that code reached through the back
                    // press already sees the fragment as leaving.
                    fragment.leaving = true;
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity is null when the fragment is not attached; the click then only
                    // sets the flag.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            default:
                {
                    TagSetDetailsFragment fragment = this.fragment;
                    FragmentActivity activity = fragment.hostActivity;
                    // With no host activity no dialog is built and the click is ignored.
                    if (activity != null) {
                        ArrayList selectedTags = fragment.getViewModel().selectedTags;
                        TagSet tagSet = fragment.getViewModel().tagSet;
                        TagSetTagSelectionDialogFragment dialogFragment = new TagSetTagSelectionDialogFragment();
                        Bundle bundle = new Bundle();
                        // The dialog opens on tab 1 with orientation -1, the current selection and
                        // the tag set's name and key; tagSet is dereferenced without a null check,
                        // so this branch needs the view model's tagSet to be set.
                        bundle.putSerializable("EXTRA_CURRENT_SELECTED_TAGS", selectedTags);
                        bundle.putInt("EXTRA_LAST_OPENED_TAB", 1);
                        bundle.putInt("EXTRA_REQUESTED_SCREEN_ORIENTATION", -1);
                        bundle.putString("EXTRA_FROM_TAG_SET_TITLE", tagSet.getName());
                        bundle.putSerializable("CURRENT_TAG_SET", tagSet.getKey());
                        dialogFragment.setArguments(bundle);
                        dialogFragment.showDialog(activity.getSupportFragmentManager(), null);
                    }
                    return;
                }
        }
    }
}
