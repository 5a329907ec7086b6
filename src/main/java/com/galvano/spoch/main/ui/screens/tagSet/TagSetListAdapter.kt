/*
 * Binds tag sets into a RecyclerView with two row kinds, normal rows and a tall placeholder, and
 * filters them by name. allTagSets holds the full list and displayedTagSets is what the rows read;
 * after setTagSets or an empty query both names point to the same list object, while a non-empty
 * filter gives displayedTagSets its own copy. Rows for tag sets with the "update" permission get
 * swipe handling and a leading container. Delete requests reach the listener as tag set keys
 * through onTagViewClick.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.AdapterTagItemLayoutBinding
import com.galvano.spoch.databinding.TagsetEmptyItemLayoutBinding
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.utils.helper.SingleTapConfirm
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnTagViewClickHandle
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnTagViewTouchHandle

public class TagSetListAdapter(
    private val context: Context?,
    @JvmField val listener: TagSetDeleteListener,
    private val isDeleteEnable: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OnTagViewTouchHandle, OnTagViewClickHandle,
    Filterable {

    /**
     * One detector, confirming single taps, is shared by every swipeable holder this adapter
     * binds.
     */
    private val gestureDetector = GestureDetector(context, SingleTapConfirm())
    var displayedTagSets: ArrayList<TagSet> = ArrayList()
    public val allTagSets: ArrayList<TagSet> = ArrayList()
    public var emptyView: View? = null

    public companion object {
        public const val TYPE_NORMAL: Int = 1
        public const val TYPE_EMPTY: Int = 2;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagSetViewHolder: TagSetViewHolder
        if (holder is TagSetEmptyViewHolder) {
            val binding = holder.binding
            val contentLayout = binding.contentLayout
            val displayMetrics = contentLayout.context.resources.displayMetrics
            val layoutParams = contentLayout.layoutParams
            // The placeholder row is sized to two thirds of the screen height, e.g. 1920 px gives
            // 1280 px, then binding stops since it has no data to show.
            layoutParams.height = (displayMetrics.heightPixels / 1.5f).toInt()
            return
        } else {
            tagSetViewHolder = holder as TagSetViewHolder
        }
        val binding = holder.binding
        val titleText = binding.titleText
        val foreground = binding.innerContainer
        val background = binding.trailingContainer
        val leadingContainer = binding.leadingContainer
        titleText.text = displayedTagSets[tagSetViewHolder.getLayoutPosition()].name

        // Only rows whose permissions include "update", and only when deletion is enabled, get a
        // swipe width, touch handling and a visible leading container; other rows get a swipe
        // width of 0 and a click on the inner container.
        if (displayedTagSets[tagSetViewHolder.getLayoutPosition()].permissions.contains("update") && isDeleteEnable) {
            val width = context?.resources?.getDimensionPixelSize(R.dimen._50sdp)
                ?: 0
            tagSetViewHolder.swipeWidth = width
            val gestureDetector = this.gestureDetector
            tagSetViewHolder.setOnTouch(gestureDetector)
            tagSetViewHolder.swipeAdapter = this
            tagSetViewHolder.listAdapter = this
            // The trailing container is put back at x 0 on every bind, since holders are reused
            // across positions.
            background.x = 0.0f

            // The third argument is 0 for this leading-container listener and 1 for the read-only
            // row's listener below.
            leadingContainer.setOnClickListener(TagSetItemClickListener(this, holder, 0))

            leadingContainer.visibility = View.VISIBLE
        } else {
            tagSetViewHolder.swipeWidth = 0
            foreground.setOnClickListener(TagSetItemClickListener(this, holder, 1))
            leadingContainer.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_EMPTY) {
            val binding = TagsetEmptyItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            viewHolder = TagSetEmptyViewHolder(binding)
        } else {
            val sectionItemBinding = AdapterTagItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            viewHolder = TagSetViewHolder(sectionItemBinding)
        }
        return viewHolder
    }

    public fun addEmptyHolder() {
        val tagSet = TagSet(
            "EmptyHolder",
            mutableListOf(),
            "",
            mutableListOf(),
            mutableListOf()
        )
        // The placeholder is added only to allTagSets; it becomes visible when displayedTagSets is
        // the same list.
        allTagSets.add(tagSet)
    }

    public fun removeTagSet(itemToDelete: String) {
        var index = -1
        // The key is looked up in the displayed list first, since its index is the row position to
        // announce as removed.
        for (tagSetIndex in displayedTagSets.indices) {
            if (displayedTagSets[tagSetIndex].key == itemToDelete) {
                index = tagSetIndex
                break
            }
        }
        if (index >= 0) {
            displayedTagSets.removeAt(index)
            // When both names point to one list, the removal above already shrank it and the sizes
            // match, so this step is skipped; otherwise the filtered list is a copy and the key is
            // removed from allTagSets too, e.g. 1 shown of 5 becomes 0 shown against 4.
            if (allTagSets.size != displayedTagSets.size) {
                var pos = -1
                for (i in allTagSets.indices) {
                    if (allTagSets[i].key == itemToDelete) {
                        pos = i
                        break
                    }
                }
                allTagSets.removeAt(pos)
            }
            notifyItemRemoved(index)
            // Keeps one placeholder row so the empty layout appears instead of a blank list; it is
            // announced as inserted when shown (itemCount is 0 while a filter shows its own list).
            if (allTagSets.isEmpty()) {
                addEmptyHolder()
                notifyItemRangeInserted(0, itemCount)
            }
        }
    }

    public fun setTagSets(sets: List<TagSet>) {
        allTagSets.clear()
        if (sets.isEmpty()) {
            addEmptyHolder()
        } else {
            for (next in sets) allTagSets.add(next)
        }
        // Aliases the displayed list to allTagSets, so any earlier filter result is dropped.
        displayedTagSets = allTagSets
        notifyDataSetChanged()
    }

    override fun onTagViewClick(viewHolder: RecyclerView.ViewHolder?) {
        if (viewHolder == null) return
        // Holders being removed or not yet bound report NO_POSITION and are ignored rather than
        // used as an index.
        if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return
        val itemToDelete: String = displayedTagSets[viewHolder.getBindingAdapterPosition()].key
        listener.onTagSetDeleteRequested(itemToDelete)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // performFiltering runs on the Filter's worker thread; a null query is treated as
                // empty, which returns allTagSets itself.
                val constraint = constraint?.toString() ?: ""
                val filtered: ArrayList<TagSet>
                if (constraint.isEmpty()) {
                    filtered = allTagSets
                } else {
                    val templist: MutableList<TagSet> = ArrayList()
                    for (tagSet in allTagSets) {
                        // Matching is a case-insensitive substring test on the name, so "wor"
                        // keeps "Workout" and "Homework".
                        if (tagSet.name.contains(constraint, ignoreCase = true)) templist.add(
                            tagSet
                        )
                    }
                    filtered = ArrayList()
                    filtered.addAll(templist)
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                val values = results?.values
                // publishResults runs on the main thread; a missing result shows an empty list.
                displayedTagSets = if (values == null) ArrayList() else values as ArrayList<TagSet>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return displayedTagSets.size
    }

    override fun getItemViewType(position: Int): Int {
        // A row counts as the placeholder only when its key is "EmptyHolder" and its name is
        // empty.
        return if (displayedTagSets[position].key == "EmptyHolder" && displayedTagSets[position].name.isEmpty()) {
            TYPE_EMPTY
        } else TYPE_NORMAL
    }
}
