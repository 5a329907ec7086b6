/*
 * Holds the root LinearLayout of a member row in search results, a row that also carries an avatar
 * and a username, and returns that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHomeSearchItemMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivAvatar and tvUsername are accepted but not stored, so only the root is reachable through
     * this binding.
     */
    private LayoutHomeSearchItemMemberBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar, @NonNull TextView tvUsername) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
