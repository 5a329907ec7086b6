package com.galvano.spoch.screens.fragment.room;

import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;

/**
 * Routes option dialog choices to the matching view dialog. The option dialog is dismissed before
 * the privacy and edit-details dialogs but not before the delete dialog. Unknown tags do nothing.
 */
public final class RoomOptionListener implements OptionDialog.OnOptionClickedListener {

    public final OptionDialog optionDialog;
    public final RoomPresenter presenter;

    public RoomOptionListener(RoomPresenter presenter, OptionDialog optionDialog) {

        this.presenter = presenter;
        this.optionDialog = optionDialog;
    }

    @Override
    public void onOptionClicked(String tag) {

        if ("deleteRoom".equals(tag)) {

            presenter.view.showDeleteDialog();
            return;
        }

        if ("privacy".equals(tag)) {

            optionDialog.dismiss();
            presenter.view.showOptionsMenu();
            return;
        }

        if ("editDetails".equals(tag)) {

            optionDialog.dismiss();
            presenter.view.showUpdateRoom();
        }
    }
}
