/*
 * One click listener class that serves every controller button, with behaviour chosen by an
 * integer kind. Most kinds cancel the controller's hide timer, run one player action, reset the
 * annotation progress and restart the timer. Kinds 4 and 5 also pass the seek result to the
 * optional event listener. Kind 3 hands off to ControllerView.onAnnotationButtonClick and leaves
 * the hide timer alone.
 */
package com.galvano.media.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.galvano.media.base.GalvanoPlayer;

public final class ControllerButtonClickListener implements View.OnClickListener {
    /**
     * Kind values: 0 toggles play and pause, 1 fast forwards, 2 rewinds, 3 handles the annotation
     * button, 4 and 5 seek to the next and previous annotation, 6 steps back one frame, and any
     * other value steps forward one frame.
     */
    public final int kind;
    public final ControllerView controller;
    public final GalvanoPlayer player;

    public ControllerButtonClickListener(ControllerView controller, GalvanoPlayer player, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        ControllerView controller;
        GalvanoControllerEventListener listener;
        CountDownTimer hideTimer;
        GalvanoPlayer player;
        boolean isCurrent;
        switch (this.kind) {
            case 0:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                // Cancelling before the action and restarting after it gives the controls a full
                // hide-timer period counted from this click.
                hideTimer.cancel();
                isCurrent= player.isPlaying();
                // While playing this calls pause; otherwise it calls resume.
                if(isCurrent){
                    player.pause();
                }else {
                    player.resume();
                }
                // Here the progress reset follows the play-state change, while the frame and fast
                // seek kinds reset before calling the player.
                controller.resetAnnotationProgress();
                if(controller.getEventListener()!=null){
                    // no listener callback for this action
                }

                hideTimer.start();
                break;
            case 1:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                hideTimer.cancel();
                controller.resetAnnotationProgress();
                player.fastForward();
                if(controller.getEventListener()!=null){
                    // no listener callback for this action
                }

                hideTimer.start();
                break;
            case 2:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                hideTimer.cancel();
                controller.resetAnnotationProgress();
                player.rewind();
                if(controller.getEventListener()!=null){
                    // no listener callback for this action
                }

                hideTimer.start();
                break;
            case 3:
                controller= this.controller;
                player =this.player;
                // Annotation clicks skip the hide-timer handling here;
                // ControllerView.onAnnotationButtonClick receives the controller, player and
                // clicked view.
                ControllerView.onAnnotationButtonClick(controller, player, view);
                break;
            case 4:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                hideTimer.cancel();
                // The next annotation time is read before the listener check; the event listener is
                // optional.
                long nextAnnotationTime= player.seekToNextAnnotation();
                listener= controller.getEventListener();
                if (listener != null) {
                    // Receives the clicked view and the next annotation time in that order.
                    listener.onViewHoldStarted( view, nextAnnotationTime);
                }

                // For the annotation seeks, the progress reset runs after the listener has been
                // told the new time.
                controller.resetAnnotationProgress();
                hideTimer.start();
                break;
            case 5:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                hideTimer.cancel();
                // The previous annotation time is read before the listener check; the event listener
                // is optional.
                long previousAnnotationTime= player.seekToPreviousAnnotation();
                listener= controller.getEventListener();
                if (listener != null) {
                    // Reports through onViewTimeout, passing the clicked view and the previous
                    // annotation time returned by the seek.
                    listener.onViewTimeout(view, previousAnnotationTime);
                }

                controller.resetAnnotationProgress();
                hideTimer.start();
                break;
            case 6:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                hideTimer.cancel();
                controller.resetAnnotationProgress();
                player.seekToPreviousFrame();
                if(controller.getEventListener()!=null){
                    // no listener callback for this action
                }

                hideTimer.start();
                break;
            // Any kind outside 0 to 6 steps forward one frame, following the same cancel, reset,
            // act, restart order.
            default:
                controller= this.controller;
                hideTimer= controller.getControllerHideTimer();
                player= this.player;
                hideTimer.cancel();
                controller.resetAnnotationProgress();
                player.seekToNextFrame();
                if(controller.getEventListener()!=null){
                    // no listener callback for this action
                }

                hideTimer.start();
        }

    }
}
