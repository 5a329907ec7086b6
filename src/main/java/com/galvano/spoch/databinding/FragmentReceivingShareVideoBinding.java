/*
 * Binding for a received-share video layout that keeps only its root LinearLayout. The private
 * constructor receives a CircleImageView, an icon, seven TextViews and four LinearLayouts but
 * stores none of them, so callers reach those views only through getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentReceivingShareVideoBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;


    private FragmentReceivingShareVideoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView sharingInfoProfilePicView, @NonNull ImageView iconView, @NonNull TextView senderNameText, @NonNull TextView teamNameText, @NonNull TextView videoTitleText,
                                               @NonNull TextView dateText, @NonNull TextView messageText, @NonNull TextView descriptionText, @NonNull TextView noteText, @NonNull LinearLayout infoLayout, @NonNull LinearLayout senderLayout,
                                               @NonNull LinearLayout videoLayout, @NonNull LinearLayout receivingSharingFooterLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
