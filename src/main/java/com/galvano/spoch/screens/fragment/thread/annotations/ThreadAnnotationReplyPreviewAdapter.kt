/*
 * Binds the reply previews shown inside an annotation thread. Each row gets an avatar, a styled
 * line holding the timestamp, an optional author name and the reply text, a relative update time,
 * and a canvas image or a fallback drawable. ThreadAnnotationsPreviewAdapter builds a new instance
 * each time it binds a parent row that lists replies, fills items and calls notifyDataSetChanged.
 * onCreateViewHolder gives the activity and showHour to the holder, and onBindViewHolder reads
 * them back from the holder. A row tap goes through an ActionClickListener that receives this
 * adapter and the bound model.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutThreadAnnotationReplyPreviewItemBinding
import com.galvano.spoch.models.videos.annotations.annotationreplypreviewitems.AnnotationReplyTextPreviewItem
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener
import com.galvano.spoch.utils.ImageUtil
import com.galvano.spoch.utils.TimeUtil
import kotlin.math.floor

class ThreadAnnotationReplyPreviewAdapter(
    private val showHour: Boolean,
    private val activity: FragmentActivity,
    @JvmField val itemClickedCallback: OnAnnotationReplyPreviewItemClickedCallbackListener,
) :
    RecyclerView.Adapter<ThreadAnnotationReplyPreviewViewHolder>(),
    OnAnnotationReplyItemClickedListener {

    /**
     * Backing list, read by position in onBindViewHolder and by size in getItemCount. Callers
     * change it directly and must notify the adapter afterwards.
     */
    val items: ArrayList<AnnotationReplyPreviewModel> = arrayListOf()


    override fun onBindViewHolder(holder: ThreadAnnotationReplyPreviewViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val annotationPreviewItems = item.previews
        val canvasOwner = item.canvasOwner
        val authorImage = item.authorImage

        when (authorImage) {
            is UserLocalIcon -> {
                binding.avatarImage.setImageResource(authorImage.resourceId)
            }
            is UserUrlIcon -> {
                ImageUtil.loadImageWithErrorPlaceholder(authorImage.url, binding.avatarImage)
            }
        }

        //setupText
        val nameText = binding.nameText
        val timeStampUserNameSpan = TextAppearanceSpan(
            holder.activity, R.style.TimeStampUserNameSpan
        )

        val time = item.lifeTime.start
        // lifeTime.start must be non-null or the assertion throws. It is scaled by 1000 and
        // floored before formatting, so 83.4567 becomes 83456.
        val timeStamp = TimeUtil.formatDuration(floor(time!! * 1000).toLong(), holder.showHour)
        val userType = canvasOwner?.userType
        val userName = canvasOwner?.name
        // the first preview item holds the reply text
        var body: String? = ""
        // The first preview must be an AnnotationReplyTextPreviewItem or the cast throws. An empty
        // list leaves body empty, so no text is appended.
        if (annotationPreviewItems.isNotEmpty()) {
            body = (annotationPreviewItems.first() as AnnotationReplyTextPreviewItem).text
        }
        val spannableStringBuilder: SpannableStringBuilder =
            SpannableStringBuilder(timeStamp)

        // The name is added only when userType is exactly "Normal". A null canvasOwner gives a
        // null userType, so such a row falls to the timestamp-only span.
        if (userType == "Normal") {
            spannableStringBuilder.append(" ").append(userName)
        }
        if (!body.isNullOrEmpty()) {
            spannableStringBuilder.append(" ").append(body)
        }
        // Unless the name was appended, only the timestamp is styled. Otherwise the span also
        // covers the space and the name. For example, "01:23" plus " Ann" styles
        // characters 0 to 9.
        if (userType != "Normal") {
            spannableStringBuilder.setSpan(
                timeStampUserNameSpan,
                0,
                timeStamp.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // This branch is reached only for "Normal" owners, whose name must be non-null here or
            // the assertion throws.
            spannableStringBuilder.setSpan(
                timeStampUserNameSpan,
                0,
                timeStamp.length + 1 + userName!!.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        nameText.text = spannableStringBuilder

        val bodyText = binding.bodyText
        // bodyText shows the relative update time. The reply text itself goes into nameText above.
        val timeText = TimeUtil.getRelativeTimeString(item.updated)
        bodyText.text = timeText

        //setImage
        val canvasId = item.canvasId
        // An empty canvasId shows the scribble drawable. Otherwise the id itself is passed to the
        // image loader as its source.
        if (canvasId.isEmpty()) {
            binding.imageView.setImageResource(R.drawable.scribble)
        } else {
            ImageUtil.loadImageWithDefaultPlaceholder(canvasId, binding.imageView)

        }

        // Tapping the row passes this adapter and the bound model to ActionClickListener.
        binding.rootView.setOnClickListener(ActionClickListener(6, this, item))
    }

    /**
     * Only one kind of holder is produced, whatever viewType is passed.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThreadAnnotationReplyPreviewViewHolder {
        val currentActivity = activity
        val inflater = LayoutInflater.from(currentActivity)
        val binding = LayoutThreadAnnotationReplyPreviewItemBinding.inflate(inflater, parent)
        return ThreadAnnotationReplyPreviewViewHolder(
            binding,
            activity,
            showHour
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
