/*
 * Gives the list adapter the fragment's layout manager and recycler view. Each call reads the
 * fragment field anew, so the adapter sees the values set in onCreateView. It gets null before
 * that, or when the layout has no recycler view.
 */
package com.galvano.spoch.screens.fragment.editmember;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter;
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager;

class MemberAdapterViewDelegate implements MemberTagsListBaseAdapter.MemberAdapterDelegate
{
  public final EditMemberFragment fragment;

  public MemberAdapterViewDelegate(EditMemberFragment fragment)
  {
    this.fragment = fragment;
  }

  public WrapContentGridLayoutManager getLayoutManager()
  {
    return this.fragment.layoutManager;
  }

  public RecyclerView getRecyclerView()
  {
    return this.fragment.recyclerView;
  }
}
