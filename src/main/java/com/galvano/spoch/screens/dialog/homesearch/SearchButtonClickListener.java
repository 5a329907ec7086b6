package com.galvano.spoch.screens.dialog.homesearch;

import android.view.View;

/**
 * All listeners for Home Search button clicks, keyed by `kind`
 */

public final class SearchButtonClickListener implements View.OnClickListener {

    public final HomeSearchDialog dialog;
    public final int kind;

    public SearchButtonClickListener(HomeSearchDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Kinds 0 to 2 select the tab of the same index; 3 clears the query; any other kind
        // dismisses the dialog.
        switch (kind) {
            case 0:
                // The query is read at click time, so the chosen tab is searched with the text
                // currently typed.
                dialog.presenter.search(0, dialog.searchInput.getText().toString());
                break;
            case 1:
                dialog.presenter.search(1, dialog.searchInput.getText().toString());
                break;
            case 2:
                dialog.presenter.search(2, dialog.searchInput.getText().toString());
                break;
            case 3:
                // Clear query
                dialog.searchInput.setText("");
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
