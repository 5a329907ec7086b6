/*
 * Holds the views of an expandable group row and lets its content view be dragged left to reveal
 * what lies behind it, settling open or shut on release. setSwipeGestureDetector puts a touch
 * listener on swipeView. Each event goes to the given GestureDetector first: if the detector
 * consumes it, the row snaps back to x 0 and a click is performed on itemView. Otherwise, when
 * swipeEnabled, down, move and up events drag the view and then settle it through
 * animateTranslationX. swipeWidth must be set before a drag, since it gives both the open distance
 * and every threshold.
 */
package com.galvano.spoch.views.widgets;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvano.spoch.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Objects;

public abstract class HeaderGroupViewHolder extends GroupViewHolder {

    @NonNull
    public final View contentView;
    @NonNull
    public ImageView arrowIcon;
    @NonNull
    public final TextView titleText;
    /**
     * Starts false, so until a caller sets it the listener still consumes every touch but only the
     * detector's events act.
     */
    public boolean swipeEnabled;
    public final View swipeView;
    /**
     * Slide distance in pixels. With the default 0, every drag and release leaves the view at x 0.
     */
    public int swipeWidth;
    public View layoutGroup;
    public TextView delete;

    public HeaderGroupViewHolder(@NonNull final View itemView) {
        super(itemView);
        swipeEnabled = false;
        contentView = itemView.findViewById(R.id.item_group_content);
        arrowIcon = itemView.findViewById(R.id.arrow);
        titleText = itemView.findViewById(R.id.tv_title);

        // swipeView is contentView itself, so it is null when the layout has no item_group_content
        // view; each use below is guarded by that null check.
        swipeView = contentView;
    }

    public final void animateTranslationX(final float targetX) {

        if (swipeView != null) {
            // Animates translationX to the target over 200 ms with an ease-in-out curve; the drag
            // code below moves the same view with setX.
            swipeView.animate().translationX(targetX)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(200)
                    .start();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setSwipeGestureDetector(final GestureDetector gestureDetector) {

        if (swipeView != null) {

            swipeView.setOnTouchListener(new View.OnTouchListener() {

                // Per-gesture state: ACTION_DOWN fills these fields and the following move and up
                // events of the same gesture read them.
                private final GestureDetector gd = gestureDetector;
                private HeaderGroupViewHolder holder;
                private boolean wasOpen = false;
                private float startTranslation;
                private float startRawX;

                {
                    this.holder = HeaderGroupViewHolder.this;
                }

                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    // Events the detector consumes, for example a tap if its listener handles
                    // taps, close the row and click itemView instead of dragging.
                    if (gd.onTouchEvent(event)) {
                        holder.animateTranslationX(0);
                        holder.itemView.performClick();
                        holder.swipeView.setX(0);
                        return true;
                    }
                    if (!holder.swipeEnabled) return true;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // True only when the view rests at x between 0 and 0.01, its unslid
                            // place; a view already slid left has negative x, which gives false.
                            wasOpen = 0.01f >= holder.swipeView.getX() && holder.swipeView.getX() >= 0;
                            // v is swipeView, because the listener is attached only to it.
                            startTranslation = v.getX();
                            startRawX = event.getRawX();
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {

                            // Example with swipeWidth 200, so minTranslation is 50: starting
                            // unslid, a release at deltaX -60 animates to -200 and one at -40
                            // returns to 0. Starting slid, +60 returns to 0 and anything less
                            // stays at -200. CANCEL settles the same way as UP, using the cancel
                            // event's raw x.
                            int minTranslation = holder.swipeWidth / 4;
                            float deltaX = event.getRawX() - startRawX;

                            if (wasOpen) {
                                if (deltaX < -minTranslation) holder.animateTranslationX(-holder.swipeWidth);
                                else holder.animateTranslationX(0);
                            } else {
                                if (deltaX > minTranslation) holder.animateTranslationX(0);
                                else holder.animateTranslationX(-holder.swipeWidth);
                            }

                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            float deltaX = event.getRawX() - startRawX;
                            float delta = Math.abs(deltaX);
                            // Integer division happens before widening, so swipeWidth 30 gives 1.
                            // Once horizontal travel passes it, the parent is asked not to
                            // intercept, so a scrolling list does not take over the drag.
                            float ignoreSlideTime = holder.swipeWidth / 20;
                            if (delta > ignoreSlideTime) holder.swipeView.getParent().requestDisallowInterceptTouchEvent(true);

                            // Example with swipeWidth 200: further -30 sits at 0 (above -50), -120
                            // follows the finger, -260 is held at -200, and +15 is held at 0.
                            float further = startTranslation + deltaX;
                            float maxTranslation = holder.swipeWidth;

                            if (further >= -maxTranslation && further < 0) {
                                if (further >= -holder.swipeWidth / 4) holder.swipeView.setX(0);
                                else holder.swipeView.setX(further);
                            } else if (further >= 0) {
                                holder.swipeView.setX(0);
                            } else {
                                holder.swipeView.setX(-maxTranslation);
                            }
                            break;
                        }
                    }
                    // Returns true even when swipe is off, so this view keeps receiving the rest
                    // of the gesture.
                    return true;
                }
            });
        }
    }

    /**
     * Throws NullPointerException if the layout had no arrow view. Shows ic_expand_less when
     * expanded and ic_expand_more otherwise.
     */
    public final void setArrowExpanded(boolean expanded) {
        Objects.requireNonNull(arrowIcon);
        arrowIcon.setImageResource(expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
    }
}
