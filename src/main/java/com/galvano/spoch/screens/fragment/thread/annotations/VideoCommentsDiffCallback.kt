/*
 * Tells DiffUtil how two comment lists differ. Rows count as the same item when their ids are
 * equal, and a matched row counts as unchanged only when the two Comment objects are equal.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.recyclerview.widget.DiffUtil
import com.galvano.spoch.models.comment.Comment

class VideoCommentsDiffCallback(private val oldList: List<Comment>, private val newList: List<Comment>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
