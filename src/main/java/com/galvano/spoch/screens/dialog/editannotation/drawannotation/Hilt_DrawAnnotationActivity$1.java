/*
 * Listener that the Hilt_DrawAnnotationActivity constructor registers, so the activity injects
 * itself through its component once its context becomes available.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DrawAnnotationActivity$1 implements OnContextAvailableListener {
  public final Hilt_DrawAnnotationActivity activity;

  public Hilt_DrawAnnotationActivity$1(Hilt_DrawAnnotationActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    final Hilt_DrawAnnotationActivity activity = this.activity;
    // The injected flag makes injection a one-time step, so a repeated callback does nothing.
    if (activity.injected) return;
    activity.injected = true;
    final DrawAnnotationActivity_GeneratedInjector self = (DrawAnnotationActivity_GeneratedInjector) (activity.generatedComponent());
    self.inject((DrawAnnotationActivity) activity);
  }
}
