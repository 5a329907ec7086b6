/*
 * Routes clicks from the dialog's buttons: button id 0 or 1 switches the dialog to that tab, and
 * any other id dismisses it.
 */
package com.galvano.spoch.screens.dialog.tagsearch;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int buttonId;
    public final TagSearchDialog dialog;

    public DialogClickListener(TagSearchDialog dialog, int buttonId) {
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // buttonId is fixed when the listener is built, so each instance always performs the same
        // action.
        switch (buttonId) {
            case 0: {
                dialog.selectTab(0);
                break;
            }
            case 1: {
                dialog.selectTab(1);
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
