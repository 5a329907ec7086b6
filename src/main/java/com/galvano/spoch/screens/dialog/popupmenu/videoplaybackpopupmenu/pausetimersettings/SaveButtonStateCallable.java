/*
 * Callback that enables Save only when the user's selection differs from the baseline options. It
 * stores that result in viewModel.loading and applies it to the button. It returns null; only its
 * side effects matter.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import com.galvano.spoch.models.playbacksettings.AutoplayTime;

import java.util.concurrent.Callable;

public final class SaveButtonStateCallable implements Callable {

  public final PauseTimerPopupMenuDialogFragment fragment;

  public SaveButtonStateCallable(PauseTimerPopupMenuDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final Object call() {

    PauseTimerMenuViewModel viewModel = fragment.viewModel;

    int optionsSize = viewModel.pauseTimerOptions.size();
    int selectedSize = viewModel.selectedOptions.size();
    boolean inEqual = true;

    // Lists of different sizes count as changed without a scan. For example, a baseline of (5,
    // on), (10, off) and a selection of (5, on), (10, on) differ at index 1 in the enabled flag,
    // so the loop sets inEqual and stops.
    if (optionsSize == selectedSize) {
      inEqual = false;
      int size = viewModel.pauseTimerOptions.size();

      for (int i = 0; i < size; ++i) {
        if (((AutoplayTime) viewModel.pauseTimerOptions.get(i)).isEnabled()
            != ((AutoplayTimeExtended) viewModel.selectedOptions.get(i)).isEnabled
            || ((AutoplayTime) viewModel.pauseTimerOptions.get(i)).getAutoplayTimer()
            != ((AutoplayTimeExtended) viewModel.selectedOptions.get(i)).autoplayTime) {

          inEqual = true;
          break;
        }
      }
    }

    // Update button state: enabled only when the selection differs from the original options
    viewModel.loading = inEqual;

    if (fragment.saveButton != null) {
      fragment.saveButton.setEnabled(fragment.viewModel.loading);
    }
    return null;
  }
}
