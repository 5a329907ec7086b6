/*
 * Holds one tag row in an expandable list and turns touch input into either a tap or a swipe. A
 * tap reports this holder to the TagSelectListener. A horizontal swipe drags the row left by up to
 * swipeWidth pixels to show the views beneath it. The touch listeners read swipeWidth,
 * swipeListener and childClickListener when each event arrives, so these can be set before or
 * after setupTouchListeners. With swipeWidth left at 0 the row cannot move. The tag bound to the
 * row is kept in tag.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import listeners.TagSelectListener;

import swipe.SwipeListener;

public class TagChildViewHolder extends ChildViewHolder {
    /*
    An implementation of ChildViewHolder
    used in the ExpandableRecyclerView
     */

    @BindView(R.id.linearlayout_edittag_item)
    public View layoutTouch;

    @BindView(R.id.textview_edittag_name)
    public TextView text;

    @BindView(R.id.textview_editag_change_group)
    public View changeGroup;

    @BindView(R.id.textview_edittag_deletetag)
    public View delete;

    @BindView(R.id.imageview_edittag_selection)
    public ImageView selected;

    /**
     * Distance in pixels the row can slide left, and the base for the open, close and drag-capture
     * thresholds.
     */
    public int swipeWidth;

    public TagBase tag;
    public SwipeListener swipeListener;

    /**
     * Notified on taps; when null, taps are still consumed but nothing is reported.
     */
    private TagSelectListener childClickListener;

    public TagChildViewHolder(View itemView) {
        super(itemView);

        // Bind this ViewHolder with the given itemView
        ButterKnife.bind(this, itemView);
        // Rows start with the selection icon hidden, and callers show it with
        // setSelectedVisible(true).
        setSelectedVisible(false);
    }

    /**
     * Used for the name text: every event goes to the detector, and a tap is reported when the
     * detector handles the event; returning true keeps the rest of the gesture coming to the text.
     */
    private boolean handleTouch(GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        if (gestureDetector.onTouchEvent(motionEvent)) {
            if (childClickListener != null) {
                childClickListener.onTagSelected(this);
            }
        }
        return true;
    }

    public TagBase getTag() {
        return tag;
    }

    /**
     * width is the target translationX, so 0 closes the row and -swipeWidth leaves it fully open.
     */
    public void animateSlide(float dX, float width) {
        // Slides the View horizontally to x = width

        layoutTouch.animate().translationX(width).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).start();
    }

    public void setSwipeWidth(int swipeWidth) {
        // The swipe width of the normal View

        this.swipeWidth = swipeWidth;
    }

    public void setSwipeListener(SwipeListener listener) {
        // Set the SwipeListener for this ViewHolder, notified when the View
        // is touched and when it is swiped open

        this.swipeListener = listener;
    }

    public void setChildClickListener(TagSelectListener listener) {
        // The TagSelectListener implements what happens upon clicking the Tag View

        this.childClickListener = listener;
    }

    public void setupTouchListeners(GestureDetector gestureDetector) {
            text.setOnTouchListener((view, motionEvent) -> handleTouch(gestureDetector, view, motionEvent));
            layoutTouch.setOnTouchListener(new View.OnTouchListener() {
                // Raw screen x and the row's x at ACTION_DOWN; every move and the release are
                // measured from these.
                private float startRawX;
                private float startX;
                // Direction of the latest ACTION_MOVE compared with startX; ACTION_DOWN does not
                // reset it.
                boolean movingLeft = false;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // When the detector handles the event, the selection is reported and the swipe
                    // handling below is skipped for that event.
                    if (gestureDetector.onTouchEvent(motionEvent)) {
                        if (childClickListener != null) {
                            childClickListener.onTagSelected(TagChildViewHolder.this);
                            // The snap back to closed happens only when a listener is present.
                            layoutTouch.setX(0);
                        }
                    } else {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (swipeListener != null) {
                                    swipeListener.onSwipeStart(layoutTouch);
                                }

                                startX = view.getX();
                                startRawX = motionEvent.getRawX();

                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:

                                // Release decision, for example with swipeWidth 300: a leftward
                                // drag opens the row if it covered more than 100 px (300 / 3,
                                // integer division), otherwise the row slides back; any other
                                // release closes the row if it moved more than 50 px (300 / 6),
                                // otherwise it reports open.
                                float dX = motionEvent.getRawX() - startRawX;

                                if (movingLeft) {
                                    if (Math.abs(dX) > swipeWidth / 3) {
                                        if (swipeListener != null) {
                                            swipeListener.onSwipeOpen(layoutTouch);
                                        }
                                        animateSlide(dX, -swipeWidth);
                                    } else {
                                        animateSlide(dX, 0);
                                    }
                                } else {
                                    if (Math.abs(dX) > swipeWidth / 6) {
                                        animateSlide(dX, 0);
                                    } else {
                                        if (swipeListener != null) {
                                            swipeListener.onSwipeOpen(layoutTouch);
                                        }

                                        // Only a row already displaced left is slid fully open; a
                                        // row sitting at 0 stays where it is.
                                        if (layoutTouch.getX() < 0) {
                                            animateSlide(dX, -swipeWidth);
                                        }
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:

                                float absoluteDeltaX = motionEvent.getRawX() - startRawX;

                                // Beyond swipeWidth / 8 of horizontal travel (37 px for 300), the
                                // row's parent is asked not to intercept, so a vertical scroll
                                // cannot take over the drag.
                                if (Math.abs(absoluteDeltaX) > swipeWidth / 8) {
                                    layoutTouch.getParent().requestDisallowInterceptTouchEvent(true);
                                }

                                float newX = startX + absoluteDeltaX;

                                movingLeft = newX < startX;

                                // Clamps newX to the range from -swipeWidth to 0: with startX 0,
                                // travel -400 and swipeWidth 300, newX is -400 and the row is set
                                // to -300; any travel to the right pins it at 0.
                                if ((newX >= -swipeWidth) && (newX < 0)) {
                                    layoutTouch.setX(newX);
                                } else if (newX >= 0) {
                                    layoutTouch.setX(0);
                                } else {
                                    layoutTouch.setX(-swipeWidth);
                                }

                                break;
                            default:
                                break;
                        }
                    }
                    // Every event is consumed so layoutTouch keeps receiving the whole gesture.
                    return true;
                }
            });
    }

    public void setSelectedVisible(boolean visible) {
        // Show whether this Tag is currently selected

        selected.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTag(TagBase tag) {
        // Set the TagBase associated with this ChildViewHolder

        this.tag = tag;
    }
}
