package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;

/**
 * Touches on a row's header: a single tap opens or closes the row's delete action. Other touches
 * are not consumed, so a long press still starts the drag.
 */
class PlaylistRowHeaderTouchListener implements View.OnTouchListener {
    public final EditPlaylistThreadItemHolder holder;
    public final GestureDetector gestureDetector;
    public final PlaylistContentAdapterItem item;

    public PlaylistRowHeaderTouchListener(EditPlaylistThreadItemHolder holder, GestureDetector gestureDetector, PlaylistContentAdapterItem item) {
        this.holder = holder;
        this.gestureDetector = gestureDetector;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            return false;
        }
        item.setExtended(!item.isExtended());
        holder.animateTranslationX(item.isExtended() ? -holder.actionsView.getWidth() : 0.0F);
        return true;
    }
}
