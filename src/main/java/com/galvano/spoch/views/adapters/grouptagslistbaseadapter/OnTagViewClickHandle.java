/*
 * Handler for a tap on the view holder of a tag row.
 */
package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import androidx.recyclerview.widget.RecyclerView;

public interface OnTagViewClickHandle {
  void onTagViewClick(RecyclerView.ViewHolder viewHolder);
}
