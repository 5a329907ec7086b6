package com.galvano.spoch.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

/**
 * Binds the bubble's root, text and four arrow images. After unbind all six fields are null.
 */
public class TextBubbleView_ViewBinding implements Unbinder {
    private TextBubbleView target;

    @UiThread
    public TextBubbleView_ViewBinding(TextBubbleView target) {
        // The bubble view is its own lookup root.
        this(target, target);
    }

    @UiThread
    public TextBubbleView_ViewBinding(TextBubbleView target, View source) {
        this.target = target;

        target.rootView = Utils.d(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        // The field is textView but the layout id is text.
        target.textView = Utils.d(source, R.id.text, "field 'textView'", TextView.class);
        target.arrowLeft = Utils.d(source, R.id.arrowLeft, "field 'arrowLeft'", ImageView.class);
        target.arrowTop = Utils.d(source, R.id.arrowTop, "field 'arrowTop'", ImageView.class);
        target.arrowRight = Utils.d(source, R.id.arrowRight, "field 'arrowRight'", ImageView.class);
        target.arrowBottom = Utils.d(source, R.id.arrowBottom, "field 'arrowBottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        TextBubbleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.textView = null;
        target.arrowLeft = null;
        target.arrowTop = null;
        target.arrowRight = null;
        target.arrowBottom = null;
    }
}
