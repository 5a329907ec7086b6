/*
 * Hosts the video player for one playlist item. onCreateView binds the views, creates the
 * presenter and the controller, and wires the callbacks; the fragment then serves as the
 * presenter's view and as the controller's media-player interface. The presenter pushes items
 * through showCurrentItem or showEmptyState. Loading shows a progress dialog, and the videos
 * view's onFirstReady callback later sets up the controller, restores the position and may start
 * playback. Orientation changes go through handleConfigurationChange and applyOrientationLayout,
 * which choose the views that fade with the blur layer, while syncShapesToPosition redraws
 * annotation shapes for the current frame. Shared fields such as videoParams, resolutionChanging
 * and playbackCompleted link the load, resolution-switch and completion paths.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationColorType;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.utils.FullScreenUtil;
import com.galvano.spoch.utils.RotateScreenUtil;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.utils.layout.PhonePlaylistPlayerHeaderLayoutUpdater;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.DualVideoParams;
import com.galvano.spoch.utils.videos.PlaylistItemHelper;
import com.galvano.spoch.utils.videos.ThreadVideoUriRefresher;
import com.galvano.spoch.utils.videos.VideoFrameLongPressController;
import com.galvano.spoch.utils.videos.VideoObserver;
import com.galvano.spoch.views.adapters.ResolutionSelectorAdapter;
import com.galvano.spoch.views.shapes.color.DrawingColor;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.shapes.edit.ShapeSelectionStateHandler;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.ShapeViewBase;
import com.galvano.spoch.views.widgets.SwipeableViewPager;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

@AndroidEntryPoint
public class PlaylistItemPlayerFragment extends Hilt_PlaylistItemPlayerFragment
        implements PlaylistItemPlayerContract.View,
        CustomVideoControllerView.MediaPlayerControl,
        VideoPlaybackPopupMenuDialogFragment.OnCancelButtonClickListener,
        OnVideoSpeedChangedListener, RotateScreenUtil.RotateScreenCallBack {

    /**
     * PLAY lets onFirstReady auto-start playback and adds the popup anchor to the portrait fade
     * set; EDIT is passed to the controller and header updater and blocks auto-start.
     */
    public enum Mode {PLAY, EDIT}

    /**
     * Callbacks to the hosting screen: completion comes from completionListener, item changes from
     * showVideoItem and finish requests from showNotFound. The overlay getters let
     * hidePlaybackControls and the landscape layout hide or fade views the host owns. Every call
     * site checks delegate for null, so it may stay unset.
     */
    public interface Delegate {
        void onFinishRequested();
        void onPlaybackCompleted();
        void onItemChanged(PlaylistContentItem item);
        boolean hasTopOverlay();
        View getTopOverlayView();
        boolean hasBottomOverlay();
        View getBottomOverlayView();
    }
    /**
     * Called from onConfigurationChanged after the fragment has updated its own layout;
     * orientation values other than portrait and landscape call neither method.
     */
    public interface OnConfigurationChangedListener {
        void onPortrait();
        void onLandscape();
    }
    public interface OnUpdatePlaylistItem {
    }


    @Inject
    public DeviceInfo deviceInfo;
    @Inject
    public FirebaseAnalyticsLogger analyticsLogger;
    /**
     * Created in onCreateView only when absent, otherwise just re-pointed at this fragment, so one
     * presenter can outlive a recreated view; onDestroy clears its view reference.
     */
    public PlaylistItemPlayerPresenter presenter;
    public CustomDualVideosView videosView;
    public View playerOverlayView;
    public View secondaryOverlayView;
    public ImageView secondaryPlayPauseIcon;
    public ImageView playPauseIcon;
    public ImageView rewindButton;
    public ImageView forwardButton;
    public ImageView nextItemButton;
    public ImageView previousItemButton;
    public ImageView fullscreenButton;
    public ImageView speedButton;
    public VideoResolutionSelector resolutionSelector;
    /**
     * Built in onCreateView and attached to popupAnchorLayout in onFirstReady; most playback
     * methods dereference it directly, so they assume the view has been created.
     */
    public CustomVideoControllerView videoController;

    public View headerView;
    public View headerOverlayView;

    /**
     * Created and at once disabled; orientationListenerEnabled records whether onResume should
     * turn it back on.
     */
    public OrientationEventListener orientationListener;
    /**
     * Supplies the TimeDigitizer used for frame and millisecond conversions in seekTo,
     * syncShapesToPosition and the shape delegate, and its wasPlaying flag is one of the
     * auto-start conditions in onFirstReady.
     */
    public PlaylistVideoChanger videoChanger;
    public Mode mode = Mode.PLAY;
    public PhonePlaylistPlayerHeaderLayoutUpdater headerLayoutUpdater;
    /**
     * Set in onStop and cleared in onStart; showLoading reads it so no progress dialog opens while
     * the fragment is stopped.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public PlaylistPlayerFragment playerFragment;
    public PauseTimerPopupMenuDialogFragment pauseTimerDialog;
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Set by completionListener and consumed in onFirstReady, where it starts the next loaded item
     * even when videoChanger.wasPlaying is false.
     */
    public boolean playbackCompleted = false;
    public final boolean autoStartEnabled = true;
    public VideoParams videoParams;
    /**
     * True from a resolution pick until the next onFirstReady. While set, onFirstReady skips
     * controller setup and auto-start and seeks to positionWhenChangingResolution instead of
     * startPosition.
     */
    public boolean resolutionChanging = false;
    /**
     * Copied into headerLayoutUpdater.hideDetails when the updater is built and again on every
     * first-ready callback.
     */
    public boolean headerVisible = true;
    /**
     * Stored by setPlaylistPosition and formatted into the controller title in onFirstReady; both
     * stay 0 until that call.
     */
    public int currentIndex = 0;
    public int totalCount = 0;
    /**
     * Holds the last speed reported by onVideoSpeedChanged; later loads write it back into the
     * controller's speed label.
     */
    public String selectedSpeedText;
    /**
     * True until the first onFirstReady, which reads selectedSpeedText from the controller instead
     * of overwriting the controller's label.
     */
    public boolean initialSpeedPending = true;
    public FrameLayout popupAnchorLayout;
    /**
     * Rebuilt for each item by showCurrentItem and shown by toggleFullscreen.
     */
    public VideoPlaybackPopupMenuDialogFragment popupMenuDialog;
    public VideoFrameLongPressController longPressController;
    public VideoComponentSubjectImplement componentSubject;
    public EditShapeView editShapeView;
    public OnConfigurationChangedListener configurationChangedListener;

    public Delegate delegate;
    public final OnCompletionListener completionListener = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            // Sets the controller's previousTimeId back to -1 and marks playbackCompleted, so the
            // next onFirstReady starts playback; the delegate, if any, is told last.
            videoController.previousTimeId = -1;
            PlaylistItemPlayerFragment.this.playbackCompleted = true;
            if (PlaylistItemPlayerFragment.this.delegate != null)
                PlaylistItemPlayerFragment.this.delegate.onPlaybackCompleted();
        }
    };
    /**
     * Shows an alert with a fixed string resource while a presenter exists, using the context from
     * contextRef. Returning true reports the error as handled to the player.
     */
    public final OnErrorListener errorListener = e -> {
        if (PlaylistItemPlayerFragment.this.presenter != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) PlaylistItemPlayerFragment.this.contextRef.get());
            builder.setMessage(2131952294);
            builder.setOnDismissListener(new EmptyDismissListener());
            builder.show();
        }
        return true;
    };
    public boolean orientationListenerEnabled = false;


    /**
     * Mirrors the player's start and stop events into both play/pause icons and the controller's
     * play state.
     */
    public final VideoObserver.VideoListener videoListener = new VideoObserver.VideoListener() {
        @Override
        public void onVideoStop() {
            PlaylistItemPlayerFragment.this.updatePlayPauseIcons(false);
        }

        @Override
        public void onVideoStart() {
            PlaylistItemPlayerFragment.this.updatePlayPauseIcons(true);
        }
    };
    public Boolean autoPlayFlag = false;

    /**
     * Snaps the requested time to a frame through videoChanger.timeDigitizer before seeking;
     * isComplete goes to the videos view unchanged.
     */
    @Override
    public void seekTo(long timeMillis, boolean isComplete) {
        int targetFrame = videoChanger.timeDigitizer.millisToFrame(timeMillis);
        long targetFrameMillis = videoChanger.timeDigitizer.frameToMillis(targetFrame);
        // Seek just past the midpoint between the target frame and the one before it
        if (targetFrame > 0) {
            targetFrame--;
            long previousFrameMillis = videoChanger.timeDigitizer.frameToMillis(targetFrame);
            // Example, with a digitizer mapping frame 3 to 100 ms and frame 2 to 67 ms: (100 + 67)
            // * 0.5 = 83.5, which rounds to 84, plus 1 gives 85 ms. Frame 0 skips this and seeks
            // to its own start.
            targetFrameMillis = 1 + Math.round((targetFrameMillis + previousFrameMillis) * 0.5);
        }
        videosView.seekTo(targetFrameMillis, isComplete);
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        videosView.setPlaybackSpeed(speed);
    }

    /**
     * Fractional seconds from the videos view, the same clock the shape delegate and
     * syncShapesToPosition read.
     */
    @Override
    public double getPlaybackSeconds() {
        return videosView.getCurrentPositionDoubleSecond();
    }

    /**
     * Forwards the list to the controller as autoplay time-out options; onFirstReady later sets
     * them again from presenter.autoplayTimes.
     */
    @Override
    public void showPlaylistItems(ArrayList items) {
        videoController.setAutoPlayTimeOutOptions(items);
    }

    /**
     * Controls are hidden first and stay hidden until onFirstReady enables the controller for the
     * new video. showLoading opens the progress dialog that onFirstReady dismisses.
     */
    @Override
    public void showCurrentItem(PlaylistContentItem item) {
        hidePlaybackControls();

        videoParams = PlaylistItemHelper.toVideoParams(item);
        String currentUrl = item.getSelfLink();
        videoChanger.loadVideo(videoParams, currentUrl);
        List<Annotation> annotations = videoParams.annotations;
        editShapeView.setAnnotations(annotations);
        showLoading();

        // The open-original entry is always added, with its flag true only when some link has rel
        // equal to "self". A new popup dialog replaces the previous one for every item.
        ArrayList<PopupMenuItem> popupMenuItems = new ArrayList<>();
        boolean originalVideoLinkExists = item.getLinks().stream().anyMatch(link -> "self".equals(link.getRel()));
        popupMenuItems.add(new PopupMenuItem(
                "POPUP_MENU_OPEN_ORIGINAL_VIDEO",
                getString(2131952533),
                originalVideoLinkExists));

        ArrayList<PopupMenuSettingsItem> settingsMenuItems = new ArrayList<>();
        settingsMenuItems.add(new PopupMenuSettingsItem(
                getString(2131952551)));

        popupMenuDialog = VideoPlaybackPopupMenuDialogFragment.newInstance(popupMenuItems, settingsMenuItems);
    }

    /**
     * The enabled state changes only when the videos view is the blur-layer subclass; controls are
     * hidden either way.
     */
    @Override
    public void setAutoplayEnabled(boolean enable) {
        if (videosView instanceof CustomDualVideosWithBlurLayerView) {
            ((CustomDualVideosWithBlurLayerView) videosView).setEnabled(enable);
        }
        hidePlaybackControls();
    }

    /**
     * Disables the controller and hides the inline controls and the delegate's overlays. Rewind,
     * forward, fullscreen and next are used without null checks, so this needs onCreateView to
     * have bound them; previousItemButton and speedButton keep their visibility.
     */
    public void hidePlaybackControls() {
        if (videoController != null) {
            videoController.setEnabled(false);
        }
        if (playPauseIcon != null) playPauseIcon.setVisibility(View.GONE);
        if (secondaryPlayPauseIcon != null) secondaryPlayPauseIcon.setVisibility(View.GONE);
        rewindButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
        nextItemButton.setVisibility(View.GONE);
        if (delegate != null && delegate.getTopOverlayView() != null) delegate.getTopOverlayView().setVisibility(View.GONE);
        if (delegate != null && delegate.getBottomOverlayView() != null) delegate.getBottomOverlayView().setVisibility(View.GONE);
    }

    @Override
    public void close() {
    }

    /**
     * Passes the presenter's item change to the delegate; without one nothing happens.
     */
    @Override
    public void showVideoItem(PlaylistContentItem item) {
        if (delegate != null) {
            delegate.onItemChanged(item);
        }
    }

    /**
     * Asks the delegate to finish when the presenter reports the item missing; without a delegate
     * the call does nothing.
     */
    @Override
    public void showNotFound() {
        if (delegate != null) {
            delegate.onFinishRequested();
        }
    }

    /**
     * Rotation goes to the controller's RotateScreenUtil with weak references to the activity and
     * the orientation listener. Setting orientationListenerEnabled lets onResume enable the
     * listener again after a pause.
     */
    @Override
    public void onRotateScreen() {
        videoController.rotateScreenUtil.rotateScreen(
                new WeakReference<>(this.requireActivity()),
                new WeakReference<>(orientationListener));
        orientationListenerEnabled = true;
    }

    @Override
    public void pausePlayback() {
        videosView.pausePlayback();
        // Removes any queued what-2 message from the controller's handler, the same message
        // start() sends.
        videoController.messageHandler.removeMessages(2);
    }

    public void showLoading() {
        // Keeps the progress dialog from opening between onStop and onStart.
        if (!this.stopped.get()) {
            showProgressDialog();
        }
    }

    /**
     * Both icons switch between the same two drawables; either may be null, and the controller
     * state is updated first.
     */
    public void updatePlayPauseIcons(boolean isPlaying) {
        if (videoController != null) {
            videoController.setPlayPauseState(isPlaying);
        }

        if (playPauseIcon != null) {
            if (isPlaying) {
                playPauseIcon.setImageResource(2131231513);
            } else {
                playPauseIcon.setImageResource(2131231314);
            }
        }
        if (secondaryPlayPauseIcon != null) {
            if (isPlaying) {
                secondaryPlayPauseIcon.setImageResource(2131231513);
            } else {
                secondaryPlayPauseIcon.setImageResource(2131231314);
            }
        }
    }

    @Override
    public void onAutoPauseReached() {
        // Only when the position is already past the end does playback go back to 0 with
        // isComplete true; otherwise the position is left alone.
        if (videosView.isPositionPastEnd()) {
            seekTo(0, true);
        }
    }

    @Override
    public void notifyUserInteraction() {
        if (videosView instanceof CustomDualVideosWithBlurLayerView) {
            CustomDualVideosWithBlurLayerView view =
                    (CustomDualVideosWithBlurLayerView) videosView;
            Handler handler = view.messageHandler;
            // Restart the pending fade-out only when one is already scheduled
            if (handler.hasMessages(2)) {
                // Cancels running animations, shows the fade views again and re-queues message 2
                // five seconds out. Example: an interaction at 10 s with a fade pending moves the
                // fade to 15 s. Other videos view types ignore interactions here.
                view.cancelAnimations();
                view.showFadeViews();
                handler.sendMessageDelayed(handler.obtainMessage(2), 5000);
                view.fadeOutPending.set(true);
            }
        }
    }

    @Override
    public void onVideoSpeedChanged(String videoSpeed) {
        // Only stores the text; onFirstReady applies it to the controller on later loads.
        selectedSpeedText = videoSpeed;
    }

    /**
     * Rebuilds the set of views that fade with the blur layer. Portrait fades the inline controls,
     * plus the popup anchor in PLAY mode. Landscape fades both overlays, the secondary play/pause
     * icon, the delegate's overlays when it reports them, and always the popup anchor. Any other
     * orientation value leaves the set empty, and non-blur views are ignored.
     */
    public void applyOrientationLayout(int orientation) {
        if (videosView instanceof CustomDualVideosWithBlurLayerView) {
            CustomDualVideosWithBlurLayerView view =
                    ((CustomDualVideosWithBlurLayerView) videosView);
            // Clearing first stops views from the previous orientation from fading too.
            view.clearFadeViews();
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                view.addFadeView(playPauseIcon);
                view.addFadeView(rewindButton);
                view.addFadeView(forwardButton);
                view.addFadeView(fullscreenButton);
                view.addFadeView(nextItemButton);
                view.addBlurLayerView();
                if (mode == Mode.PLAY) {
                    view.addFadeView(popupAnchorLayout);
                }
                view.startBlurFadeIn();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                view.addFadeView(playerOverlayView);
                view.addFadeView(secondaryOverlayView);
                view.addFadeView(secondaryPlayPauseIcon);
                view.addBlurLayerView();
                if (delegate != null && delegate.hasBottomOverlay()) {
                    view.addFadeView(delegate.getBottomOverlayView());
                }
                if (delegate != null && delegate.hasTopOverlay()) {
                    view.addFadeView(delegate.getTopOverlayView());
                }
                view.addFadeView(popupAnchorLayout);
                view.startBlurFadeIn();
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        return videosView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Reads the loaded item's params. showEmptyState sets them to null, so this needs an item
        // loaded.
        return videoParams.duration;
    }

    /**
     * In landscape with an item loaded, shows the resolution button when the dual-video params
     * have active entries and labels it with the current resolution. After showEmptyState
     * videoParams is null, so this part is skipped. The header updater always receives the new
     * orientation.
     */
    public void handleConfigurationChange(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            VideoParams params = videoParams;
            if (params != null) {
                boolean showResolutionControls = params.getDualVideoParams().hasActiveParams();

                videoController.setResolutionButtonVisibility(
                        showResolutionControls);
                videoController.setResolutionValue(
                        videoParams.getCurrentResolutionDisplay());
            }
        }
        if (headerLayoutUpdater != null) {
            headerLayoutUpdater.setLayoutMode(newConfig.orientation);
        }

        // With the videos view's completed flag set, the fade layout is rebuilt and shapes are
        // resynced 300 ms later on a Handler bound to the calling thread's looper. Otherwise the
        // fade set is only cleared.
        if (videosView.completed) {
            applyOrientationLayout(newConfig.orientation);

            new Handler().postDelayed(() -> {
                syncShapesToPosition();
            }, 300);
            return;
        }

        if (videosView instanceof CustomDualVideosWithBlurLayerView) {
            ((CustomDualVideosWithBlurLayerView) videosView).clearFadeViews();
        }
    }

    /**
     * Reloads the draw type and annotations, then picks the time for drawing shapes. When the
     * current frame is within 2 of the controller's previous time id, shapes are drawn at that
     * previous frame, with negative ids clamped to 0; otherwise at the current time. Example:
     * current 10 and previous 9 give 1 and draw frame 9; current 10 and previous -1 give 11 and
     * draw at the current seconds; current 1 and previous -1 give 2 and draw frame 0.
     */
    public void syncShapesToPosition() {
        ShapeSelectionStateHandler selectionStateHandler = editShapeView.selectionStateHandler;
        editShapeView.setDrawType(editShapeView.getCurrentDrawType());
        if (videoParams != null) {
            editShapeView.setAnnotations(videoParams.annotations);
        }
        double currentSeconds = videosView.getCurrentPositionDoubleSecond();
        int currentFrameId = videoChanger.timeDigitizer.toFrame(currentSeconds);
        int previousFrameId = videoController.getPreviousTimeId();
        int versusResult = Math.abs(currentFrameId - previousFrameId);
        if (versusResult >= 0 && versusResult <= 2) {
            if (previousFrameId < 0) {
                previousFrameId = 0;
            }
            double previousFrameSeconds = videoChanger.timeDigitizer.frameToSeconds(previousFrameId);
            editShapeView.refreshShapes(previousFrameSeconds);
        } else {
            editShapeView.refreshShapes(currentSeconds);
        }
    }

    /**
     * Reports the player's readiness from isPlayerReady as the control interface's playing state.
     */
    @Override
    public boolean isPlaying() {
        return videosView.isPlayerReady();
    }

    /**
     * Clears videoParams before loading nothing, so handleConfigurationChange skips the resolution
     * controls, and forces the header details hidden. getActivity() is dereferenced, so the
     * fragment must be attached.
     */
    @Override
    public void showEmptyState() {
        hidePlaybackControls();
        videoParams = null;
        videoChanger.loadVideo(null, null);
        if (videosView instanceof CustomDualVideosWithBlurLayerView) {
            ((CustomDualVideosWithBlurLayerView) videosView).clearFadeViews();
        }
        if (headerLayoutUpdater != null) {
            headerLayoutUpdater.hideDetails = true;
        }
        handleConfigurationChange(getActivity().getResources().getConfiguration());
    }

    /**
     * The fragment's own layout is handled first, then the listener hears about portrait or
     * landscape, and last the popup dialog is resized when its view exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleConfigurationChange(newConfig);
        if (configurationChangedListener != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                configurationChangedListener.onPortrait();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                configurationChangedListener.onLandscape();
            }
        }

        int orientation = newConfig.orientation;
        if (popupMenuDialog != null) {
            if (popupMenuDialog.dialogView != null) {
                popupMenuDialog.updateDialogWidth(orientation);
            }
        }
    }

    /**
     * Inflates the layout, binds views and click listeners, then builds the presenter, controller,
     * video changer and component subject. The controller must exist before the video changer,
     * header updater and long-press controller, which all receive it. hidePlaybackControls runs
     * only after the buttons are bound.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                2131558562, container, false);
        SwipeableViewPager swipeableViewPager = view.findViewById(R.id.swp_playlist);
        headerView = view.findViewById(R.id.lay_header_container);
        headerOverlayView = view.findViewById(R.id.lay_header_overlay);
        ZoomLayout zoomLayout = view.findViewById(R.id.lay_zoom_layout);
        editShapeView = view.findViewById(R.id.edit_shape_view);
        popupAnchorLayout = view.findViewById(R.id.lay_popup_anchor);
        videosView = view.findViewById(R.id.custom_video_view);
        playerOverlayView = view.findViewById(R.id.lay_player_overlay);
        secondaryOverlayView = view.findViewById(R.id.lay_secondary_overlay);
        secondaryPlayPauseIcon = view.findViewById(R.id.secondary_player_play_pause_icon);
        playPauseIcon = view.findViewById(R.id.player_play_pause_icon);
        rewindButton = view.findViewById(R.id.player_rewind_icon);
        forwardButton = view.findViewById(R.id.player_forward_icon);
        nextItemButton = view.findViewById(R.id.player_next_icon);
        previousItemButton = view.findViewById(R.id.player_previous_icon);
        fullscreenButton = view.findViewById(R.id.player_fullscreen_icon);
        speedButton = view.findViewById(R.id.player_speed_icon);
        resolutionSelector = view.findViewById(R.id.resolution_selector);
        // Each control gets a PlaylistItemPlayerClickListener built with this fragment and a
        // distinct integer from 0 to 13; that listener class holds the action for each code.
        view.findViewById(R.id.player_play_pause_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 9));
        view.findViewById(R.id.secondary_player_play_pause_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 0));
        view.findViewById(R.id.player_rewind_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 1));
        view.findViewById(R.id.rewind_overlay).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 2));
        view.findViewById(R.id.player_forward_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 3));
        view.findViewById(R.id.forward_overlay).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 4));
        view.findViewById(R.id.player_next_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 5));
        view.findViewById(R.id.player_previous_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 6));
        view.findViewById(R.id.player_fullscreen_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 7));
        view.findViewById(R.id.player_speed_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 8));
        view.findViewById(R.id.player_add_mark_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 10));
        view.findViewById(R.id.player_add_photo_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 11));
        view.findViewById(R.id.player_add_voice_record_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 12));
        view.findViewById(R.id.player_add_notes_icon).setOnClickListener(
                new PlaylistItemPlayerClickListener(this, 13));
        // A surviving presenter keeps its state, and only its view reference is re-pointed at this
        // fragment.
        if (presenter == null) {
            presenter = new PlaylistItemPlayerPresenter(this);
        } else {
            presenter.view = this;
        }
        videoController = new CustomVideoControllerView(getContext(), this);
        // RotateScreenUtil handles each orientation event, and its result becomes
        // orientationListenerEnabled, which onResume reads. The listener is disabled right after
        // creation, so no events arrive until something enables it.
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                boolean auto = videoController.rotateScreenUtil.handleOrientationChange(
                        new WeakReference<>(PlaylistItemPlayerFragment.this.requireActivity()),
                        orientation,
                        new WeakReference<>(orientationListener));
                PlaylistItemPlayerFragment.this.orientationListenerEnabled = auto;
            }
        };
        orientationListener.disable();
        videoController.setRotateScreenCallBack(this);
        videoChanger = new PlaylistVideoChanger(
                getContext(), videoController, videosView);
        componentSubject = new VideoComponentSubjectImplement();
        videosView.setVideosViewDelegation(new CustomDualVideosView.VideosViewDelegation() {
            @Override
            public OnErrorListener getErrorListener() {
                return errorListener;
            }
            @Override
            public void onPlaybackStarted() {
                videoController.updateProgress(true);
            }
            @Override
            public OnCompletionListener getCompletionListener() {
                return completionListener;
            }
            @Override
            public void onFirstReady() {
                dismissProgressDialog();
                videoController.setOnAnnotationControllerClicked(playerFragment);
                // During a resolution switch this block is skipped and the controller stays as the
                // item's load left it.
                if (!resolutionChanging) {
                    if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                        videoController.setAutoPlayTimeOutProgressBar(((CustomDualVideosWithBlurLayerView) videosView).getAutoPlayTimeOutProgressBar());
                    }
                    videoController.mediaPlayerControl = PlaylistItemPlayerFragment.this;
                    videoController.initialSeekPosition = 0;
                    videoController.removeFromParent();
                    videoController.setIsEditPlaylist(mode == Mode.EDIT);
                    videoController.attachToContainer(popupAnchorLayout, Boolean.TRUE);
                    videoController.updateAutoPlayIndicator();
                    int orientation = getResources().getConfiguration().orientation;
                    boolean isTablet = deviceInfo.isTablet;
                    ImageView pauseModeButton = videoController.autoplayToggleButton;
                    // Phones in portrait hide the autoplay toggle and tablets in landscape show
                    // it; phone landscape and tablet portrait keep its current visibility.
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (pauseModeButton != null && !isTablet) {
                            pauseModeButton.setVisibility(View.GONE);
                        }
                    } else if (pauseModeButton != null && isTablet) {
                        pauseModeButton.setVisibility(View.VISIBLE);
                    }

                    videoController.hideAnnotationButton();
                    View autoPlayButton = videoController.autoplayContainer;
                    if (autoPlayButton != null) {
                        autoPlayButton.setEnabled(true);
                        videoController.autoplayContainer.setVisibility(View.VISIBLE);
                    }
                    videoController.applyTabletTopMargin();
                    videoController.setAutoPlayTimeOutOptions(
                            new ArrayList<>(presenter.autoplayTimes));
                    // The first ready item copies the controller's speed into selectedSpeedText;
                    // later items push the stored text back into the controller's speed label.
                    if (initialSpeedPending) {
                        selectedSpeedText = String.valueOf(videoController.getCurrentVideoSpeedLayoutValue());
                        initialSpeedPending = false;
                    } else {
                        if (videoController.speedText != null) {
                            videoController.speedText.setText(selectedSpeedText);
                        }
                    }
                    videoController.showAnnotationView();
                }
                TextView titleTextView = videoController.titleText;
                if (titleTextView != null) {
                    // The format resource receives currentIndex and totalCount as last set by
                    // setPlaylistPosition.
                    titleTextView.setText(String.format(
                            videoController.getResources().getString(2131953023),
                            currentIndex, totalCount));
                }
                if (videoController != null) {
                    videoController.setEnabled(true);
                }
                if (headerLayoutUpdater != null) {
                    headerLayoutUpdater.hideDetails = headerVisible;
                }
                handleConfigurationChange(getActivity().getResources().getConfiguration());
                if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                    ((CustomDualVideosWithBlurLayerView) videosView)
                            .showFadeViews();
                }
                int modeToLoad = ((Context) contextRef.get()).getResources().getConfiguration().orientation;
                applyOrientationLayout(modeToLoad);
                if (videoController != null) {
                    // A new item seeks to videoParams.startPosition; after a resolution pick it
                    // seeks to the position saved when the pick was made.
                    long resetPosition = videoParams.startPosition;
                    if (resolutionChanging) {
                        resetPosition = videoParams.positionWhenChangingResolution;
                    }
                    seekTo(resetPosition, true);
                    videoController.setEnableResolutionButton(true);
                    // Auto-start needs PLAY mode, no resolution switch, and either the changer's
                    // wasPlaying flag or a finished previous playback. playbackCompleted is
                    // cleared here, so it causes only one start.
                    if (autoStartEnabled && mode == Mode.PLAY &&
                            !resolutionChanging) {
                        if ((videoChanger != null && videoChanger.wasPlaying) || playbackCompleted) {
                            playbackCompleted = false;
                            start();
                        }
                    }
                }
                // Cleared only after the seek and auto-start checks above have read it.
                if (resolutionChanging) {
                    resolutionChanging = false;
                }
                // A dialog still open at this point is cancelled and the reference dropped.
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog = null;
                }
                syncShapesToPosition();
                // Below Android R the system bars are hidden again after every ready callback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                    FullScreenUtil.hideSystemBars(getActivity().getWindow());
            }
            @Override
            public VideoObserver.VideoListener getVideoListener() {
                return videoListener;
            }
        });
        videosView.setupSeekListeners();
        // The header updater receives mode and headerVisible as they are when the view is created.
        headerLayoutUpdater = new PhonePlaylistPlayerHeaderLayoutUpdater(headerView, videoController, mode);
        headerLayoutUpdater.hideDetails = headerVisible;
        hidePlaybackControls();
        // Fullscreen and speed buttons are bound as next-frame views and the next and previous
        // item buttons as back-frame views. The delegate supplies the controller, this fragment as
        // player, and the blur-layer view or null.
        longPressController = new VideoFrameLongPressController(analyticsLogger);
        longPressController.delegate = new VideoFrameLongPressController.Delegate() {
            @Override
            public CustomVideoControllerView getControllerView() {
                return videoController;
            }
            @Override
            public CustomVideoControllerView.MediaPlayerControl getMediaPlayer() {
                return PlaylistItemPlayerFragment.this;
            }
            @Override
            public CustomDualVideosWithBlurLayerView getBlurLayerView() {
                if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                    return (CustomDualVideosWithBlurLayerView) videosView;
                } else {
                    return null;
                }
            }
        };
        if (fullscreenButton != null)
            longPressController.bindNextFrameView(fullscreenButton);
        if (speedButton != null)
            longPressController.bindNextFrameView(speedButton);
        if (nextItemButton != null)
            longPressController.bindBackFrameView(nextItemButton);
        if (previousItemButton != null)
            longPressController.bindBackFrameView(previousItemButton);
        componentSubject.addObserver(editShapeView);
        editShapeView.setSubject(componentSubject);
        editShapeView.setDelegate(new ShapeViewBase.Delegate() {
            // Shape colour starts as DrawingColor.red and is replaced from an ARGB int through
            // setShapeColor.
            private RGBA color = DrawingColor.red;

            @Override
            public void setShapeHighlight(String annotationText, boolean draft, boolean multipleSelection) {

            }

            @Override
            public TimeDigitizer getTimeDigitizer() {
                return videoChanger.timeDigitizer;
            }

            @Override
            public double getCurrentTime() {
                return videosView.getCurrentPositionDoubleSecond();
            }

            @Override
            public RGBA getShapeColor() {
                return color;
            }

            @Override
            public void setShapeColor(int argb) {
                color = RGBA.fromArgb(argb);
            }

            @Override
            public AnnotationColorType getColorType() {
                return null;
            }

            // Returns 14 on phones and 16 on tablets, raised to 24 for tablets in landscape;
            // phones stay at 14 in landscape. Orientation is read from the application context's
            // configuration.
            @Override
            public int getSelectedIndex() {
                int textSize = deviceInfo.isTablet ? 16 : 14;
                if (requireContext().getApplicationContext().getResources()
                        .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (deviceInfo.isTablet) {
                        textSize = 24;
                    }
                }
                return textSize;
            }

            @Override
            public boolean shouldDraw() {
                // Shapes draw whenever the player is not ready; once it is ready, the controller's
                // autoplayEnabled flag decides.
                if (videoController != null && videosView.isPlayerReady()) {
                    return videoController.autoplayEnabled;
                } else {
                    return true;
                }
            }

            @Override
            public void clearSelection() {

            }
        });
        // Shapes are shown read-only in this player.
        editShapeView.setEditable(false);
        // This launcher's result listener uses code 1; the popup result listener in onViewCreated
        // uses code 0.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PlaylistItemPlayerResultListener(this, 1));
        return view;
    }

    /**
     * Only stores the values; the title shows them at the next onFirstReady.
     */
    @Override
    public void setPlaylistPosition(int currentIndex, int totalCount) {
        this.currentIndex = currentIndex;
        this.totalCount = totalCount;
    }

    /**
     * Refills the selector from videoParams and shows it, so an item must be loaded. Picking a
     * value like "720p" strips "p" and stores 720 as resolutionHeight; a value with no digits
     * throws NumberFormatException. It also saves the current position and reloads the dual videos
     * with a new ThreadVideoUriRefresher, after which onFirstReady seeks back. Cancelling notifies
     * the given listener, if any, and hides the selector.
     */
    @Override
    public void setResolutionDismissedListener(CustomVideoControllerView.OnResolutionDialogDismissedListener resolutionDismissedListener) {
        ArrayList<String> availableResolutions = videoParams.getAvailableResolutions(0);
        resolutionSelector.setSelectedResolution(videoParams.getCurrentResolutionDisplay());
        ResolutionSelectorAdapter adapter = resolutionSelector.resolutionAdapter;
        List resolutions = adapter.resolutions;
        // The adapter's list is cleared and refilled in place, then the adapter is notified.
        resolutions.clear();
        resolutions.addAll(availableResolutions);
        adapter.notifyDataSetChanged();
        resolutionSelector.setOnResolutionChangedListener(new VideoResolutionSelector.OnResolutionChangeListener() {
            @Override
            public void onResolutionSelected(String resolution) {
                pausePlayback();
                resolutionChanging = true;
                videoParams.resolutionHeight = Integer.valueOf(resolution.replace("p", ""));
                videoParams.positionWhenChangingResolution = videosView.getCurrentPosition();
                showLoading();
                DualVideoParams dualVideoParams = videoParams.getDualVideoParams();
                videosView.setUriRefresher(new ThreadVideoUriRefresher(getContext(), videoParams));
                videosView.setupVideos(dualVideoParams);
                resolutionSelector.hide();
            }

            @Override
            public void onCancel() {
                if (resolutionDismissedListener != null) {
                    resolutionDismissedListener.onResolutionDialogDismissed();
                }
                resolutionSelector.hide();
            }
        });
        resolutionSelector.show();
    }

    @Override
    public void setSyncedPosition(int identifierId) {
        // Sends the id as TIME_ID_CHANGED to the subject's observers, including editShapeView
        // registered in onCreateView; before the subject exists the call does nothing.
        VideoComponentSubjectImplement subject = componentSubject;
        if (subject != null) {
            subject.updateAndNotify(
                    VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED,
                    identifierId);
        }
    }

    /**
     * During a long-press seek with a blur-layer view, playback resumes without the fade-out;
     * otherwise it resumes normally. Message 2 then goes to the controller's handler, and
     * pausePlayback removes it.
     */
    @Override
    public void start() {
        boolean longPressing = longPressController != null ? longPressController.seeking : false;
        if (longPressing) {
            if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) videosView).resumePlaybackWithoutFadeOut();
            } else {
                videosView.resumePlayback();
            }
        } else {
            videosView.resumePlayback();
        }
        videoController.messageHandler.sendEmptyMessage(2);
    }

    /**
     * Drops the orientation listener reference and, after super, detaches the presenter from this
     * view; onCreateView makes sure the presenter is non-null.
     */
    @Override
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener = null;
        }
        super.onDestroy();
        presenter.view = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener stops with the fragment; onResume enables it again only when
        // orientationListenerEnabled is set.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the listener only when a rotation or orientation event left
        // orientationListenerEnabled true.
        if (orientationListener != null && orientationListenerEnabled) {
            orientationListener.enable();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped.set(false);
    }

    @Override
    public void onStop() {
        // The dialog is dismissed before stopped is set, then the superclass stops.
        dismissProgressDialog();
        stopped.set(true);
        super.onStop();
    }

    /**
     * Registers for popup results under the key "VideoPlaybackPopupMenuDialogFragment", tied to
     * this fragment's lifecycle. It then starts the presenter, which may push the first item, and
     * applies the current configuration.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getParentFragmentManager().setFragmentResultListener(
                "VideoPlaybackPopupMenuDialogFragment",
                this,
                new PlaylistItemPlayerResultListener(this, 0));
        presenter.start();
        handleConfigurationChange(getActivity().getResources().getConfiguration());
    }

    /**
     * Shows the popup menu dialog from showCurrentItem under the tag "popupMenu", but only when
     * one exists and is not already added; otherwise returns at once. After showing it,
     * FLAG_NOT_FOCUSABLE is cleared on the activity window.
     */
    @Override
    public void toggleFullscreen() {
        Fragment prev = null;
        if (popupMenuDialog != null) prev = (Fragment) popupMenuDialog;
        if (prev == null || prev.isAdded()) {
            return;
        }
        popupMenuDialog.show(getParentFragmentManager(), "popupMenu");
        getActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
