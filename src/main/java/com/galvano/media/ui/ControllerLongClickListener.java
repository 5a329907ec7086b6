/*
 * Long-click listener for two controller buttons. Kind 0 delegates to
 * ControllerView.onBackwardLongHold and any other kind to onForwardLongHold, passing the
 * controller, the player and the held view. It always returns true, which consumes the long click
 * so no ordinary click follows it.
 */
package com.galvano.media.ui;

import android.view.View;

import com.galvano.media.base.GalvanoPlayer;

public final class ControllerLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ControllerView controller;
    public final GalvanoPlayer player;

    public ControllerLongClickListener(ControllerView controller, GalvanoPlayer player, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.player = player;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handled;
        switch (this.kind) {
            case 0:
                ControllerView.onBackwardLongHold(this.controller, this.player, v);
                handled = true;
                break;
            default:
                ControllerView.onForwardLongHold(this.controller, this.player, v);
                handled = true;
        }
        return handled;
    }
}
