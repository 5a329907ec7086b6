/*
 * Adapts a Kotlin one-argument callback to the full screen helper. The untyped argument is cast to
 * a device orientation, and its orientation value goes to applyOrientation together with the
 * fragment's activity and context. Unit is returned to satisfy the function type.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper;
import com.galvano.spoch.main.utils.DeviceOrientationListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Applies full screen handling whenever the device orientation changes.
public final class FullScreenOrientationListener implements Function1 {
   public final AiSummaryFragment fragment;

   public FullScreenOrientationListener(AiSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // An argument of any other type throws ClassCastException here.
      DeviceOrientationListener.DeviceOrientation deviceOrientation = (DeviceOrientationListener.DeviceOrientation) value;
      AiSummaryFragment.Companion companion = AiSummaryFragment.Companion;
      // requireActivity and requireContext throw IllegalStateException if the fragment is not
      // attached when the callback fires.
      FullScreenVideoHelper.INSTANCE
              .applyOrientation(
                      fragment.requireActivity(),
                      fragment.requireContext(),
                      deviceOrientation.orientation
              );
      return Unit.INSTANCE;
   }
}
