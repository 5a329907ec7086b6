/*
 * Holds the title and thumbnail views of the row inflated for view type 2. The views are looked up
 * once at construction, so binding does not search the layout again.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;

public class EmptyVideoHolder extends RecyclerView.ViewHolder {
    
    public TextView titleView;
    public ImageView thumbnailView;
    
    public EmptyVideoHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_thread_title);
        thumbnailView = itemView.findViewById(R.id.item_thread_thumbnail);
    }
}
