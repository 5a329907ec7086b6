/*
 * Answers the member adapter's delegate calls with the owning view's recycler view and its member
 * grid layout manager.
 */
package com.galvano.spoch.views

import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager

class TagSelectMemberAdapterDelegate(private val view: TagSelectTagListBaseView) :
    MemberTagsListBaseAdapter.MemberAdapterDelegate {
    override fun getRecyclerView(): RecyclerView {
        return view.binding.recyclerView
    }

    override fun getLayoutManager(): WrapContentGridLayoutManager {
        // Throws if called on a view built with the one-argument constructor, because only the
        // full constructor assigns memberLayoutManager.
        return view.memberLayoutManager!!
    }
}
