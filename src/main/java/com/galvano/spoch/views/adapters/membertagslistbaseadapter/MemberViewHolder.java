/*
 * Holds the views of a member row and lets its content panel be swiped left to reveal action
 * buttons. setSwipeListener installs a touch listener that first offers each event to a gesture
 * detector. While the finger moves, the listener drags the content within -swipeWidth to 0, and on
 * release it calls slideTo to snap the content fully open or closed. When searchAdapter is set,
 * its emptyView field remembers the last opened row, so touching another row slides that one shut.
 */
package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.adapter.DisposableViewHolder;
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchAdapter;

public class MemberViewHolder extends DisposableViewHolder {
    /**
     * Content x position of a closed row.
     */
    public static final int NO_OFFSET = 0;

    /**
     * Pixel distance a row opens to; it also sets the drag and snap thresholds, so it must be set
     * before touches arrive.
     */
    public int swipeWidth;
    /**
     * When false, any event the gesture detector does not consume is swallowed without moving the
     * row.
     */
    public boolean swipeEnabled = true;
    public final TextView nameView;
    public final ImageView avatarView;
    public final ImageView iconView;
    public final View editButton;
    public final View removeButton;
    public final View contentView;
    public final View moreButton;
    public final View checkedBadge;
    public final View selectionBadge;
    public MemberSearchAdapter searchAdapter;

    public MemberViewHolder(
            View itemView
    ) {
        super(itemView);

        nameView = itemView.findViewById(R.id.lbl_name);
        avatarView = itemView.findViewById(R.id.img_avatar);
        iconView = itemView.findViewById(R.id.img_icon);
        editButton = itemView.findViewById(R.id.edit_action_button);
        removeButton = itemView.findViewById(R.id.remove_action_button);
        contentView = itemView.findViewById(R.id.content_view);
        moreButton = itemView.findViewById(R.id.btn_more);
        checkedBadge = itemView.findViewById(R.id.check_badge);
        selectionBadge = itemView.findViewById(R.id.isSelected);

    }

    /**
     * Finishes a swipe after release; 0 closes the row and -swipeWidth opens it.
     */
    public final void slideTo(float to) {
        contentView.animate()
                .translationX(to)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .start();
    }

    public final void setSwipeListener(final GestureDetector detector) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            float start;
            float downRawX;
            boolean swipingLeft = false;

            public final boolean onTouch(View v, MotionEvent event) {
                // The gesture detector gets the first chance at each event; if it consumes it, no
                // drag happens.
                boolean consumed = detector.onTouchEvent(event);
                if (consumed) {
                    return true;
                } else if (!swipeEnabled) {
                    return true;
                } else {
                    int eventAction = event.getAction();
                    switch (eventAction) {
                        // Case 0 is ACTION_DOWN. Any other row still recorded as open slides shut
                        // in 50 ms, and the drag origin is stored.
                        case 0:
                            if (searchAdapter != null) {
                                View previous = searchAdapter.emptyView;
                                if (previous != null && previous != contentView) {
                                    ViewPropertyAnimator previousAnimator = previous.animate();
                                    previousAnimator
                                            .translationX((float) NO_OFFSET)
                                            .setDuration(50)
                                            .start();
                                }
                            }

                            this.start = v.getX();
                            this.downRawX = event.getRawX();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Integer division happens before the cast, e.g. swipeWidth 250 gives
                            // 31. Past that distance the parent is asked not to intercept, so the
                            // list stops treating the gesture as a scroll.
                            float dp8 = (float) (swipeWidth / 8);
                            float dX = event.getRawX() - this.downRawX;
                            float leftDisp;
                            if (Math.abs(dX) > dp8) {
                                contentView.getParent().requestDisallowInterceptTouchEvent(true);
                            }

                            leftDisp = dX + start;
                            // Direction is judged from the whole drag since touch down, not from
                            // the last move.
                            swipingLeft = !(leftDisp >= start);

                            // Position is clamped to -swipeWidth..0; e.g. with 240, a drag of -300
                            // stops at -240, and a rightward drag from closed stays at 0.
                            float maxLeft = (float) (-swipeWidth);
                            if (leftDisp >= maxLeft && leftDisp < (float) NO_OFFSET) {
                                contentView.setX(leftDisp);
                            } else if (leftDisp >= (float) NO_OFFSET) {
                                contentView.setX((float) MemberViewHolder.NO_OFFSET);
                            } else {
                                contentView.setX(maxLeft);
                            }

                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            float dx = event.getRawX() - downRawX;

                            // A leftward release past a third of swipeWidth (80 for 240) opens the
                            // row and records it as the open one; a shorter drag closes it.
                            if (swipingLeft) {
                                if (Math.abs(dx) > (float) (swipeWidth / 3)) {
                                    if (searchAdapter != null) {
                                        searchAdapter.emptyView = contentView;
                                    }

                                    slideTo((float) -swipeWidth);
                                } else {
                                    slideTo(0);
                                }
                            } else {
                                // A rightward release past a sixth (40 for 240) closes the row. A
                                // smaller nudge records the row and reopens it if it is still left
                                // of 0.
                                if (Math.abs(dx) > (float) (swipeWidth / 6)) {
                                    slideTo(0);
                                } else {
                                    if (searchAdapter != null) {
                                        searchAdapter.emptyView = contentView;
                                    }

                                    if (contentView.getX() < 0) {
                                        slideTo((float) -swipeWidth);
                                    }
                                }
                            }
                    }
                    // Every path returns true, so the row keeps receiving the rest of the gesture.
                    return true;
                }
            }
        });
    }
}
