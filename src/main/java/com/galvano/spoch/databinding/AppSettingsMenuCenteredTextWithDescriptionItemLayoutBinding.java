/*
 * Wraps a settings menu item with a centered title and description. The LinearLayout root given to
 * the private constructor is the view getRoot returns, and it cannot change afterward.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AppSettingsMenuCenteredTextWithDescriptionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AppSettingsMenuCenteredTextWithDescriptionItemLayoutBinding(@NonNull LinearLayout rootView,
                                                                        @NonNull AppCompatTextView titleTextView,
                                                                        @NonNull AppCompatTextView subtitleTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
