/*
 * Handles clicks in the tag settings dialog; the action code chosen at construction picks the
 * behavior. Code 0 saves any changed settings, codes 1 and 2 open the column popup with true or
 * false, and any other code closes the dialog without saving.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import android.view.View;
import android.widget.CompoundButton;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.requests.PatchTagOffsetSettingsRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings.TagOffsetSettingsAdapter;

public final class TagSettingsActionListener implements View.OnClickListener {
    public final int action;
    public final TagSettingsPopupMenuDialogFragment fragment;

    public TagSettingsActionListener(TagSettingsPopupMenuDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Marks this dismissal for notification; the default branch clears the same flag.
                this.fragment.notifyOnDismiss = true;
                fragment.hideKeyboard(this.fragment.dialogView);

                if (this.fragment.tagListColumnSettingsChanged) {

                    // Each value is saved only if it differs from its starting value; the boolean
                    // argument separates the offset save (true) from the columns save (false).
                    if (this.fragment.initialOffset != this.fragment.currentOffset)
                        this.fragment.columnSettingsUtility.saveColumnCount(this.fragment.currentOffset, true);

                    if (this.fragment.initialColumns != this.fragment.currentColumns)
                        this.fragment.columnSettingsUtility.saveColumnCount(this.fragment.currentColumns, false);
                }
                // The offset request carries the adapter's options plus the switch state, which is
                // false when the switch is missing or unchecked.
                if (this.fragment.offsetSettingsChanged) {
                    CompoundButton switchCompat = this.fragment.previousFrameSwitch;
                    TagOffsetSettingsAdapter tagOffsetSettingsAdapter = this.fragment.offsetSettingsAdapter;
                    PatchTagOffsetSettingsRequest patchModel = new PatchTagOffsetSettingsRequest(tagOffsetSettingsAdapter.options, switchCompat != null && switchCompat.isChecked());
                    // This branch does not call dismiss(); what follows is left to the request's handler.
                    SettingsDismissHandler handler = new SettingsDismissHandler(this.fragment);
                    CommonNetworkService.execute(ServiceGenerator.getApiResource().patchTagOffsetSettings("v1/users/self/appsettings/", patchModel), handler);
                } else fragment.dismiss();
            }
            break;
            case 1: {
                this.fragment.showColumnPopup(true);
            }
            break;
            case 2: {
                this.fragment.showColumnPopup(false);
            }
            break;
            default: {
                // Clearing notifyOnDismiss means this dismissal is not flagged the way the save
                // path's dismissal is.
                this.fragment.notifyOnDismiss = false;
                fragment.hideKeyboard(this.fragment.dialogView);
                fragment.dismiss();
            }
            break;
        }
    }
}
