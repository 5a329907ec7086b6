/*
 * Binding for a playlist item card. The constructor takes the card's root ConstraintLayout, its
 * image, text and layout views, and a separate viewRoot view. Only viewRoot is kept, and getRoot
 * returns it as a plain View.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLayoutHomePlaylistItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    private NewLayoutHomePlaylistItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView hostImageView,
            @NonNull ImageView guestImageView,
            @NonNull CircleImageView hostImageHolderView,
            @NonNull CircleImageView guestImageHolderView,
            @NonNull ImageView likeIconView,
            @NonNull ConstraintLayout overlayBottomView,
            @NonNull ConstraintLayout overlayTopView,
            @NonNull FrameLayout playlistCardLayout,
            @NonNull RelativeLayout coLoopLayout,
            @NonNull TextView groupNameTextView,
            @NonNull TextView likeTextView,
            @NonNull TextView numberTextView,
            @NonNull TextView questionTextView,
            @NonNull AppCompatTextView timerTextView,
            @NonNull TextView titleTextView,
            @NonNull RelativeLayout videoPlaylistLayout,
            @NonNull View viewRoot) {


        // Stores the last parameter, viewRoot, not the ConstraintLayout passed first as rootView.
        // getRoot therefore returns viewRoot, and every other argument is discarded.
        this.rootView = viewRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
