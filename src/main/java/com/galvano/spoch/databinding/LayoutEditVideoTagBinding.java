package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.CircleImageView;

public final class LayoutEditVideoTagBinding implements ViewBinding {

    /**
     * Private, so an instance can only be created from inside this class. Note that listStyle is a
     * CircleImageView here.
     */
    private LayoutEditVideoTagBinding(@NonNull LinearLayout rootView, @NonNull TextView threadTitle, @NonNull CircleImageView listStyle) {
    }
}
