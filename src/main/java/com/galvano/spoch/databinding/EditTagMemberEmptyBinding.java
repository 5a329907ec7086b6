/*
 * Wraps the empty state layout for tag member editing. bind casts a given view to LinearLayout and
 * stores it as the root that getRoot returns.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class EditTagMemberEmptyBinding implements ViewBinding {

    public final LinearLayout rootView;

    private EditTagMemberEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * No child lookups are done: a view that is not a LinearLayout fails at the cast with
     * ClassCastException.
     */
    @NonNull
    public static EditTagMemberEmptyBinding bind(@NonNull View rootView) {
        return new EditTagMemberEmptyBinding((LinearLayout) rootView);
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
