/*
 * Runs one playlist item's video on a tablet: onCreateView inflates the layout, gives each control
 * a click action code, and builds the controller, the video changer, the shape overlay and the
 * long-press handler around one dual video view. The presenter drives the screen through the view
 * contract: showCurrentItem loads the params and the video and shows a progress dialog. The dual
 * view's onFirstReady callback then attaches the controller, restores the speed and resolution,
 * seeks, and either starts or pauses. videoParams, mode, isResolutionChanging and wasCompleted are
 * shared between these callbacks. onCreateView must run before presenter.start in onViewCreated,
 * because the presenter's callbacks use the views, videoChanger and its TimeDigitizer.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.google.android.material.tabs.TabLayout;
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
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.utils.FullScreenUtil;
import com.galvano.spoch.utils.RotateScreenUtil;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.utils.layout.TabletPlaylistPlayerHeaderLayoutUpdater;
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

import javax.inject.Inject;

@AndroidEntryPoint
public class TabletPlaylistItemPlayerFragment extends Hilt_TabletPlaylistItemPlayerFragment
        implements PlaylistItemPlayerContract.View, CustomVideoControllerView.MediaPlayerControl,
                VideoPlaybackPopupMenuDialogFragment.OnCancelButtonClickListener,
                OnVideoSpeedChangedListener, RotateScreenUtil.RotateScreenCallBack {

    /**
     * Result key for the playback popup menu dialog. onViewCreated registers a listener for it on
     * the parent fragment manager, using action code 0.
     */
    private static final String VIDEO_PLAYBACK_POPUP_MENU_DIALOG_FRAGMENT_TAG = "VideoPlaybackPopupMenuDialogFragment";
    /**
     * Tag under which toggleFullscreen shows the popup menu that showCurrentItem builds.
     */
    private static final String POPUP_MENU_DIALOG_FRAGMENT_TAG = "popupMenu";

    @Inject public DeviceInfo deviceInfo;

    @Inject public FirebaseAnalyticsLogger analyticsLogger;

    public TabletPlaylistItemPlayerFragment() {
    }

    /**
     * Stays true until the first full setup in onFirstReady. That call reads the controller's
     * speed into currentSpeed. Later setups write currentSpeed back to the speed label, so the
     * chosen speed carries over from one item to the next.
     */
    public boolean isFirstLoad = true;

    /**
     * Set by completionListener and cleared in onFirstReady. When the previous video ran to its
     * end, the next ready item starts in PLAY mode even if the changer was not playing.
     */
    public boolean wasCompleted = false;

    public VideoFrameLongPressController longPressController;

    /**
     * Speed label text kept between item loads. It is first taken from the controller and later
     * replaced by onVideoSpeedChanged.
     */
    public String currentSpeed;

    public ActivityResultLauncher resultLauncher;

    @Override
    public void close() {
    }

    /**
     * Host callbacks. The optional primary and secondary views are hidden together with the
     * playback views and join the blur fade set in landscape.
     */
    public interface Delegate {
        void showVideoItem(PlaylistContentItem playlistContentItem);

        boolean hasSecondaryView();

        View getPrimaryView();

        boolean hasPrimaryView();

        View getSecondaryView();

        void onNotFound();

        void onVideoCompleted();
    }

    /**
     * Called from onConfigurationChanged after the layout has been updated. There is one call per
     * portrait or landscape change; any other orientation value calls neither method.
     */
    public interface OnConfigurationChangedListener {
        void onPortrait();

        void onLandscape();
    }

    public OnConfigurationChangedListener configurationListener;

    /**
     * PLAY lets onFirstReady start playback and turns the controller's padding on. EDIT marks the
     * controller as editing a playlist and makes onFirstReady pause instead.
     */
    public enum Mode {
        PLAY,
        EDIT,
    }

    /**
     * Fixed at true, so in onFirstReady the start-or-pause choice depends only on mode,
     * isResolutionChanging, wasCompleted and the changer's playing state.
     */
    public final boolean autoPlayAllowed = true;

    /**
     * Set when a resolution is picked and cleared near the end of the next onFirstReady. While it
     * is set, that call skips the controller setup, seeks to the saved position and pauses.
     */
    public boolean isResolutionChanging = false;

    public PauseTimerPopupMenuDialogFragment pauseTimerDialog;

    public TabletPlaylistPlayerFragment playerFragment;

    public VideoComponentSubjectImplement videoSubject;

    public Delegate delegate;

    public TabletPlaylistPlayerHeaderLayoutUpdater headerLayoutUpdater;

    public VideoPlaybackPopupMenuDialogFragment popupMenu;

    /**
     * Hides the autoplay countdown of the current item before the presenter selects the new one.
     */
    public void resetAndSelectItem(PlaylistContentItem playlistContentItem) {
        videoController.hideAutoPlayProgress();
        presenter.selectItem(playlistContentItem);
    }

    /**
     * Whether orientation tracking should run. It is set by onRotateScreen and by each result of
     * the listener itself; onResume reads it to decide whether to re-enable the listener.
     */
    public boolean orientationEnabled = false;

    public OrientationEventListener orientationListener;

    /**
     * Passes the activity and the listener as weak references, so the rotate util holds neither of
     * them strongly. Tracking is then marked as enabled, so onResume turns the listener back on
     * after a pause.
     */
    @Override
    public void onRotateScreen() {
        videoController.rotateScreenUtil.rotateScreen(new WeakReference<>(requireActivity()),
                new WeakReference<>(orientationListener));
        orientationEnabled = true;
    }
    public SwipeableViewPager viewPager;
    public FrameLayout parentContainer;
    public CustomVideoControllerView videoController;
    public CustomDualVideosView dualVideosView;
    public View headerRoot;
    public View footerView;
    public ImageView playPauseIcon;
    public TextView subtitleText;
    public TextView titleText;
    public EditShapeView shapeView;
    public Mode mode = Mode.PLAY;
    public PlaylistVideoChanger videoChanger;
    public PlaylistItemPlayerPresenter presenter;
    public VideoParams videoParams;
    public View blurFadeView;
    public ImageView shareIcon;
    public ImageView deleteIcon;

    public View toggleView;

    /**
     * Position and size are formatted into the controller's title text in onFirstReady. Both start
     * at 0 until the presenter calls setPlaylistPosition.
     */
    public int playlistPosition = 0;
    public int playlistSize = 0;

    @Override
    public void setPlaylistPosition(int position, int size) {
        playlistPosition = position;
        playlistSize = size;
    }

    /**
     * Resets previousTimeId to -1. Afterwards updateAnnotationPosition clamps the redraw to frame
     * 0 for positions near the start: position frame 1 gives diff 2, and the redraw happens at
     * frame 0. The listener then records the completion and informs the delegate.
     */
    public final OnCompletionListener completionListener = () -> {
        videoController.previousTimeId = -1;
        wasCompleted = true;
        if (delegate != null) delegate.onVideoCompleted();
    };

    /**
     * Shows the failure dialog only while a presenter exists, using the context held in
     * contextRef. It returns true whether or not the dialog was shown.
     */
    public final OnErrorListener errorListener = exception -> {
        if (presenter != null) {
            AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder((Context) contextRef.get());
            alertDialogBuilder.setMessage(R.string.failed_show_video);
            alertDialogBuilder.setOnDismissListener(new EmptyDismissListener());
            alertDialogBuilder.show();
        }
        return true;
    };

    /**
     * Clears videoParams and loads a null video, so nothing stays loaded, then removes the blur
     * fade views. Because videoParams is now null, updateForConfiguration skips the resolution
     * button update.
     */
    @Override
    public void showEmptyState() {
        hidePlaybackViews();
        videoParams = null;
        videoChanger.loadVideo(null, null);
        if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
            ((CustomDualVideosWithBlurLayerView) dualVideosView).clearFadeViews();
        }
        updateForConfiguration(getActivity().getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateForConfiguration(newConfig);

        if (configurationListener != null) {
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    configurationListener.onPortrait();
                    if (viewPager.getAdapter() != null) {
                        viewPager.setAdapter(viewPager.getAdapter());
                    }
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    configurationListener.onLandscape();
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every lookup below may return null for controls that a given layout lacks; the listener
        // wiring checks each one.
        View root = inflater.inflate(R.layout.fragment_pager_tablet_layout, container, false);
        TabLayout tabLayout = root.findViewById(R.id.tablet_pager_tab_layout);
        viewPager = root.findViewById(R.id.tablet_pager_view_pager);
        headerRoot = root.findViewById(R.id.tablet_header_root);
        footerView = root.findViewById(R.id.tablet_pager_footer_fragment);
        ZoomLayout zoomLayout = root.findViewById(R.id.play_tablet_zoom_layout);

        playPauseIcon = root.findViewById(R.id.play_ic_play_pause);
        titleText = root.findViewById(R.id.tv_playing);
        subtitleText = root.findViewById(R.id.tv_autoplay);
        shapeView = root.findViewById(R.id.play_ln_shape_view);
        parentContainer = root.findViewById(R.id.play_container);
        dualVideosView = root.findViewById(R.id.play_video_view);
        blurFadeView = root.findViewById(R.id.view_fading);

        shareIcon = root.findViewById(R.id.play_ic_share);
        deleteIcon = root.findViewById(R.id.play_ic_delete);
        toggleView = root.findViewById(R.id.play_tab_selector);
        resolutionSelector = root.findViewById(R.id.play_resolution_box);

        // Every control shares one listener class. The integer selects the action inside that
        // class: 0 for play/pause, 1 to 5 for the replay and forward buttons, then fullscreen,
        // rewind, resolution, the tab toggle and the remaining icons.
        if (toggleView != null) toggleView.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 9));
        if (playPauseIcon != null) playPauseIcon.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 0));
        View replay5sec = root.findViewById(R.id.ic_play_replay_5sec);
        if (replay5sec != null) replay5sec.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 1));
        View forwardView = root.findViewById(R.id.ic_play_forward_5sec);
        if (forwardView != null) forwardView.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 2));
        View forward10sec = root.findViewById(R.id.ic_play_forward_10sec);
        if (forward10sec != null) forward10sec.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 3));
        View forward15sec = root.findViewById(R.id.ic_play_forward_15sec);
        if (forward15sec != null) forward15sec.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 4));
        View replay10sec = root.findViewById(R.id.ic_play_replay_10sec);
        if (replay10sec != null) replay10sec.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 5));
        View fullScreenView = root.findViewById(R.id.ic_play_fullscreen);
        if (fullScreenView != null) fullScreenView.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 6));
        View rewindView = root.findViewById(R.id.ic_play_rewind);
        if (rewindView != null) rewindView.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 7));
        View resolutionView = root.findViewById(R.id.ic_play_resolution);
        if (resolutionView != null) resolutionView.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 8));
        View autoPlayBtn = root.findViewById(R.id.ic_play_autoplay);
        if (autoPlayBtn != null) autoPlayBtn.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 10));

        View volumeView = root.findViewById(R.id.ic_navigation_volume);
        if (volumeView != null) volumeView.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 11));
        if (shareIcon != null) shareIcon.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 12));
        View sliderIcon = root.findViewById(R.id.play_ic_slider);
        if (sliderIcon != null) sliderIcon.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 13));
        if (deleteIcon != null) deleteIcon.setOnClickListener(new TabletPlaylistItemPlayerClickListener(this, 14));

        // A presenter kept from an earlier view is reused, and only its view reference is pointed
        // back at this fragment, so its state survives when the view is recreated.
        if (presenter == null) {
            presenter = new PlaylistItemPlayerPresenter(this);
        } else presenter.view = this;

        // Must exist before the orientation listener, the changer, the delegation and the header
        // updater, because all of them use it.
        videoController = new CustomVideoControllerView(getContext(), this);

        // On each sensor change the rotate util decides what to do. Its boolean result replaces
        // orientationEnabled, which onResume then reads.
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                orientationEnabled = videoController.rotateScreenUtil.handleOrientationChange(
                        new WeakReference<>(requireActivity()),
                        orientation,
                        new WeakReference<>(orientationListener));
            }
        };

        // The listener starts disabled. It runs only after onRotateScreen, and onResume
        // re-enables it only when orientationEnabled is set.
        orientationListener.disable();

        // The controller's rotate action comes back into onRotateScreen.
        videoController.setRotateScreenCallBack(this);

        // The changer owns the TimeDigitizer used by seekTo, updateAnnotationPosition and the
        // shape delegate, so it must be built before any of these run.
        videoChanger = new PlaylistVideoChanger(getContext(), videoController, dualVideosView);

        // Subject that shapeView observes. setSyncedPosition pushes time id changes through it.
        videoSubject = new VideoComponentSubjectImplement();

        dualVideosView.setVideosViewDelegation(new CustomDualVideosView.VideosViewDelegation() {
            @Override
            public void onFirstReady() {
                dismissProgressDialog();
                videoController.setIsUsingBottomVideoNavButtons(true);
                videoController.setOnAnnotationControllerClicked(playerFragment);
                // The full controller setup is done only for a new item. A resolution reload keeps
                // the controller that is already attached, along with its settings.
                if (!isResolutionChanging) {
                    if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
                        videoController.setAutoPlayTimeOutProgressBar(
                                ((CustomDualVideosWithBlurLayerView) dualVideosView)
                                        .getAutoPlayTimeOutProgressBar());
                    }
                    videoController.mediaPlayerControl = TabletPlaylistItemPlayerFragment.this;
                    videoController.initialSeekPosition = 0;
                    // Removing the controller from its parent before attaching it keeps the single
                    // controller instance from being added to a second parent when the next item
                    // loads.
                    videoController.removeFromParent();
                    videoController.setIsEditPlaylist(mode == Mode.EDIT);
                    videoController.attachToContainer(parentContainer, true);
                    videoController.updateAutoPlayIndicator();
                    videoController.hideAnnotationButton();
                    View autoPlayButton = videoController.autoplayContainer;
                    if (autoPlayButton != null) {
                        autoPlayButton.setEnabled(true);
                        videoController.autoplayContainer.setVisibility(View.VISIBLE);
                    }
                    videoController.applyTabletTopMargin();

                    PlaylistItemPlayerPresenter p = presenter;
                    // The controller gets a copy of the presenter's autoplay times, not the
                    // presenter's own list.
                    videoController.setAutoPlayTimeOutOptions(new ArrayList<>(p.autoplayTimes));
                    // The first load records the default speed; every later load restores the
                    // speed the user chose.
                    if (isFirstLoad) {
                        currentSpeed = String.valueOf(
                                videoController.getCurrentVideoSpeedLayoutValue());
                        isFirstLoad = false;
                    } else {
                        if (videoController.speedText != null) {
                            videoController.speedText.setText(currentSpeed);
                        }
                    }

                    // The resolution button is shown only when the dual params report active
                    // params, and it displays the current resolution label.
                    if (videoParams != null) {
                        DualVideoParams dualVideoParams = videoParams.getDualVideoParams();
                        videoController.setResolutionButtonVisibility(dualVideoParams.hasActiveParams());
                        videoController.setResolutionValue(videoParams.getCurrentResolutionDisplay());
                    }
                    videoController.showAnnotationView();
                }
                // Writes the playlist position and size into the title through a format string
                // resource, for example position 3 and size 10.
                TextView playlistPositionText = videoController.titleText;
                if (playlistPositionText != null) {
                    playlistPositionText.setText(String.format(
                            videoController.getResources().getString(2131953023),
                            Integer.valueOf(playlistPosition), Integer.valueOf(playlistSize)));
                }
                if (videoController != null) {
                    videoController.setEnabled(true);
                }
                updateForConfiguration(getActivity().getResources().getConfiguration());
                if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
                    ((CustomDualVideosWithBlurLayerView) dualVideosView).showFadeViews();
                }
                // The orientation comes from the context in contextRef. In landscape the fade set
                // and the blur layer are rebuilt, and in portrait they are left empty.
                updateBlurLayer(((Context) contextRef.get()).getResources().getConfiguration().orientation);
                if (videoController != null) {
                    // During a resolution change the saved position replaces the item's start
                    // position. For example, a switch made at 42000 ms seeks back to 42000 instead
                    // of videoParams.startPosition.
                    long startPosition = videoParams.startPosition;

                    if (isResolutionChanging) {
                        long temp = videoParams.positionWhenChangingResolution;
                        startPosition = temp;
                    }
                    seekTo(startPosition, true);

                    videoController.setEnableResolutionButton(true);
                    // Starts only in PLAY mode, outside a resolution change, and when the previous
                    // item was playing or had completed. In PLAY mode with neither of these true,
                    // it neither starts nor pauses. In every other case it pauses.
                    if (autoPlayAllowed && mode == Mode.PLAY && !isResolutionChanging) {
                        if ((videoChanger != null && videoChanger.wasPlaying) || wasCompleted) {
                            wasCompleted = false;
                            start();
                        }
                    } else {
                        pausePlayback();
                    }
                }

                // Cleared only after the seek, so that the seek above has already used the saved
                // position.
                if (isResolutionChanging) {
                    isResolutionChanging = false;
                }
                // Cancels the progress dialog that showCurrentItem or onResolutionSelected showed,
                // and drops the reference.
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog = null;
                }
                updateAnnotationPosition();
                // Below API level 30 the system bars are hidden again each time an item becomes
                // ready.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    FullScreenUtil.hideSystemBars(getActivity().getWindow());
                }
            }

            @Override
            public void onPlaybackStarted() {
                // Playback has begun, so the controller starts updating its progress display.
                videoController.updateProgress(true);
            }

            @Override
            public OnCompletionListener getCompletionListener() {
                return completionListener;
            }

            @Override
            public OnErrorListener getErrorListener() {
                // The progress dialog is dismissed each time the view asks for the error listener.
                dismissProgressDialog();
                return errorListener;
            }

            @Override
            public VideoObserver.VideoListener getVideoListener() {
                return videoListener;
            }


        });

        // Called after the delegation is set, so the seek callbacks have a delegation to report
        // to.
        dualVideosView.setupSeekListeners();

        // The header updater receives the mode as it is when the view is created;
        // updateForConfiguration later gives it only orientation changes.
        headerLayoutUpdater = new TabletPlaylistPlayerHeaderLayoutUpdater(headerRoot, videoController, mode);

        if(mode == Mode.PLAY) {
            if (videoController != null) {
                videoController.setDisablePadding(false);
            }
        }

        // Playback views start out hidden. onFirstReady enables the controller once a video is
        // ready.
        hidePlaybackViews();

        // The long-press controller reaches the controller, this fragment as the player, and the
        // blur view through its delegate. start reads the controller's seeking flag.
        longPressController = new VideoFrameLongPressController(analyticsLogger);
        longPressController.delegate = new VideoFrameLongPressController.Delegate() {
            @Override
            public CustomVideoControllerView getControllerView() {
                return videoController;
            }

            @Override
            public CustomVideoControllerView.MediaPlayerControl getMediaPlayer() {
                return TabletPlaylistItemPlayerFragment.this;
            }

            @Override
            public CustomDualVideosWithBlurLayerView getBlurLayerView() {
                // Returns null when the dual view lacks the blur layer, so the delegate's caller
                // has to handle a missing blur view.
                if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
                    return (CustomDualVideosWithBlurLayerView) dualVideosView;
                }
                return null;
            }
        };

        // Runs after videoChanger exists, because the shape delegate reads its digitizer. The
        // launcher is registered inside onCreateView, before the fragment starts, as the Activity
        // Result API requires.
        initializeVideoMark();
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new TabletPlaylistItemPlayerResultListener(this, 2));

        return root;
    }

    /**
     * Subscribes shapeView to the time id subject and gives it a delegate that mostly only reads.
     * Shapes are drawn against video time, and setEditable(false) makes them read-only.
     */
    private void initializeVideoMark() {

        videoSubject.addObserver(shapeView);
        shapeView.setSubject(videoSubject);

        shapeView.setDelegate(new ShapeViewBase.Delegate() {
            // Starts as red. setShapeColor replaces it with a color converted from an ARGB int.
            private RGBA color = DrawingColor.red;

            @Override
            public TimeDigitizer getTimeDigitizer() {
                return videoChanger.timeDigitizer;
            }

            @Override
            public void setShapeHighlight(String id, boolean isOnEditText,
                                          boolean isRepeat) {
            }

            @Override
            public void clearSelection() {
            }

            @Override
            public int getSelectedIndex() {
                // Size by device and orientation: a tablet gets 16 in portrait and 24 in
                // landscape, a phone 14 in both. The orientation is read from the application
                // context's configuration.
                int defaultSize = deviceInfo.isTablet ? 16 : 14;
                if (requireContext().getApplicationContext().getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    defaultSize = deviceInfo.isTablet ? 24 : defaultSize;
                }
                return defaultSize;
            }

            @Override
            public RGBA getShapeColor() {
                return color;
            }

            @Override
            public AnnotationColorType getColorType() {
                return null;
            }

            @Override
            public double getCurrentTime() {
                return dualVideosView.getCurrentPositionDoubleSecond();
            }

            @Override
            public boolean shouldDraw() {
                // Draws while the controller is missing or the player is not ready. Once the
                // player is ready, it follows the controller's autoplayEnabled flag.
                if (videoController != null && dualVideosView.isPlayerReady()) {
                    return videoController.autoplayEnabled;
                } else {
                    return true;
                }
            }

            @Override
            public void setShapeColor(int argb) {
                color = RGBA.fromArgb(argb);
            }
        });

        shapeView.setEditable(false);
    }

    @Override
    public void showNotFound() {
        if (delegate != null) delegate.onNotFound();
    }

    @Override
    public void onDestroy() {
        // onPause has already disabled the listener before this point, so only the reference is
        // dropped.
        if (orientationListener != null) {
            orientationListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sensor updates stop while the fragment is paused. onResume turns them back on only when
        // tracking was enabled.
        if (orientationListener != null) orientationListener.disable();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationListener != null && orientationEnabled) {
            orientationListener.enable();
        }
    }


    @Override 
    public void showVideoItem(PlaylistContentItem content) {
        if (delegate != null) delegate.showVideoItem(content);
    }

    /**
     * Keeps the controller's play/pause state and the header icon in step with playback: a stop
     * shows the play icon, and a start shows the pause icon.
     */
    public final VideoObserver.VideoListener videoListener
            = new VideoObserver.VideoListener() {
        @Override
        public void onVideoStop() {
            if (videoController != null) {
                videoController.setPlayPauseState(false);
            }
            if (playPauseIcon != null) {
                playPauseIcon.setImageResource(R.drawable.ic_play_play);
            }
        }

        @Override
        public void onVideoStart() {
            if (videoController != null) {
                videoController.setPlayPauseState(true);
            }
            if (playPauseIcon != null) {
                playPauseIcon.setImageResource(R.drawable.ic_play_pause);
            }
        }
    };

    public Boolean pendingAutoPlay = false;

    public VideoResolutionSelector resolutionSelector;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Registers the listener before presenter.start, so that results from the popup menu reach
        // this fragment.
        getParentFragmentManager()
            .setFragmentResultListener(
                VIDEO_PLAYBACK_POPUP_MENU_DIALOG_FRAGMENT_TAG, this,
                new TabletPlaylistItemPlayerResultListener(this, 0));

        // The presenter may call back into showCurrentItem or showEmptyState from here, so all
        // views and helpers built in onCreateView must already exist.
        presenter.start();
        Configuration configuration = getActivity().getResources().getConfiguration();
        // In portrait the blur layer view starts out invisible; updateBlurLayer adds it back only
        // in landscape.
        if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((CustomDualVideosWithBlurLayerView) dualVideosView).setBlurLayerViewVisibility(
                    View.INVISIBLE);
        }
        updateForConfiguration(configuration);
    }

    /**
     * Pauses the video and removes any pending controller messages with code 2, which start posts.
     */
    @Override
    public void pausePlayback() {
        dualVideosView.pausePlayback();
        videoController.messageHandler.removeMessages(2);
    }

    /**
     * Rebuilds the fade set from an empty list. In landscape it adds the header views, the blur
     * layer, any delegate views and the container, and then starts the fade-in. In portrait the
     * set stays empty.
     */
    public void updateBlurLayer(int orientation) {
        if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
            CustomDualVideosWithBlurLayerView blurPlayer = (CustomDualVideosWithBlurLayerView) dualVideosView;
            blurPlayer.clearFadeViews();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                blurPlayer.addFadeView(blurFadeView);
                blurPlayer.addFadeView(playPauseIcon);
                blurPlayer.addFadeView(titleText);
                blurPlayer.addFadeView(subtitleText);
                blurPlayer.addBlurLayerView();
                Delegate delegate = this.delegate;
                if (delegate != null && delegate.hasPrimaryView()) {
                    blurPlayer.addFadeView(delegate.getPrimaryView());
                }
                if (delegate != null && delegate.hasSecondaryView()) {
                    blurPlayer.addFadeView(delegate.getSecondaryView());
                }
                blurPlayer.addFadeView(parentContainer);
                blurPlayer.startBlurFadeIn();
            }
        }
    }

    /**
     * Updates the resolution button and the header layout, then sets the fade flag, which is on
     * for every orientation except portrait. After completion it rebuilds the blur layer and posts
     * runnable code 1 on a handler bound to the calling thread's looper, 300 ms later. Otherwise
     * it clears the fade views.
     */
    public void updateForConfiguration(Configuration configuration) {

        if (videoParams != null) {
            videoController.setResolutionButtonVisibility(videoParams.getDualVideoParams().hasActiveParams());
            videoController.setResolutionValue(videoParams.getCurrentResolutionDisplay());
        }

        if (headerLayoutUpdater != null) headerLayoutUpdater.setLayoutMode(configuration.orientation);

        if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
            ((CustomDualVideosWithBlurLayerView) dualVideosView).setFadeInFadeOutFlag(
                    configuration.orientation != Configuration.ORIENTATION_PORTRAIT);
        }

        if (dualVideosView.completed) {
            updateBlurLayer(configuration.orientation);
            new Handler().postDelayed(new PlaylistFragmentRunnable(this, 1), 300L);
        } else {
            if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) dualVideosView).clearFadeViews();
            }
        }
    }

    /**
     * Loads the current annotations and redraws the shapes for the current video time, snapping to
     * the controller's previous time id when the position is close to it.
     */
    public void updateAnnotationPosition() {
        ShapeSelectionStateHandler selectionStateHandler = shapeView.selectionStateHandler;
        shapeView.setDrawType(shapeView.getCurrentDrawType());

        // Annotations are loaded only when videoParams is set; with no params the shapes keep
        // their earlier set.
        if (videoParams != null) {
            List<Annotation> annotations = videoParams.annotations;
            shapeView.setAnnotations(annotations);
        }
        double posSeconds = dualVideosView.getCurrentPositionDoubleSecond();
        int posFrame = videoChanger.timeDigitizer.toFrame(posSeconds);
        int prevFrame = videoController.getPreviousTimeId();
        // within two frames of the previous time id, redraw at that frame; otherwise at the exact position
        int diff = Math.abs(posFrame - prevFrame);
        // Example: position frame 51 and previous id 50 give diff 1, so the shapes are redrawn at
        // frame 50's time. Position frame 60 gives diff 10, so they are redrawn at the exact
        // position in seconds.
        if (diff >= 0 && diff <= 2) {
            // A previous id of -1, set on completion, is clamped to frame 0.
            int frame = prevFrame < 0 ? 0 : prevFrame;
            double time = videoChanger.timeDigitizer.frameToSeconds(frame);
            shapeView.refreshShapes(time);
        } else {
            shapeView.refreshShapes(posSeconds);
        }
    }

    @Override
    public boolean isPlaying() {
        return dualVideosView.isPlayerReady();
    }


    /**
     * Snaps the requested time to a frame and seeks just past the midpoint before that frame, so
     * the seek lands inside the target frame.
     */
    @Override
    public void seekTo(long position, boolean forced) {
        int posFrame = videoChanger.timeDigitizer.millisToFrame(position);
        long targetPos = videoChanger.timeDigitizer.frameToMillis(posFrame);
        // Example: if the previous frame maps to 960 ms and this frame to 1000 ms, the target is
        // round(980.0) + 1 = 981 ms. Frame 0 seeks straight to frameToMillis(0).
        if (posFrame > 0) {
            // seek just past the midpoint between the previous frame and this one
            targetPos = Math.round((videoChanger.timeDigitizer.frameToMillis(posFrame - 1) + targetPos) * 0.5) + 1L;
        }
        dualVideosView.seekTo(targetPos, true);

    }

    @Override
    public void setPlaybackSpeed(double speed) {
        dualVideosView.setPlaybackSpeed(speed);
    }

    /**
     * Enables or disables the blur variant, then hides the playback views until the next
     * onFirstReady shows them again.
     */
    @Override
    public void setAutoplayEnabled(boolean enabled) {
        if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
            ((CustomDualVideosWithBlurLayerView) dualVideosView).setEnabled(enabled);
        }
        hidePlaybackViews();
    }

    @Override
    public void showPlaylistItems(ArrayList items) {
        // The list is passed straight to the controller as its autoplay timeout options.
        videoController.setAutoPlayTimeOutOptions(items);
    }

    /**
     * Disables the controller and hides the play/pause icon and the delegate's views. Each check
     * is needed because this runs from onCreateView, before the controller exists and before a
     * delegate may be set.
     */
    public void hidePlaybackViews() {
        if (videoController != null) videoController.setEnabled(false);
        if(playPauseIcon != null){
            playPauseIcon.setVisibility(View.GONE);
        }
        if (delegate != null
                && delegate.getSecondaryView() != null) delegate.getSecondaryView().setVisibility(View.GONE);
        if (delegate != null
                && delegate.getPrimaryView() != null) delegate.getPrimaryView().setVisibility(View.GONE);
    }

    @Override
    public void notifyUserInteraction() {
        // Acts only when a code-2 message is already pending on the blur view's handler, so an
        // interaction never starts a new cycle by itself. Otherwise it keeps the views shown for
        // another 5000 ms.
        if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
            CustomDualVideosWithBlurLayerView blurPlayer = (CustomDualVideosWithBlurLayerView) dualVideosView;
            Handler fadeHandler = blurPlayer.messageHandler;
            // restart a pending fade-out
            if (fadeHandler.hasMessages(2)) {
                blurPlayer.cancelAnimations();
                blurPlayer.showFadeViews();
                fadeHandler.sendMessageDelayed(fadeHandler.obtainMessage(2), 5000L);
                blurPlayer.fadeOutPending.set(true);
            }
        }
    }

    @Override
    public void setSyncedPosition(int syncedPosition) {
        // Sends the new time id to the subject, which notifies its observers, shapeView among
        // them.
        if (videoSubject != null) {
            videoSubject.updateAndNotify(VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED,
                                         syncedPosition);
        }
    }

    @Override
    public long getCurrentPosition() {
        return dualVideosView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return videoParams.duration;
    }

    @Override
    public void onAutoPauseReached() {
        // Rewinds to 0 only when the position has passed the end; otherwise playback stays where
        // it paused.
        if (dualVideosView.isPositionPastEnd()) {
            seekTo(0L, true);
        }
    }

    @Override
    public void onVideoSpeedChanged(String speedValue) {
        // Stored so that onFirstReady can restore the label when the next item loads.
        currentSpeed = speedValue;
    }

    @Override
    public void toggleFullscreen() {
        // Shows the popup menu built by showCurrentItem only if it is not already added. It then
        // clears FLAG_NOT_FOCUSABLE from the activity window, so the window can take focus.
        if(popupMenu != null && !popupMenu.isAdded()) {
            popupMenu.show(getParentFragmentManager(), POPUP_MENU_DIALOG_FRAGMENT_TAG);
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void setResolutionDismissedListener(CustomVideoControllerView.OnResolutionDialogDismissedListener resolutionDismissedListener) {
        // Fills the selector with the resolutions at index 0 and marks the current one. The
        // adapter's list is replaced in place before the adapter is notified.
        ArrayList<String> resolutions = videoParams.getAvailableResolutions(0);
        resolutionSelector.setSelectedResolution(videoParams.getCurrentResolutionDisplay());
        ResolutionSelectorAdapter adapter = resolutionSelector.resolutionAdapter;
        List resolutionList = adapter.resolutions;
        resolutionList.clear();
        resolutionList.addAll(resolutions);
        adapter.notifyDataSetChanged();
        resolutionSelector.setOnResolutionChangedListener(new VideoResolutionSelector.OnResolutionChangeListener() {
            @Override
            public void onResolutionSelected(String resolution) {
                // Pauses first. The flag makes the reload's onFirstReady skip the controller setup
                // and seek back to the position saved below.
                pausePlayback();
                isResolutionChanging = true;

                // Turns a label into a height, for example "720p" into 720.
                videoParams.resolutionHeight = Integer.valueOf(resolution.replace("p", ""));
                videoParams.positionWhenChangingResolution = dualVideosView.getCurrentPosition();

                showProgressDialog();
                DualVideoParams dualVideoParams = videoParams.getDualVideoParams();
                // A new URI refresher is built with the updated params before setupVideos reloads
                // the dual videos with them.
                dualVideosView.setUriRefresher(
                        new ThreadVideoUriRefresher(getContext(), videoParams));
                dualVideosView.setupVideos(dualVideoParams);
                resolutionSelector.hide();
            }

            @Override
            public void onCancel() {
                // Lets the controller know the dialog was dismissed without a choice, when it
                // supplied a listener.
                if (resolutionDismissedListener != null) {
                    resolutionDismissedListener.onResolutionDialogDismissed();
                }
                resolutionSelector.hide();
            }
        });

        resolutionSelector.show();
    }

    @Override
    public double getPlaybackSeconds() {
        return dualVideosView.getCurrentPositionDoubleSecond();
    }

    /**
     * Hides the playback views, converts the item to params, loads its video and annotations, and
     * shows a progress dialog that onFirstReady closes.
     */
    @Override
    public void showCurrentItem(PlaylistContentItem item) {
        hidePlaybackViews();
        videoParams = PlaylistItemHelper.toVideoParams(item);
        String url = item.getSelfLink();
        videoChanger.loadVideo(videoParams, url);
        shapeView.setAnnotations(videoParams.annotations);
        showProgressDialog();
        ArrayList<PopupMenuItem> popupMenuItems = new ArrayList<>();
        // The open-original entry is enabled only when the item has a link whose rel is "self".
        boolean originalVideoEnabled = item.getLinks().stream()
                .anyMatch(link -> "self".equals(link.getRel()));

        PopupMenuItem openOriginalVideo = new PopupMenuItem("POPUP_MENU_OPEN_ORIGINAL_VIDEO",
            getString(R.string.popup_menu_open_original_video), originalVideoEnabled);
        popupMenuItems.add(openOriginalVideo);

        ArrayList<PopupMenuSettingsItem> popupMenuSettingsItems = new ArrayList<>();
        PopupMenuSettingsItem delete = new PopupMenuSettingsItem(
            getString(R.string.popup_menu_delete_playlist_item));
        popupMenuSettingsItems.add(delete);
        // The menu is built for each item here and shown later by toggleFullscreen.
        popupMenu = VideoPlaybackPopupMenuDialogFragment.newInstance(popupMenuItems,
            popupMenuSettingsItems);
    }

    @Override
    public void start() {

        // While a long-press seek is running, the blur-layer variant resumes without the
        // fade-out. Any other view resumes as usual.
        boolean isSeeking = longPressController != null ? longPressController.seeking : false;
        if (isSeeking) {
            if (dualVideosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) dualVideosView).resumePlaybackWithoutFadeOut();
            } else {
                dualVideosView.resumePlayback();
            }
        } else {
            dualVideosView.resumePlayback();
        }
        // Posts message code 2 on the controller's handler. pausePlayback removes the same code.
        videoController.messageHandler.sendEmptyMessage(2);
    }

}
