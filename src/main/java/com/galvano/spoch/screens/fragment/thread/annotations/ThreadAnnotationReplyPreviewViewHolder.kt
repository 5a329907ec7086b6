/*
 * Holds one reply-preview row's binding together with the activity and showHour flag. The adapter
 * passes these in at creation and reads them back while binding.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.LayoutThreadAnnotationReplyPreviewItemBinding

class ThreadAnnotationReplyPreviewViewHolder(
    val binding: LayoutThreadAnnotationReplyPreviewItemBinding,
    val activity: FragmentActivity,
    val showHour: Boolean

    ) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        const val defaultViewType = 0
    }

}
