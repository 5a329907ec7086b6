/*
 * Posted work for the fragment's progress dialog, with type choosing the step. Type 0 clears
 * useMainHandlerDelay and dismisses the dialog, type 1 only shows it, and any other type clears
 * the flag and then shows it.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

public final class TagManagementRunnable implements Runnable {
    // Selects which of the fragment's actions this instance runs.
    public final int type;
    public final TagManagementDialogFragment fragment;

    public TagManagementRunnable(TagManagementDialogFragment tagManagementDialogFragment, int i) {
        this.type = i;
        this.fragment = tagManagementDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TagManagementDialogFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // The flag is cleared before the dialog call in this case and the default case;
                // type 1 leaves it unchanged.
                fragment.useMainHandlerDelay = false;
                fragment.dismissProgressDialog();
                return;
            case 1:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.showProgressDialog();
                    return;
                }
            default:
                fragment.useMainHandlerDelay = false;
                fragment.showProgressDialog();
                return;
        }
    }
}
