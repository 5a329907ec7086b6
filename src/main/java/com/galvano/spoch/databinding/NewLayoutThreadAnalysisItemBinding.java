/*
 * Exposes the divider view of a LinearLayout-rooted row through ViewBinding. The private
 * constructor receives a circular icon, three text views and the divider, but stores only the
 * divider, and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutThreadAnalysisItemBinding implements ViewBinding {
    public final View dividerView;

    private NewLayoutThreadAnalysisItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CircleImageView iconView,
            @NonNull View dividerView,
            @NonNull TextView titleView,
            @NonNull TextView countView,
            @NonNull TextView percentView
    ) {
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
