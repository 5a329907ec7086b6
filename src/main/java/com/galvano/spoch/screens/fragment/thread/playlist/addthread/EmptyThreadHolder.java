/*
 * Holds the notice row that the adapter shows in place of the list when there are no threads;
 * nothing is bound to it.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyThreadHolder extends RecyclerView.ViewHolder {


    // Constructors

    public EmptyThreadHolder(@NonNull View itemView) {
        super(itemView);
    }

}
