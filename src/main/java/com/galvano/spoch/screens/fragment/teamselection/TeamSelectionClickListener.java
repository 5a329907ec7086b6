/*
 * Click handler for the team selection screen. Whatever index it was built with, a click calls
 * toggleExpanded on the fragment, because the zero case and the default case make the same call.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import android.view.View;

public final class TeamSelectionClickListener implements View.OnClickListener{

    public final int index;
    public final TeamSelectionFragment fragment;

    public TeamSelectionClickListener(TeamSelectionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: fragment.toggleExpanded();
                break;
            default: fragment.toggleExpanded();
        }
    }
}
