/*
 * Coach mark overlay that inflates one text bubble, applies an optional style, and places the
 * bubble above or below an anchor whose bounds come from a provider. Construction inflates the
 * layout and posts a refresh, so placement waits for that posted run. refresh can be called again
 * later to place the bubble anew from fresh anchor bounds. Taps on the overlay go to an optional
 * bubble click listener.
 */
package com.galvano.spoch.screens.dialog.coachmark.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.dialog.coachmark.bounds.AnchorBoundsProvider;
import com.galvano.spoch.utils.Bounds;
import com.galvano.spoch.utils.PixelUtil;
import com.galvano.spoch.utils.helper.TextBubblePositionHelper;
import com.galvano.spoch.views.TextBubbleView;

import kotlin.NoWhenBranchMatchedException;

public class SingleTextBubbleCoachMarkView extends CoachMarkView {
    public final AnchorBoundsProvider boundsProvider;
    public final String text;
    public final TextBubblePositionHelper.RelativePositionToAnchor position;
    public final TextBubbleView.StyleOptions style;
    /**
     * Read at click time, so it may be set after construction.
     */
    public OnBubbleClickListener bubbleClickListener;
    public final FragmentActivity activity;

    public interface OnBubbleClickListener {
        void onBubbleClick();
    }

    public void setOnBubbleClickListener(OnBubbleClickListener onBubbleClickListener) {
        bubbleClickListener = onBubbleClickListener;
    }

    public SingleTextBubbleCoachMarkView(FragmentActivity a,
                                         AnchorBoundsProvider bounds,
                                         String t,
                                         TextBubblePositionHelper.RelativePositionToAnchor pos,
                                         TextBubbleView.StyleOptions s) {
        super(a);
        boundsProvider = bounds;
        text = t;
        position = pos;
        style = s;
        activity = a;
        // Runs last because it reads text and style, which are assigned above.
        initViews(a);
    }

    public SingleTextBubbleCoachMarkView(FragmentActivity a,
                                         AnchorBoundsProvider bounds,
                                         String t,
                                         TextBubblePositionHelper.RelativePositionToAnchor pos) {
        super(a);
        boundsProvider = bounds;
        text = t;
        position = pos;
        // A null style leaves the bubble's default text style and width untouched in initViews.
        style = null;
        activity = a;
        initViews(a);
    }

    @Override
    public final void refresh() {
        // Bounds are fetched fresh on each refresh; a view-based provider throws if its view
        // cannot be found.
        Bounds anchorBounds = boundsProvider.getBounds();
        final TextBubbleView tbv = findViewById(R.id.singleBubbleText);
        if (tbv != null) {
            final TextBubblePositionHelper positionHelper = new TextBubblePositionHelper();
            // Bottom passes false and Top passes true to positionBubble. Any other value goes to
            // a NoWhenBranchMatchedException. A null position throws at the switch.
            switch (position) {
                case Bottom:
                    TextBubblePositionHelper.positionBubble(tbv, anchorBounds, activity, false);
                    break;
                case Top: TextBubblePositionHelper.positionBubble(tbv, anchorBounds, activity, true);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final void initViews(FragmentActivity activity) {
        // Attaches the inflated layout to this view as a child, so findViewById below searches it.
        LayoutInflater.from(activity).inflate(R.layout.view_single_text_bubble_coach_mark, this, true);
        final TextBubbleView tbv = findViewById(R.id.singleBubbleText);
        if (tbv != null) {
            tbv.setText(text);
            if (style != null) {
                tbv.setTextStyle(style.textStyle);
                // Style width is in dp and is converted to pixels for the current display density.
                tbv.setWidth(PixelUtil.dpToPx(getContext(), style.width));
            }
        }
        // This runs during construction, before any parent exists, so getRootView returns this
        // overlay itself and taps anywhere on it reach the listener.
        this.getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (bubbleClickListener != null) {
                    bubbleClickListener.onBubbleClick();
                }
            }
        });
        // Placed once the overlay has been laid out.
        post(() -> refresh());
    }
}
