package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a settings menu version item with a title and a subtitle text view.
 */
public final class AppSettingsMenuVersionItemLayoutBinding implements ViewBinding {

    private AppSettingsMenuVersionItemLayoutBinding(@NonNull LinearLayout rootView,
                                                    @NonNull AppCompatTextView titleTextView,
                                                    @NonNull AppCompatTextView subtitleTextView) {
    }

}
