/*
 * Touch listener shared by the controller's seek buttons, the player view and tag-set list items,
 * with behaviour chosen by kind. Kinds 0 and 2 pass the event to ControllerView's forward or
 * backward release handlers and return false, so the view's own click and long-click handling
 * still runs. Kind 1 feeds the zoom and pan detectors and toggles the controls on each press.
 * Other kinds run a GestureDetector for a TagSetViewHolder and report a detected gesture to its
 * adapter.
 */
package com.galvano.media.ui;

import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.galvano.media.base.GalvanoPlayer;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetListAdapter;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetViewHolder;

public final class ControllerTouchListener implements  View.OnTouchListener {
    public final int kind;
    /**
     * The runtime types of owner and target depend on kind: ControllerView and GalvanoPlayer for
     * kinds 0 to 2, and TagSetViewHolder and GestureDetector for any other kind.
     */
    public final Object owner;
    public final Object target;

    public ControllerTouchListener(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Fixes kind 1, with the player as target and the controller as owner.
     */
    public ControllerTouchListener(GalvanoPlayer player, ControllerView controller) {
        kind = 1;
        this.owner = controller;
        this.target = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        GalvanoPlayer player;
        boolean handled;
        ZoomPanHandler zoomHandler;
        CountDownTimer hideTimer;
        ControllerView controller;
        switch (this.kind) {
            case 0:
                ControllerView.onForwardTouchRelease((GalvanoPlayer) this.target, (ControllerView) this.owner, event);
                // Returning false leaves the event for the view's own handlers, such as the click
                // and long-click listeners.
                handled = false;
                break;
            case 1:
                controller = (ControllerView)this.owner;
                player = (GalvanoPlayer)this.target;
                zoomHandler = controller.getZoomPanHandler();
                hideTimer = controller.getControllerHideTimer();

                // Both detectors see every event, including the press that toggles the controls,
                // so pinch and pan keep working alongside the toggle.
                zoomHandler.gestureDetector.onTouchEvent(event);
                zoomHandler.scaleDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Toggle the controls; the hide timer only runs while they are shown during playback
                    ConstraintLayout controls = controller.getBinding().controlsLayout;
                    // The transition is begun before the visibility change so that the change is
                    // animated.
                    TransitionManager.beginDelayedTransition(controls, controller.getAutoTransition());
                    int visibility = View.VISIBLE;
                    if (controls.getVisibility() == View.VISIBLE) {
                        hideTimer.cancel();
                        visibility = View.GONE;
                    } else if (player.isPlaying()) {
                        hideTimer.start();
                    }
                    controls.setVisibility(visibility);
                }

                // Returning true consumes the gesture, so the later move and up events keep
                // arriving at this listener and its detectors.
                handled = true;
                break;
            case 2:
                ControllerView.onBackwardTouchRelease((GalvanoPlayer) this.target, (ControllerView) this.owner, event);
                handled = false;
                break;
            default:
                TagSetViewHolder tagSetViewHolder = (TagSetViewHolder) this.owner;
                GestureDetector detector = (GestureDetector) this.target;
                // A null event, a gesture the detector does not report, or a missing adapter all
                // leave the event consumed with no further action.
                if (event != null && detector.onTouchEvent(event)) {
                    TagSetListAdapter adapter = tagSetViewHolder.getSwipeAdapter();
                    if(adapter != null){
                        adapter.onTagViewClick(tagSetViewHolder);
                    }
                }
                handled = true;
        }

        return handled;
    }
}
