/*
 * Binds a FrameLayout root and a child FrameLayout kept as the public field frame; getRoot returns
 * the root, while frame is exposed for direct access.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StorageAccessVideosActivityBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout frame;

   private StorageAccessVideosActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
      this.rootView = rootView;
      this.frame = frame;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }
}
