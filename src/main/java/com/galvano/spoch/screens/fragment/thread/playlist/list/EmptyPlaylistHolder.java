/*
 * View holder for the adapter's single empty-state row; it keeps the inflated view and binds no
 * data.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyPlaylistHolder extends RecyclerView.ViewHolder {

    public EmptyPlaylistHolder(View itemView) {
        super(itemView);
    }
}
