/*
 * Row holder for a plain RecyclerView whose content view can be dragged left and settled open or
 * shut. setSwipeGestureDetector installs a touch listener on swipeView. Events the supplied
 * GestureDetector consumes close the row and click itemView; all other down, move and up events
 * drag and then animate the view with animateTranslationX. swipeEnabled is fixed true at
 * construction, so dragging is active as soon as a detector is installed. Callers must set
 * swipeWidth, which sets the open distance and all thresholds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;

public abstract class HeaderViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final View contentView;
    @NonNull
    ImageView arrowIcon;
    @NonNull
    private final TextView titleText;
    public final boolean swipeEnabled;
    public final View swipeView;
    /**
     * Pixel distance of a full slide; left at 0, the view never leaves x 0.
     */
    public int swipeWidth;
    public View layoutGroup;
    public TextView delete;

    public HeaderViewHolder(@NonNull final View itemView) {
        super(itemView);
        swipeEnabled = true;
        contentView = itemView.findViewById(R.id.item_group_content);
        arrowIcon = itemView.findViewById(R.id.arrow);
        titleText = itemView.findViewById(R.id.tv_title);

        // Same object as contentView; null when item_group_content is absent, which the checks
        // below guard.
        swipeView = contentView;
    }


    public final void animateTranslationX(final float targetX) {

        if (swipeView != null) {
            // 200 ms ease-in-out translationX animation used for every settle after a drag or tap.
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

                private final GestureDetector gd = gestureDetector;
                private HeaderViewHolder holder;
                private boolean wasOpen = false;
                private float startTranslation;
                private float startRawX;

                {
                    this.holder = HeaderViewHolder.this;
                }

                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    // A consumed detector event, such as a tap if its listener handles it, cancels
                    // any drag and closes the row.
                    if (gd.onTouchEvent(event)) {
                        holder.animateTranslationX(0);
                        holder.itemView.performClick();
                        holder.swipeView.setX(0);
                        return true;
                    }
                    if (!holder.swipeEnabled) return true;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // True only for x in 0..0.01, the unslid position; any leftward offset
                            // makes it false.
                            wasOpen = 0.01f >= holder.swipeView.getX() && holder.swipeView.getX() >= 0;
                            startTranslation = v.getX();
                            startRawX = event.getRawX();
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {

                            // Example with swipeWidth 120, so minTranslation is 30: from rest, a
                            // release at deltaX -35 opens to -120 and one at -20 springs back.
                            // From open, only deltaX above +30 closes.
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
                            // Example: swipeWidth 120 gives 6 px. Beyond that travel, the parent
                            // stops intercepting, so vertical scrolling does not steal the drag.
                            float ignoreSlideTime = holder.swipeWidth / 20;
                            if (delta > ignoreSlideTime) holder.swipeView.getParent().requestDisallowInterceptTouchEvent(true);

                            float further = startTranslation + deltaX;
                            float maxTranslation = holder.swipeWidth;

                            if (further >= -maxTranslation && further < 0) {
                                // maxTranslation is a float, so with swipeWidth 120 any position
                                // from -30 up to 0 snaps to 0, while -80 follows the finger and
                                // -150 is clamped to -120.
                                if (further >= -maxTranslation / 4) holder.swipeView.setX(0);
                                else holder.swipeView.setX(further);
                            } else if (further >= 0) {
                                holder.swipeView.setX(0);
                            } else {
                                holder.swipeView.setX(-maxTranslation);
                            }
                            break;
                        }
                    }
                    // Consumes every event so the whole gesture keeps coming here.
                    return true;
                }
            });
        }
    }
}
