/*
 * Runs the video activity's one-time injection step when a context becomes available, using the
 * activity's own injected flag so that any later callback on the same instance does nothing.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_VideoActivity$1 implements OnContextAvailableListener {
   public final Hilt_VideoActivity activity;

   public Hilt_VideoActivity$1(Hilt_VideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      // The flag lives on the activity, so every callback after the first returns here without
      // touching the component.
      if (this.activity.injected) {
         return;
      }

      this.activity.injected = true;

      // The entry point declares no members to inject, so only the casts are performed.
      VideoActivity_GeneratedInjector videoActivity_generatedInjector =
              ((VideoActivity_GeneratedInjector) this.activity.generatedComponent());

      VideoActivity activity = (VideoActivity) this.activity;
   }
}
