/*
 * Holds a LinearLayout root and hands it back from getRoot with that narrower type; since the
 * constructor is private, instances can only be made from within this class.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberTagsDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMemberTagsDefaultBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
