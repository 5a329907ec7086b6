/*
 * Binding for a share-video layout that keeps only its root LinearLayout. The join button, the two
 * description texts and the inner LinearLayout reach the private constructor but are not stored,
 * so getRoot is the only access.
 */
package com.galvano.spoch.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGetShareVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    private FragmentGetShareVideoBinding(@NonNull LinearLayout rootView, @NonNull Button joinButton, @NonNull TextView zDescriptionTextView4, @NonNull TextView zDescriptionTextView2,
                                         @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
