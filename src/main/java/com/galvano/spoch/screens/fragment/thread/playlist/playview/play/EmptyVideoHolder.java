/*
 * Wraps a RecyclerView item view in a holder that adds no fields or binding of its own.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyVideoHolder extends RecyclerView.ViewHolder {
	public EmptyVideoHolder(View itemView) {
		super(itemView);
	}
}
