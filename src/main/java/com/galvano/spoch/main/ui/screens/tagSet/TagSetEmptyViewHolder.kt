/*
 * Holds the binding of the placeholder row that TagSetListAdapter sizes and shows when the list
 * has no tag sets.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.TagsetEmptyItemLayoutBinding

public class TagSetEmptyViewHolder(val binding: TagsetEmptyItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    public companion object
}
