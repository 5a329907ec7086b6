/*
 * Plain RecyclerView view holder that only passes its item view to the base class and keeps no
 * view references.
 */
package com.galvano.spoch.screens.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingHolder extends RecyclerView.ViewHolder {
    public LoadingHolder(@NonNull View itemView) {
        super(itemView);
    }
}
