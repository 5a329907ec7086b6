/*
 * Base fragment for the video editor screen that ties the dual video player, the playback
 * controller, the shape editor and the annotation list together. onViewCreated binds whichever
 * views the current layout has, and initEditor must run after it and after presenter is set, since
 * it reads presenter.params and uses shapeEditor and videosView. initEditor builds the shared
 * componentSubject and the frame-based timeDigitizer that seeking and time reporting depend on.
 * Player callbacks update the play/pause state, rewind on completion and show an error dialog,
 * while touch and list callbacks pause or restart the blur layer's delayed message 2.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.videos.Playback;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.DrawAnnotation;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.screens.activity.videoeditor.DismissListener;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.DualVideoParams;
import com.galvano.spoch.utils.videos.PauseTime;
import com.galvano.spoch.utils.videos.ThreadVideoUriRefresher;
import com.galvano.spoch.utils.videos.VideoFrameLongPressController;
import com.galvano.spoch.utils.videos.VideoLayoutAttachable;
import com.galvano.spoch.utils.videos.VideoObserver;
import com.galvano.spoch.utils.videos.VideoObserverParams;
import com.galvano.spoch.utils.videos.VideoSubject;
import com.galvano.spoch.views.adapters.ResolutionSelectorAdapter;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AndroidEntryPoint
public abstract class BaseVideoView extends Hilt_BaseVideoView implements
    BaseVideoContract.View,
    VideoPlaybackPopupMenuDialogFragment.OnCancelButtonClickListener,
    CustomVideoControllerView.MediaPlayerControl,
    VideoLayoutAttachable {

  /**
   * Created in initEditor from the first playback's frame rate. seekTo and configureController use
   * it without a null check, and getPlaybackSeconds throws until it exists.
   */
  public TimeDigitizer timeDigitizer;
  /**
   * Shared with shapeEditor, which observes it. It is null before initEditor, so setSyncedPosition
   * does nothing until then.
   */
  public VideoComponentSubjectImplement componentSubject;
  public BaseVideoPresenter presenter;
  public FirebaseAnalyticsLogger analyticsLogger;

  public int zoomState = 0;
  public long lastPosition = 0;
  /**
   * Only VISIBLE and GONE are handled by toggleControlsPanel; any other value makes that method a
   * no-op.
   */
  public int panelVisibility = View.VISIBLE;
  /**
   * Read from a boolean resource in onViewCreated and used by showControls to decide whether the
   * controller's second tablet image is shown.
   */
  public boolean landscapeLayout = false;
  public boolean completed;
  public boolean resolutionChanged = false;

  // VIEW
  public ConstraintLayout rootLayout;
  public ViewGroup topBar;
  public ViewGroup panelContainer;
  public ViewGroup controllerContainer;
  public ViewGroup bottomBar;
  public CustomDualVideosView videosView;
  public CustomVideoControllerView controllerView;
  public VideoFrameLongPressController longPressController;
  public VideoResolutionSelector resolutionSelector;
  public SpochDownloadManager downloadManager;

  public ListAnnotationsController annotationsController;

  public View bottomPanel;
  public View bottomPanelTitle;
  public View overlayPanel;
  public View overlayHeader;
  public ZoomLayout zoomLayout;
  public EditShapeView shapeEditor;
  public ProgressBar progressBar;
  public ImageView playPauseButton;
  public ImageView helpButton;
  public ImageView undoButton;
  public ImageView redoButton;
  public ImageView frameBackButton;
  public ImageView frameForwardButton;
  public ImageView leftSeekButton;
  public ImageView rightSeekButton;
  public ImageView volumeButton;
  public ImageView fullscreenButton;
  public ImageView seekBackButton;
  public ImageView seekForwardButton;

  public boolean stateFlag = false;
  public boolean secondaryStateFlag = false;

  /**
   * Broadcasts the position as TIME_ID_CHANGED through componentSubject, which reaches shapeEditor
   * once initEditor has registered it.
   */
  @Override
  public final void setSyncedPosition(int position) {
    if (componentSubject != null) {
      componentSubject.updateAndNotify(
          VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED, position);
    }
  }

  @Override
  public final void openDialog() {
    // Shows the progress bar rather than a dialog, and closeDialog hides it again.
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void closeDialog() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void close() {
    finishActivity();
  }

  @Override
  public void pausePlayback() {
    videosView.pausePlayback();
  }

  @Override
  public final boolean isActive() {
    // True while the fragment is attached to an activity.
    return (getActivity() != null);
  }

  public final int getOrientation() {
    // Reads orientation through the context held in contextRef, not through getResources() as
    // showControls does.
    return contextRef.get().getResources().getConfiguration().orientation;
  }

  @Override
  public void finishActivity() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * The videos are restarted through the subject only when the view is ready. The controller's
   * previous time id is set to -1 and playback rewinds to 0 through seekTo, so the frame snapping
   * there also applies.
   */
  public final OnCompletionListener completionListener = new OnCompletionListener() {
    @Override
    public void onCompletion() {
      if (videosView.ready) {
        videosView.videoSubject.postAction(VideoSubject.VIDEO_ACTION.RESTART);
      }

      completed = true;
      controllerView.previousTimeId = -1;
      seekTo(0, true);
    }
  };

  /**
   * Snaps the position to a frame. For frame 0 it seeks to that frame's time. For a later frame it
   * seeks just past the midpoint with the previous frame: if frame 3 maps to 100 ms and frame 2 to
   * 67 ms, round(83.5) is 84 and the seek goes to 85 ms.
   */
  @Override
  public final void seekTo(long position, boolean controller) {
    int frame = timeDigitizer.millisToFrame(position);
    long time = timeDigitizer.frameToMillis(frame);
    // seek just past the midpoint between the previous frame and this one
    if (frame > 0) {
      frame--;
      long prev = timeDigitizer.frameToMillis(frame);
      time = Math.round((double) (time + prev) * 0.5);
      time++;
    }
    videosView.seekTo(time, controller);
  }

  @Override
  public final SpochDownloadManager getDownloadManager() {
    return downloadManager;
  }

  /**
   * Rewinds to 0 only when the player reports a position past the end. Otherwise it stays where it
   * paused.
   */
  @Override
  public final void onAutoPauseReached() {
    if (videosView.isPositionPastEnd()) {
      seekTo(0, true);
    }
  }

  /**
   * Keeps both play/pause indicators in step with the player's start and stop events.
   */
  public final VideoObserver.VideoListener videoListener = new VideoObserver.VideoListener() {
    @Override
    public void onVideoStart() {
      updatePlayPauseState(true);
    }

    @Override
    public void onVideoStop() {
      updatePlayPauseState(false);
    }
  };

  /**
   * Order matters. The digitizer must exist before configureController, and shapeEditor must be
   * subscribed before annotations and playback are reset.
   */
  public void initEditor() {
    componentSubject = new VideoComponentSubjectImplement();

    // Check annotations data
    presenter.params.originalAnnotations = new ArrayList<>();
    // originalAnnotations becomes a separate list holding the same annotation objects. It stays
    // empty when there are no annotations.
    if (presenter.params.annotations != null) {
      List<Annotation> annotations = presenter.params.annotations.getItems();
      presenter.params.originalAnnotations.addAll(annotations);
    }
    presenter.loadAutoPlayTimes();

    // create our time digitizer based on the video frame rate
    Playback playback = presenter.params.getPlaybackByViewIndex(0);
    // Falls back to 30 fps when the playback is missing, has no fps, or reports 1.0 or less. For
    // example, an fps of 0.5 still yields 30.
    double fps = 30.0;
    if (playback != null && playback.getFps() != null && 1.0 < playback.getFps().doubleValue()) {
      fps = playback.getFps().doubleValue();
    }
    timeDigitizer = new TimeDigitizer(fps);

    showMessage(View.GONE);
    setupVideos();
    videosView.setupPreparedListeners();

    // update annotations
    componentSubject.addObserver(shapeEditor);
    // The shape editor both observes the subject and holds it, so it can receive position updates
    // and also post through it.
    shapeEditor.setSubject(componentSubject);
    shapeEditor.setAnnotations(presenter.getAnnotations());
    configureController();
    resetPlayback();

    showLoading();
  }

  @Override
  public final long getCurrentPosition() {
    return videosView.getCurrentPosition();
  }

  @Override
  public final long getDuration() {
    // Duration comes from the editor params, not from the player, so it is known before the video
    // is prepared.
    return presenter.params.duration;
  }

  /**
   * The pause times are built from the presenter's current annotation items. The duration is
   * narrowed to int milliseconds for the controller.
   */
  public void configureController() {
    controllerView.setTimeDigitizer(timeDigitizer);
    controllerView.setPauseTime(new PauseTime(timeDigitizer, presenter.getAnnotations().getItems()));
    controllerView.setDuration((int) presenter.params.duration);
    // Any position change made from the controller resets playback.
    controllerView.setOnUserChangePositionListener(() -> resetPlayback());

    // Only the blur-layer variant supplies an auto-play timeout progress bar. Other video views
    // leave the controller without one.
    if (videosView instanceof CustomDualVideosWithBlurLayerView) {
      controllerView.setAutoPlayTimeOutProgressBar(((CustomDualVideosWithBlurLayerView) videosView).getAutoPlayTimeOutProgressBar());
    }
  }

  /**
   * Also called again after a resolution change, and each call installs a new
   * ThreadVideoUriRefresher built from the current params.
   */
  public final void setupVideos() {
    DualVideoParams dualVideoParams = presenter.params.getDualVideoParams();

    // setup video uri cache updater
    videosView.setUriRefresher(new ThreadVideoUriRefresher(getContext(), presenter.params));
    videosView.setupVideos(dualVideoParams);
  }

  @Override
  public final boolean isPlaying() {
    return videosView.isPlayerReady();
  }

  @Override
  public final double getPlaybackSeconds() {
    // Rounds the player's position to the nearest frame boundary through the digitizer. A NaN
    // position, before the player has one, is reported as 0.
    if (this.timeDigitizer != null) {
      double seconds = videosView.getCurrentPositionDoubleSecond();
      if (Double.isNaN(seconds)) return 0;
      return this.timeDigitizer.frameToSeconds(this.timeDigitizer.toFrame(seconds));
    }

    else {
      throw new RuntimeException("Time Digitizer must be init before using this method");
    }
  }

  /**
   * Acts only when message 2 is already pending on the blur layer's handler. It cancels the
   * running animations and pending message, then posts message 2 again after 5000 ms, so each
   * interaction restarts that delay. With nothing pending, it does nothing.
   */
  @Override
  public final void notifyUserInteraction() {
    if (videosView instanceof CustomDualVideosWithBlurLayerView) {
      CustomDualVideosWithBlurLayerView blurLayerView =
          (CustomDualVideosWithBlurLayerView) videosView;
      if (blurLayerView.messageHandler.hasMessages(2)) {
        blurLayerView.cancelAnimations();
        blurLayerView.cancelFadeOutMessage();
        blurLayerView.messageHandler.sendMessageDelayed(
            blurLayerView.messageHandler.obtainMessage(2),
            5000L);
        blurLayerView.fadeInFinished.set(true);
      }
    }
  }

  /**
   * Always notifies interaction and clears the annotation selection. Then, only if the controller
   * exists, it logs a raw Firebase view_item event plus a typed PlayerSeek event and seeks back
   * 5000 ms.
   */
  public final void seekBackFiveSeconds() {
    notifyUserInteraction();
    dismissAnnotationSelection();
    if (controllerView != null) {
      Bundle params = new Bundle();
      params.putString("content_type", "edit video");
      params.putString("item_name", "back 5 seconds");
      analyticsLogger.analytics.logEvent("view_item", params);
      analyticsLogger.logEventWithProperty(
          AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type, AnalyticsEventValue.SeekBack5s.getValue());
      controllerView.seekBackward(5000);
    }
  }

  /**
   * Same flow as seekBackFiveSeconds with the two first calls swapped. The forward step is
   * whatever seekForward() uses by default in the controller.
   */
  public final void seekForwardFiveSeconds() {
    dismissAnnotationSelection();
    notifyUserInteraction();
    if (controllerView != null) {
      Bundle params = new Bundle();
      params.putString("content_type", "edit video");
      params.putString("item_name", "next 5 seconds");
      analyticsLogger.analytics.logEvent("view_item", params);
      analyticsLogger.logEventWithProperty(
          AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type, AnalyticsEventValue.SeekNext5s.getValue());
      controllerView.seekForward();
    }
  }

  /**
   * Clears the annotation list's tracked time, which drops the current annotation selection.
   * Without a controller, it does nothing.
   */
  public final void dismissAnnotationSelection() {
    if (annotationsController != null) {
      annotationsController.clearTrackedTime();
    }
  }

  /**
   * Both the visibility and the label are refreshed, with the label taken from the params' current
   * resolution.
   */
  public final void updateResolutionButton(boolean value) {
    controllerView.setResolutionButtonVisibility(value);
    controllerView.setResolutionValue(presenter.params.getCurrentResolutionDisplay());
  }

  /**
   * The controller and the standalone button are each optional and updated independently.
   */
  public void updatePlayPauseState(boolean isPlaying) {
    if (controllerView != null) {
      controllerView.setPlayPauseState(isPlaying);
    }

    if (playPauseButton != null) {
      if (isPlaying) {
        playPauseButton.setImageResource(R.drawable.ic_pause);
      } else {
        playPauseButton.setImageResource(R.drawable.ic_play);
      }
    }
  }

  /**
   * The delegate is installed before the seek listeners are set up.
   */
  public final void setupVideosView() {
    videosView.setVideosViewDelegation(new DualVideosViewDelegate(this));

    videosView.setupSeekListeners();
  }

  /**
   * A touch on the annotation list cancels the blur layer's pending message and animations.
   * Releasing posts message 2 after 5000 ms only while the player is ready.
   */
  public final ListAnnotationsController.OnTouchEvent annotationTouchListener
      = new ListAnnotationsController.OnTouchEvent() {
    @Override
    public void onTouchDown() {
      if (videosView instanceof CustomDualVideosWithBlurLayerView) {
        CustomDualVideosWithBlurLayerView blurLayerView =
            (CustomDualVideosWithBlurLayerView) videosView;
        blurLayerView.cancelFadeOutMessage();
        blurLayerView.cancelAnimations();
      }
    }

    @Override
    public void onTouchUp() {
      if (videosView instanceof CustomDualVideosWithBlurLayerView) {
        CustomDualVideosWithBlurLayerView blurLayerView =
            (CustomDualVideosWithBlurLayerView) videosView;
        if (videosView.isPlayerReady()) {
          blurLayerView.messageHandler.sendMessageDelayed(
              blurLayerView.messageHandler.obtainMessage(2),
              5000L);
        }
      }
    }
  };

  /**
   * Same pause-and-restart handling as annotationTouchListener, applied while the annotation list
   * is being resized.
   */
  public final ListAnnotationsController.OnListHeightChangeEvent listHeightListener
      = new ListAnnotationsController.OnListHeightChangeEvent() {
    @Override
    public void onHeightChangeStart() {
      if (videosView instanceof CustomDualVideosWithBlurLayerView) {
        CustomDualVideosWithBlurLayerView blurLayerView = (CustomDualVideosWithBlurLayerView) videosView;
        blurLayerView.cancelFadeOutMessage();
        blurLayerView.cancelAnimations();
      }
    }

    @Override
    public void onHeightChangeEnd() {
      if (videosView instanceof CustomDualVideosWithBlurLayerView) {
        CustomDualVideosWithBlurLayerView videosWithBlurLayerView = (CustomDualVideosWithBlurLayerView) videosView;
        if (videosView.isPlayerReady()) {
          videosWithBlurLayerView.messageHandler.sendMessageDelayed(
              videosWithBlurLayerView.messageHandler.obtainMessage(2),
              5000L);
        }
      }
    }
  };

  /**
   * After playback has completed, the controller's auto-play time is cleared and the preference is
   * reloaded, so a changed setting takes effect on return.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (controllerView != null && videosView != null && videosView.completed) {
      controllerView.currentAutoplayTime = null;
      controllerView.loadAutoPlayPreference();
    }
  }

  /**
   * Logs the cause's message when there is one, otherwise the exception's own message. Both
   * branches then log the exception itself.
   */
  public final OnErrorListener errorListener = new OnErrorListener() {
    @Override
    public boolean onError(Exception e) {
      if (e != null) {
        if (e.getCause() != null) {
          CrashlyticsLogUtil.logError("VideoErrorTracking", "reason : " + e.getCause().getMessage());
        }

        else {
          CrashlyticsLogUtil.logError("VideoErrorTracking", "reason : " + e.getMessage());
        }

        CrashlyticsLogUtil.logException(null, e);
      }

      // Stays false when params are null, so that case falls through to the plain error dialog.
      boolean videoDownloaded = false;
      if (presenter != null) {
        if (presenter.params != null) {
          // Assumes at least one video entry. The second media id is logged as null for
          // single-video playback.
          ArrayList<VideoObserverParams> videoParams = presenter.params.getDualVideoParams().videoObserverParams;
          String mediaId1 = videoParams.get(0).url;
          String mediaId2 = null;
          if (videoParams.size() > 1) {
            mediaId2 = videoParams.get(1).url;
          }

          CrashlyticsLogUtil.logError("VideoErrorTracking", "mediaId1 : " + mediaId1);
          CrashlyticsLogUtil.logError("VideoErrorTracking", "mediaId2 : " + mediaId2);

          // Asks the download manager whether either media file is stored locally.
          videoDownloaded = presenter.view.getDownloadManager().isMediaDownloaded(mediaId1, mediaId2);
        } else {
          CrashlyticsLogUtil.logError("VideoErrorTracking", "reason : mVideoParams are null");
        }

        // For downloaded media, the dialog offers delete (code 0) or cancel (code 1). Otherwise it
        // shows a message whose dismissal goes to DismissListener with code 1. No dialog appears
        // when presenter is null.
        if (videoDownloaded) {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(contextRef.get());
          alertDialog.setMessage(R.string.error_loading_video_dialog_message);
          alertDialog.setNegativeButton(R.string.cancel, new DeleteVideoClickListener(BaseVideoView.this, 1));
          alertDialog.setPositiveButton(R.string.delete_action, new DeleteVideoClickListener(BaseVideoView.this, 0));
          alertDialog.show();
        } else {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(contextRef.get());
          alertDialog.setMessage(R.string.dialog_error_loading_video_message);
          DismissListener dismissListener = new DismissListener(BaseVideoView.this, 1);
          alertDialog.setOnDismissListener(dismissListener);
          alertDialog.show();
        }
      }

      // Returning true tells ExoMedia the error has been handled.
      return true;
    }
  };

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Layout variants may omit views, so every field below may be null and each listener is
    // attached only when its view is found.
    landscapeLayout = getResources().getBoolean(R.bool.video_landscape_layout);

    // setup views
    topBar = (ViewGroup) view.findViewById(R.id.top_bar);
    bottomBar = (ViewGroup) view.findViewById(R.id.bottom_bar);
    videosView = (CustomDualVideosView) view.findViewById(R.id.video_wrapper);
    rootLayout = (ConstraintLayout) view.findViewById(R.id.editor_layout);
    zoomLayout = (ZoomLayout) view.findViewById(R.id.zoom_layout);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    playPauseButton = (ImageView) view.findViewById(R.id.play_pause);
    bottomPanel = view.findViewById(R.id.bottom_panel);
    bottomPanelTitle = view.findViewById(R.id.title_bottom_panel);
    controllerContainer = view.findViewById(R.id.controller_container);
    shapeEditor = view.findViewById(R.id.shape_editor);
    panelContainer = view.findViewById(R.id.overlay_content);
    overlayPanel = view.findViewById(R.id.overlay_panel);
    overlayHeader = view.findViewById(R.id.overlay_header);
    leftSeekButton = view.findViewById(R.id.left_seek_button);
    rightSeekButton = view.findViewById(R.id.right_seek_button);
    seekBackButton = view.findViewById(R.id.seek_back_button);
    seekForwardButton = view.findViewById(R.id.seek_forward_button);
    frameBackButton = view.findViewById(R.id.frame_back_button);
    frameForwardButton = view.findViewById(R.id.frame_forward_button);
    volumeButton = view.findViewById(R.id.volume_button);
    ImageView button1 = view.findViewById(R.id.button_one);
    ImageView button2 = view.findViewById(R.id.button_two);
    fullscreenButton = view.findViewById(R.id.fullscreen);
    undoButton = view.findViewById(R.id.undo_button);
    redoButton = view.findViewById(R.id.redo_button);
    helpButton = view.findViewById(R.id.help_button);
    resolutionSelector = view.findViewById(R.id.video_resolution_selector);

    // The integer passed to each VideoActionClickListener selects which action that view triggers,
    // from 0 to 7.
    View bottomPanelView = view.findViewById(R.id.bottom_panel);
    if (bottomPanelView != null) {
      bottomPanelView.setOnClickListener(new VideoActionClickListener(this, 0));
    }
    View playPauseButtonView = view.findViewById(R.id.play_pause_button);
    if (playPauseButtonView != null) {
      playPauseButtonView.setOnClickListener(new VideoActionClickListener(this, 1));
    }
    View currentTimeText = view.findViewById(R.id.current_time_text);
    if (currentTimeText != null) {
      currentTimeText.setOnClickListener(new VideoActionClickListener(this, 2));
    }
    if (button1 != null) {
      button1.setOnClickListener(new VideoActionClickListener(this, 3));
    }
    View bottomPanelTitleView = view.findViewById(R.id.title_bottom_panel);
    if (bottomPanelTitleView != null) {
      bottomPanelTitleView.setOnClickListener(new VideoActionClickListener(this, 4));
    }
    View infoButton = view.findViewById(R.id.info_button);
    if (infoButton != null) {
      infoButton.setOnClickListener(new VideoActionClickListener(this, 5));
    }
    View specialSeekBack = view.findViewById(R.id.special_seek_back);
    if (specialSeekBack != null) {
      specialSeekBack.setOnClickListener(new VideoActionClickListener(this, 6));
    }
    if (button2 != null) {
      button2.setOnClickListener(new VideoActionClickListener(this, 7));
    }

    // setup video frame long press controller
    longPressController = new VideoFrameLongPressController(analyticsLogger);
    longPressController.delegate = new LongPressControllerDelegate(this);

    if (leftSeekButton != null) {
      longPressController.bindNextFrameView(leftSeekButton);
    }

    if (seekBackButton != null) {
      longPressController.bindNextFrameView(seekBackButton);
    }

    if (frameBackButton != null) {
      longPressController.bindNextFrameView(frameBackButton);
    }

    if (frameForwardButton != null) {
      longPressController.bindNextFrameView(frameForwardButton);
    }

    if (rightSeekButton != null) {
      longPressController.bindBackFrameView(rightSeekButton);
    }

    if (seekForwardButton != null) {
      longPressController.bindBackFrameView(seekForwardButton);
    }

    if (undoButton != null) {
      longPressController.bindBackFrameView(undoButton);
    }

    if (redoButton != null) {
      longPressController.bindBackFrameView(redoButton);
    }

    if (volumeButton != null) {
      longPressController.bindBackFrameView(volumeButton);
    }

    if (fullscreenButton != null) {
      longPressController.bindNextFrameView(fullscreenButton);
    }
  }

  /**
   * For comment videos, playback starts at the earliest callout or draw annotation with no
   * createdFor. Its start in seconds is converted to milliseconds, so 2.4567 s becomes 2457. If
   * none match, or the video is not a comment video, it starts at 0.
   */
  public final void showControls() {
    int timeId = 0;
    VideoEditorParams params = presenter.params;
    if (params.isCommentVideo) {
      List<Annotation> anns = params.annotations.getItems();
      if (anns.isEmpty()) {
        timeId = 0;
      } else {
        // Sorts the list returned by getItems() in place by lifetime start.
        Collections.sort(anns, (o1, o2) ->
            Double.compare(o1.getLifeTime().getStart(), o2.getLifeTime().getStart()));
        double startAnnotation = 0;
        for (Annotation annotation : anns) {
          if (annotation.createdFor == null &&
              (annotation instanceof CalloutAnnotation || annotation instanceof DrawAnnotation)) {
            startAnnotation = annotation.getLifeTime().getStart();
            break;
          }
        }

        timeId = (int) Math.round(startAnnotation * 1000);
      }
    }

    progressBar.setVisibility(View.INVISIBLE);
    showMessage(View.VISIBLE);
    controllerView.mediaPlayerControl = this;
    controllerView.initialSeekPosition = timeId;
    // A view can have only one parent, so the controller is detached before being attached to
    // controllerContainer.
    controllerView.removeFromParent();
    controllerView.attachToContainer(controllerContainer, false);

    // in portrait this button only stays when the landscape layout is in use
    int orientation = getResources().getConfiguration().orientation;
    ImageView landscapeOnlyButton = controllerView.tabletImageTwo;
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      if (landscapeOnlyButton != null && !landscapeLayout) {
        landscapeOnlyButton.setVisibility(View.GONE);
      }
    } else if (landscapeOnlyButton != null && landscapeLayout) {
      landscapeOnlyButton.setVisibility(View.VISIBLE);
    }
    controllerView.showAnnotationView();

    if (playPauseButton != null) {
      playPauseButton.setVisibility(View.VISIBLE);
    }

    // bottomPanelTitle is assumed present whenever bottomPanel is.
    if (bottomPanel != null) {
      bottomPanel.setVisibility(View.VISIBLE);
      bottomPanelTitle.setVisibility(View.VISIBLE);
    }

    if (overlayPanel != null) {
      overlayPanel.setVisibility(View.VISIBLE);
      overlayHeader.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns early when the fragment is not added, since getResources() would fail while detached.
   * Otherwise it flips panelVisibility and slides panelContainer down by the panel height over 500
   * ms to hide it, or back to 0 to show it. The state flips even without a panelContainer.
   */
  public final void toggleControlsPanel() {
    if (!isAdded()) {
      return;
    }
    int panelHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_panel_height);
    if (panelVisibility == View.VISIBLE) {
      panelVisibility = View.GONE;
      if (panelContainer != null) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(panelContainer, "translationY", 0, panelHeight));
        animatorSet.start();
      }
    } else if (panelVisibility == View.GONE) {
      panelVisibility = View.VISIBLE;
      if (panelContainer != null) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(panelContainer, "translationY", panelHeight, 0));
        animatorSet.start();
      }
    }
  }

  /**
   * Refills the adapter's own list in place with the resolutions of view index 0 and marks the
   * current one as selected. It then installs a ResolutionChangeListener that wraps the given
   * listener and shows the selector.
   */
  @Override
  public final void setResolutionDismissedListener(CustomVideoControllerView.OnResolutionDialogDismissedListener listener) {
    ArrayList<String> resolutionsDisplay = presenter.params.getAvailableResolutions(0);
    resolutionSelector.setSelectedResolution(presenter.params.getCurrentResolutionDisplay());
    ResolutionSelectorAdapter resolutionAdapter = resolutionSelector.resolutionAdapter;
    List<String> resolutions = resolutionAdapter.resolutions;
    resolutions.clear();
    resolutions.addAll(resolutionsDisplay);
    resolutionAdapter.notifyDataSetChanged();
    resolutionSelector.setOnResolutionChangedListener(new ResolutionChangeListener(this, listener));
    resolutionSelector.show();
  }
}
