/*
 * Implements ViewBinding for a LinearLayout root with one title TextView; the private constructor
 * takes both views without storing them, so getRoot returns null and the title is not exposed.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutThreadCommentLoadmoreBinding implements ViewBinding {

    private NewLayoutThreadCommentLoadmoreBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
