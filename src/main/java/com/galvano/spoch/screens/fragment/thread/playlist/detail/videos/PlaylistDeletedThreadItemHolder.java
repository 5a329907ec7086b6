/*
 * Plain row holder for a playlist entry whose thread is missing; it keeps only the inflated view.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlaylistDeletedThreadItemHolder extends RecyclerView.ViewHolder {

    public PlaylistDeletedThreadItemHolder(View itemView) {
        super(itemView);
    }
}
