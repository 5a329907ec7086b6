/*
 * Shape-view delegate for the read-only preview. It reports the playback time and the fragment's
 * time digitizer, keeps one replaceable drawing color that starts red, and decides drawing from
 * player and autoplay state. The highlight and selection hooks do nothing, and the color type is
 * null.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.videos.annotations.AnnotationColorType;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;
import com.galvano.spoch.views.shapes.color.DrawingColor;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.widgets.ShapeViewBase;

class VideoPreviewShapeDelegate implements ShapeViewBase.Delegate {
    public final VideoPreviewFragment fragment;
    public RGBA color = DrawingColor.red;

    public VideoPreviewShapeDelegate(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setShapeHighlight(String s, boolean z, boolean z2) {
    }


    @Override
    public void clearSelection() {

    }

    @Override
    public int getSelectedIndex() {
        final boolean isTablet = fragment.deviceInfo.isTablet;
        // A tablet in landscape gives 24, any other tablet 16, and a phone 14; the orientation
        // comes from the application's resources, not from the fragment's.
        int defaultShape = isTablet ? 16 : 14;
        return SpochApplication.getInstance().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE && fragment.deviceInfo.isTablet ?
                24 : defaultShape;
    }

    @Nullable
    @Override
    public AnnotationColorType getColorType() {
        return null;
    }

    @Nullable
    @Override
    public RGBA getShapeColor() {
        return color;
    }

    @Override
    public boolean shouldDraw() {
        BaseVideoView v = this.fragment;
        // While a controller exists and the player reports ready, drawing follows the autoplay
        // flag; in every other case shapes are drawn.
        if (v.controllerView != null && v.videosView.isPlayerReady()) {
            return v.controllerView.autoplayEnabled;
        } else {
            return true;
        }
    }

    @Override
    public double getCurrentTime() {
        return fragment.getPlaybackSeconds();
    }

    @Nullable
    @Override
    public TimeDigitizer getTimeDigitizer() {
        return fragment.timeDigitizer;
    }

    @Override
    public void setShapeColor(int argb) {
        // Replaces the color that getShapeColor returns.
        color = RGBA.fromArgb(argb);
    }
}
