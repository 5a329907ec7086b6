package com.galvano.spoch.screens.dialog.profile;

import android.view.View;

import com.galvano.spoch.screens.dialog.profileedit.ProfileEditDialog;

import io.reactivex.functions.Consumer;

/**
 * One callback class for the profile dialog. Kind 1 handles the edit button's clicks (opens the
 * profile editor), kind 2 is the adapter's empty-view listener, kind 3 receives meeting mode
 * changes (in meeting mode the lists hide the original authors).
 */
public final class ProfileDialogCallback implements Consumer {
    public final int kind;
    public final ProfileDialog dialog;

    public ProfileDialogCallback(ProfileDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                new ProfileEditDialog().show(dialog.getParentFragmentManager(), ProfileEditDialog.class.getName());
                break;
            case 3:
                if (dialog.adapter != null) {
                    dialog.adapter.showOriginAuthor = (Boolean) value;
                    dialog.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog's empty view while the selected tab has nothing to show.
     */
    public void setEmptyViewVisible(boolean visible) {
        if (dialog.emptyView != null) {
            dialog.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
