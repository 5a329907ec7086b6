package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.CircleImageView;

/**
 * Binding for a member row in home search, which has a LinearLayout root, a CircleImageView avatar
 * and a username text.
 */
public final class LayoutHomeSearchItemMemberBinding implements ViewBinding {
    private LayoutHomeSearchItemMemberBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar, @NonNull TextView tvUsername) {
    }
}
