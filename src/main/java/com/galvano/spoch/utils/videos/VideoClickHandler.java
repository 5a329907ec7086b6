/*
 * Handles clicks for the video controls, with the mode given at construction choosing both the
 * action and how the stored target is cast. Modes 0 to 7 pick a playback speed through the speed
 * listener, mode 8 closes its popup, and every other mode toggles the blur layer of a dual-video
 * view with a fade. The toggle keeps its state on that view: a visibility tag on the blur layer, a
 * click counter, a fade-in-finished flag and a delayed fade-out message on the view's handler.
 */
package com.galvano.spoch.utils.videos;

import android.os.Handler;
import android.view.View;

import com.galvano.spoch.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * The target must be a SpeedButtonClickListener for modes 0 to 8 and a
     * CustomDualVideosWithBlurLayerView for any other mode, including negatives, or onClick throws
     * ClassCastException.
     */
    public VideoClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // Modes 0 to 7 each set a label and pass a value to applySpeed. The value falls
            // at each step, from 4.0 down to 0.0625, while the labels run from slow toward fast,
            // so a new mode must keep value and label in the same order.
            case 0:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    // The label string is looked up through the outer controller view's context on
                    // each click, before the speed value is applied.
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.cool_slow_text));
                    speedListener.applySpeed(4.0);
                    return;
                }
            case 1:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.slow_text));
                    speedListener.applySpeed(2.0);
                    return;
                }
            case 2:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.bit_slow_text));
                    speedListener.applySpeed(1.5d);
                    return;
                }
            case 3:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.normal_display_text));
                    speedListener.applySpeed(1.0d);
                    return;
                }
            case 4:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.fast_text));
                    speedListener.applySpeed(0.5d);
                    return;
                }
            case 5:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.graduate_fast_text));
                    speedListener.applySpeed(0.25d);
                    return;
                }
            case 6:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.big_fast_text));
                    speedListener.applySpeed(0.125d);
                    return;
                }
            case 7:
                {
                    CustomVideoControllerView.SpeedButtonClickListener speedListener = (CustomVideoControllerView.SpeedButtonClickListener) target;
                    speedListener.onSpeedSelected(speedListener.outer.context.getString(R.string.super_fast_text));
                    speedListener.applySpeed(0.0625d);
                    return;
                }
            case 8:
                ((CustomVideoControllerView.SpeedButtonClickListener) target).outer.speedPopupWindow.dismiss();
                return;
            default:
                {
                    CustomDualVideosWithBlurLayerView customDualVideosWithBlurLayerView = (CustomDualVideosWithBlurLayerView) target;
                    Handler handler = customDualVideosWithBlurLayerView.messageHandler;
                    AtomicBoolean atomicBoolean = customDualVideosWithBlurLayerView.fadeInFinished;
                    // With fading disabled, or with no blur layer view, the click returns without
                    // touching any state.
                    if (customDualVideosWithBlurLayerView.fadeInFadeOutEnabled) {
                        View blurLayerView = customDualVideosWithBlurLayerView.blurLayerView;
                        if (blurLayerView != null) {
                            // Rewritten from visibility on every click, so the
                            // tag read below reflects visibility at click time and not the value
                            // stored by an earlier click.
                            blurLayerView.setTag(R.id.fadeInFadeOutState, Boolean.valueOf(blurLayerView.getVisibility() == View.VISIBLE));
                            // The blur layer is added to fadeViews on every click that reaches
                            // here, before any branch decides which fade to run.
                            customDualVideosWithBlurLayerView.fadeViews.add(customDualVideosWithBlurLayerView.blurLayerView);
                            View view3 = customDualVideosWithBlurLayerView.blurLayerView;
                            // Created on the first click, starting at zero; in this method the
                            // counter is only ever incremented.
                            if (customDualVideosWithBlurLayerView.pendingFadeCount == null) {
                                customDualVideosWithBlurLayerView.pendingFadeCount = new AtomicInteger();
                                customDualVideosWithBlurLayerView.pendingFadeCount.set(0);
                            }
                            // getAndIncrement returns the count before this click. The first click
                            // reads 0 and takes the path after this block; a second click reads 1
                            // and enters it, as does every later click while the counter stays
                            // above zero.
                            if (customDualVideosWithBlurLayerView.pendingFadeCount.getAndIncrement() != 0) {
                                // On later clicks nothing happens until fadeInFinished is true, so
                                // clicks during an unfinished fade-in are dropped.
                                if (atomicBoolean.get()) {
                                    customDualVideosWithBlurLayerView.cancelAnimations();
                                    // If the layer was visible at click time, any queued fade-out
                                    // is cancelled, fadeInFinished is cleared and a fresh
                                    // START_FADEOUT_MESSAGE is queued 200 ms out; if it was
                                    // hidden, the tag is set true and the layer fades in.
                                    if (((Boolean) customDualVideosWithBlurLayerView.blurLayerView.getTag(R.id.fadeInFadeOutState)).booleanValue()) {
                                        customDualVideosWithBlurLayerView.cancelFadeOutMessage();
                                        atomicBoolean.set(false);
                                        handler.sendMessageDelayed(handler.obtainMessage(CustomDualVideosWithBlurLayerView.START_FADEOUT_MESSAGE), 200L);
                                        return;
                                    }
                                    customDualVideosWithBlurLayerView.blurLayerView.setTag(R.id.fadeInFadeOutState, Boolean.TRUE);
                                    customDualVideosWithBlurLayerView.startBlurFadeIn();
                                    return;
                                }
                                return;
                            }
                            // On the first click a visible layer is marked false and faded out
                            // after 200 ms, and a hidden one is marked true and faded in. Unlike
                            // on later clicks, fadeInFinished is neither checked nor changed.
                            if (((Boolean) view3.getTag(R.id.fadeInFadeOutState)).booleanValue()) {
                                View view4 = customDualVideosWithBlurLayerView.blurLayerView;
                                view4.setTag(R.id.fadeInFadeOutState, Boolean.FALSE);
                                customDualVideosWithBlurLayerView.cancelAnimations();
                                customDualVideosWithBlurLayerView.cancelFadeOutMessage();
                                handler.sendMessageDelayed(handler.obtainMessage(CustomDualVideosWithBlurLayerView.START_FADEOUT_MESSAGE), 200L);
                                return;
                            }
                            customDualVideosWithBlurLayerView.blurLayerView.setTag(R.id.fadeInFadeOutState, Boolean.TRUE);
                            customDualVideosWithBlurLayerView.cancelAnimations();
                            customDualVideosWithBlurLayerView.startBlurFadeIn();
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
