/*
 * Kotlin four-argument callback that unboxes x and y as floats and width and height as ints. It
 * sends them as a SettingsMenuPositioned event through the fragment's view model and returns Unit.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// Forwards the measured settings menu position to the view model.
public final class SettingsMenuPositionListener implements Function4 {
   public final AiSummaryFragment fragment;

   public SettingsMenuPositionListener(AiSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object xValue, Object yValue, Object widthValue, Object heightValue) {
      // Arguments must arrive as Float, Float, Integer, Integer in that order; a null throws
      // NullPointerException and a wrong type throws ClassCastException.
      float x = (Float) xValue;
      float y = (Float) yValue;
      int width = (Integer) widthValue;
      int height = (Integer) heightValue;
      AiSummaryFragment.Companion companion = AiSummaryFragment.Companion;
      fragment.getViewModel().sendEvent(
              new AiSummaryEvent.SettingsMenuPositioned(x, y, width, height)
      );
      return Unit.INSTANCE;
   }
}
