/*
 * Supplies the group-tag adapter's delegate with the recycler view from the owning view's binding,
 * the same list the member delegate returns.
 */
package com.galvano.spoch.views

import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter

class OtherAdapterDelegate(private val view: TagSelectTagListBaseView) :
    GroupTagsListBaseAdapter.GroupTagsListBaseAdapterDelegate {
    override fun getRecyclerView(): RecyclerView {
        return view.binding.recyclerView
    }
}
