/*
 * Drives the edit state of the tag set details name fields, and the clear icon of the create-tag
 * layout, from focus changes, with id selecting the case. Ids 0 and 1 run the same logic on
 * searchInput and filterInput. Losing focus, unless a configuration change is flagged, commits a
 * changed name through onNameChanged, resets both action labels, leaves editing mode, hides the
 * keyboard and hides both edit control rows. Gaining focus, or losing it while the flag is set,
 * shows the keyboard and the edit controls. Each call ends with the flag cleared, so it suppresses
 * at most one focus loss. Any other id only mirrors focus onto the clear icon's visibility.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvano.spoch.databinding.FragmentCreateTagLayoutBinding;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;
import com.galvano.spoch.utils.layout.ClearFocusEditText;

import kotlin.text.StringsKt;

public final class TagSetFocusChangeListener implements View.OnFocusChangeListener {
    public final int id;
    public final AppAbstractFragment fragment;

    public TagSetFocusChangeListener(AppAbstractFragment appAbstractFragment, int i) {
        this.id = i;
        this.fragment = appAbstractFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.id) {
            case 0:
                {
                    TagSetDetailsFragment detailsFragment = (TagSetDetailsFragment) this.fragment;
                    // When the flag is set, a focus loss skips the commit and takes the else
                    // branch, so the keyboard and edit controls are shown again even though focus
                    // was lost.
                    if (!z && !detailsFragment.configurationChanged) {
                        Editable text = detailsFragment.binding.searchInput.getText();
                        // A null Editable becomes a null name, which the null-safe equals below
                        // compares with the tag set name.
                        String name = text != null ? text.toString() : null;
                        TagSet tagSet = detailsFragment.getViewModel().tagSet;
                        // The comparison is case-sensitive and null-aware: if the text and the tag
                        // set name are both null nothing is committed, while Team against team
                        // still counts as a change and calls onNameChanged.
                        if (!StringsKt.equals(name, tagSet != null ? tagSet.getName() : null, false)) {
                            detailsFragment.onNameChanged();
                        }
                        // Both labels get the same string resource, whichever input lost focus.
                        detailsFragment.binding.actionLabel.setText(detailsFragment.getString(2131952808));
                        detailsFragment.binding.secondaryActionLabel.setText(detailsFragment.getString(2131952808));
                        detailsFragment.setEditing(false);
                        detailsFragment.hideKeyboard(view);
                        detailsFragment.binding.editControls.setVisibility(View.GONE);
                        detailsFragment.binding.editControlsSecondary.setVisibility(View.GONE);
                    } else {
                        ClearFocusEditText editText = detailsFragment.binding.searchInput;
                        Activity activity = detailsFragment.requireActivity();
                        Object systemService = activity.getSystemService("input_method");
                        ((InputMethodManager) systemService).showSoftInput(editText, 1);
                        detailsFragment.binding.editControls.setVisibility(View.VISIBLE);
                        detailsFragment.binding.editControlsSecondary.setVisibility(View.VISIBLE);
                    }
                    // The flag is cleared on both paths, so a flagged configuration change affects
                    // only the first focus event that follows it.
                    detailsFragment.configurationChanged = false;
                    return;
                }
            case 1:
                {
                    TagSetDetailsFragment detailsFragment = (TagSetDetailsFragment) this.fragment;
                    // Same flow as id 0 but reading filterInput; the text is still compared with
                    // the tag set name, so both inputs edit the same value.
                    if (!z && !detailsFragment.configurationChanged) {
                        Editable text = detailsFragment.binding.filterInput.getText();
                        String name = text != null ? text.toString() : null;
                        TagSet tagSet = detailsFragment.getViewModel().tagSet;
                        if (!StringsKt.equals(name, tagSet != null ? tagSet.getName() : null, false)) {
                            detailsFragment.onNameChanged();
                        }
                        detailsFragment.binding.actionLabel.setText(detailsFragment.getString(2131952808));
                        detailsFragment.binding.secondaryActionLabel.setText(detailsFragment.getString(2131952808));
                        detailsFragment.setEditing(false);
                        detailsFragment.hideKeyboard(view);
                        detailsFragment.binding.editControls.setVisibility(View.GONE);
                        detailsFragment.binding.editControlsSecondary.setVisibility(View.GONE);
                    } else {
                        ClearFocusEditText editText = detailsFragment.binding.filterInput;
                        Activity activity = detailsFragment.requireActivity();
                        Object systemService = activity.getSystemService("input_method");
                        ((InputMethodManager) systemService).showSoftInput(editText, 1);
                        detailsFragment.binding.editControls.setVisibility(View.VISIBLE);
                        detailsFragment.binding.editControlsSecondary.setVisibility(View.VISIBLE);
                    }
                    detailsFragment.configurationChanged = false;
                    return;
                }
            default:
                {
                    FragmentCreateTagLayoutBinding createTagBinding = ((TagSetManagementFragment) this.fragment).createTagBinding;
                    // The clear icon is shown only while the create-tag field has focus, whether
                    // or not the field holds text.
                    if (z) {
                        createTagBinding.clearIcon.setVisibility(View.VISIBLE);
                    } else {
                        createTagBinding.clearIcon.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }
}
