package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a message banner. Its root and two children are all LinearLayout, so their order
 * must not be swapped.
 */
public final class ViewMessageBannerBinding implements ViewBinding {
   private ViewMessageBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button, @NonNull TextView content, @NonNull LinearLayout frame) {
   }
}
