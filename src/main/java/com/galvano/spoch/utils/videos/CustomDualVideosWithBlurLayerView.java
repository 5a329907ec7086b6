/*
 * Adds a blur layer and a set of overlay views to the dual video view, fading them in and out
 * around playback. A fade-in runs a 400 ms alpha animation on each view. When one finishes while
 * the player is ready, it queues a fade-out message on messageHandler for 5000 ms later. That
 * message fades every view in fadeViews out over 400 ms and hides it. Pausing, resuming and
 * cancelFadeOutMessage remove the queued message, and each scheduling removes any earlier one
 * first. The blur layer's tag_viewVisibility tag records whether it was last shown or hidden.
 */
package com.galvano.spoch.utils.videos;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.galvano.spoch.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomDualVideosWithBlurLayerView extends CustomDualVideosView
{
    /**
     * Message what-codes dispatched by MessageHandler; 2 starts the fade-out of every view in
     * fadeViews.
     */
    public static final int START_FADEOUT_MESSAGE = 2;
    /**
     * 1 fades in this whole view itself through fadeInView, not the views in fadeViews.
     */
    public static final int START_FADEIN_MESSAGE = 1;
    public static final int INITIAL_STATE2;

    /**
     * Looked up by the videoLayerView id in findViews; its tag_viewVisibility tag holds a Boolean
     * telling whether it is displayed.
     */
    public View blurLayerView;
    public ProgressBar autoPlayTimeOutProgressBar;

    public CustomDualVideosWithBlurLayerView(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public CustomDualVideosWithBlurLayerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomDualVideosWithBlurLayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDualVideosWithBlurLayerView(Context context) {
        super(context);
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children directly to this view, so findViews can
        // reach them with findViewById.
        inflater.inflate(R.layout.custom_dual_videos_view2, this, true);
    }

    @Override
    public final void findViews() {
        blurLayerView = findViewById(R.id.videoLayerView);
        autoPlayTimeOutProgressBar = (ProgressBar) findViewById(R.id.auto_play_timeout_progressbar);
        super.findViews();

        // Own fields can still be null here if this runs during superclass construction
        if (blurLayerView != null && fadeViews != null) {
            // Puts the blur layer in the fade set so every fade-in and fade-out animates it with
            // the other overlays.
            fadeViews.add(blurLayerView);
        }
        if (pendingFadeCount != null) {
            pendingFadeCount.set(0);
        }
        if (blurLayerView != null) {
            // Seeds the tag from the inflated visibility so getBlurViewDisplayingTag has a value
            // before any fade runs.
            blurLayerView.setTag(R.id.tag_viewVisibility, blurLayerView.getVisibility() == View.VISIBLE);
        }
        this.setOnClickListener(new VideoClickHandler(this, 9));
    }

    public ProgressBar getAutoPlayTimeOutProgressBar() {return this.autoPlayTimeOutProgressBar;}

    /**
     * Unboxes the tag written by findViews, fadeInView and the fade-out, so findViews must have
     * found the blur layer and set the tag first.
     */
    public boolean getBlurViewDisplayingTag() {return (boolean) blurLayerView.getTag(R.id.tag_viewVisibility);}

    @Override
    public final void pausePlayback() {
        // Both branches pause and drop the queued fade-out; with a ready player, a fade-out the
        // handler already started is also stopped and its flag cleared.
        if(isPlayerReady() == true) {
            super.pausePlayback();
            cancelFadeOutMessage();
            if (fadeOutPending.get() == true) {
                fadeOutPending.set(false);
                cancelAnimations();
            }
        } else {
            super.pausePlayback();
            cancelFadeOutMessage();
        }
    }

    @Override
    public final void resumePlayback() {
        super.resumePlayback();
        cancelFadeOutMessage();
        // One-shot suppression: a false flag skips scheduling for this resume only and re-arms
        // itself, so the next resume schedules the fade-out again.
        if (shouldSendFadeOutOnPlayStart == false) {
            shouldSendFadeOutOnPlayStart = true;
            return;
        } else {
            // Overlays stay up for 5000 ms of playback before the handler fades them out.
            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(START_FADEOUT_MESSAGE), 5000);
        }
    }

    /**
     * Holds the view weakly so a delayed message does not keep the view alive, and messages
     * arriving after it is collected are ignored; the no-argument Handler constructor binds it to
     * the looper of the constructing thread.
     */
    public static class MessageHandler extends Handler
    {
        public final WeakReference weakView;

        public MessageHandler(CustomDualVideosWithBlurLayerView view) {
            this.weakView = new WeakReference(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            CustomDualVideosWithBlurLayerView imgView = (CustomDualVideosWithBlurLayerView) this.weakView.get();
            if(imgView != null) {
                CustomDualVideosWithBlurLayerView view = imgView;
                switch (msg.what) {
                    case CustomDualVideosWithBlurLayerView.START_FADEIN_MESSAGE:
                        int INITIAL_STATE2 = CustomDualVideosWithBlurLayerView.INITIAL_STATE2;
                        view.fadeInView(view);
                        break;
                    case CustomDualVideosWithBlurLayerView.START_FADEOUT_MESSAGE:
                        // Stays true until pausePlayback clears it; nothing in the fade-out itself
                        // resets it.
                        view.fadeOutPending.set(true);
                        Iterator iterator = view.fadeViews.iterator();

                        while(iterator.hasNext()) {
                            final View fadeView = (View)iterator.next();
                            // Each view gets its own 400 ms animation from fully opaque to
                            // transparent.
                            Animation anim = new AlphaAnimation(1.0F, 0.0F);
                            anim.setDuration(400L);
                            anim.setAnimationListener(new Animation.AnimationListener() {

                                public void onAnimationStart(Animation animation) {

                                }

                                // Runs once per faded view, and each run hides the blur layer
                                // again; with three fade views the blur layer is hidden and tagged
                                // false three times.
                                public void onAnimationEnd(Animation animation) {
                                    view.pendingFadeCount.set(0);
                                    fadeView.setVisibility(View.INVISIBLE);
                                    view.blurLayerView.setVisibility(View.INVISIBLE);
                                    view.blurLayerView.setTag(R.id.tag_viewVisibility, false);
                                }

                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            fadeView.startAnimation(anim);
                        }
                }
            }
        }
    }

    public final Handler messageHandler = new MessageHandler(this);
    /**
     * Raw set of views to fade; adding the same view twice has no effect and iteration order is
     * unspecified.
     */
    public final HashSet fadeViews = new HashSet();
    /**
     * Counts fade-ins that ended with the player ready; reset to 0 at each fade-out end, when a
     * fade-in ends with the player not ready, and in findViews.
     */
    public AtomicInteger pendingFadeCount = new AtomicInteger();
    public final AtomicBoolean fadeInFinished = new AtomicBoolean();
    /**
     * True from startBlurFadeIn until the first of its views finishes fading in.
     */
    public final AtomicBoolean blurFadeInRunning = new AtomicBoolean(false);
    public final AtomicBoolean fadeOutPending = new AtomicBoolean(false);
    public boolean fadeInFadeOutEnabled = true;
    /**
     * Read by resumePlayback, where false suppresses scheduling the fade-out once.
     */
    public boolean shouldSendFadeOutOnPlayStart = true;


    /**
     * Null views are skipped, so this method never puts null into the set the fade loops iterate.
     */
    public final void addFadeView(View pView) {
        if (pView != null) {
            fadeViews.add(pView);
        }
    }

    /**
     * Puts the blur layer back, for example after clearFadeViews; the set ignores a second add.
     */
    public final void addBlurLayerView() {
        fadeViews.add(blurLayerView);
    }

    public final void cancelFadeOutMessage() {
        messageHandler.removeMessages(START_FADEOUT_MESSAGE);
    }

    /**
     * Stops both property animations and legacy Animation objects on each view.
     */
    public final void cancelAnimations() {
        Iterator iterator = fadeViews.iterator();

        while(iterator.hasNext()) {
            View fadeView = (View)iterator.next();
            fadeView.animate().cancel();
            fadeView.clearAnimation();
        }
    }

    public void setBlurLayerViewVisibility(int visibility) {
        this.blurLayerView.setVisibility(visibility);
    }

     public void setFadeInFadeOutFlag(boolean flag) {this.fadeInFadeOutEnabled = flag;}

     public void setShouldFadeoutMessageBeSentOnPlayStart(boolean flag) {this.shouldSendFadeOutOnPlayStart = flag;}

    /**
     * The flag is set before any animation starts, so it is already true while the views fade in.
     */
    public final void startBlurFadeIn() {
        this.blurFadeInRunning.set(true);
        Iterator iterator = fadeViews.iterator();
        while(iterator.hasNext()) {
            View view = (View)iterator.next();
            this.fadeInView(view);
        }
    }

    public final void fadeInView(final View view) {
        // A view with an animation attached is stopped instead of restarted, so a second call
        // during a fade cancels it.
        if(view.getAnimation() == null) {
            Animation anim = new AlphaAnimation(0.0F, 1.0F);
            anim.setDuration(400L);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    blurFadeInRunning.set(false);
                    view.setVisibility(View.VISIBLE);
                    // Detaching the finished animation lets the next fadeInView call on this view
                    // start a new fade instead of taking the cancel branch.
                    view.setAnimation(null);
                    blurLayerView.setTag(R.id.tag_viewVisibility, true);
                    // Each ending fade-in cancels and re-queues the fade-out; for three views
                    // pendingFadeCount reaches 3, but only the message from the last to end stays
                    // queued, due 5000 ms after it.
                    if(isPlayerReady() == true) {
                        pendingFadeCount.getAndIncrement();
                        cancelFadeOutMessage();
                        messageHandler.sendMessageDelayed(messageHandler.obtainMessage(START_FADEOUT_MESSAGE), 5000);
                        fadeInFinished.set(true);
                    } else {pendingFadeCount.set(0);}
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(anim);
        } else {
            View animatingView = view;
            animatingView.getAnimation().reset();
            animatingView.getAnimation().cancel();
            animatingView.clearAnimation();
        }
    }

    /**
     * Resumes without scheduling a fade-out, drops any queued one, stops running fades and leaves
     * shouldSendFadeOutOnPlayStart unchanged.
     */
    public final void resumePlaybackWithoutFadeOut() {
        super.resumePlayback();
        cancelFadeOutMessage();
        cancelAnimations();
    }

    public final void clearFadeViews() {
        // Later fades have no views to animate until views are added again.
        fadeViews.clear();
    }

    /**
     * Shows every view at once, without animation and without updating the blur layer's tag.
     */
    public final void showFadeViews() {
        Iterator iterator = fadeViews.iterator();

        while(iterator.hasNext()) {
            View fadeView = (View)iterator.next();
            fadeView.setVisibility(View.VISIBLE);
        }
    }
    
    static {
        INITIAL_STATE2 = 0;
    }
}
