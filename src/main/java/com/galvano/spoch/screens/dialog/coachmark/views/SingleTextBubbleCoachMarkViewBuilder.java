/*
 * Holds the same five values that the single text bubble coach mark view takes, for building that
 * view later. The first constructor requires a non-null style. The second sets style to null,
 * matching the view's unstyled constructor.
 */
package com.galvano.spoch.screens.dialog.coachmark.views;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.screens.dialog.coachmark.bounds.AnchorBoundsProvider;
import com.galvano.spoch.utils.helper.TextBubblePositionHelper;
import com.galvano.spoch.views.TextBubbleView;

public class SingleTextBubbleCoachMarkViewBuilder extends CoachMarkViewBuilder {
    public final FragmentActivity activity;
    public final AnchorBoundsProvider boundsProvider;
    public final String text;
    public final TextBubblePositionHelper.RelativePositionToAnchor position;
    /**
     * Null only when the four-argument constructor was used.
     */
    public final TextBubbleView.StyleOptions style;

    public SingleTextBubbleCoachMarkViewBuilder(FragmentActivity act,
                                                AnchorBoundsProvider b,
                                                String t,
                                                TextBubblePositionHelper.RelativePositionToAnchor p,
                                                @NonNull TextBubbleView.StyleOptions s) {
        super();
        activity = act;
        boundsProvider = b;
        text = t;
        position = p;
        // Non-null is marked only by the annotation; no runtime check guards it.
        style = s;
    }

    public SingleTextBubbleCoachMarkViewBuilder(FragmentActivity act,
                                                AnchorBoundsProvider b,
                                                String t,
                                                TextBubblePositionHelper.RelativePositionToAnchor p) {
        super();
        activity = act;
        boundsProvider = b;
        text = t;
        position = p;
        style = null;
    }
}
