/*
 * Handles touches on a row's content view. A confirmed single tap closes the row and clicks the
 * item; otherwise a horizontal drag moves the view between closed (x 0) and open (x -revealWidth),
 * then settles with an animation on release. startX and startRawX are captured on ACTION_DOWN and
 * read by the MOVE and UP events that follow, so offsets are right only for gestures that begin
 * with DOWN.
 */
package com.galvano.spoch.screens.fragment.download;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DownloadRowSwipeTouchListener  implements View.OnTouchListener {
    public float startRawX;
    public float startX;
    /**
     * Whether the row was at rest closed when the gesture began; it decides which way the release
     * threshold points.
     */
    public boolean wasClosed;
    public final GestureDetector detector;
    final public DownloadAdapter.DownloadThreadHolder holder;

    public DownloadRowSwipeTouchListener(DownloadAdapter.DownloadThreadHolder finalHolder, GestureDetector gestureDetector) {
        holder = finalHolder;
        detector = gestureDetector;
        this.wasClosed = false;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // a single tap closes the row and counts as a click on the item
        if (detector.onTouchEvent(event)) {
            int finalHolderRevealWidth = holder.revealWidth;
            holder.animateTranslation(0);
            // Runs the item's click listener set in onBindViewHolder.
            holder.itemView.performClick();
            return true;
        }

        if (holder.swipeEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The small tolerance treats a position within 0.01 px of zero as closed.
                    wasClosed = v.getX() <= 0.01f && v.getX() >= 0;
                    this.startX = v.getX();
                    this.startRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getRawX() - this.startRawX;
                    // With revealWidth 200, a drag beyond 200 / 5 = 40 px stops the parent from
                    // intercepting, so the list does not scroll mid-swipe.
                    if (Math.abs(currentX) > holder.revealWidth / 5) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float newTranslationX = this.startX + currentX;
                    // Keeps x between -revealWidth and 0; with revealWidth 200, positions from -50
                    // up to 0 snap to 0, giving a dead zone before the row starts to move.
                    if (newTranslationX >= -holder.revealWidth && newTranslationX < 0) {
                        if (newTranslationX >= -holder.revealWidth / 4) {
                            v.setX(0);
                        } else {
                            v.setX(newTranslationX);
                        }
                    } else if (newTranslationX >= 0) {
                        v.setX(0);
                    } else {
                        v.setX(-holder.revealWidth);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    currentX = event.getRawX() - this.startRawX;
                    // A closed row opens when dragged left past a quarter of revealWidth; an open
                    // row closes when dragged right past a quarter, otherwise it settles open
                    // again.
                    if (wasClosed) {
                        if (currentX < -holder.revealWidth / 4) {
                            holder.animateTranslation(-holder.revealWidth);
                        } else {
                            holder.animateTranslation(0);
                        }
                    } else {
                        if (currentX > holder.revealWidth / 4) {
                            holder.animateTranslation(0);
                        } else {
                            holder.animateTranslation(-holder.revealWidth);
                        }
                    }
                    break;
            }
        }
        // Returning true for every event keeps this listener receiving the rest of the gesture.
        return true;
    }
}
