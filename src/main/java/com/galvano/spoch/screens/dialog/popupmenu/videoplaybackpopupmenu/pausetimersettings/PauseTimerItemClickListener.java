/*
 * Click listener for an item row. Whichever mode it was built with, a click calls
 * adapter.toggleExpansion with the holder and the position captured when the listener was created,
 * not a position looked up at click time.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.view.View;

public final class PauseTimerItemClickListener implements View.OnClickListener {

  public final PauseTimerPopupMenuAdapter adapter;
  public final PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder holder;
  public final int position;

  public final int mode;

  public PauseTimerItemClickListener(PauseTimerPopupMenuAdapter adapter,
        PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder holder,
        int position, int i) {

    mode = i;
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override public final void onClick(View view) {

    switch (mode) {
      case 0: {
        adapter.toggleExpansion(holder, position);
        break;
      }

      default:
        adapter.toggleExpansion(holder, position);
    }
  }
}
