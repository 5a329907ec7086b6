/*
 * Holds a view binding for a video-editing media controller layout. A private constructor receives
 * the root view and a long list of child views, and keeps only three of them as public final
 * fields: the root, the background view and the overlay view. getRoot returns the stored root,
 * which is what ViewBinding callers attach or measure.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitLayout;
import me.grantland.widget.AutofitTextView;

/**
 * Final, and built only through its private constructor, so a binding cannot be created or
 * subclassed outside this class.
 */
public final class EditVideoMediaControllerBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View overlayView;

    private EditVideoMediaControllerBinding(@NonNull View rootView, @Nullable AnnotationReplyPortraitVideoNavControlsBinding topControls, @Nullable ConstraintLayout bottomLeftLayout,
                                            @NonNull ImageView bottomCenterLayout, @Nullable LinearLayout endTimeLayout, @Nullable LinearLayout startTimeLayout,
                                            @NonNull LinearLayout playLayout, @NonNull LinearLayout bottomRightLayout, @NonNull View backgroundView,
                                            @Nullable ConstraintLayout topRightLayout, @NonNull SeekBar seekBar, @Nullable ImageView topCenterLayout,
                                            @Nullable ImageView topEndImageView, @Nullable ImageView toggleImageView, @Nullable ImageView topStartImageView, @Nullable ConstraintLayout overlayLayout,
                                            @Nullable ConstraintLayout centerLayout, @Nullable ConstraintLayout leftLayout, @Nullable ConstraintLayout rightLayout, @Nullable ImageView leftImageView,
                                            @Nullable ImageView rightImageView, @Nullable ConstraintLayout bottomLayout, @Nullable ImageView startImageView, @Nullable ImageView endImageView,
                                            @Nullable TextView volumeText, @NonNull TextView titleText, @NonNull TextView subtitleText,
                                            @NonNull TextView remainingTimeText, @NonNull TextView currentTimeText, @NonNull TextView durationText,
                                            @NonNull ImageButton playImageButton, @NonNull View overlayView, @NonNull TextView speedText,
                                            @NonNull ImageView speedImageView, @NonNull ImageButton speedImageButton, @NonNull AutofitTextView labelTextView,
                                            @NonNull ImageView autofitTextView, @NonNull AutofitLayout autofitLayout, @NonNull ImageButton nextImageButton,
                                            @NonNull ImageButton previousImageButton) {
        // These three assignments are the binding's only state; every other argument, such as
        // seekBar or playImageButton, is not kept once the constructor returns.
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
