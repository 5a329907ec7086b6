/*
 * Relays empty-state and group-click callbacks from two expandable tag lists back to a
 * TagSelectTagListBaseView, with kind choosing which list's flags, layouts and adapter are
 * touched. Empty-state changes set a flag on the view and show or hide that list's empty layout,
 * while group clicks make the clicked header's arrow match the adapter's expanded state.
 */
package com.galvano.spoch.views

import android.view.View

import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnEmptyViewListener
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagHeaderGroupViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberHeaderGroupViewHolder
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener

// kind selects which of the view's lists this listener serves
class TagSelectListenerAdapter(val view: TagSelectTagListBaseView, val kind: Int)
    : OnGroupClickListener, OnEmptyViewListener, com.galvano.spoch.views.adapters.membertagslistbaseadapter.OnEmptyViewListener {
    /**
     * Kind 1 writes isFilterActive and uses newLayoutGroupEmpty; any other kind writes
     * isSearchVisible and uses editTagMemberEmpty.
     */
    override fun onEmptyStateChanged(isEmpty: Boolean) {
        when (kind) {
            1 -> {
                view.isFilterActive = isEmpty
                when {
                    isEmpty -> {
                        // When the list becomes empty the layout is shown only at this span count;
                        // otherwise its visibility is left unchanged, whereas a non-empty list
                        // always hides it.
                        if (view.defaultSpanCount == 2)
                            view.binding.newLayoutGroupEmpty.root.visibility = View.VISIBLE
                    }
                    else -> {
                        view.binding.newLayoutGroupEmpty.root.visibility = View.GONE
                    }
                }
            }
            else -> {
                view.isSearchVisible = isEmpty
                when {
                    isEmpty -> {
                        if (view.defaultSpanCount == 1)
                            view.binding.editTagMemberEmpty.root.visibility = View.VISIBLE
                    }
                    else -> {
                        view.binding.editTagMemberEmpty.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Kind 0 reads the other-tag adapter and TagHeaderGroupViewHolder; any other kind reads the
     * member adapter and MemberHeaderGroupViewHolder. If no holder is laid out at flatPos, or it
     * has another type, the safe cast gives null and the arrow is left alone.
     */
    override fun onGroupClick(flatPos: Int): Boolean {
        when (kind) {
            0 -> {
                (view.binding.recyclerView.findViewHolderForLayoutPosition(flatPos) as? TagHeaderGroupViewHolder)
                    ?.setArrowExpanded(view.mOtherTagAdapter.isGroupExpanded(flatPos))
            }
            else -> {
                (view.binding.recyclerView.findViewHolderForLayoutPosition(flatPos) as? MemberHeaderGroupViewHolder)
                    ?.setArrowExpanded(view.mMemberTagAdapter.isGroupExpanded(flatPos))
            }
        }
        // The result is false whatever the arrow state turned out to be.
        return false
    }

}
