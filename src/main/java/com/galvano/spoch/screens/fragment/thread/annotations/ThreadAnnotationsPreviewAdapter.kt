/*
 * Binds the top-level annotation previews of a thread. Inside each row it also binds a collapsible
 * list of reply previews backed by a nested ThreadAnnotationReplyPreviewAdapter. A row shows an
 * avatar, a styled timestamp/name/text line, a relative creation time and a preview image. Below
 * that comes a reply summary whose wording depends on the reply counts, whether the list is public
 * and whether it is expanded. Taps on the summary and the load-more text go through the holder's
 * lambdas into the nullable openRequest, closeRequest and loadingRequest handlers, and a row tap
 * goes to ActionClickListener.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutThreadAnnotationPreviewItemBinding
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener
import com.galvano.spoch.utils.ImageUtil
import com.galvano.spoch.utils.TimeUtil
import kotlin.math.floor

class ThreadAnnotationsPreviewAdapter(
    private val activity:FragmentActivity,
    private val showHour: Boolean,
    @JvmField val thread: Thread,
    @JvmField val previewClickedCallback:OnAnnotationPreviewItemClickedCallbackListener,
    private val replyClickedCallback:OnAnnotationReplyPreviewItemClickedCallbackListener,

    ) : RecyclerView.Adapter<ThreadAnnotationsPreviewViewHolder>(),
    OnAnnotationPreviewItemClickedListener {

        /**
         * These are looked up only when a click fires, so they can be set or replaced after
         * holders exist. A null handler makes the click do nothing.
         */
        @JvmField var loadingRequest: AnnotationPreviewActionHandler? = null
        @JvmField var openRequest: AnnotationPreviewActionHandler? = null
        @JvmField var closeRequest: AnnotationPreviewActionHandler? = null

        /**
         * Rows by position. Callers change this list directly and notify the adapter themselves.
         */
        val items: ArrayList<AnnotationPreviewModel> = arrayListOf()

        override fun onBindViewHolder(holder: ThreadAnnotationsPreviewViewHolder, position: Int) {
            val item = items[position]
            // showHour and activity come from the holder, which got them from this adapter at
            // creation.
            val showHour = holder.showHour
            val activity = holder.activity
            val binding = holder.binding
            val isReplyListPublic = item.isReplyListPublic
            val isReplyListExpanded = item.isReplyListExpanded
            val replyCount = item.replyCount
            val replyItems = item.items
            val visibleReplyCount = item.visibleReplyCount
            // Local copy of the constructor callback, handed to each nested reply adapter.
            val replyClickedCallback = replyClickedCallback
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
            val rootView = binding.rootView
            val bodyText = binding.bodyText
            val repliesBinding = binding.repliesBinding
            val timeStampUserNameSpan = TextAppearanceSpan(
                activity, R.style.TimeStampUserNameSpan
            )
            // The time frame is scaled by 1000 and floored before formatting, so 12.5 becomes
            // 12500.
            val annotationStart =
                item.annotationTimeFrame * 1000
            val timeStamp =
                TimeUtil.formatDuration(floor(annotationStart).toLong(), showHour)
            val userType = item.userType
            val userName = item.author.name
            val body = item.text
            val spannableStringBuilder: SpannableStringBuilder =
                SpannableStringBuilder(timeStamp)

            if (userType == "Normal") {
                spannableStringBuilder.append(" ").append(userName)
            }
            if (!body.isNullOrEmpty()) {
                spannableStringBuilder.append(" ").append(body)
            }
            // Unless the name was appended, only the timestamp is styled. Otherwise the span
            // includes " name", so the author name must be non-null.
            if (userType != "Normal") {
                spannableStringBuilder.setSpan(
                    timeStampUserNameSpan,
                    0,
                    timeStamp.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringBuilder.setSpan(
                    timeStampUserNameSpan,
                    0,
                    timeStamp.length + 1 + userName!!.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            nameText.text = spannableStringBuilder

            // This row shows the relative creation time, while reply rows show their update time.
            val timeText = binding.timeText
            timeText.text = TimeUtil.getRelativeTimeString(item.created)

            //setImage
            val previewImage = item.previewImage
            // An empty previewImage falls back to the scribble drawable. Otherwise it is passed to
            // the loader as the image source.
            if (previewImage.isEmpty()) {
                binding.imageView.setImageResource(R.drawable.scribble)
            } else {
                ImageUtil.loadImageWithDefaultPlaceholder(previewImage, binding.imageView)

            }


            // return@run below leaves only this block, so the row click listener at the end is
            // still set on every path.
            binding.contentLayout.run {
                val contentLayout = binding.contentLayout

                if (replyCount > 0) {
                    contentLayout.visibility = View.VISIBLE

                    //only for text view not whole layout
                    val isLoading = item.isLoading

                    val progressBar = binding.progressBar
                    // While the model is loading, the spinner replaces the summary text.
                    if (isLoading) {
                        progressBar.visibility = View.VISIBLE
                        bodyText.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.GONE
                        bodyText.visibility = View.VISIBLE
                    }

                    //CREATE TEXT TO SET
                    var text = ""
                    // Choosing the summary wording. An expanded list shows the hide label. A
                    // public list picks singular or plural by visibleReplyCount, so zero uses the
                    // plural string. A private list compares visible with total: replyCount 5 and
                    // visibleReplyCount 2 give the read-and-unread string formatted with 5 then 2;
                    // 5 and 5 give read-multiple; 5 and 0 give unread-multiple.
                    if (isReplyListExpanded) {
                        text = activity.getString(R.string.thread_preview_item_replies_hide)
                    } else {
                        if (replyCount > 0) {
                            if (isReplyListPublic) {
                                if (visibleReplyCount == 1) {
                                    text =
                                        activity.getString(R.string.thread_preview_item_replies_show_single)
                                            .format(visibleReplyCount)
                                } else {
                                    text =
                                        activity.getString(R.string.thread_preview_item_replies_show_multiple)
                                            .format(visibleReplyCount)
                                }
                            } else {
                                if (visibleReplyCount == 0) {
                                    if (replyCount == 1) {
                                        text =
                                            activity.getString(R.string.thread_preview_item_replies_unread_single)
                                                .format(replyCount)
                                    } else { //full unread
                                        text =
                                            activity.getString(R.string.thread_preview_item_replies_unread_multiple)
                                                .format(replyCount)

                                    }
                                } else if (visibleReplyCount == replyCount) { //full read
                                    if (visibleReplyCount == 1) {
                                        text =
                                            activity.getString(R.string.thread_preview_item_replies_read_single)
                                                .format(replyCount, visibleReplyCount)
                                    } else {
                                        text =
                                            rootView.resources.getString(R.string.thread_preview_item_replies_read_multiple)
                                                .format(replyCount, visibleReplyCount)
                                    }
                                } else { //read and unread
                                    text =
                                        rootView.resources.getString(R.string.thread_preview_item_replies_read_and_unread)
                                            .format(replyCount, visibleReplyCount)
                                }
                            }
                        }
                    }
                    bodyText.text = text

                    //Set BodyText Color
                    if (replyCount > 0) {
                        // Blue marks rows with no visible replies; any visible reply turns the
                        // text grey.
                        bodyText.setTextColor(
                            activity.getColor(
                                if (visibleReplyCount == 0) R.color.blue_f else R.color.grey
                            )
                        )
                    }


                    //setup for non matching reply count and private/unread replies
                    if (!isReplyListPublic && visibleReplyCount <= 0) {
                        bodyText.setOnClickListener { }
                        repliesBinding.rootView.visibility = View.GONE
                        repliesBinding.recyclerView.visibility = View.GONE
                        return@run
                    }

                    //create listener
                    bodyText.setOnClickListener {
                        if (item.isReplyListExpanded) {
                            holder.onCloseAction(item)
                        } else {
                            holder.onOpenAction(item)
                        }
                    }

                    //no need to go further if it is closed and has no items in repliesBinding list
                    if (replyItems.isEmpty() && !isReplyListExpanded) {
                        repliesBinding.rootView.visibility = View.GONE
                        repliesBinding.recyclerView.visibility = View.GONE
                        return@run
                    }

                    // A fresh nested adapter and layout manager are created on every bind and
                    // stored on the holder, replacing those from any previous item.
                    holder.threadAnnotationReplyPreviewAdapter = ThreadAnnotationReplyPreviewAdapter(
                        showHour,
                        activity,
                        replyClickedCallback
                    )

                    repliesBinding.run {
                        val recyclerView = recyclerView
                        val emptyText = emptyText
                        val emptyProgress = repliesBinding.progressBar

                        val rootView = repliesBinding.rootView


                        recyclerView.layoutManager =
                            LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
                        recyclerView.adapter = holder.threadAnnotationReplyPreviewAdapter
                        val adapter =
                            recyclerView.adapter as ThreadAnnotationReplyPreviewAdapter
                        // Copies the model's replies into the nested adapter's own list, then
                        // refreshes that adapter wholesale.
                        adapter.items.apply {
                            clear()
                            addAll(replyItems)
                        }
                        adapter.notifyDataSetChanged()


                        //setup visible || handle case when total replies matches visible replies
                        bodyText.visibility = View.VISIBLE
                        // Restores visibility that the early exits above may have set to GONE on a
                        // recycled row.
                        recyclerView.visibility = View.VISIBLE
                        val isLoadingMore = item.isLoadingMore

                        // When every visible reply is already loaded, the load-more row is hidden.
                        // Otherwise it offers the remainder, capped at holder.maxVisibleReplies:
                        // 25 visible with 3 loaded leaves 22, shown as 10.
                        if (replyItems.size == visibleReplyCount) {
                            rootView.visibility = View.GONE
                        } else {
                            var remainingRead = visibleReplyCount - replyItems.size
                            // Singular or plural is chosen from the uncapped remainder. Capping at
                            // 10 never changes that choice, since only a remainder of 1 picks the
                            // singular.
                            var loadMoreText =
                                if (remainingRead == 1) binding.rootView.resources.getString(R.string.thread_preview_item_load_more_single)
                                else binding.rootView.resources.getString(R.string.thread_preview_item_load_more_multiple)
                            if (remainingRead > holder.maxVisibleReplies) {
                                remainingRead = holder.maxVisibleReplies
                            }
                            //text
                            emptyText.text = loadMoreText.format(remainingRead)
                            // While more replies load, the spinner replaces the load-more text.
                            emptyProgress.visibility =
                                if (isLoadingMore) View.VISIBLE else View.GONE
                            emptyText.visibility = if (isLoadingMore) View.GONE else View.VISIBLE

                            rootView.visibility = View.VISIBLE

                            // This goes through holder.onLoadMoreAction, which forwards to
                            // loadingRequest.
                            emptyText.setOnClickListener {
                                holder.onLoadMoreAction(item)
                            }
                        }
                    }

                } else {

                    // A replyCount of zero or less hides the content layout and the nested
                    // replies.
                    contentLayout.visibility = View.GONE
                    repliesBinding.rootView.visibility = View.GONE
                    repliesBinding.recyclerView.visibility = View.GONE
                }
            }

            //clicklistener
            rootView.setOnClickListener(ActionClickListener(7, this, item))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ThreadAnnotationsPreviewViewHolder {
            val inflater = LayoutInflater.from(activity)
            val binding = LayoutThreadAnnotationPreviewItemBinding.inflate(inflater, parent)
            // Each lambda looks up its handler field when invoked, linking onOpenAction,
            // onLoadMoreAction and onCloseAction to openRequest, loadingRequest and closeRequest
            // respectively.
            val onAnnotationPreviewItemClickedListener = ThreadAnnotationsPreviewViewHolder(
                activity, showHour,binding,
                { model -> openRequest?.invoke(model) },
                { model -> loadingRequest?.invoke(model) },
                { model -> closeRequest?.invoke(model) }
            )
            return onAnnotationPreviewItemClickedListener
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
