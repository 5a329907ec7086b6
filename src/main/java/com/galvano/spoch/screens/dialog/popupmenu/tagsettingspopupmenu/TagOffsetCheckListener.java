/*
 * Runs when a compound button's checked state changes. It tells the offset adapter whether the new
 * state differs from the fragment's starting value, then asks the adapter to refresh the dialog
 * state.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import android.widget.CompoundButton;

import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings.TagOffsetSettingsAdapter;

public final class TagOffsetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TagSettingsPopupMenuDialogFragment fragment;

    public TagOffsetCheckListener(TagSettingsPopupMenuDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TagSettingsPopupMenuDialogFragment tagSettingsPopupMenuDialogFragment = this.fragment;
        TagOffsetSettingsAdapter tagOffsetSettingsAdapter = tagSettingsPopupMenuDialogFragment.offsetSettingsAdapter;
        // Nothing happens while the fragment has no adapter.
        if (tagOffsetSettingsAdapter != null) {
            // True only when the new state differs from previousFrameEnabled, so switching off and
            // back on sets it to false again.
            tagOffsetSettingsAdapter.checkedChanged = isChecked != tagSettingsPopupMenuDialogFragment.previousFrameEnabled;
            tagOffsetSettingsAdapter.updateDialogState();
        }
    }
}
