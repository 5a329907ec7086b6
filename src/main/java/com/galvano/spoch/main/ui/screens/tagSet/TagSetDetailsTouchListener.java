/*
 * Resets the fragment's configuration-changed flag and takes focus off both the search and filter
 * inputs whenever the view it is attached to is touched. Returning false leaves the event
 * unconsumed, so the touched view still handles it normally.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.view.MotionEvent;
import android.view.View;

import com.galvano.spoch.databinding.FragmentTagSetDetailsLayoutBinding;

public final class TagSetDetailsTouchListener implements View.OnTouchListener {
    public final TagSetDetailsFragment detailsFragment;

    public TagSetDetailsTouchListener(TagSetDetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Clearing the flag first means the focus-loss callbacks caused by the clearFocus calls
        // below run with it false and take their commit path.
        this.detailsFragment.setConfigurationChanged(false);
        FragmentTagSetDetailsLayoutBinding fragmentTagSetDetailsLayoutBinding = this.detailsFragment.getBinding();
        fragmentTagSetDetailsLayoutBinding.searchInput.clearFocus();
        FragmentTagSetDetailsLayoutBinding fragmentTagSetDetailsLayoutBinding2 = this.detailsFragment.getBinding();
        fragmentTagSetDetailsLayoutBinding2.filterInput.clearFocus();
        return false;
    }
}
