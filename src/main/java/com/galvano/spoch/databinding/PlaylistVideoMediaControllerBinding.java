/*
 * Gives ViewBinding access to a media-controller layout through three stored views: the root,
 * overlayView and controlsView. The private constructor takes a nested
 * PlaylistPortraitVideoNavControlsBinding plus many views, among them a SeekBar, ImageButtons,
 * Autofit text and layout views, and text views for times, title, subtitles and tags. Only
 * rootView, blinkOverlay and playPauseOverlay are kept, under the names rootView, overlayView and
 * controlsView, and getRoot returns the stored root.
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

@SuppressWarnings("ALL")
public final class PlaylistVideoMediaControllerBinding implements ViewBinding {
    /**
     * The root element of this layout file
     */
    @NonNull
    public final View rootView;
    public final View overlayView;
    public final View controlsView;

    /**
     * Private, so only this class can build one; the nested navControls binding arrives already
     * constructed and is not kept.
     */
    private PlaylistVideoMediaControllerBinding(
            @NonNull View rootView,
            @NonNull PlaylistPortraitVideoNavControlsBinding navControls,
            @Nullable ConstraintLayout playlistContainer,
            @NonNull ImageView backgroundView,
            @Nullable LinearLayout extra_container_top_left,
            @Nullable LinearLayout extra_container_top_right,
            @NonNull LinearLayout container_top_center,
            @NonNull LinearLayout container_bottom_left,
            @NonNull LinearLayout container_bottom_right,
            @NonNull ConstraintLayout rootControls,
            @Nullable ConstraintLayout extraLayout,
            @NonNull SeekBar seekBar,
            @Nullable ImageView playNextView,
            @Nullable ImageView forwardView,
            @Nullable ImageView repeatView,
            @Nullable ImageView backView,
            @Nullable ConstraintLayout playlistPortraitContainer,
            @Nullable ConstraintLayout viewSubtitles,
            @Nullable ConstraintLayout viewTags,
            @Nullable ConstraintLayout viewTagsCount,
            @Nullable ImageView closeView,
            @Nullable ImageView shareView,
            @Nullable ConstraintLayout containerPlayback,
            @Nullable ImageView screenLockAutoView,
            @Nullable ImageView screenLockView,
            @Nullable TextView textTime,
            @NonNull TextView currentTimeText,
            @NonNull TextView totalTimeText,
            @NonNull TextView text_title,
            @NonNull TextView text_subtitles,
            @Nullable TextView textCount,
            @NonNull TextView text_tags,
            @Nullable View blinkOverlay,
            @NonNull ImageButton btnPlayPause,
            @NonNull View playPauseOverlay,
            @NonNull TextView speedView,
            @NonNull ImageView volumeView,
            @NonNull ImageButton btnPrevious,
            @NonNull AutofitTextView fit_sub_text,
            @NonNull ImageView screenFullScreen,
            @NonNull AutofitLayout fit_layout,
            @NonNull ImageButton btnNext,
            @NonNull ImageButton btnRepeat
    ) {
        this.rootView = rootView;
        this.overlayView = blinkOverlay;
        this.controlsView = playPauseOverlay;
    }

    /**
     * Returns the rootView passed to the constructor, typed as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
