/*
 * Holds one annotation-preview row: its binding, the activity, the showHour flag and three click
 * callbacks supplied by the adapter. It also keeps the nested reply adapter that is assigned
 * during binding.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.LayoutThreadAnnotationPreviewItemBinding

class ThreadAnnotationsPreviewViewHolder(
    val activity: FragmentActivity,
    val showHour: Boolean,
    @JvmField val binding: LayoutThreadAnnotationPreviewItemBinding,
    @JvmField val onOpenAction: (AnnotationPreviewModel) -> Unit,
    @JvmField val onLoadMoreAction: (AnnotationPreviewModel) -> Unit,
    @JvmField val onCloseAction: (AnnotationPreviewModel) -> Unit

    ) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Set only when binding reaches the nested reply list; reading it before that throws.
     */
    lateinit var threadAnnotationReplyPreviewAdapter: ThreadAnnotationReplyPreviewAdapter

    /**
     * Upper bound on the count shown in the load-more text.
     */
    val maxVisibleReplies = 10

    companion object {
        const val defaultViewType = 0
    }

}
