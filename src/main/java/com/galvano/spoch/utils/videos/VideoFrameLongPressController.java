/*
 * Turns long presses on bound next-frame and back-frame views into continuous seeking. A
 * next-frame press plays forward at quarter speed with the audio muted; a back-frame press pauses
 * and steps backward repeatedly through a posted runnable. One shared touch listener ends either
 * mode on release or cancel: it restores speed and volume, pauses, and clears the handler's queue.
 * The seeking flag, savedVolume and handler are shared by all three listeners, and a Delegate must
 * be set to supply the player, controller view and blur layer view.
 */
package com.galvano.spoch.utils.videos;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import java.util.ArrayList;

public class VideoFrameLongPressController {

    /**
     * Supplies the objects the controller acts on. The listeners check the player and blur layer
     * for null, but they call into the controller view without checking it.
     */
    public interface Delegate {

        CustomVideoControllerView.MediaPlayerControl getMediaPlayer();

        CustomVideoControllerView getControllerView();

        CustomDualVideosWithBlurLayerView getBlurLayerView();
    }

    public final FirebaseAnalyticsLogger analyticsLogger;
    public Delegate delegate;

    public class NextFrameLongClickListener implements View.OnLongClickListener {

        /**
         * Counts every long click on this listener across all bound next-frame views. Only even
         * counts start seeking, so the first, third and other odd long presses do nothing.
         */
        public int clickCount = 0;

        @Override
        public boolean onLongClick(View view) {
            clickCount++;
            if (clickCount % 2 == 0) {
                seeking = true;
                if (delegate != null && delegate.getBlurLayerView() != null) {
                    delegate.getBlurLayerView().setPlaybackSpeed(0.25);
                    // The volume is saved before muting so the touch-up listener can restore it.
                    savedVolume = delegate.getBlurLayerView().getCurrentAudioVolume();
                    delegate.getBlurLayerView().setCurrentAudioVolume(0);
                }
                if (delegate != null && delegate.getMediaPlayer() != null) {
                    if (!delegate.getMediaPlayer().isPlaying()) {
                        delegate.getControllerView().performPlayPauseClick();
                    }
                    delegate.getMediaPlayer().start();
                }
                analyticsLogger.logEventWithProperty(
                        AnalyticsEventType.PlayerSerialSeek,
                        AnalyticsEventProperty.Direction,
                        AnalyticsEventValue.SerialSeekNext.getValue()
                );
                analyticsLogger.logEventWithProperty(
                        AnalyticsEventType.PlayerSerialSeek,
                        AnalyticsEventProperty.Speed,
                        AnalyticsEventValue.SerialSeekSpeed1Per4.getValue()
                );
                if (delegate != null && delegate.getBlurLayerView() != null) {
                    delegate.getBlurLayerView().cancelAnimations();
                    delegate.getBlurLayerView().showFadeViews();
                }
            }
            return false;
        }
    }

    public class BackFrameLongClickListener implements View.OnLongClickListener {

        /**
         * Counted separately from the next-frame listener, with the same rule that only even
         * counts act.
         */
        public int clickCount = 0;

        @Override
        public boolean onLongClick(View view) {
            clickCount++;
            if (clickCount % 2 == 0) {
                if (delegate != null && delegate.getMediaPlayer() != null) {
                    if (delegate.getMediaPlayer().isPlaying()) {
                        delegate.getMediaPlayer().pausePlayback();
                    }
                }
                analyticsLogger.logEventWithProperty(
                        AnalyticsEventType.PlayerSerialSeek,
                        AnalyticsEventProperty.Direction,
                        AnalyticsEventValue.SerialSeekBack.getValue()
                );
                if (delegate != null && delegate.getBlurLayerView() != null) {
                    savedVolume = delegate.getBlurLayerView().getCurrentAudioVolume();
                    delegate.getBlurLayerView().cancelAnimations();
                    delegate.getBlurLayerView().showFadeViews();
                }
                // The runnable reposts itself every 500 ms, so backward stepping continues until
                // the touch listener clears the handler.
                handler.post(new BackwardSeekingSimulateRunnable());
                seeking = true;
            }
            return false;
        }
    }

    public class ButtonTouchUpListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // The view's own touch handling runs on every event, including the long-press
            // detection that fires the listeners above.
            view.onTouchEvent(motionEvent);

            if (motionEvent.getAction() == MotionEvent.ACTION_UP
                    || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

                // Only a press that actually started seeking is unwound; an ordinary tap or an
                // odd-count long press leaves playback alone.
                if (seeking) {

                    seeking = false;
                    if (delegate != null && delegate.getBlurLayerView() != null) {
                        delegate.getBlurLayerView().setPlaybackSpeed(1.0);
                        // A back-frame release also restores savedVolume, which holds the value
                        // saved when that seek began.
                        delegate.getBlurLayerView().setCurrentAudioVolume(savedVolume);
                    }
                    if (delegate != null && delegate.getMediaPlayer() != null) {
                        if (delegate.getMediaPlayer().isPlaying()) {
                            delegate.getControllerView().performPlayPauseClick();
                        }
                        delegate.getMediaPlayer().pausePlayback();
                    }
                    if (handler != null && seekRunnable != null) {
                        // Passing null removes every pending callback and message on this handler,
                        // not only the seek runnable.
                        handler.removeCallbacksAndMessages(null);
                        seekRunnable = null;
                    }
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (delegate != null && delegate.getBlurLayerView() != null) {
                    delegate.getBlurLayerView().cancelAnimations();
                    delegate.getBlurLayerView().showFadeViews();
                }
            }

            return false;
        }
    }

    public class BackwardSeekingSimulateRunnable implements Runnable {

        @Override
        public void run() {
            // Each run steps back by 125 through the controller and reposts itself after 500 ms.
            // seekRunnable is recorded so the touch listener can tell a loop is active.
            if (delegate.getControllerView() != null) {
                delegate.getControllerView().seekBackward(125);
            }
            seekRunnable = this;
            handler.postDelayed(this, 500);
        }
    }

    public boolean seeking = false;
    public final BackFrameLongClickListener backFrameListener;
    public final NextFrameLongClickListener nextFrameListener;
    public final ButtonTouchUpListener touchUpListener;
    public final Handler handler;
    public Runnable seekRunnable;

    public final ArrayList<View> nextFrameViews;
    public final ArrayList<View> backFrameViews;

    // Audio volume to restore when slow playback ends
    public float savedVolume = 1f;

    public VideoFrameLongPressController(FirebaseAnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
        backFrameListener = new BackFrameLongClickListener();
        nextFrameListener = new NextFrameLongClickListener();
        touchUpListener = new ButtonTouchUpListener();
        // The no-argument Handler binds to the constructing thread's Looper, so the controller
        // must be built on a thread that has one, such as the main thread.
        handler = new Handler();

        nextFrameViews = new ArrayList<>();
        backFrameViews = new ArrayList<>();
    }

    public void bindNextFrameView(View view) {
        // The contains check stops a view from being bound twice; nothing here removes views from
        // these lists.
        if (!nextFrameViews.contains(view)) {
            nextFrameViews.add(view);
            view.setOnLongClickListener(nextFrameListener);
            view.setOnTouchListener(touchUpListener);
        }
    }

    public void bindBackFrameView(View view) {
        if (!backFrameViews.contains(view)) {
            backFrameViews.add(view);
            view.setOnLongClickListener(backFrameListener);
            view.setOnTouchListener(touchUpListener);
        }
    }
}
