/*
 * Read-only preview screen for an edited video and its annotation list, built on a base video view
 * that supplies the player, the controller, the shape editor and the layout views. onCreate builds
 * the presenter, the controller view, the orientation listener and the list controller, and
 * registers the editor result launcher. onCreateView binds the buttons and subscribes to EventBus,
 * and onViewCreated applies the shared view model, picks a phone or tablet layout updater and
 * restores a saved position. View-contract callbacks then configure the list (showLoading) and
 * seek and start or pause (showDeleteDialog). Closing pauses playback, puts the edit and
 * pause-timer flags into the activity result and forwards the back press.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.eventbus.AnnotationReplyVisibilityUpdateEvent;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem;
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivitySharedViewModel;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment;
import com.galvano.spoch.utils.RotateScreenUtil;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.layout.AbstractLayoutUpdater;
import com.galvano.spoch.utils.layout.PhonePreviewVideoLayoutUpdater;
import com.galvano.spoch.utils.layout.PhonePreviewVideoLayoutUpdaterBuilder;
import com.galvano.spoch.utils.layout.TabletPreviewVideoLayoutUpdater;
import com.galvano.spoch.utils.layout.TabletPreviewVideoLayoutUpdaterBuilder;
import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.utils.videos.callback.EditActionMode;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the presenter's view, the fragment serves as the controller view's media-player
 * control and, through setRotateScreenCallBack in onCreate, as its rotate-screen callback.
 */
@AndroidEntryPoint
public class VideoPreviewFragment
        extends Hilt_VideoPreviewFragment
        implements VideoPreviewContract.View,
        CustomVideoControllerView.MediaPlayerControl,
        RotateScreenUtil.RotateScreenCallBack {

    /**
     * Its isTablet flag picks the tablet branch in the resolution-button handling.
     */
    public DeviceInfo deviceInfo;
    public FirebaseAnalyticsLogger analyticsLogger2;
    public UserTeamRepository userTeamRepository;
    /**
     * Kept so that showPopupMenu can skip opening a second menu while one is added, and so that
     * rotation can resize the open dialog.
     */
    public VideoPlaybackPopupMenuDialogFragment videoPlaybackPopupMenuDialog;
    /**
     * When it is set and showing, onConfigurationChanged resizes its window for the new
     * orientation and device type.
     */
    public PauseTimerPopupMenuDialogFragment pauseTimerPopupMenuDialog;
    /**
     * The phone or tablet updater chosen by landscapeLayout in onViewCreated; it must exist before
     * updateLayoutForConfiguration runs.
     */
    public AbstractLayoutUpdater layoutUpdater;
    /**
     * Created disabled in onCreate and disabled again in onPause; onResume enables it only while
     * isOrientationListenerEnabled is true.
     */
    public OrientationEventListener orientationListener;
    public ImageView backButton;

    public View topControlsView;
    public View leftControlsView;
    public View rightControlsView;
    public View bottomControlsView;
    public View fullscreenButton2;
    public TextView resolutionTextView;
    public boolean isOrientationListenerEnabled = false;
    /**
     * Comes from the editor result or, at close, from the activity intent; it decides between
     * RESULT_OK and RESULT_CANCELED in closePreview.
     */
    public Boolean isVideoEdited = false;
    /**
     * Read from the activity intent in onCreate; when true, onViewCreated turns autoplay off.
     */
    public Boolean isFromPlaylist = false;
    /**
     * Read from the editor result only when the video was not edited; this flag or the
     * controller's autoplayTimerChanged adds the pause-timer extra at close.
     */
    public Boolean isPauseTimerSettingsChanged = false;
    /**
     * Stays true until the first showDeleteDialog call, which toggles and shows the controls once;
     * until then updateLayoutForConfiguration leaves the top controls alone.
     */
    public boolean isFirstResume = true;
    /**
     * The container's context, taken in onCreateView; isPortraitAndActive and the tablet blur
     * setup read the configuration from it, so both need the view to exist first.
     */
    public Context context;
    public boolean isReplyingToAnnotation = false;
    /**
     * Registered in onCreate, because AndroidX requires registration before the fragment is
     * started; the list delegate launches the editor with it for replies.
     */
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Rebuilt by resetPlayback from the presenter's annotations and the time digitizer;
     * showLoading passes whatever instance is current at that moment to the list controller.
     */
    public AnnotationsDatabase annotationsDatabase;

    //handle back button
    public final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            closePreview();
        }
    };


    public VideoPreviewFragment() {

    }


    /**
     * Lays out the views for a configuration: the updater receives the player-ready state,
     * brightness is applied 200 ms later, and on non-initial calls that have a shape editor the
     * blur layer is rebuilt 300 ms later. Both delays use a Handler on the calling thread's
     * looper.
     */
    public void updateLayoutForConfiguration(boolean initial, Configuration config) {
        int currentOrientation = config.orientation;
        layoutUpdater.update(videosView.isPlayerReady());

        // The orientation is captured now, but the position is read when the runnable runs.
        new Handler().postDelayed(() -> setBrightnessForCurrentOrientation(videosView.getCurrentPosition(),
                currentOrientation), 200);

        if (annotationsController != null) {
            annotationsController.setupEmptyViewOrientation(currentOrientation);
        }
        //top controls visibility
        if (!isFirstResume) {
            // After the first showDeleteDialog pass, a landscape-layout device turned to portrait
            // shows the top controls.
            if (landscapeLayout && config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                topControlsView.setVisibility(View.VISIBLE);
            }
        }

        //handle resolution button
        updateResolutionButtonForOrientation(config.orientation);

        //update blur layer depending to orientation
        if (!initial && shapeEditor != null) {
            // Initial calls skip this step; showDeleteDialog rebuilds the blur layer itself.
            new Handler()
                    .postDelayed(() -> updateBlurLayerForOrientation(config.orientation),
                            300);
        }
    }

    /**
     * With dual video, tablets and phones in landscape call updateResolutionButton(true) and hide
     * the text view; phones in portrait call it with false and show the text view only while the
     * top bar isn't visible. Any other orientation value on a phone changes nothing, and without
     * dual video only updateResolutionButton(false) runs.
     */
    public void updateResolutionButtonForOrientation(int orientation) {
        if (presenter.params.getDualVideoParams().isEnabled()) {
            boolean isTablet = deviceInfo.isTablet;
            if (isTablet) {
                updateResolutionButton(true);
                setResolutionButtonVisible(false);
            } else {
                // Phone: handle orientation-specific visibility
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    updateResolutionButton(false);
                    // Show resolution button when the top bar is hidden in portrait
                    if (topBar != null) {
                        setResolutionButtonVisible(topBar.getVisibility() != View.VISIBLE);
                    } else {
                        setResolutionButtonVisible(true);
                    }
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    updateResolutionButton(true);
                    setResolutionButtonVisible(false);
                }
            }
        } else {
            updateResolutionButton(false);
        }
    }

    @Override
    public void showLoading() {
        // Sets up the list from the presenter params before showing it: hour display when the
        // duration is over one hour, filters, the creator filter, tagged users, and replies only
        // outside comment-video and create-comment modes.
        annotationsController.setDelegate(new VideoPreviewListDelegate(this));
        annotationsController.setShowHoursInVideoTime(TimeUtil.isOverOneHour(presenter.params.duration));
        annotationsController.setUpdatePauseTimeWhenFiltering(true);
        annotationsController.setFilterConditions(presenter.params.filterConditions);
        annotationsController.setCreatorFilterCondition(presenter.params.filterCreator);
        annotationsController.setTaggedUsers(presenter.params.taggedUsers);
        annotationsController.setHasEnableReplyFeature(!presenter.params.isCommentVideo &&
                !presenter.params.isCreateVideoCommentMode);
        annotationsController.setAnnotationsDatabase(annotationsDatabase);
        annotationsController.setAnchorView(topBar);
        annotationsController.setCollapseSupport(true);
        annotationsController.show();
        // The controller is attached to componentSubject and then given the subject, so each holds
        // a reference to the other.
        componentSubject.attach(annotationsController);
        annotationsController.setSubject(componentSubject);
    }

    /**
     * Reloads the annotations into the shape editor and redraws them for the current time. Small
     * jumps reuse the controller's previous time id; for example, at frame 101 with a previous id
     * of 100 the difference is 1 and shapes are drawn at frame 100's time, while at frame 110 the
     * difference is 9 and the new time is used.
     */
    public void updateAnnotationsPosition() {
        shapeEditor.setAnnotations(presenter.getAnnotations());
        double newTimeSeconds = getPlaybackSeconds();
        int newTimeFrame = timeDigitizer.toFrame(newTimeSeconds); // First calculate the frame
        int previousFrame = controllerView.getPreviousTimeId();

        // If the difference is at most 2 frames (|diff| in [0,2]), refresh with previous frame time,
        // otherwise refresh with the new time.
        int diffFrames = Math.abs(newTimeFrame - previousFrame);
        if (diffFrames >= 0 && diffFrames <= 2) {
            // A negative previous id is clamped to frame 0 before it is converted.
            double previousSeconds = timeDigitizer.frameToSeconds(Math.max(previousFrame, 0));
            shapeEditor.refreshShapes(previousSeconds);
        } else {
            shapeEditor.refreshShapes(newTimeSeconds);
        }
    }

    /**
     * Seeks, then starts or pauses playback and settles the controls; the first call also toggles
     * and shows the control panel, and every call hides the progress bar and refreshes the blur
     * layer and the shapes.
     */
    @Override
    public void showDeleteDialog() {

        if (isFirstResume) {
            toggleControlsPanel();
            isFirstResume = false;
            showControls();
            if (landscapeLayout) {
                topControlsView.setVisibility(View.VISIBLE);
            }
        }
        updateResolutionButtonForOrientation(getOrientation());
        if (controllerView != null) {
            // The seek target is 0 after completion (startPosition is reset too), the saved
            // position after a resolution change, and otherwise startPosition. With active filters
            // it moves to the row that getNextRowAfter(-1) returns; for example, a row starting at
            // 12.5 s gives 12500 ms.
            long positionToSeek = presenter.params.startPosition;
            if (completed) {
                presenter.params.startPosition = 0;
                positionToSeek = 0;
            } else if (resolutionChanged) {
                positionToSeek = presenter.params.positionWhenChangingResolution;
            } else {
                List<AnnotationAdapterItem> cond = presenter.params.filterConditions;
                if (cond != null && cond.size() > 0) {
                    RowItem row = annotationsController.getNextRowAfter(-1);
                    if (row != null) positionToSeek = (long) (row.startTime * 1000.0);
                }
            }
            seekTo(positionToSeek, true);
            controllerView.updateAutoPlayIndicator();
            controllerView.setEnableResolutionButton(true);
            // Playback is held when the row at the current time is expanded; when there is no row
            // (null or -1) it may proceed.
            Integer rowIndex = annotationsController.getRowIndexForTime(controllerView.getCurrentTimeId());
            boolean canPlay;
            if (rowIndex != null && rowIndex != -1) {
                canPlay = !annotationsController.getRowAt(rowIndex).expanded;
            } else {
                canPlay = true;
            }
            if (canPlay) {
                // It starts only when playback has not completed, autoplay is allowed and no
                // resolution change is pending, and pauses otherwise; when canPlay is false
                // neither call is made.
                if (!completed && shouldAutoPlay && !resolutionChanged) {
                    start();
                } else {
                    pausePlayback();
                }
            }
        }
        // The resolution flag is consumed here, after the seek and play choices above have read
        // it.
        if (resolutionChanged) {
            updateResolutionButtonForOrientation(getOrientation());
            resolutionChanged = false;
            resolutionTextView.setEnabled(true);
        } else {
            if (topBar != null) topBar.setVisibility(View.VISIBLE);
        }
        // Cleared so that the next call seeks normally instead of to 0.
        completed = false;
        closeDialog();
        updateBlurLayerForOrientation(getOrientation());
        updateAnnotationsPosition();
    }

    @Override
    public void setPlaybackSpeed(double d) {
        videosView.setPlaybackSpeed(d);
    }

    @Override
    public void setAutoPlayTimes(ArrayList<String> arrayList) {
        controllerView.setAutoPlayTimeOutOptions(arrayList);
    }

    @Override
    public void onRotateScreen() {
        // The rotate utility receives weak references to the activity and the listener; afterwards
        // the flag lets onResume enable the listener again.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(requireActivity());
        WeakReference<OrientationEventListener> listenerWeakReference = new WeakReference<>(orientationListener);

        controllerView.rotateScreenUtil.rotateScreen(activityWeakReference, listenerWeakReference);
        isOrientationListenerEnabled = true;
    }

    @Override
    public void showMessage(int mode) {
        // Applies one visibility value, such as View.GONE, to the panels, the title and the
        // optional play/pause and help buttons.
        panelContainer.setVisibility(mode);
        if (playPauseButton != null) playPauseButton.setVisibility(mode);
        bottomPanel.setVisibility(mode);
        bottomPanelTitle.setVisibility(mode);
        if (helpButton != null) helpButton.setVisibility(mode);
    }

    @Override
    public void closeDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void pausePlayback() {
        super.pausePlayback();
        // After the base pause, a portrait and active fragment refreshes the seek button
        // visibility.
        if (isPortraitAndActive()) {
            updateTopControlsVisibility();
        }
    }

    @Override
    public void resetPlayback() {
        // Only rebuilds annotationsDatabase; the editor-result callback calls it after resetting
        // the autoplay row index.
        annotationsDatabase = new AnnotationsDatabase(presenter.getAnnotations(), timeDigitizer);
    }

    @Override
    public void configureController() {
        super.configureController();
        // The base controller setup runs first, and the annotation button is hidden afterwards.
        controllerView.hideAnnotationButton();
    }

    @Override
    public void updatePlayPauseState(boolean z) {
        super.updatePlayPauseState(z);
        // The help button shows the pause icon when z is true and the play icon when it is false.
        if (helpButton != null) {
            if (z) {
                helpButton.setImageResource(R.drawable.ic_pause_with_background);
            } else {
                helpButton.setImageResource(R.drawable.ic_play_arrow_with_background);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait or landscape values act: animations of the dual view are cancelled, the
        // layout and blur layer are refreshed, open popup dialogs are resized and the fade rules
        // are set.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videosView instanceof CustomDualVideosWithBlurLayerView)
                ((CustomDualVideosWithBlurLayerView) videosView).cancelAnimations();

            updateLayoutForConfiguration(false, newConfig);
            updateBlurLayerForOrientation(newConfig.orientation);

            //update popupMenuDialog
            int newOrientation = newConfig.orientation;
            if (videoPlaybackPopupMenuDialog != null && videoPlaybackPopupMenuDialog.getDialog() != null) {
                videoPlaybackPopupMenuDialog.updateDialogWidth(newOrientation);
            }

            //update pause timer menu dialog
            if (pauseTimerPopupMenuDialog != null) {
                Dialog dialog = pauseTimerPopupMenuDialog.getDialog();

                if (dialog != null && dialog.getWindow() != null) {
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    boolean isTablet = pauseTimerPopupMenuDialog.deviceInfo.isTablet;

                    // Window size: a portrait tablet gets the dp350 width and dp600 height, a
                    // portrait phone gets the full width, a landscape tablet gets dp350 and a
                    // landscape phone dp740; only portrait tablets change the height.
                    if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (isTablet) {
                            params.width = pauseTimerPopupMenuDialog.getResources().
                                    getDimensionPixelOffset(R.dimen.dp350);
                            params.height = pauseTimerPopupMenuDialog.getResources().
                                    getDimensionPixelOffset(R.dimen.dp600);
                        } else {
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        }
                    } else {
                        if (isTablet) {
                            params.width = pauseTimerPopupMenuDialog.getResources().
                                    getDimensionPixelOffset(R.dimen.dp350);
                        } else {
                            params.width = pauseTimerPopupMenuDialog.getResources().
                                    getDimensionPixelOffset(R.dimen.dp740);
                        }
                    }
                    dialog.getWindow().setAttributes(params);
                }
            }


            if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                // With landscapeLayout, fades run only in landscape; turning to portrait cancels a
                // pending fade-out message and hides the blur layer, and landscape shows it while
                // the player isn't ready. Without landscapeLayout, fades stay on.
                if (landscapeLayout) {
                    ((CustomDualVideosWithBlurLayerView) videosView).setFadeInFadeOutFlag(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (((CustomDualVideosWithBlurLayerView) videosView).messageHandler.hasMessages(2))
                            ((CustomDualVideosWithBlurLayerView) videosView).cancelFadeOutMessage();
                        ((CustomDualVideosWithBlurLayerView) videosView).setBlurLayerViewVisibility(View.INVISIBLE);
                    } else {
                        if (!videosView.isPlayerReady())
                            ((CustomDualVideosWithBlurLayerView) videosView).setBlurLayerViewVisibility(View.VISIBLE);
                    }
                } else {
                    ((CustomDualVideosWithBlurLayerView) videosView).setFadeInFadeOutFlag(true);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing presenter is rebound to this view rather than replaced, and start runs
        // before the controller and the list controller are built.
        if (this.presenter == null) {
            this.presenter = new VideoPreviewPresenter(this);
        } else {
            this.presenter.view = this;
        }
        this.presenter.start();
        controllerView = new CustomVideoControllerView(getContext());
        // The controller's show/hide tag callback passes a row index, cast to Integer, to
        // seekToSelectedRow.
        controllerView.setOnShowHideTagListener(let -> seekToSelectedRow((Integer) let));
        orientationListener = new VideoPreviewOrientationListener(this, getContext());
        orientationListener.disable();
        controllerView.setRotateScreenCallBack(this);
        annotationsController = new VideoPreviewAnnotationsController(this, userTeamRepository, getContext());
        Intent intent = requireActivity().getIntent();
        isFromPlaylist = intent.getBooleanExtra("ARG_IS_FROM_PLAYLIST", false);
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The result is applied only for RESULT_OK with data: the edited flag is read
                    // first, the pause-timer flag only when the video wasn't edited, and then the
                    // autoplay row index and the annotations database are reset.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent resultIntent = result.getData();
                        if (resultIntent != null) {
                            isVideoEdited = resultIntent.getBooleanExtra("ARG_IS_VIDEO_EDITED", false);
                            if (!isVideoEdited) {
                                isPauseTimerSettingsChanged = resultIntent.getBooleanExtra("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false);
                            }
                            resetAutoPlayRowIndex();
                            resetPlayback();
                        }
                    }
                    //Do nothing when result is cancelled
                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the views and click handlers, and registers with EventBus;
        // onDestroyView unregisters, so the subscription follows the view's lifetime.
        View root = inflater.inflate(R.layout.fragment_video_preview, container, false);
        backButton = root.findViewById(R.id.backButton);
        topControlsView = root.findViewById(R.id.top_controls_view);
        leftControlsView = root.findViewById(R.id.left_controls_view);
        rightControlsView = root.findViewById(R.id.right_controls_view);
        bottomControlsView = root.findViewById(R.id.bottom_controls_view);
        fullscreenButton2 = root.findViewById(R.id.fullscreen_button_2);
        resolutionTextView = root.findViewById(R.id.resolution_text_view);

        root.findViewById(R.id.annotation_editor_done_button)
                .setOnClickListener(v -> closePreview());
        root.findViewById(R.id.play_pause)
                .setOnClickListener(v -> onPlayPauseClicked());
        root.findViewById(R.id.seek_forward_button)
                .setOnClickListener(v -> onNextTagClicked());
        root.findViewById(R.id.seek_backward_button)
                .setOnClickListener(v -> onPreviousTagClicked());
        // leftSeek triggers the next tag and rightSeek the previous one.
        root.findViewById(R.id.leftSeek)
                .setOnClickListener(v -> onNextTagClicked());
        root.findViewById(R.id.rightSeek)
                .setOnClickListener(v -> onPreviousTagClicked());
        root.findViewById(R.id.backButton)
                .setOnClickListener(v -> closePreview());
        root.findViewById(R.id.resolution_text_view)
                .setOnClickListener(v -> setResolutionClick());

        EventBus.getDefault().register(this);
        // container must be non-null here; the context taken from it is used later for orientation
        // checks.
        context = container.getContext();

        setupVideosView();

        // Taps on the zoom layout go to the presenter.
        zoomLayout.setOnClickListener(v -> presenter.onTouchPlayerView());

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter and drops the reference to the orientation listener.
        presenter.stop();
        if (orientationListener != null) {
            orientationListener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventBus registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor callbacks while paused; onResume turns them back on only if the flag is
        // set.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Both EventBus handlers run on the main thread and ignore events while the list controller is
     * missing; they forward a reply count or reply visibility by annotation id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyCountUpdate(VideoEvent.AnnotationReplyCountUpdateEvent event) {
        if (annotationsController == null) return;
        String annotationId = event.getWrapper().getAnnotationId();
        annotationsController.updateReplyCount(event.getWrapper().getCount(), annotationId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyVisibilityUpdate(AnnotationReplyVisibilityUpdateEvent event) {
        if (annotationsController == null) return;
        annotationsController.updateReplyVisibility(
                event.getWrapper().getAnnotationId(),
                event.getWrapper().getVisibility()
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Added with the view lifecycle owner, so the dispatcher removes it when the view is
        // destroyed; each resume adds it again.
        dispatcher.addCallback(lifecycleOwner, onBackPressedCallback);

        if (orientationListener != null && isOrientationListenerEnabled) {
            orientationListener.enable();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the room id, thread id, edit-mode flag and current position and then pauses;
        // onViewCreated reads these keys back.
        outState.putString("RoomId", presenter.params.roomId);
        outState.putString("ThreadId", presenter.params.threadId);
        outState.putBoolean("HasEditMode", presenter.params.hasEditMode);
        outState.putLong("StartPosition", videosView.getCurrentPosition());
        videosView.pausePlayback();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getParentFragmentManager().setFragmentResultListener("VideoPlaybackPopupMenuDialogFragment", this, (str, bundle) -> {

            // While popupMenuDialogNestedAmount is positive, a result only decrements it (2
            // becomes 1 and nothing else happens); at 0, a reset-settings result resets the list's
            // current row index.
            if (str.equals("VideoPlaybackPopupMenuDialogFragment")) {
                int nestedAmount = popupMenuDialogNestedAmount;
                if (nestedAmount > 0) {
                    popupMenuDialogNestedAmount = nestedAmount - 1;
                } else if (bundle.containsKey(RequestCodes.ON_POPUP_MENU_SETTINGS_ITEM_RESET)) {
                    annotationsController.resetCurrentRowIndex();
                }
            }
        });

        VideoEditorActivitySharedViewModel sharedViewModel = new ViewModelProvider(requireActivity()).get(VideoEditorActivitySharedViewModel.class);
        // The activity-scoped shared view model is applied and the presenter refreshed before
        // params are read below.
        presenter.applySharedModel(sharedViewModel);
        presenter.refresh();
        List<AnnotationAdapterItem> conditions = presenter.params.filterConditions;
        // Autoplay happens only with no filter conditions (null or empty) and only when the screen
        // didn't come from a playlist.
        shouldAutoPlay = conditions == null || conditions.size() <= 0;
        if (isFromPlaylist) shouldAutoPlay = false;
        // showTopBar is forced to true, so the top bar is made visible when it exists.
        showTopBar = true;
        if (playPauseButton != null) playPauseButton.setVisibility(View.INVISIBLE);
        int v = showTopBar ? View.VISIBLE : View.GONE;
        if (topBar != null) topBar.setVisibility(v);

        openDialog();
        toggleControlsPanel();
        VideoEditorParams params = presenter.params;

        boolean hasEditModeFlag = params.hasEditMode;

        // Without edit mode the editor opens in preview mode
        if (!hasEditModeFlag) {
            params.editMode = EditActionMode.PREVIEW_MODE;
        } else {
            params.hasEditMode = hasEditModeFlag;
        }

        // The editor is initialized and then made read-only for the preview.
        super.initEditor();
        shapeEditor.setEditable(false);
        // Without landscapeLayout the phone updater with side controls is used; with it, the
        // tablet updater with top controls and the root layout is used, the bottom controls and
        // seek buttons are hidden, and blur fade rules follow the current orientation.
        if (!landscapeLayout) {
            PhonePreviewVideoLayoutUpdaterBuilder builder = new PhonePreviewVideoLayoutUpdaterBuilder();

            // Set the required parameters in builder
            builder.topBar = topBar;
            builder.bottomControlsView = bottomControlsView;
            builder.bottomBar = bottomBar;
            builder.leftControlsView = leftControlsView;
            builder.rightControlsView = rightControlsView;
            builder.backButton = backButton;
            builder.zoomLayout = zoomLayout;
            builder.videosView = videosView;
            builder.shapeEditor = shapeEditor;
            builder.panelContainer = panelContainer;
            builder.controllerContainer = controllerContainer;
            builder.rightSeekButton = rightSeekButton;
            builder.leftSeekButton = leftSeekButton;
            // Build the layout updater instance inside the VideoPreviewFragment
            layoutUpdater = new PhonePreviewVideoLayoutUpdater(
                    builder.topBar, // Pass topBar
                    builder.bottomControlsView, // Pass bottomControlsView
                    builder.bottomBar, // Pass bottomBar
                    builder.leftControlsView, // Pass leftControlsView
                    builder.rightControlsView, // Pass rightControlsView
                    builder.backButton, // Pass backButton
                    builder.zoomLayout, // Pass zoomLayout
                    builder.videosView, // Pass videosView
                    builder.shapeEditor, // Pass shapeEditor
                    builder.panelContainer, // Pass panelContainer
                    builder.controllerContainer, // Pass controllerContainer
                    controllerView,
                    annotationsController,
                    builder.leftSeekButton,
                    builder.rightSeekButton
            );

        } else {
            TabletPreviewVideoLayoutUpdaterBuilder builder = new TabletPreviewVideoLayoutUpdaterBuilder();
            builder.topBar = topBar;
            builder.bottomControlsView = bottomControlsView;
            builder.bottomBar = bottomBar;
            builder.topControlsView = topControlsView;
            builder.backButton = backButton;
            builder.rootLayout = rootLayout;
            builder.zoomLayout = zoomLayout;
            builder.videosView = videosView;
            builder.shapeEditor = shapeEditor;
            builder.controllerContainer = controllerContainer;
            builder.rightSeekButton = rightSeekButton;
            builder.leftSeekButton = leftSeekButton;

            // Build the TabletPreviewVideoLayoutUpdater
            layoutUpdater = new TabletPreviewVideoLayoutUpdater(
                    builder.topBar, builder.bottomControlsView, builder.bottomBar, builder.topControlsView,
                    builder.backButton, builder.rootLayout, builder.zoomLayout, builder.videosView, builder.shapeEditor,
                    builder.controllerContainer, controllerView, annotationsController, builder.leftSeekButton, builder.rightSeekButton
            );

            bottomControlsView.setVisibility(View.GONE);

            if (leftSeekButton != null)
                leftSeekButton.setVisibility(View.GONE);

            if (rightSeekButton != null)
                rightSeekButton.setVisibility(View.GONE);

            // Fades are on unless the layout is landscape while the device is in portrait, in
            // which case the blur layer also starts hidden.
            if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) videosView).
                        setFadeInFadeOutFlag(!landscapeLayout ||
                                (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE));

                if (landscapeLayout && (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT))
                    ((CustomDualVideosWithBlurLayerView) videosView).setBlurLayerViewVisibility(View.INVISIBLE);
            }
        }

        if (videosView instanceof CustomDualVideosWithBlurLayerView) {
            if (fullscreenButton2 != null) {
                fullscreenButton2.setOnClickListener(v1 -> onFullScreenClicked());
            }
        }
        // A delegate that is already set is kept; otherwise the preview shape delegate is
        // installed.
        if (shapeEditor.delegate == null) {
            shapeEditor.setDelegate(new VideoPreviewShapeDelegate(this));
        }
        // The initial layout pass uses the activity's current configuration; initial=true skips
        // the delayed blur rebuild.
        updateLayoutForConfiguration(true, requireActivity().getResources().getConfiguration());
        updateTopControlsVisibility();
        // A saved state replaces the params with the values from onSaveInstanceState and seeks
        // there with the flag false, where showDeleteDialog passes true.
        if (savedInstanceState != null) {

            presenter.params.startPosition = savedInstanceState.getLong("StartPosition");
            presenter.params.roomId = savedInstanceState.getString("RoomId");
            presenter.params.threadId = savedInstanceState.getString("ThreadId");
            presenter.params.hasEditMode = savedInstanceState.getBoolean("HasEditMode");
            seekTo(presenter.params.startPosition, false);
        }

    }


    /**
     * Pauses, resets the list, sets the activity result and forwards back. RESULT_OK is set only
     * when the editor result or the intent marks the video as edited; the pause timer flag is
     * added in both cases.
     */
    public void closePreview() {
        CustomVideoControllerView.MediaPlayerControl mediaPlayer = controllerView.mediaPlayerControl;
        if (mediaPlayer != null) {
            mediaPlayer.pausePlayback();
        }
        annotationsController.getAdapter().reset();
        // Also set when the activity intent marks the video as edited; a value from the editor
        // result is kept.
        isVideoEdited = isVideoEdited || requireActivity().getIntent().getBooleanExtra("ARG_IS_VIDEO_EDITED", false);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ARG_IS_FROM_VIDEO_EDIT_FRAGMENT", false);
        // The pause-timer extra is added for a change reported by the editor result or for one
        // made in the controller's own autoplay timer.
        if (isPauseTimerSettingsChanged || controllerView.autoplayTimerChanged) {
            returnIntent.putExtra("ARG_PAUSE_TIMER_SETTINGS_CHANGED", true);
        }
        if (isVideoEdited) {
            returnIntent.putExtra("ARG_IS_VIDEO_EDITED", true);
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        } else {
            requireActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
        }
        OnBackPressedCallback updateOnBackCallBack = onBackPressedCallback;
        // Disabling the callback lets the forwarded press reach handlers other than closePreview,
        // so the call doesn't come back here.
        if (updateOnBackCallBack.isEnabled()) {
            updateOnBackCallBack.setEnabled(false);
        }
        requireActivity().onBackPressed();
    }

    @Override
    public void start() {
        // During a long-press seek, blur-layer views resume without the fade-out and other views
        // resume.
        boolean isSeeking = longPressController != null && longPressController.seeking;
        if (isSeeking) {
            if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) videosView).resumePlaybackWithoutFadeOut();
            } else {
                videosView.resumePlayback();
            }
        } else {
            // This branch requires videosView to be a CustomDualVideosWithBlurLayerView; it tells
            // the view not to queue a fade-out message when playback starts.
            if (landscapeLayout && isPortraitAndActive()) {
                ((CustomDualVideosWithBlurLayerView) videosView).setShouldFadeoutMessageBeSentOnPlayStart(false);

            }
            videosView.resumePlayback();
        }
        // Seek buttons are refreshed only outside a long-press seek.
        if (isPortraitAndActive()) {
            if ((longPressController == null) || (!longPressController.seeking)) updateTopControlsVisibility();
        }
    }

    /**
     * True only when isActive() holds and the context's configuration is portrait, so it needs the
     * context from onCreateView.
     */
    public boolean isPortraitAndActive() {
        boolean isFragVisible = isActive();
        boolean isPortraitMode = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return isFragVisible && isPortraitMode;
    }

    public void onPlayPauseClicked() {
        notifyUserInteraction();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "edit video");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "play button");
        analyticsLogger2.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        // PlayerPause is logged when isPlayerReady is true, PlayerPlay otherwise, before the
        // controller toggles.
        analyticsLogger2.logEvent(videosView.isPlayerReady() ? AnalyticsEventType.PlayerPause : AnalyticsEventType.PlayerPlay);
        controllerView.performPlayPauseClick();
    }

    /**
     * Logs analytics, hides the autoplay progress and lets the list controller select and seek to
     * the next row; without a list controller it only notifies the interaction.
     */
    public void onNextTagClicked() {
        notifyUserInteraction();
        if (annotationsController == null) return;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "edit video");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "next tag");
        analyticsLogger2.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        analyticsLogger2.logEventWithProperty(AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type,
                AnalyticsEventValue.SeekStepNext.getValue());
        controllerView.hideAutoPlayProgress();
        annotationsController.performSeek(annotationsController::selectNextRow, annotationsController::seekToNextRow);
    }

    /**
     * Mirror of onNextTagClicked that uses the previous-row select and seek.
     */
    public void onPreviousTagClicked() {
        notifyUserInteraction();
        if (annotationsController == null) return;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "edit video");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "previous tag");
        analyticsLogger2.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        analyticsLogger2.logEventWithProperty(AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type,
                AnalyticsEventValue.SeekStepBack.getValue());
        controllerView.hideAutoPlayProgress();
        annotationsController.performSeek(annotationsController::selectPreviousRow, annotationsController::seekToPreviousRow);
    }

    @Override
    public void showPopupMenu() {
        // Opens at most one menu: a menu that is already added returns early. The arguments must
        // exist, since requireNonNull throws otherwise, and the edit item's enabled flag comes
        // from ARG_HAS_EDIT_MODE.
        if (videoPlaybackPopupMenuDialog != null && videoPlaybackPopupMenuDialog.isAdded()) return;
        ArrayList<PopupMenuItem> menuItems = new ArrayList<>();
        final boolean hasEditMode = Objects.requireNonNull(getArguments()).getBoolean("ARG_HAS_EDIT_MODE");
        menuItems.add(new PopupMenuItem("EDIT_VIDEO_EDIT_TAGS", getString(R.string.edit), hasEditMode));
        ArrayList<PopupMenuSettingsItem> settingsMenuItems = new ArrayList<>();
        settingsMenuItems.add(new PopupMenuSettingsItem(getString(R.string.reset_autoplay_timer)));
        videoPlaybackPopupMenuDialog = VideoPlaybackPopupMenuDialogFragment.newInstance(menuItems, settingsMenuItems);
        videoPlaybackPopupMenuDialog.show(getParentFragmentManager(), "popupMenu");
        requireActivity().getWindow().clearFlags(8);
    }

    public void setResolutionButtonVisible(boolean shouldShow) {
        // Each call also refreshes the label to the current resolution text.
        resolutionTextView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        resolutionTextView.setText(presenter.params.getCurrentResolutionDisplay());
    }

    @Override
    public void selectPosition(int position) {
        // No operation
    }

    /**
     * Rebuilds the dual view's fade list. With landscapeLayout it is cleared and, in landscape
     * only, the top controls and controller are faded with the blur layer. Otherwise it is
     * cleared, then filled with the seek buttons, help button and panel in portrait or the help
     * button, panel and side controls in landscape, and the blur fade-in starts for any value.
     */
    public void updateBlurLayerForOrientation(int orientationId) {
        if (landscapeLayout) {
            if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) videosView).clearFadeViews();
                if (orientationId == Configuration.ORIENTATION_LANDSCAPE) {
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(topControlsView);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(controllerContainer);
                    ((CustomDualVideosWithBlurLayerView) videosView).addBlurLayerView();
                }
            }
        } else {
            if (videosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) videosView).clearFadeViews();
                if (orientationId == Configuration.ORIENTATION_PORTRAIT) {
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(leftSeekButton);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(rightSeekButton);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(helpButton);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(panelContainer);
                    ((CustomDualVideosWithBlurLayerView) videosView).addBlurLayerView();
                } else if (orientationId == Configuration.ORIENTATION_LANDSCAPE) {
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(helpButton);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(panelContainer);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(leftControlsView);
                    ((CustomDualVideosWithBlurLayerView) videosView).addFadeView(rightControlsView);
                    ((CustomDualVideosWithBlurLayerView) videosView).addBlurLayerView();
                }
                ((CustomDualVideosWithBlurLayerView) videosView).startBlurFadeIn();
            }
        }
    }

    /**
     * Shows both seek buttons in either orientation, but only when both exist.
     */
    public void updateTopControlsVisibility() {
        int orientationId = getOrientation();
        boolean isPortrait = orientationId == Configuration.ORIENTATION_PORTRAIT;
        if (seekBackButton != null && seekForwardButton != null) {
            if (isPortrait) {
                seekBackButton.setVisibility(View.VISIBLE);
                seekForwardButton.setVisibility(View.VISIBLE);
            } else {
                seekBackButton.setVisibility(View.VISIBLE);
                seekForwardButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
