/*
 * Implements an on-screen video controller that drives a player only through the
 * MediaPlayerControl interface. attachToContainer inflates a single-video or playlist layout.
 * bindViews then looks up whichever phone or tablet widgets that layout holds, wires their
 * listeners and hands them to a layout updater. showControllerView adds this view to the stored
 * container and starts progress polling. A MessageHandler polls the player to move the seek bar
 * and time labels, pauses playback on frames whose marker is 5.0, and can resume after a timer
 * while a progress bar counts down. Autoplay cycles between off, next-only and timed options,
 * saved per user in SharedPreferences as an integer from 0 to 4.
 */
package com.galvano.spoch.utils.videos;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.OnAnnotationControllerClicked;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.OnVideoSpeedChangedListener;
import com.galvano.spoch.utils.RotateScreenUtil;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.layout.AbstractLayoutUpdater;
import com.galvano.spoch.utils.layout.PhonePlaylistVideoControllerLayoutUpdaterParams;
import com.galvano.spoch.utils.layout.PhoneVideoControllerLayoutUpdater;
import com.galvano.spoch.utils.layout.PhoneVideoControllerLayoutUpdaterParams;
import com.galvano.spoch.utils.layout.TabletPlaylistVideoControllerLayoutUpdaterParams;
import com.galvano.spoch.utils.layout.TabletVideoControllerLayoutUpdater;
import com.galvano.spoch.utils.layout.TabletVideoControllerLayoutUpdaterParams;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import me.grantland.widget.AutofitHelper;

/**
 * Hilt injects deviceInfo, analyticsLogger and userSession. Many fields are public and are read
 * directly by the nested MessageHandler and by the static toggleAutoPlay, so renaming or retyping
 * them affects those paths too.
 */
@AndroidEntryPoint
public class CustomVideoControllerView extends Hilt_CustomVideoControllerView implements RotateScreenUtil.RotateScreenUtilInterface{
    // Handler message types
    private static final int WHAT_END = 1;
    /**
     * Drives the polling loop. Each handled message refreshes the seek bar and, while playing,
     * posts the next one, so sending it starts polling and removing it stops it.
     */
    private static final int WHAT_UPDATE_PROGRESS = 2;
    /**
     * Handled once: it refreshes the labels without syncing and puts the player on the start of
     * the current frame. It is sent when a drag ends on a paused player.
     */
    private static final int WHAT_STOP_UPDATE_PROGRESS = 3;
    /**
     * The delayed resume after an auto-pause. hideAutoPlayProgress removes it, so a user action
     * during the countdown cancels the resume.
     */
    private static final int WHAT_AUTOPLAY_DELAY = 4;

    /**
     * Static, so every controller shares the value last set by setTimeDigitizer. The value -1
     * means no digitizer yet and makes the poller use a fixed 5 ms delay. Example: 30 fps gives
     * (int) 33.33 = 33.
     */
    public static int frameDurationMs = -1;
    // Last time id at which playback was auto-paused, -1 after a seek
    public int previousTimeId = 0;
    /**
     * Set by attachToContainer. It selects the playlist layouts, the playlist title view and the
     * playlist params object passed to the layout updater.
     */
    public boolean isPlaylistMode = false;
    public boolean isEditPlaylist = false;
    /**
     * Passed to seekTo whenever bindViews finds a seek bar while a player is already set.
     */
    public int initialSeekPosition = 0;
    public final Context context;
    @Inject
    public DeviceInfo deviceInfo;
    @Inject
    public FirebaseAnalyticsLogger analyticsLogger;
    @Inject
    public UserSession userSession;
    public View controllerView;

    public ViewGroup parentContainer;
    /**
     * Its max is the player duration, so its progress, getCurrentPosition and seekTo all share one
     * unit.
     */
    public SeekBar progressSeekBar;
    public ConstraintLayout phonePlaylistControlsLayout;
    public ConstraintLayout tabletPlaylistControlsLayout;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView remainingTimeText;
    public TextView speedText;
    public ImageView playPauseButton;
    public ImageView rewindButton;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView previousVideoButton;
    public LinearLayout landscapeControlsLayout;
    public ImageView skipForwardIcon;
    public ImageView previousVideoIcon;
    public ImageView skipBackButton;
    public ConstraintLayout navButtonsLayout;
    public ViewGroup tabletGroupTwo;
    public ImageView autoplayToggleButton;
    public TextView autoplayTimerText;
    /**
     * Together with autoplayOnlyNext and currentAutoplayTime, this encodes the autoplay states.
     * Auto-pauses at markers happen only while it is true.
     */
    public boolean autoplayEnabled = true;
    public ViewGroup autoplayContainer;
    public ImageButton closeTagButton;
    public TextView annotationButton;
    public boolean annotationHidden;
    public TextView resolutionButton;
    public TextView titleText;
    public ImageView topButtonFour;
    /**
     * Created in each constructor and never replaced, so removing messages from it affects every
     * pending poll, snap and resume for this view.
     */
    public final Handler messageHandler;
    /**
     * Replaced on every speed click. onConfigurationChanged resizes it only while it is showing.
     */
    public PopupWindow speedPopupWindow;
    public NestedScrollView speedScrollView;
    public boolean disablePadding = false;
    /**
     * The clPlayViewHost view of the current layout, found in attachToContainer before bindViews
     * so the tablet params receive it.
     */
    public View paddedView;
    /**
     * Landscape heights for the speed list: phones use the small value and tablets the large one,
     * while portrait wraps the content.
     */
    public final int speedPopupHeightSmall = getResources().getDimensionPixelOffset(R.dimen.size_225_dp);
    public final int speedPopupHeightLarge = getResources().getDimensionPixelOffset(R.dimen.size_410_dp);
    public ImageView topButtonOne;
    public ImageView topButtonTwo;
    public ImageView topButtonThree;
    public ImageView skipForwardButton;
    public ConstraintLayout tabletControlsLayout;
    public boolean isTablet;
    /**
     * Fixed by the constructor. When useDefaultVisibility is false, bindViews shows the
     * btnPrevious and btnNext widgets only if this is true. Unlike isTablet, it does not come from
     * resources.
     */
    public final boolean isTabletMode;
    /**
     * Set only by the XML constructor. When true, bindViews leaves the visibility of the
     * navigation buttons as the layout defines it.
     */
    public boolean useDefaultVisibility;
    /**
     * Read only while binding, so it must be set before attachToContainer to take effect.
     */
    public boolean useBottomNavButtons = false;
    /**
     * Set by the first bindViews. Until then the orientation layout calls return early because the
     * updater has no params.
     */
    public boolean layoutBound;
    /**
     * True while this view is inside parentContainer. showControllerView re-adds the view only
     * when this is false, and the poller continues only when it is true.
     */
    public boolean isAttachedToContainer;
    public final View.OnClickListener backButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Needs setRotateScreenCallBack to have been called first; a click with no callback
            // throws NullPointerException.
            rotateScreenCallBack.onRotateScreen();
        }
    };
    /**
     * ControllerClickListener receives this view and an integer code; codes 0 to 8 are used across
     * this class.
     */
    public final View.OnClickListener closeTagListener = new ControllerClickListener(this, 0);
    /**
     * Holds the options passed to setAutoPlayTimeOutOptions. Indexes 0 to 2 match the stored
     * preference values 2 to 4.
     */
    public final ArrayList<AutoplayTime> autoplayTimeOptions = new ArrayList<>();
    /**
     * Has a timer of 0 seconds, so while it is current an auto-pause schedules no resume and
     * playback waits for the user.
     */
    public final AutoplayTime autoplayTimeOff = new AutoplayTime(0, false);
    public final RotateScreenUtil rotateScreenUtil;
    /**
     * Attached to the annotation button in bindViews. It requires mediaPlayerControl to be set
     * before a click.
     */
    public final View.OnClickListener resolutionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mediaPlayerControl.notifyUserInteraction();
            if (showHideTagListener != null) {
                showHideTagListener.onTagVisibilityToggled();
            }
        }
    };
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Only drags by the user seek. setProgress calls from updateProgress also arrive here
            // and must not be sent back to the player.
            if (mediaPlayerControl == null || !fromUser) {
                return;
            }
            mediaPlayerControl.notifyUserInteraction();
            // Seeks on every change so the shown frame follows the thumb while dragging.
            mediaPlayerControl.seekTo(
                    (int) progress,
                    true);
            if (currentTimeText != null) {
                setCurrentTimeText(progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            if (mediaPlayerControl == null) {
                return;
            }

            mediaPlayerControl.notifyUserInteraction();
            CustomVideoControllerView.this.showControllerView();

            // Makes updateProgress return early, so polling cannot move the thumb under the
            // finger.
            isUserSeeking = true;

            // Stops the polling chain for the duration of the drag; onStopTrackingTouch starts it
            // again.
            messageHandler.removeMessages(WHAT_UPDATE_PROGRESS);
            hideAutoPlayProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (userChangePositionListener != null) {
                userChangePositionListener.onUserPositionChanged();
            }
            analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type, AnalyticsEventValue.SeekSlider.getValue());
            isUserSeeking = false;

            // Lets a pause marker at the drop position fire again, even if it was the last
            // auto-paused frame.
            previousTimeId = -1;

            // A playing player resumes the polling chain. A paused one gets a single message that
            // puts it on the start of the current frame.
            if (mediaPlayerControl != null && mediaPlayerControl.isPlaying()) {
                messageHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
            } else {
                messageHandler.sendEmptyMessage(WHAT_STOP_UPDATE_PROGRESS);
            }
            hideAutoPlayProgress();

        }
    };

    /**
     * Each listener gets its own code; bindViews decides which widget receives which.
     */
    public final View.OnClickListener previousListener = new ControllerClickListener(this, 1);
    public final View.OnClickListener rewindListener = new ControllerClickListener(this, 2);
    public final View.OnClickListener forwardListener = new ControllerClickListener(this, 3);
    public final View.OnClickListener nextListener = new ControllerClickListener(this, 4);
    /**
     * Created in bindViews. Its null state also decides whether the previous-video button is
     * enabled.
     */
    public ControllerClickListener previousClickListener;
    public ControllerClickListener nextClickListener;
    /**
     * True in next-only mode, where autoplay is on but no timed option is chosen and the timer
     * label is hidden.
     */
    public boolean autoplayOnlyNext = false;
    public final View.OnClickListener autoplayToggleListener = new ControllerClickListener(this, 5);

    // Main Constructor
    public CustomVideoControllerView(Context context, boolean isTabletMode) {
        // Builds the handler and picks the layout updater. Widgets are bound later, by
        // attachToContainer or onFinishInflate.
        super(context);
        this.context = context;
        this.isTabletMode = isTabletMode;
        // The handler holds this view weakly and keeps the deviceInfo reference it is given here.
        messageHandler = new MessageHandler(this, deviceInfo);

        createLayoutUpdater();
        this.rotateScreenUtil = new RotateScreenUtil();
    }

    // Default Constructor
    public CustomVideoControllerView(Context context) {
        // Defaults to tablet mode.
        this(context, true);
    }

    public CustomVideoControllerView(Context context, OnVideoSpeedChangedListener speedChangedListener) {
        this(context, true);
        setOnVideoSpeedChangedListener(speedChangedListener);
    }

    public CustomVideoControllerView(Context context, AttributeSet attr) {
        super(context, attr);
        // Left null so onFinishInflate skips binding; widgets are bound once attachToContainer
        // inflates a layout.
        controllerView = null;
        this.context = context;
        this.isTabletMode = true;
        useDefaultVisibility = true;
        messageHandler = new MessageHandler(this, deviceInfo);
        createLayoutUpdater();
        this.rotateScreenUtil = new RotateScreenUtil();
    }

    /**
     * Chooses the tablet or phone updater once per instance. bindViews later fills that updater's
     * params.
     */
    public final void createLayoutUpdater() {
        boolean shouldUseTabletLayout;
        // Read from a resource boolean, so resource qualifiers pick the layout family rather than
        // the injected DeviceInfo.
        shouldUseTabletLayout = context.getResources().getBoolean(R.bool.isTablet);

        this.isTablet = shouldUseTabletLayout;
        if (shouldUseTabletLayout) {
            layoutUpdater = new TabletVideoControllerLayoutUpdater(context);
        } else {
            layoutUpdater = new PhoneVideoControllerLayoutUpdater(context);
        }
    }

    // ViewGroup Overrides
    @Override
    public final void onFinishInflate() {
        // Binds only when a controller view already exists; views inflated from XML wait for
        // attachToContainer.
        if (controllerView != null) bindViews(controllerView);
        super.onFinishInflate();
    }

    // Bindings
    public final void bindViews(View v) {
        // Widgets are looked up by id, and any absent from the current layout are skipped.
        // Listeners are attached, and the found views are finally stored in the layout updater's
        // params. Navigation ids are read from controllerView and the rest from v, which
        // attachToContainer passes as the same view.
        layoutBound = true;

        int currentOrientation = getResources().getConfiguration().orientation;

        // The tablet bottom navigation row is bound only when
        // setIsUsingBottomVideoNavButtons(true) came first. Playlist and single-video layouts use
        // different ids inside llBottomNavButtons.
        if (isTablet) {
            if (this.useBottomNavButtons) {
                if (isPlaylistMode) {
                    navButtonsLayout = controllerView.findViewById(R.id.llBottomNavButtons);
                    // In the playlist row, btnPreviousVideo is stored as skipForwardButton and
                    // btnNextVideo as skipForwardIcon. updateNavigationListeners later gives them
                    // the previous and next listeners.
                    skipForwardButton = navButtonsLayout.findViewById(R.id.btnPreviousVideo);
                    ImageView previousButton = navButtonsLayout.findViewById(R.id.btnPrevious);
                    ImageView nextButton = navButtonsLayout.findViewById(R.id.btnNext);
                    skipForwardIcon = navButtonsLayout.findViewById(R.id.btnNextVideo);
                    previousVideoIcon = navButtonsLayout.findViewById(R.id.ivPreviousVideo);
                    skipBackButton = navButtonsLayout.findViewById(R.id.ivSkipBack);
                    previousVideoIcon.setOnClickListener(forwardListener);
                    skipBackButton.setOnClickListener(nextListener);
                    previousButton.setOnClickListener(previousListener);
                    nextButton.setOnClickListener(rewindListener);
                } else {
                    navButtonsLayout = controllerView.findViewById(R.id.llBottomNavButtons);
                    skipForwardButton = navButtonsLayout.findViewById(R.id.btnSkipForwardOld);
                    ImageView previousButton = navButtonsLayout.findViewById(R.id.btnPreviousOld);
                    ImageView nextButton = navButtonsLayout.findViewById(R.id.btnNextOld);
                    skipForwardIcon = navButtonsLayout.findViewById(R.id.ivSkipForwardOld);
                    previousButton.setOnClickListener(previousListener);
                    nextButton.setOnClickListener(rewindListener);
                }
            }
        }

        // Phone playlists always bind the two extra icons in the bottom row. Both must exist in
        // that layout, or the listener calls throw.
        if (!isTablet && isPlaylistMode) {
            navButtonsLayout = controllerView.findViewById(R.id.llBottomNavButtons);
            previousVideoIcon = navButtonsLayout.findViewById(R.id.ivPreviousVideo);
            skipBackButton = navButtonsLayout.findViewById(R.id.ivSkipBack);
            previousVideoIcon.setOnClickListener(forwardListener);
            skipBackButton.setOnClickListener(nextListener);
        }


        playPauseButton = v.findViewById(R.id.btnPlayPause);
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(playPauseListener);
        }
        leftControlsGroup = v.findViewById(R.id.llControlsLeft);
        rightControlsGroup = v.findViewById(R.id.llControlsRight);
        // btnPrevious goes into rewindButton and btnNext into previousButton, each with its own
        // listener code. The field names do not follow the ids.
        rewindButton = v.findViewById(R.id.btnPrevious);
        if (rewindButton != null) {
            rewindButton.setOnClickListener(previousListener);
            if (!useDefaultVisibility) {
                rewindButton.setVisibility(isTabletMode ? View.VISIBLE : View.GONE);
            }
        }

        previousButton = v.findViewById(R.id.btnNext);
        if (previousButton != null) {
            previousButton.setOnClickListener(rewindListener);
            if (!useDefaultVisibility) {
                previousButton.setVisibility(isTabletMode ? View.VISIBLE : View.GONE);
            }
        }

        previousVideoButton = v.findViewById(R.id.btnPreviousVideo);
        // Hidden only on the first bind, because hasBoundViews turns true further down. The
        // visibility step after binding can show these buttons again.
        if (previousVideoButton != null && !useDefaultVisibility && !hasBoundViews) {
            previousVideoButton.setVisibility(View.GONE);
        }

        nextButton = v.findViewById(R.id.btnNextVideo);
        if (nextButton != null && !useDefaultVisibility && !hasBoundViews) {
            nextButton.setVisibility(View.GONE);
        }

        // Phone single-video layouts do not look up the center group, so the field keeps any
        // earlier value.
        if (isTablet || isPlaylistMode) {
            centerControlsGroup = v.findViewById(R.id.llControlsCenter);
        }

        autoplayToggleButton = v.findViewById(R.id.ivAutoPlayPauseToggle);
        if (autoplayToggleButton != null) {
            autoplayToggleButton.setOnClickListener(autoplayToggleListener);
        }
        autoplayTimerText = v.findViewById(R.id.tvAutoPlayTimer);
        autoplayContainer = v.findViewById(R.id.autoPlayContainer);

        // All four close buttons share navButtonListener, which pauses and toggles fullscreen.
        topButtonOne = v.findViewById(R.id.ivCloseButton);
        if (topButtonOne != null) {
            topButtonOne.setOnClickListener(navButtonListener);
        }
        topButtonTwo = v.findViewById(R.id.btnClose);
        if (topButtonTwo != null) {
            topButtonTwo.setOnClickListener(navButtonListener);
        }
        topButtonThree = v.findViewById(R.id.ivCloseTablet);
        if (topButtonThree != null) {
            topButtonThree.setOnClickListener(navButtonListener);
        }
        topButtonFour = v.findViewById(R.id.btnCloseTablet);
        if (topButtonFour != null) {
            topButtonFour.setOnClickListener(navButtonListener);
        }

        // Tablets bind the tablet ids and phones the phone ids, and all of them share
        // backButtonListener. This test uses the injected deviceInfo, not the resource-based
        // isTablet.
        if (deviceInfo.isTablet) {
            tabletGroupOne = v.findViewById(R.id.llRightControlsTablet);
            ImageView tabletCloseIcon = v.findViewById(R.id.ivCloseButtonTabletRight);
            if (tabletCloseIcon != null) {
                tabletCloseIcon.setOnClickListener(backButtonListener);
            }
            tabletImageTwo = v.findViewById(R.id.ivCloseTabletTwo);
            if (tabletImageTwo != null) {
                tabletImageTwo.setOnClickListener(backButtonListener);
            }
            tabletGroupTwo = v.findViewById(R.id.llControlsTabletToggle);
            if (tabletGroupTwo != null) {
                tabletGroupTwo.setOnClickListener(backButtonListener);
            }
        } else {
            ImageView phoneCloseIcon = v.findViewById(R.id.ivCloseTabletRight);
            if (phoneCloseIcon != null) {
                phoneCloseIcon.setOnClickListener(backButtonListener);
            }
            phoneGroupOne = v.findViewById(R.id.llControlsPhoneToggle);
            if (phoneGroupOne != null) {
                phoneGroupOne.setOnClickListener(backButtonListener);
            }
            ImageView phoneCloseIconTwo = v.findViewById(R.id.ivCloseTabletToggle);
            if (phoneCloseIconTwo != null) {
                phoneCloseIconTwo.setOnClickListener(backButtonListener);
            }
            phoneGroupTwo = v.findViewById(R.id.llAnnotationTag);
            if (phoneGroupTwo != null) {
                phoneGroupTwo.setOnClickListener(backButtonListener);
            }
        }
        // Only phone playlists use the separate playlist title view.
        if (!isPlaylistMode || isTablet) {
            titleText = v.findViewById(R.id.tvVideoTitle);
        } else {
            titleText = v.findViewById(R.id.tvPlaylistVideoTitle);
        }

        annotationButton = v.findViewById(R.id.btnAnnotation);
        if (annotationButton != null) {
            annotationButton.setOnClickListener(resolutionClickListener);
            // Restores a hide done by hideAnnotationButton before the layout was rebuilt.
            annotationButton.setVisibility(annotationHidden ? GONE : VISIBLE);
        }
        closeTagButton = v.findViewById(R.id.btnCloseTag);
        if (closeTagButton != null) {
            closeTagButton.setOnClickListener(closeTagListener);
        }
        // The three tag buttons start hidden. attachToContainer shows them when the matching
        // pending flag is set.
        tagButtonJ = v.findViewById(R.id.btnJ);
        if (tagButtonJ != null) {
            tagButtonJ.setVisibility(View.GONE);
        }
        tagButtonK = v.findViewById(R.id.btnK);
        if (tagButtonK != null) {
            tagButtonK.setVisibility(View.GONE);
        }
        tagButtonL = v.findViewById(R.id.btnL);
        if (tagButtonL != null) {
            tagButtonL.setVisibility(View.GONE);
        }
        resolutionButton = v.findViewById(R.id.btnResolution);
        if (resolutionButton != null) {
            resolutionButton.setOnClickListener(new ControllerClickListener(this, 6));
        }
        progressSeekBar = v.findViewById(R.id.seekBar);
        if (progressSeekBar != null) {
            // With split track off and no padding, the track runs the full width of the bar.
            progressSeekBar.setSplitTrack(false);
            progressSeekBar.setPadding(0, 0, 0, 0);
            if (progressSeekBar != null) {
                progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
            }
            // Applies initialSeekPosition and sizes the bar to the duration, but only if a player
            // was set before binding.
            if (mediaPlayerControl != null) {
                mediaPlayerControl.seekTo(initialSeekPosition, true);
                progressSeekBar.setMax((int) mediaPlayerControl.getDuration());
            }
        }
        // All four layouts use the clControlsTablet id. The mode and device decide which field
        // receives it, and the other three keep their earlier values.
        if (isPlaylistMode) {
            if (isTablet) {
                tabletPlaylistControlsLayout = v.findViewById(R.id.clControlsTablet);
            } else {
                phonePlaylistControlsLayout = v.findViewById(R.id.clControlsTablet);
            }
        } else {
            if (isTablet) {
                tabletControlsLayout = v.findViewById(R.id.clControlsTablet);
            } else {
                landscapeControlsLayout = v.findViewById(R.id.clControlsTablet);
            }
        }

        totalTimeText = v.findViewById(R.id.tvTotalTime);
        currentTimeText = v.findViewById(R.id.tvCurrentTime);
        remainingTimeText = v.findViewById(R.id.tvRemainingTime);
        speedText = v.findViewById(R.id.tvSpeed);
        if (speedText != null) {
            speedText.setOnClickListener(speedClickListener);
            // Shrinks the speed label's text to fit its bounds.
            AutofitHelper.create(speedText, null, 0);
        }
        FrameLayout flTabletSpeed = v.findViewById(R.id.flTabletSpeed);
        if (flTabletSpeed != null) {
            flTabletSpeed.setOnClickListener(speedClickListener);
        }
        ImageView ivTabletSpeed = v.findViewById(R.id.ivTabletSpeed);
        if (ivTabletSpeed != null) {
            ivTabletSpeed.setOnClickListener(speedClickListener);
        }
        // Fresh listeners are created on each bind. Because they are non-null here,
        // updateNavigationListeners enables the next and previous video buttons.
        previousClickListener = new ControllerClickListener(this, 7);
        nextClickListener = new ControllerClickListener(this, 8);

        // From here on, rebinding no longer hides the video navigation buttons.
        hasBoundViews = true;

        if (controllerView != null) {
            updateNavigationListeners();
            if (nextButton != null && !useDefaultVisibility) {
                nextButton.setVisibility(VISIBLE);
            }
            if (previousVideoButton != null && !useDefaultVisibility) {
                previousVideoButton.setVisibility(VISIBLE);
            }
        }

        updateNavigationListeners();

        // Hands the just-bound views to the updater that matches the device. Playlist and
        // single-video params take different sets of views, and fields not found in this layout
        // are passed as they stand.
        if (layoutUpdater instanceof PhoneVideoControllerLayoutUpdater) {

            if (isPlaylistMode) {
                ((PhoneVideoControllerLayoutUpdater) layoutUpdater).playlistParams =
                        new PhonePlaylistVideoControllerLayoutUpdaterParams
                                (isEditPlaylist,
                                        annotationButton,
                                        playPauseButton,
                                        leftControlsGroup,
                                        rightControlsGroup,
                                        centerControlsGroup,
                                        topButtonTwo,
                                        autoplayContainer,
                                        phoneGroupOne,
                                        phoneGroupTwo,
                                        resolutionButton,
                                        titleText,
                                        navButtonsLayout);
            } else {
                ((PhoneVideoControllerLayoutUpdater) layoutUpdater).controllerParams =
                        new PhoneVideoControllerLayoutUpdaterParams
                                (annotationButton, playPauseButton, topButtonTwo,
                                        autoplayContainer, phoneGroupOne, phoneGroupTwo);
            }
        } else if (layoutUpdater instanceof TabletVideoControllerLayoutUpdater) {
            if (isPlaylistMode) {
                ((TabletVideoControllerLayoutUpdater) layoutUpdater).playlistParams =
                        new TabletPlaylistVideoControllerLayoutUpdaterParams
                                (isEditPlaylist,
                                        annotationButton,
                                        progressSeekBar,
                                        playPauseButton,
                                        topButtonFour,
                                        topButtonThree,
                                        navButtonsLayout,
                                        previousVideoIcon,
                                        skipBackButton,
                                        titleText,
                                        tabletGroupTwo,
                                        tabletGroupOne,
                                        tabletImageTwo,
                                        paddedView, tabletPlaylistControlsLayout,
                                        rightControlsGroup,
                                        centerControlsGroup,
                                        resolutionButton,
                                        totalTimeText,
                                        currentTimeText,
                                        remainingTimeText,
                                        speedText
                                );
            } else {
                ((TabletVideoControllerLayoutUpdater) layoutUpdater).params =
                        new TabletVideoControllerLayoutUpdaterParams
                                (annotationButton, progressSeekBar, playPauseButton, topButtonFour, topButtonThree,
                                        titleText, tabletGroupTwo, tabletGroupOne, tabletImageTwo, paddedView);
            }
        }


    }

    /**
     * Set by the owner before the user can interact. Several click handlers use it without a null
     * check.
     */
    public MediaPlayerControl mediaPlayerControl;

    public boolean isUserSeeking = false;
    public OnAnnotationControllerClicked annotationControllerListener;
    public OnVideoSpeedChangedListener speedChangedListener;
    /**
     * Optional; the annotation button's click reaches it only if set.
     */
    public OnShowHideTagListener showHideTagListener;
    /**
     * Optional; told when a seek-bar drag ends.
     */
    public OnUserChangePositionListener userChangePositionListener;
    // Internal Fields
    public AbstractLayoutUpdater layoutUpdater;
    /**
     * Called by backButtonListener.
     */
    public RotateScreenUtil.RotateScreenCallBack rotateScreenCallBack;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only an open speed popup needs resizing. The height rule matches the one in
        // SpeedButtonClickListener.onClick.
        if (speedPopupWindow != null && speedPopupWindow.isShowing()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) speedScrollView.getLayoutParams();
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                if (deviceInfo.isTablet) {
                    layoutParams.height = speedPopupHeightLarge;
                } else {
                    layoutParams.height = speedPopupHeightSmall;
                }
            }
            speedScrollView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Any touch shows the controller and is consumed, so it does not pass to views beneath.
        showControllerView();
        return true;
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent ev) {
        // Shows the controller but reports the trackball event as not handled.
        showControllerView();
        return false;
    }

    /**
     * Stores the container for later use by showControllerView and removeFromParent. This method
     * puts the inflated layout inside this view but does not add this view to the container.
     */
    public final void attachToContainer(ViewGroup parent, Boolean isPlaylist) {
        // Store the parent container for later use
        this.parentContainer = parent;
        isPlaylistMode = isPlaylist;
        // Clean up existing children before changing the layout
        this.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the new controller view XML
        if (isPlaylistMode) {
            // Inflated with no parent, so the root's XML layout params are dropped; addView at the
            // end supplies MATCH_PARENT params.
            controllerView = inflater.inflate(R.layout.video_controller_playlist, null);
        } else {
            controllerView = inflater.inflate(R.layout.video_controller, null);
        }

        // Re-bind the new views
        paddedView = controllerView.findViewById(R.id.clPlayViewHost);
        // paddedView is looked up first because bindViews passes it into the tablet params.
        bindViews(controllerView);
        // Only single-video layouts get an orientation pass here: landscape applies the updater's
        // expanded layout and portrait its compact one. Both calls rely on bindViews having set
        // layoutBound.
        if (!isPlaylistMode) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyPortraitLayout();
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyLandscapeLayout();
            }
        }
        View controller = controllerView;
        // Reapplies tag state that was lost with the old views. Each pending flag hides the
        // close-tag button and shows its own button.
        if (pendingShowButtonJ) {
            pendingShowButtonJ = true;
            if (closeTagButton != null && tagButtonJ != null) {
                closeTagButton.setVisibility(View.GONE);
                tagButtonJ.setVisibility(View.VISIBLE);
            }
        }
        if (pendingShowButtonK) {
            pendingShowButtonK = true;
            if (closeTagButton != null && tagButtonK != null) {
                closeTagButton.setVisibility(View.GONE);
                tagButtonK.setVisibility(View.VISIBLE);
            }
        }
        if (pendingShowButtonL) {
            pendingShowButtonL = true;
            if (closeTagButton != null && tagButtonL != null) {
                closeTagButton.setVisibility(View.GONE);
                tagButtonL.setVisibility(View.VISIBLE);
            }
        }
        // Only a true flag is reapplied; with false, the new button keeps its layout default.
        if (resolutionButtonVisible) {
            setResolutionButtonVisibility(true);
        }

        // The inflated layout fills this view.
        addView(controller, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

    }

    public final View.OnClickListener navButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pauses and cancels the auto-resume before toggling fullscreen. Both orientation
            // branches call toggleFullscreen.
            mediaPlayerControl.notifyUserInteraction();
            mediaPlayerControl.pausePlayback();
            hideAutoPlayProgress();
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mediaPlayerControl.toggleFullscreen();
            } else {
                mediaPlayerControl.toggleFullscreen();
            }

        }
    };

    /**
     * One shared instance serves the speed label and both tablet speed views.
     */
    public final SpeedButtonClickListener speedClickListener = new SpeedButtonClickListener();

    public final class SpeedButtonClickListener implements View.OnClickListener {
        public final CustomVideoControllerView outer = CustomVideoControllerView.this;

        /**
         * Logs the chosen rate to Firebase Analytics directly and through analyticsLogger, applies
         * it to the player and closes the popup. It relies on speedPopupWindow being set, which
         * onClick does before any option can be tapped.
         */
        public final void applySpeed(double value) {
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "edit video");
            bundle.putString("item_name", "speed change");
            bundle.putString("item_id", String.valueOf(value));
            FirebaseAnalytics.getInstance(context).logEvent("view_item", bundle);
            analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerChangeSpeed, AnalyticsEventProperty.Rate, String.valueOf(value));
            mediaPlayerControl.setPlaybackSpeed(value);
            speedPopupWindow.dismiss();
        }

        public final void onSpeedSelected(String speed) {
            // Only playlist mode reports the change outward, and then speedChangedListener must be
            // set. The label drops the x, so "2.5x" becomes "2.5" and "1.0x" becomes "1.0".
            if (isPlaylistMode) {
                speedChangedListener.onVideoSpeedChanged(speed.replace("x", ""));
            }
            speedText.setText(speed.replace("x", ""));
        }

        @Override
        public void onClick(View v) {
            // A new popup is built on every click and replaces the field.
            if (getContext() == null) return;

            speedPopupWindow = new PopupWindow(context);
            mediaPlayerControl.notifyUserInteraction();
            hideAutoPlayProgress();
            // Set a background drawable for proper touch handling
            speedPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With outside touch and focus enabled, a tap outside or the back key closes the
            // popup. The transparent background set above keeps that touch handling working.
            speedPopupWindow.setOutsideTouchable(true);
            speedPopupWindow.setFocusable(true);

            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.speed_layout, null);
            speedScrollView = popupView.findViewById(R.id.scrollView);
            // Nine rows, each bound below to one rate. The label passed to onSpeedSelected must
            // agree with that rate, since it becomes the visible speed text.
            View twoFiftyX = popupView.findViewById(R.id.clVideoSpeed_250);
            View twoX = popupView.findViewById(R.id.clVideoSpeed_200);
            View oneFiftyX = popupView.findViewById(R.id.clVideoSpeed_150);
            View sixtyX = popupView.findViewById(R.id.clVideoSpeed_060);
            View fiftyX = popupView.findViewById(R.id.clVideoSpeed_050);
            View fortyX = popupView.findViewById(R.id.clVideoSpeed_040);
            View twentyX = popupView.findViewById(R.id.clVideoSpeed_020);
            View threeQuarterX = popupView.findViewById(R.id.clVideoSpeed_075);
            View oneX = popupView.findViewById(R.id.clVideoSpeed_010);

            // Set click listeners for all speed options
            twoFiftyX.setOnClickListener(option -> {
                applySpeed(2.5);
                onSpeedSelected("2.5x");
            });
            twoX.setOnClickListener(option -> {
                applySpeed(2.0);
                onSpeedSelected("2x");
            });
            oneFiftyX.setOnClickListener(option -> {
                applySpeed(1.5);
                onSpeedSelected("1.5x");
            });
            sixtyX.setOnClickListener(option -> {
                applySpeed(0.6);
                onSpeedSelected("0.6x");
            });
            fiftyX.setOnClickListener(option -> {
                applySpeed(0.5);
                onSpeedSelected("0.5x");
            });
            fortyX.setOnClickListener(option -> {
                applySpeed(0.4);
                onSpeedSelected("0.4x");
            });
            twentyX.setOnClickListener(option -> {
                applySpeed(0.2);
                onSpeedSelected("0.2x");
            });
            threeQuarterX.setOnClickListener(option -> {
                applySpeed(0.75);
                onSpeedSelected("0.75x");
            });
            oneX.setOnClickListener(option -> {
                applySpeed(1.0);
                onSpeedSelected("1.0x");
            });

            // Update scroll view height based on orientation
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) speedScrollView.getLayoutParams();
            // Portrait wraps the list. Landscape caps its height so the list scrolls, with a
            // taller cap on tablets.
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                if (deviceInfo.isTablet) {
                    layoutParams.height = CustomVideoControllerView.this.speedPopupHeightLarge;
                } else {
                    layoutParams.height = CustomVideoControllerView.this.speedPopupHeightSmall;
                }
            }
            speedScrollView.setLayoutParams(layoutParams);
            // Set the content view for the popup window
            speedPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The content is set after the size rules. The popup then shows at the bottom center
            // of the window, raised by the label's height, and speedText only supplies the window
            // token.
            speedPopupWindow.setContentView(popupView);

            // Show the popup anchored to the speedText
            speedPopupWindow.showAtLocation(speedText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, CustomVideoControllerView.this.speedText.getHeight());

        }
    }

    // Pending visibility flags
    public boolean pendingShowButtonJ;
    public boolean pendingShowButtonK;
    public boolean pendingShowButtonL;

    /**
     * Remembered by setResolutionButtonVisibility, so attachToContainer can reapply it to a newly
     * inflated button.
     */
    public boolean resolutionButtonVisible;

    public void setOnAnnotationControllerClicked(OnAnnotationControllerClicked annotationControllerListener) {
        this.annotationControllerListener = annotationControllerListener;
    }

    public final void applyPortraitLayout() {
        // Ignored until bindViews has run, since the updater has no params before then.
        if (!layoutBound) return;
        layoutUpdater.applyExpandedLayout();
    }

    public final void applyLandscapeLayout() {
        if (!layoutBound) return;
        layoutUpdater.applyCompactLayout();
    }

    public final void applyTabletTopMargin() {
        // Needs the matching tablet controls layout to be bound and to sit in a ConstraintLayout.
        // Phones are left unchanged.
        if (isTablet) {
            if (isPlaylistMode) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabletPlaylistControlsLayout.getLayoutParams();
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.size_controller_top_margin);
                tabletPlaylistControlsLayout.setLayoutParams(layoutParams);
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabletControlsLayout.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.size_controller_top_margin);
            tabletControlsLayout.setLayoutParams(layoutParams);
        }
    }

    public int getCurrentTimeId() {
        // Returns 0 when no player or digitizer is set, the same value as frame 0.
        if (mediaPlayerControl == null || timeDigitizer == null) {
            return 0;
        }

        double currentTimeSec = mediaPlayerControl.getPlaybackSeconds();
        // The frame index of the current playback time. This is the time id compared against pause
        // markers and previousTimeId.
        return timeDigitizer.toFrame(currentTimeSec);
    }

    public int getPreviousTimeId() {
        return previousTimeId;
    }

    public void setPreviousTimeId(int value) {
        previousTimeId = value;
    }

    // Arrow control methods
    public final void seekForward() {
        // Requires timeDigitizer and a bound seek bar. Example: at 58,000 ms on a 60,000 ms bar,
        // 58,000 + 5,000 = 63,000, which is clamped to 60,000.
        if (mediaPlayerControl == null) return;

        long currentTimeMs = timeDigitizer.frameToMillis(getCurrentTimeId());
        long newTimeMs = currentTimeMs + 5000;

        // Don't go beyond the end of the video
        if (newTimeMs >= progressSeekBar.getMax()) {
            newTimeMs = progressSeekBar.getMax();
        }

        if (mediaPlayerControl != null) {
            mediaPlayerControl.seekTo(newTimeMs, true);
            // Clearing the marker memory and the countdown lets markers fire again after the jump;
            // showing the controller restarts polling.
            previousTimeId = -1;
            hideAutoPlayProgress();
            showControllerView();
        }
    }

    public final void seekBackward(int milliseconds) {
        if (mediaPlayerControl == null) return;

        long currentTimeMs = timeDigitizer.frameToMillis(getCurrentTimeId());
        // Clamped at 0 instead of going negative. Example: going back 5,000 from 12,000 ms gives
        // 7,000, and from 3,000 ms gives 0.
        long newTimeMs = currentTimeMs > milliseconds ? currentTimeMs - milliseconds : 0;

        if (mediaPlayerControl != null) {
            mediaPlayerControl.seekTo(newTimeMs, true);
            previousTimeId = -1;
            hideAutoPlayProgress();
            showControllerView();
        }
    }

    public final void removeFromParent() {
        // Cleared first, so a later showControllerView adds the view again even if the removal
        // below fails.
        isAttachedToContainer = false;
        if (parentContainer != null) {
            // An IllegalArgumentException from removeView is swallowed, so a call while the view
            // is not in the container has no further effect.
            try {
                parentContainer.removeView(this);
                // Stops the polling loop. A queued stop-update or autoplay-delay message is not
                // removed here.
                messageHandler.removeMessages(WHAT_UPDATE_PROGRESS);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Moves the seek bar to the player position and returns the time left on the bar. It returns 0
     * without a player or seek bar, and during a drag. Example: max 60,000 and position 15,000
     * give 45,000; a position past the end gives a negative result.
     */
    public final long updateProgress(boolean updateTime) {
        if (mediaPlayerControl == null || isUserSeeking || progressSeekBar == null)
            return 0;

        long position = mediaPlayerControl.getCurrentPosition();

        // A max of 0 means no duration has been set yet, so the position is not shown.
        if (progressSeekBar.getMax() > 0) {
            // Before the end, the thumb and labels follow the player; updateTime decides whether
            // the frame is also sent to setSyncedPosition.
            if (position < progressSeekBar.getMax()) {
                progressSeekBar.setProgress((int) position);
                if (currentTimeText != null)
                    updateTimeLabels(position, updateTime);
            } else {
                // At or past the end, the bar is pinned to max, playback pauses, the countdown
                // stops and the marker memory resets, so a replay can hit the same markers.
                if (currentTimeText != null)
                    updateTimeLabels(progressSeekBar.getMax(), updateTime);
                progressSeekBar.setProgress(progressSeekBar.getMax());
                mediaPlayerControl.pausePlayback();
                hideAutoPlayProgress();
                previousTimeId = -1;
            }

        }


        // Secondary progress is always cleared, so no buffered band is drawn.
        progressSeekBar.setSecondaryProgress(0);
        // The total is written only while the label is empty, so later duration changes leave it
        // as is. The hour flag decides whether the format includes hours.
        if (totalTimeText != null && totalTimeText.getText().equals("")) {
            totalTimeText.setText(TimeUtil.formatDuration(
                    progressSeekBar.getMax(),
                    TimeUtil.isOverOneHour(mediaPlayerControl.getDuration())));
        }

        return progressSeekBar.getMax() - position;
    }

    public void setEnableResolutionButton(boolean showResolution) {
        if (resolutionButton != null) {
            // Changes only the enabled state; visibility is handled by
            // setResolutionButtonVisibility.
            resolutionButton.setEnabled(showResolution);
        }
    }

    public CharSequence getCurrentVideoSpeedLayoutValue() {
        // Returns the shown label, e.g. "2.5" after choosing 2.5x. It requires a bound speed
        // label.
        return speedText.getText();
    }

    public void setOnVideoSpeedChangedListener(OnVideoSpeedChangedListener changedListener) {
        this.speedChangedListener = changedListener;
    }

    public void setOnShowHideTagListener(OnShowHideTagListener showHideTagListener) {
        this.showHideTagListener = showHideTagListener;
    }

    public void setOnUserChangePositionListener(OnUserChangePositionListener userChangePositionListener){
        this.userChangePositionListener = userChangePositionListener;
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper. The view is held
     * through a WeakReference so queued messages do not keep it reachable. After the view is
     * collected, or while no player is set, messages are dropped.
     */
    public static class MessageHandler extends android.os.Handler {
        public final WeakReference viewRef;
        /**
         * Used only to jitter the polling delay.
         */
        public final Random random = new Random();
        public final DeviceInfo handlerDeviceInfo;

        public MessageHandler(CustomVideoControllerView view, DeviceInfo deviceInfo) {
            this.viewRef = new WeakReference(view);
            handlerDeviceInfo = deviceInfo;
        }

        @Override
        public final void handleMessage(Message msg) {
            CustomVideoControllerView view = (CustomVideoControllerView) viewRef.get();
            if (view == null || view.mediaPlayerControl == null) {
                return;
            }

            switch (msg.what) {
                case WHAT_END: {
                    // Phones remove the controller outside portrait; tablets keep it
                    if (!handlerDeviceInfo.isTablet) {
                        int orientation = view.getResources().getConfiguration().orientation;
                        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                            view.removeFromParent();
                        }
                    }
                    return;
                }
                case WHAT_STOP_UPDATE_PROGRESS: {
                    // Passing false leaves the player's synced frame alone. The seek below then
                    // puts the player on the start of the current frame.
                    view.updateProgress(false);
                    int currentTimeId = view.getCurrentTimeId();
                    long currentTimeMs = view.timeDigitizer.frameToMillis(currentTimeId);
                    view.mediaPlayerControl.seekTo(currentTimeMs, true);
                    return;
                }
                case WHAT_UPDATE_PROGRESS: {
                    // Always refreshes the bar and syncs the frame. The rest runs only while
                    // playing, attached and not dragging, so a paused or detached controller ends
                    // the chain.
                    view.updateProgress(true);
                    if (!view.isUserSeeking && view.isAttachedToContainer && view.mediaPlayerControl.isPlaying()) {
                        int currentTimeId = view.getCurrentTimeId();
                        boolean shouldPause = false;

                        if (view.pauseTime != null) {
                            ArrayList pauseMarkers = view.pauseTime.pauseMarkers;
                            // The marker list is indexed by frame. An index outside the list reads
                            // as -1.0, which never pauses.
                            double pauseMarkerValue = currentTimeId >= 0 && currentTimeId < pauseMarkers.size() ? (double) ((Double) pauseMarkers.get(currentTimeId)) : -1.0;
                            // Pauses only on a marker of 5.0, only with autoplay enabled, and not
                            // on the frame recorded as the last auto-pause. That last check keeps
                            // one frame from pausing again while it stays on screen.
                            if (pauseMarkerValue == 5.0 && currentTimeId != view.previousTimeId) {
                                if (view.autoplayEnabled) {
                                    shouldPause = true;
                                }
                            }
                        }

                        if (shouldPause) {
                            view.mediaPlayerControl.pausePlayback();
                            // Recording the frame prevents a second pause when playback resumes
                            // from this same frame.
                            view.previousTimeId = currentTimeId;
                            double currentSeconds = view.timeDigitizer.frameToSeconds(currentTimeId);
                            // Seeks to the frame's start in whole milliseconds; e.g. a frame at
                            // 3.0333 s rounds to 3,033 ms.
                            int currentTimeMsInteger = (int) Math.round(currentSeconds * 1000);
                            view.mediaPlayerControl.seekTo(currentTimeMsInteger, true);

                            // currentAutoplayTime must be set here. Next-only mode uses the
                            // 0-second option, so no resume is scheduled and the player stays
                            // paused.
                            int autoPauseDelaySeconds = view.currentAutoplayTime.getAutoplayTimer();
                            int autoPauseDelayMs = autoPauseDelaySeconds * 1000;
                            if (autoPauseDelayMs > 0) {
                                Message progressDelay = this.obtainMessage(WHAT_AUTOPLAY_DELAY);
                                // Removing first leaves at most one pending resume.
                                this.removeMessages(WHAT_AUTOPLAY_DELAY);
                                long delay = autoPauseDelayMs;
                                this.sendMessageDelayed(progressDelay, delay);

                                if (view.autoplayProgressBar != null) {
                                    // Uses 100,000 steps per second of delay, i.e. 100 per
                                    // millisecond, so the linear animation moves smoothly.
                                    // Example: a 5 s timer gives max 500,000, animated from full
                                    // to 0 over 5,000 ms.
                                    int progressMax = autoPauseDelaySeconds * 100000;
                                    view.autoplayProgressBar.setMax(progressMax);
                                    view.autoplayProgressBar.setProgress(progressMax);
                                    view.autoplayProgressBar.setVisibility(VISIBLE);
                                    ObjectAnimator animation = ObjectAnimator.ofInt(view.autoplayProgressBar, "progress", new int[]{0});
                                    animation.setDuration(delay);
                                    // Auto-cancel stops an earlier progress animation on the same
                                    // bar when a new one starts.
                                    animation.setAutoCancel(true);
                                    animation.setInterpolator(new LinearInterpolator());
                                    animation.start();
                                }
                            }
                            // Polling ends here; the delayed resume or a user action starts it
                            // again.
                            view.mediaPlayerControl.onAutoPauseReached();
                            return;
                        } else {
                            Message poller = this.obtainMessage(WHAT_UPDATE_PROGRESS);
                            int delay;
                            // Without a frame duration, the loop polls every 5 ms.
                            if (CustomVideoControllerView.frameDurationMs == -1) {
                                delay = 5;
                            } else {
                                // Width of the jitter window. Example: 33 ms frames give 2*33/3 -
                                // 33/2 + 1 = 22 - 16 + 1 = 7, so the next line picks 16 plus 0 to
                                // 6, i.e. 16 to 22 ms.
                                delay = (2 * CustomVideoControllerView.frameDurationMs / 3 - CustomVideoControllerView.frameDurationMs / 2 + 1);
                                // Random delay between half and two thirds of a frame
                                delay = this.random.nextInt(delay) + CustomVideoControllerView.frameDurationMs / 2;
                            }
                            this.sendMessageDelayed(poller, delay);
                            // While playing, onAutoPauseReached is also called on each poll that
                            // does not pause.
                            view.mediaPlayerControl.onAutoPauseReached();
                        }
                    }
                    return;
                }
                case WHAT_AUTOPLAY_DELAY:
                    // Resumes only if the user has not already started playback, then restarts
                    // polling.
                    if (!view.mediaPlayerControl.isPlaying()) {
                        view.mediaPlayerControl.start();
                        view.hideAutoPlayProgress();
                        this.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
                    }
            }

        }
    }

    public void setAutoPlayTimeOutProgressBar(ProgressBar progressBar) {
        // Optional. Without a bar the timed resume still happens, but no countdown is drawn.
        autoplayProgressBar = progressBar;
    }

    public void setDuration(int duration) {
    }

    public void setRotateScreenCallBack(RotateScreenUtil.RotateScreenCallBack callBack) {
        rotateScreenCallBack = callBack;
    }

    // Performs a click on the play/pause button
    public final void performPlayPauseClick() {
        // Goes through the button so playPauseListener's end-of-video handling applies. It does
        // nothing before binding.
        if (playPauseButton != null) {
            mediaPlayerControl.notifyUserInteraction();
            playPauseButton.performClick();
        }
    }

    public void setPlayPauseState(boolean isPlaying) {
        if (playPauseButton != null) {
            // Only the icon changes; playback is not touched.
            playPauseButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    public void setAutoPlayTimeOutOptions(List<AutoplayTime> autoPlayTimeOutOptions) {
        // The first call, or any call before a current option exists, copies the list and loads
        // the saved preference. The two lists are then compared by index on timer and enabled
        // flag. The incoming list must be at least as long as the stored one, since it is read at
        // the stored list's indexes.
        if (autoPlayTimeOutOptions != null && autoplayTimeOptions != null) {
            if (currentAutoplayTime == null || autoplayTimeOptions.isEmpty()) {
                autoplayTimeOptions.clear();
                autoplayTimeOptions.addAll(autoPlayTimeOutOptions);
                loadAutoPlayPreference();
            }
            boolean hasDifference = false;
            for (int i = 0; i < autoplayTimeOptions.size(); i++) {
                if (!(autoplayTimeOptions.get(i).getAutoplayTimer() == autoPlayTimeOutOptions.get(i).getAutoplayTimer() &&
                        autoplayTimeOptions.get(i).isEnabled() == autoPlayTimeOutOptions.get(i).isEnabled())) {
                    hasDifference = true;
                    break;
                }
            }
            if (hasDifference) {
                // On a difference, the new list replaces the old one. indexOf depends on
                // AutoplayTime's equals; a result of -1 leaves the mode and preference untouched.
                int currentSelectedIndex = autoplayTimeOptions.indexOf(currentAutoplayTime);
                autoplayTimeOptions.clear();
                autoplayTimeOptions.addAll(autoPlayTimeOutOptions);
                if (currentSelectedIndex != -1) {
                    boolean foundEnabled = false;
                    for (int i = 0; i < autoplayTimeOptions.size(); i++) {
                        // Searches the new list for an option with the same timer and enabled flag
                        // and saves its index as the preference. currentAutoplayTime itself keeps
                        // the old object.
                        if (autoplayTimeOptions.get(i).getAutoplayTimer() == currentAutoplayTime.getAutoplayTimer() &&
                                autoplayTimeOptions.get(i).isEnabled() == currentAutoplayTime.isEnabled()) {
                            applyAutoPlayOption(i);
                            foundEnabled = true;
                            break;
                        }
                    }
                    // With no equivalent option in the new list, the mode falls back to next-only
                    // with the 0-second option, stored as 1.
                    if (!foundEnabled) {
                        autoplayOnlyNext = true;
                        autoplayEnabled = true;
                        currentAutoplayTime = autoplayTimeOff;
                        saveAutoPlayPreference(1);
                    }
                }
                updateAutoPlayIndicator();
            }
        }
    }

    public void setPauseTime(PauseTime pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setResolutionValue(String value) {
        if (resolutionButton != null) {
            resolutionButton.setText(value);
            // The value must be digits with an optional p, or parseInt throws
            // NumberFormatException. Example: "1080p" gives 1080 ≥ 720, so the label becomes
            // "1080p HD" with HD in red; "480p" stays plain.
            if (Integer.parseInt(value.replace("p", "")) >= 720) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(new SpannableString(value));
                SpannableString hdLabel = new SpannableString(" HD");
                hdLabel.setSpan(new ForegroundColorSpan(Color.RED), 0, hdLabel.length(), 0);
                builder.append(hdLabel);
                resolutionButton.setText(builder, TextView.BufferType.SPANNABLE);
            }
        }
    }

    public void setResolutionButtonVisibility(boolean visible) {
        // The flag is kept even when no button is bound, so attachToContainer can apply it later.
        resolutionButtonVisible = visible;
        if (resolutionButton != null) {
            resolutionButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTabletPortraitVideoNavButtonsVisibility(boolean show) {
        // Acts only if a bottom navigation row was bound.
        if (navButtonsLayout != null) {
            navButtonsLayout.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public TimeDigitizer getTimeDigitizer() {
        return timeDigitizer;
    }

    public void setTimeDigitizer(TimeDigitizer timeDigitizer) {
        this.timeDigitizer = timeDigitizer;
        // Also updates the static frameDurationMs shared by all controllers, truncated to an int:
        // 25 fps gives 40, 30 fps 33 and 60 fps 16. The argument must be non-null.
        frameDurationMs = (int) (1000.0 / timeDigitizer.fps);
    }

    /**
     * Portrait sets the tablet controls width to 0 with a 12 dp right margin, chain style 1 on
     * play/pause, and zero left margins on the groups and the resolution button. Landscape sets
     * wrap-content width with no right margin, chain style -1, 12 dp left margins and larger time
     * and speed text. Portrait leaves text sizes as they are, and other orientation values change
     * nothing.
     */
    public void setTabletAnnotationReplyBottomVideoControllerParamsByOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (tabletControlsLayout != null) {
                ViewGroup.LayoutParams tabletControlsLayoutParams = tabletControlsLayout.getLayoutParams();
                tabletControlsLayoutParams.width = 0;
                tabletControlsLayout.setLayoutParams(tabletControlsLayoutParams);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabletControlsLayout.getLayoutParams();
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
                tabletControlsLayout.setLayoutParams(layoutParams);
            }
            if (playPauseButton != null) {
                ConstraintLayout.LayoutParams playPauseLayoutParams = (ConstraintLayout.LayoutParams) playPauseButton.getLayoutParams();
                playPauseLayoutParams.horizontalChainStyle = 1;
                playPauseButton.setLayoutParams(playPauseLayoutParams);
            }
            if (leftControlsGroup != null) {
                ViewGroup.MarginLayoutParams leftControlsGroupParams = (ViewGroup.MarginLayoutParams) leftControlsGroup.getLayoutParams();
                leftControlsGroupParams.leftMargin = 0;
                leftControlsGroup.setLayoutParams(leftControlsGroupParams);
            }
            if (rightControlsGroup != null) {
                ViewGroup.MarginLayoutParams rightControlsGroupParams = (ViewGroup.MarginLayoutParams) rightControlsGroup.getLayoutParams();
                rightControlsGroupParams.leftMargin = 0;
                rightControlsGroup.setLayoutParams(rightControlsGroupParams);
            }
            if (centerControlsGroup != null) {
                ViewGroup.MarginLayoutParams centerControlsGroupParams = (ViewGroup.MarginLayoutParams) centerControlsGroup.getLayoutParams();
                centerControlsGroupParams.leftMargin = 0;
                centerControlsGroup.setLayoutParams(centerControlsGroupParams);
            }
            if (resolutionButton != null) {
                ViewGroup.MarginLayoutParams resolutionButtonLayoutParams = (ViewGroup.MarginLayoutParams) resolutionButton.getLayoutParams();
                resolutionButtonLayoutParams.leftMargin = 0;
                resolutionButton.setLayoutParams(resolutionButtonLayoutParams);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (tabletControlsLayout != null) {
                ViewGroup.LayoutParams tabletControlsParams = tabletControlsLayout.getLayoutParams();
                tabletControlsParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabletControlsLayout.setLayoutParams(tabletControlsParams);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabletControlsLayout.getLayoutParams();
                layoutParams.rightMargin = 0;
                tabletControlsLayout.setLayoutParams(layoutParams);
            }
            if (playPauseButton != null) {
                ConstraintLayout.LayoutParams playPauseLayoutParams = (ConstraintLayout.LayoutParams) playPauseButton.getLayoutParams();
                playPauseLayoutParams.horizontalChainStyle = -1;
                playPauseButton.setLayoutParams(playPauseLayoutParams);
            }
            if (leftControlsGroup != null) {
                ViewGroup.MarginLayoutParams leftControlsGroupParams = (ViewGroup.MarginLayoutParams) leftControlsGroup.getLayoutParams();
                leftControlsGroupParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
                leftControlsGroup.setLayoutParams(leftControlsGroupParams);
            }
            if (currentTimeText != null) {
                currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.size_39_dp));
            }
            if (remainingTimeText != null) {
                remainingTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.size_39_dp));

            }
            if (totalTimeText != null) {
                totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.size_39_dp));
            }
            if (rightControlsGroup != null) {
                ViewGroup.MarginLayoutParams rightControlsGroupParams = (ViewGroup.MarginLayoutParams) rightControlsGroup.getLayoutParams();
                rightControlsGroupParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
                rightControlsGroup.setLayoutParams(rightControlsGroupParams);
            }

            if (speedText != null) {
                speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.size_43_dp));
            }

            if (centerControlsGroup != null) {
                ViewGroup.MarginLayoutParams centerControlsGroupParams = (ViewGroup.MarginLayoutParams) centerControlsGroup.getLayoutParams();
                centerControlsGroupParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
                centerControlsGroup.setLayoutParams(centerControlsGroupParams);
            }
            if (resolutionButton != null) {
                ViewGroup.MarginLayoutParams resolutionButtonLayoutParams = (ViewGroup.MarginLayoutParams) resolutionButton.getLayoutParams();
                resolutionButtonLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
                resolutionButton.setLayoutParams(resolutionButtonLayoutParams);
            }
        }
    }

    public final void saveAutoPlayPreference(int value) {
        // The key is the user id followed by a string resource, and it names both the preferences
        // file and the entry. It needs a logged-in user in userSession. Values: 0 off, 1
        // next-only, 2 to 4 timer options 0 to 2.
        String key = ((User) this.userSession.getUserFlow().getValue()).getId().concat(this.getResources().getString(R.string.prefs));
        SharedPreferences.Editor editor = this.context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // apply writes to disk asynchronously.
        editor.apply();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The next and previous video buttons stay disabled without a listener, as in
        // updateNavigationListeners.
        if (this.playPauseButton != null) {
            this.playPauseButton.setEnabled(enabled);
        }
        if (this.previousButton != null) {
            this.previousButton.setEnabled(enabled);
        }
        if (this.rewindButton != null) {
            this.rewindButton.setEnabled(enabled);
        }
        if (this.nextButton != null) {
            this.nextButton.setEnabled(enabled && this.nextClickListener != null);
        }
        if (this.previousVideoButton != null) {
            this.previousVideoButton.setEnabled(enabled && this.previousClickListener != null);
        }
        if (this.progressSeekBar != null) {
            this.progressSeekBar.setEnabled(enabled);
        }
        this.verifyControlBindings();
        super.setEnabled(enabled);
    }

    public final void applyAutoPlayOption(int index) {

        // Maps option indexes 0, 1 and 2 to stored values 2, 3 and 4. Any other index saves
        // nothing, so a fourth option is not persisted.
        switch (index) {
            case 0:
                this.saveAutoPlayPreference(2);
                break;
            case 1:
                this.saveAutoPlayPreference(3);
                break;
            case 2:
                this.saveAutoPlayPreference(4);
                break;
            default:
                break;
        }
    }

    public final void verifyControlBindings() {
        if (this.mediaPlayerControl != null) {
            try {
                if (this.rewindButton != null) {
                    this.mediaPlayerControl.getClass();
                }
                if (this.previousButton != null) {
                    this.mediaPlayerControl.getClass();
                }
            } catch (IncompatibleClassChangeError ex) {
            }

        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Without a player, every key is consumed and nothing else happens.
        if (mediaPlayerControl == null) {
            return true;
        }
        int keyCode = event.getKeyCode();
        // Only the first down event counts (repeat count 0, a down action), so holding a key does not
        // toggle playback over and over.
        boolean isKeyDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        // Headset hook, play/pause and space toggle playback on the first press only. All their
        // events are consumed.
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (isKeyDown) {
                if (mediaPlayerControl != null) {
                    if (mediaPlayerControl.isPlaying()) {
                        mediaPlayerControl.pausePlayback();
                    } else {
                        mediaPlayerControl.start();
                    }

                    this.hideAutoPlayProgress();
                }

                this.showControllerView();
                if (this.playPauseButton != null) {
                    this.playPauseButton.requestFocus();
                }
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            // Play starts playback only if it is paused; the event is consumed either way.
            if (isKeyDown && !mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.start();
                this.showControllerView();
                this.hideAutoPlayProgress();
                return true;
            } else {
                return true;
            }
        } else if (keyCode != KeyEvent.KEYCODE_MEDIA_STOP && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
            // Volume keys take the default handling without showing the controller.
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) {
                // Back and menu remove the controller on the first press. Every event for these
                // keys is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
                    if (isKeyDown) {
                        removeFromParent();
                        return true;
                    }

                    return true;
                } else {
                    // Any other key shows the controller and is then dispatched as usual.
                    this.showControllerView();
                    return super.dispatchKeyEvent(event);
                }
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            // Stop and pause keys pause only while playing, and both are consumed.
            if (isKeyDown && mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.pausePlayback();
                this.showControllerView();
                this.hideAutoPlayProgress();
            }

            return true;
        }
    }

    public final void hideAutoPlayProgress() {
        // Called from this view's user-action paths, so a manual play, seek or setting change
        // cancels the pending timed resume.
        messageHandler.removeMessages(WHAT_AUTOPLAY_DELAY);
        if (autoplayProgressBar != null) {
            autoplayProgressBar.setVisibility(GONE);
        }
    }

    public final void updateNavigationListeners() {
        // Rewires navigation after the listeners change; a null listener also disables its button.
        if (nextButton != null) {
            nextButton.setOnClickListener(nextClickListener);
            nextButton.setEnabled(nextClickListener != null);
        }

        if (previousVideoButton != null) {
            previousVideoButton.setOnClickListener(previousClickListener);
            previousVideoButton.setEnabled(previousClickListener != null);
        }

        // On tablets with the bottom row, skipForwardButton gets the previous listener and
        // skipForwardIcon the next listener.
        if (isTablet && useBottomNavButtons) {
            if (skipForwardButton != null) {
                skipForwardButton.setOnClickListener(previousClickListener);
            }
            if (skipForwardIcon != null) {
                skipForwardIcon.setOnClickListener(nextClickListener);
            }
        }
    }

    public void setIsUsingBottomVideoNavButtons(boolean isUsing) {
        // Read only by bindViews, so call it before attachToContainer.
        useBottomNavButtons = isUsing;
    }

    public void setIsEditPlaylist(boolean isUsing) {
        // Passed into the playlist params during bindViews, so set it before attachToContainer.
        isEditPlaylist = isUsing;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void setDisablePadding(boolean disablePadding) {
        // Left and right padding is 12 dp unless disabled. Without paddedView the flag is only
        // stored for later.
        this.disablePadding = disablePadding;
        if (this.paddedView != null) {
            int padding = this.getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
            if (this.disablePadding) {
                padding = 0;
            }
            this.paddedView.setPadding(padding, 0, padding, 0);
        }
    }

    public void setAutoPlayTimerChanged(boolean value) {
        // Only stores the flag; toggleAutoPlay also sets it.
        this.autoplayTimerChanged = value;
    }

    /**
     * The player contract the controller drives. Positions and durations are compared with the
     * seek bar max, so they share one unit, which the time labels treat as milliseconds through
     * timeDigitizer.millisToFrame.
     */
    public interface MediaPlayerControl {
        void onAutoPauseReached();

        void start();

        void pausePlayback();

        void setPlaybackSpeed(double speed);

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position, boolean fromUser);

        boolean isPlaying();

        void toggleFullscreen();

        void close();

        void setResolutionDismissedListener(OnResolutionDialogDismissedListener listener);

        /**
         * Receives the frame index shown by the labels whenever a sync is requested.
         */
        void setSyncedPosition(int frameId);

        void notifyUserInteraction();

        /**
         * Playback time in seconds, which getCurrentTimeId converts to a frame.
         */
        double getPlaybackSeconds();
    }

    public interface OnShowHideTagListener {
        void onTagVisibilityToggled();
    }

    public interface OnUserChangePositionListener {
        void onUserPositionChanged();
    }

    public interface OnResolutionDialogDismissedListener {
        void onResolutionDialogDismissed();
    }

    public interface OnAddToPlaylistListener {
    }

    public ImageView tabletImageTwo;
    public ViewGroup tabletGroupOne;
    public ViewGroup phoneGroupOne;
    public ViewGroup phoneGroupTwo;

    public ImageButton tagButtonJ;
    public ImageButton tagButtonK;
    public ImageButton tagButtonL;

    /**
     * Per-frame markers read by the poller; while null, no auto-pause happens.
     */
    public PauseTime pauseTime;
    /**
     * Needed by the seek arrows and the stop-update handler, which use it without a null check;
     * set it through setTimeDigitizer.
     */
    public TimeDigitizer timeDigitizer;
    /**
     * The current timed option, or autoplayTimeOff in next-only mode. Its timer sets the
     * auto-resume delay.
     */
    public AutoplayTime currentAutoplayTime;
    public ProgressBar autoplayProgressBar;
    public boolean autoplayTimerChanged = false;

    /**
     * Logs the click to Firebase Analytics. The autoplay state changes only when the layout,
     * toggle button and player exist, but autoplayTimerChanged is set and the enabled state is
     * logged either way.
     */
    public static void toggleAutoPlay(CustomVideoControllerView view) {
        if (view.mediaPlayerControl != null) {
            view.mediaPlayerControl.notifyUserInteraction();
        }
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "on off comment");
        FirebaseAnalytics.getInstance(view.context).logEvent("view_item", bundle);
        if (view.controllerView != null && view.autoplayToggleButton != null && view.mediaPlayerControl != null) {
            ArrayList<AutoplayTime> options = view.autoplayTimeOptions;
            // Cycles: off -> only next -> each enabled timer -> off
            selection:
            {
                // Off becomes next-only with the 0-second option, saved as 1.
                if (!view.autoplayEnabled) {
                    view.autoplayEnabled = true;
                    view.autoplayOnlyNext = true;
                    view.currentAutoplayTime = view.autoplayTimeOff;
                    view.saveAutoPlayPreference(1);
                } else {
                    // Next-only moves to the first enabled timer; if none is enabled, control
                    // falls through to off.
                    if (view.autoplayOnlyNext) {
                        view.autoplayOnlyNext = false;
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).isEnabled()) {
                                view.currentAutoplayTime = options.get(i);
                                view.applyAutoPlayOption(i);
                                break selection;
                            }
                        }
                    } else {
                        // Finds the last option matching the current one by timer and enabled
                        // flag, defaulting to 0, then takes the next enabled option after it.
                        // Example: with 5 s on, 10 s off and 15 s on, and 5 s current, 10 s is
                        // skipped and 15 s is picked, saving 4. From 15 s nothing follows, so
                        // autoplay turns off.
                        int currentIndex = 0;
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).getAutoplayTimer() == view.currentAutoplayTime.getAutoplayTimer()
                                    && options.get(i).isEnabled() == view.currentAutoplayTime.isEnabled()) {
                                currentIndex = i;
                            }
                        }
                        int nextIndex = currentIndex + 1;
                        if (nextIndex != options.size()) {
                            for (; nextIndex < options.size(); nextIndex++) {
                                if (options.get(nextIndex).isEnabled()) {
                                    view.currentAutoplayTime = options.get(nextIndex);
                                    view.applyAutoPlayOption(nextIndex);
                                    break selection;
                                }
                            }
                        }
                    }
                    // Reached only when no option was selected: autoplay turns off and 0 is saved.
                    view.autoplayEnabled = false;
                    view.saveAutoPlayPreference(0);
                }
            }
            view.updateAutoPlayIndicator();
            view.hideAutoPlayProgress();
        }
        view.autoplayTimerChanged = true;
        view.analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerAutoPause, AnalyticsEventProperty.Enabled,
                (view.autoplayEnabled ? AnalyticsEventValue.AutoPauseTrue : AnalyticsEventValue.AutoPauseFalse).getValue());
        view.showControllerView();
    }

    public LinearLayout leftControlsGroup;
    public LinearLayout rightControlsGroup;
    public LinearLayout centerControlsGroup;
    public final View.OnClickListener playPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mediaPlayerControl.notifyUserInteraction();
            long currentPosition = mediaPlayerControl.getCurrentPosition();

            // At or past the bar's end, playback restarts from 0 and the marker memory resets;
            // before the end it toggles. Needs a bound seek bar.
            if (currentPosition < progressSeekBar.getMax()) {
                if (mediaPlayerControl != null) {
                    if (mediaPlayerControl.isPlaying()) {
                        mediaPlayerControl.pausePlayback();
                    } else {
                        mediaPlayerControl.start();
                    }
                    hideAutoPlayProgress();
                }
            } else {
                previousTimeId = -1;
                mediaPlayerControl.seekTo(0, true);
                mediaPlayerControl.start();
                hideAutoPlayProgress();
            }

            showControllerView();
        }
    };
    /**
     * False until the first bindViews finishes, and it controls whether the video navigation
     * buttons are hidden.
     */
    public boolean hasBoundViews;

    @Override
    public final void onRotateScreen() {

    }

    /**
     * Rounds the displayed time to a frame boundary by converting milliseconds to a frame and
     * back, so the label matches the synced frame. Without a digitizer the raw position is shown
     * and nothing is synced.
     */
    public final void updateTimeLabels(long position, boolean syncPosition) {
        long displayedTime = position;
        if (this.timeDigitizer != null) {
            displayedTime = this.timeDigitizer.frameToMillis(this.timeDigitizer.millisToFrame(position));
        }

        if (this.currentTimeText != null) {
            this.currentTimeText.setText(TimeUtil.formatDuration(displayedTime, TimeUtil.isOverOneHour(this.mediaPlayerControl.getDuration())));
        }

        if (syncPosition) {
            if (this.timeDigitizer != null) {
                // The sync passes the frame index, not milliseconds.
                this.mediaPlayerControl.setSyncedPosition(this.timeDigitizer.millisToFrame(position));
            }
        }

    }

    /**
     * Used by the seek bar during drags, and it always syncs the frame.
     */
    private void setCurrentTimeText(long position) {
        updateTimeLabels(position, true);
    }

    public final void loadAutoPlayPreference() {
        // Values 2 to 4 read options 0 to 2, so the options list must already hold enough entries.
        // Value 0 keeps currentAutoplayTime as it was; unknown values change nothing.
        switch (this.getSelectedAutoPlayTimerPref()) {
            case 0:
                this.autoplayOnlyNext = false;
                this.autoplayEnabled = false;
                break;
            case 1:
                this.currentAutoplayTime = this.autoplayTimeOff;
                this.autoplayOnlyNext = true;
                this.autoplayEnabled = true;
                break;
            case 2:
                this.currentAutoplayTime = this.autoplayTimeOptions.get(0);
                this.autoplayOnlyNext = false;
                this.autoplayEnabled = true;
                break;
            case 3:
                this.currentAutoplayTime = this.autoplayTimeOptions.get(1);
                this.autoplayOnlyNext = false;
                this.autoplayEnabled = true;
                break;
            case 4:
                this.currentAutoplayTime = this.autoplayTimeOptions.get(2);
                this.autoplayOnlyNext = false;
                this.autoplayEnabled = true;
                break;
            default:
                break;
        }

        this.updateAutoPlayIndicator();
    }

    private int getSelectedAutoPlayTimerPref() {
        String key = ((User) this.userSession.getUserFlow().getValue()).getId().concat(this.getResources().getString(R.string.prefs));
        // A missing entry defaults to 1, next-only.
        return this.context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 1);
    }

    public final void updateAutoPlayIndicator() {
        // Does nothing before binding or before a player is set. The timer number shows only for a
        // timed option; next-only and off hide it with INVISIBLE, which keeps its space.
        if (this.controllerView != null && this.autoplayToggleButton != null && this.mediaPlayerControl != null) {
            this.autoplayToggleButton.setImageResource(this.autoplayEnabled ? R.drawable.ic_autoplay_on : R.drawable.ic_autoplay_off);
            boolean showTimer = this.autoplayEnabled && !this.autoplayOnlyNext;
            int timerVisibility = showTimer ? View.VISIBLE : View.INVISIBLE;
            if (this.autoplayTimerText != null) {
                this.autoplayTimerText.setVisibility(timerVisibility);
            }

            if (this.currentAutoplayTime != null && timerVisibility == View.VISIBLE && autoplayTimerText != null) {
                autoplayTimerText.setText(String.valueOf(currentAutoplayTime.getAutoplayTimer()));
            }
        }
    }

    public final void hideAnnotationButton() {
        // The flag lasts through layout rebuilds because bindViews reads it.
        this.annotationHidden = true;
        if (this.annotationButton != null) {
            this.annotationButton.setVisibility(View.GONE);
        }
    }

    public final void showAnnotationView() {
        showControllerView();
        if (this.paddedView != null) {
            this.paddedView.setVisibility(View.VISIBLE);
            // Tablets drop the side padding. Phones apply 12 dp, or 0 when disablePadding is set,
            // as setDisablePadding does.
            if (this.layoutUpdater instanceof TabletVideoControllerLayoutUpdater) {
                this.setDisablePadding(true);
            } else if (this.paddedView != null) {
                int padding = this.getResources().getDimensionPixelOffset(R.dimen.size_12_dp);
                if (this.disablePadding) {
                    padding = 0;
                }

                this.paddedView.setPadding(padding, 0, padding, 0);
            }
        }
    }

    public final void showControllerView() {
        // Attaches only when detached and a container is known. It refreshes progress, removes
        // this view from any other parent and adds it to the container.
        if (!this.isAttachedToContainer && this.parentContainer != null) {
            this.updateProgress(true);
            if (this.playPauseButton != null) {
                this.playPauseButton.requestFocus();
            }

            this.verifyControlBindings();
            // -1 is MATCH_PARENT, -2 WRAP_CONTENT and 80 Gravity.BOTTOM, so the controller spans
            // the width at the bottom.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
            ViewGroup currentParent = (ViewGroup) this.getParent();
            if (currentParent != null) {
                currentParent.removeView(this);
            }

            this.parentContainer.addView(this, layoutParams);
            this.isAttachedToContainer = true;
        }

        // Restart the progress polling
        this.messageHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
        this.messageHandler.obtainMessage(WHAT_END);
    }
}
