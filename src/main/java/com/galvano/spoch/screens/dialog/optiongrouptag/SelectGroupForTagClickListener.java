/*
 * Handles the two rows of SelectGroupForTagDialog that are not groups. Action 0 only closes the
 * dialog; any other value also opens group creation through tagManagementDialog.
 */
package com.galvano.spoch.screens.dialog.optiongrouptag;

import android.view.View;

public final class SelectGroupForTagClickListener implements View.OnClickListener {
        public final int action;
        public final SelectGroupForTagDialog dialog;

        public SelectGroupForTagClickListener(SelectGroupForTagDialog tagSelectDialog, int action) {
            this.action = action;
            this.dialog = tagSelectDialog;
        }

        @Override
        public void onClick(View view) {
            switch (this.action) {
                case 0:
                    // This is set before dismiss(), so any onDismiss that follows skips the onTagMoved
                    // report.
                    this.dialog.skipCallback = true;
                    this.dialog.dismiss();
                    return;
                default:
                    // Same suppression as action 0; tagManagementDialog must already be set on the
                    // dialog, because showCreateGroupDialog is called on it after the dismiss.
                    this.dialog.skipCallback = true;
                    this.dialog.dismiss();
                    this.dialog.tagManagementDialog.showCreateGroupDialog(true);
                    return;
            }
        }
    }
