/*
 * Switches a phone playlist player header between a compact strip and a full expanded view. The
 * constructor finds the header's children by id. applyCompactLayout hides rows and details, gives
 * the thumbnail a 16:9 height from the screen width and fixes the header height;
 * applyExpandedLayout shows them again and lets the thumbnail and header fill their parents. In
 * PLAY mode both methods also swap the vertical order of the controller's seek bar and its
 * controls row. In EDIT mode they only toggle the controller's padding.
 */
package com.galvano.spoch.utils.layout;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment;
import com.galvano.spoch.utils.PixelUtil;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.R;

public class PhonePlaylistPlayerHeaderLayoutUpdater
        extends AbstractLayoutUpdater
{
    public final View    collapsedPanel;
    public final View    headerView;
    public final View    descriptionView;
    public final View    metadataView;
    public final View    thumbnailView;
    public final View    shareRow;
    public final View    actionRow;
    public final View    bottomSpacer;
    public final CustomVideoControllerView videoController;
    public final View footerView;
    public final TextView titleText;
    public final PlaylistItemPlayerFragment.Mode playerMode;
    /**
     * When true, expanded mode keeps the description and metadata hidden. Set it before calling
     * applyExpandedLayout, because only that method reads it and compact mode always hides both
     * views.
     */
    public boolean hideDetails = false;

    /**
     * Read from the application when the object is built, then used for every dimension lookup.
     */
    public final Resources resources = SpochApplication.getInstance().getResources();

    public PhonePlaylistPlayerHeaderLayoutUpdater(
            View headerView,
            CustomVideoControllerView videoController,
            PlaylistItemPlayerFragment.Mode playerMode)
    {
        this.headerView = headerView;
        // Every child comes from headerView. Only titleText is null-checked before use, so the
        // others must exist in the header's layout.
        this.collapsedPanel = headerView.findViewById(R.id.collapsed_panel);
        this.descriptionView = headerView.findViewById(R.id.description_view);
        this.metadataView = headerView.findViewById(R.id.metadata_view);
        this.thumbnailView = headerView.findViewById(R.id.thumbnail_view_076a);
        this.shareRow = headerView.findViewById(R.id.share_row);
        this.actionRow = headerView.findViewById(R.id.action_row_0353);
        this.bottomSpacer = headerView.findViewById(R.id.bottom_spacer);

        this.videoController = videoController;
        this.footerView = headerView.findViewById(R.id.footer_view);
        this.titleText = headerView.findViewById(R.id.title_text_0607);
        this.playerMode = playerMode;
    }

    @Override
    public final void applyCompactLayout() {
        shareRow.setVisibility(View.GONE);
        actionRow.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        collapsedPanel.setVisibility(View.VISIBLE);
        if (titleText != null) {
            titleText.setVisibility(View.GONE);
            // The title is hidden in compact mode but still shrunk to 13 sp; expanded mode shows
            // it again at 21 sp.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

        // The controller's updater is called only once the controller reports its layout bound.
        // Compact mode sends onPlaybackStarted and expanded mode sends applyIdleLayout.
        if (videoController.layoutBound) {
            videoController.layoutUpdater.onPlaybackStarted();
        }

        if (playerMode == PlaylistItemPlayerFragment.Mode.PLAY) {
            if (videoController.progressSeekBar != null) {
                RelativeLayout.LayoutParams rLayoutParams =
                        (RelativeLayout.LayoutParams)videoController.progressSeekBar.getLayoutParams();
                // getRules()[verb] is 0 when a rule is absent and holds an anchor id or TRUE when
                // it is present. Each branch therefore rewrites only params still in the other
                // arrangement, so a second compact call leaves them alone.
                if (rLayoutParams.getRules()[RelativeLayout.ABOVE] != 0) {
                    rLayoutParams.removeRule(RelativeLayout.ABOVE);
                    rLayoutParams.bottomMargin = 0;
                    rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    videoController.progressSeekBar.setLayoutParams(rLayoutParams);
                }
            }

            // isPlaylistMode picks which controls row is re-anchored: phonePlaylistControlsLayout
            // gets a margin_size margin, and landscapeControlsLayout a PixelUtil.dpToPx value for
            // 15.
            if (videoController.isPlaylistMode) {
                if (videoController.phonePlaylistControlsLayout != null) {
                    RelativeLayout.LayoutParams rLayoutParams =
                            (RelativeLayout.LayoutParams) videoController.phonePlaylistControlsLayout.getLayoutParams();
                    // This swap must stay paired with the seek bar's. If only one of them flipped,
                    // each would be ABOVE the other, a circular dependency that RelativeLayout
                    // rejects.
                    if (rLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
                        rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rLayoutParams.addRule(RelativeLayout.ABOVE, videoController.progressSeekBar.getId());
                        rLayoutParams.bottomMargin = videoController.getResources().getDimensionPixelOffset(R.dimen.margin_size);
                        videoController.phonePlaylistControlsLayout.setLayoutParams(rLayoutParams);
                    }
                }
            } else {
                if (videoController.landscapeControlsLayout != null) {
                    RelativeLayout.LayoutParams rLayoutParams =
                            (RelativeLayout.LayoutParams)videoController.landscapeControlsLayout.getLayoutParams();
                    if (rLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
                        rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rLayoutParams.addRule(RelativeLayout.ABOVE, videoController.progressSeekBar.getId());
                        rLayoutParams.bottomMargin = PixelUtil.dpToPx(videoController.context, 15);
                        videoController.landscapeControlsLayout.setLayoutParams(rLayoutParams);
                    }
                }
            }
            // Padding is disabled only in compact PLAY mode; compact EDIT mode and every expanded
            // layout turn it back on.
            videoController.setDisablePadding(true);
        } else {
            videoController.setDisablePadding(false);
        }

        descriptionView.setVisibility(View.GONE);
        metadataView.setVisibility(View.GONE);
        // The thumbnail's params must be RelativeLayout params, the bottom spacer's
        // ConstraintLayout params and the header's FrameLayout params, or these casts throw.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)thumbnailView.getLayoutParams();
        // Integer math truncates the result: a width of 1080 gives 1080*9/16 = 9720/16 = 607.
        rlp.height = resources.getDisplayMetrics().widthPixels * 9 / 16;
        thumbnailView.setLayoutParams(rlp);

        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams)bottomSpacer.getLayoutParams();
        clp.bottomMargin = 0;
        bottomSpacer.setLayoutParams(clp);

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)headerView.getLayoutParams();
        // The header's height is the thumbnail's height plus a dimension. EDIT mode replaces it
        // with a fixed dimension, although the thumbnail is still resized.
        flp.height = rlp.height +
                resources.getDimensionPixelSize(2131165816);
        if (playerMode == PlaylistItemPlayerFragment.Mode.EDIT) {
            flp.height = resources.getDimensionPixelSize(2131165331);
        }
        headerView.setLayoutParams(flp);
    }

    @Override
    public final void applyIdleLayout() {
        // nothing
    }

    @Override
    public final void onPlaybackStarted() {
        // nothing
    }

    @Override
    public final void onPlaybackPaused() {
        // nothing
    }

    @Override
    public final void onPlaybackStopped() {
        // nothing
    }

    @Override
    public final void resetLayout() {
        throw null;
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        throw null;
    }

    @Override
    public final void applyExpandedLayout() {
        collapsedPanel.setVisibility(View.GONE);
        shareRow.setVisibility(View.VISIBLE);
        actionRow.setVisibility(View.VISIBLE);

        if (videoController.layoutBound) {
            videoController.layoutUpdater.applyIdleLayout();
        }

        // In PLAY mode this reverses the compact swap: the seek bar goes above the controls row
        // chosen by isPlaylistMode, with a PixelUtil.dpToPx value for 16 as its margin, and that
        // row drops back to the parent's bottom.
        if (playerMode == PlaylistItemPlayerFragment.Mode.PLAY) {
            if (videoController.progressSeekBar != null) {
                RelativeLayout.LayoutParams rLayoutParams =
                        (RelativeLayout.LayoutParams)videoController.progressSeekBar.getLayoutParams();
                if (rLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
                    rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // The id of the selected row is read without a null check, so that row must
                    // exist whenever the seek bar still has the bottom rule.
                    rLayoutParams.addRule(RelativeLayout.ABOVE,
                            videoController.isPlaylistMode ?
                                    videoController.phonePlaylistControlsLayout.getId() :
                                    videoController.landscapeControlsLayout.getId());
                    rLayoutParams.bottomMargin = PixelUtil.dpToPx(videoController.context, 16);
                    videoController.progressSeekBar.setLayoutParams(rLayoutParams);
                }
            }

            if (videoController.isPlaylistMode) {
                if (videoController.phonePlaylistControlsLayout != null) {
                    RelativeLayout.LayoutParams rLayoutParams =
                            (RelativeLayout.LayoutParams) videoController.phonePlaylistControlsLayout.getLayoutParams();
                    if (rLayoutParams.getRules()[RelativeLayout.ABOVE] != 0) {
                        rLayoutParams.removeRule(RelativeLayout.ABOVE);
                        rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rLayoutParams.bottomMargin = 0;
                        videoController.phonePlaylistControlsLayout.setLayoutParams(rLayoutParams);
                    }
                }
            } else {
                if (videoController.landscapeControlsLayout != null) {
                    RelativeLayout.LayoutParams rLayoutParams =
                            (RelativeLayout.LayoutParams)videoController.landscapeControlsLayout.getLayoutParams();
                    if (rLayoutParams.getRules()[RelativeLayout.ABOVE] != 0) {
                        rLayoutParams.removeRule(RelativeLayout.ABOVE);
                        rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rLayoutParams.bottomMargin = 0;
                        videoController.landscapeControlsLayout.setLayoutParams(rLayoutParams);
                    }
                }
            }
        }

        // Expanded mode turns padding back on in both player modes.
        videoController.setDisablePadding(false);

        footerView.setVisibility(View.VISIBLE);

        if (titleText != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        }
        descriptionView.setVisibility(hideDetails? View.GONE : View.VISIBLE);
        metadataView.setVisibility(hideDetails? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)thumbnailView.getLayoutParams();
        // The thumbnail, and below it the header, fill their parents again, undoing the fixed
        // compact heights; the bottom spacer gets its margin_size bottom margin back.
        rlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        thumbnailView.setLayoutParams(rlp);

        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams)bottomSpacer.getLayoutParams();
        clp.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_size);
        bottomSpacer.setLayoutParams(clp);

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)headerView.getLayoutParams();
        flp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        headerView.setLayoutParams(flp);
    }
}
