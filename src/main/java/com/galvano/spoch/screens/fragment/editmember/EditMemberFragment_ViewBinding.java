/*
 * Binds an EditMemberFragment's list, empty-state, member-info and invitation views, and wires
 * four clickable views to its handlers through debouncing listeners. The constructor keeps each
 * clickable view in a field of this binder so that unbind can later detach its listener. unbind
 * clears the fragment's fields first, then removes the listeners, and throws if called a second
 * time.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class EditMemberFragment_ViewBinding implements Unbinder {
  private EditMemberFragment target;

  /**
   * Clickable views are held here only so unbind can detach their listeners; the cancel, search
   * and invitation views reach no fragment field.
   */
  private View createGroupView;

  private View cancelView;

  private View searchView;

  private View invitationView;

  @UiThread
  public EditMemberFragment_ViewBinding(final EditMemberFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports every binding that failed.
    view = Utils.findRequiredView(source, R.id.tv_create_group, "field 'mCreateGroupButton' and method 'onCreateGroup'");
    target.mCreateGroupButton = Utils.castView(view, R.id.tv_create_group, "field 'mCreateGroupButton'", TextView.class);
    createGroupView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking
    // after the last one, so a fast double tap calls onCreateGroup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateGroup(v);
      }
    });
    target.mViewMemberEmpty = Utils.findRequiredView(source, R.id.group_member_view_empty, "field 'mViewMemberEmpty'");
    target.mMemberInfor = Utils.findRequiredViewAsType(source, R.id.tv_member_information, "field 'mMemberInfor'", TextView.class);
    target.mViewInvitation = Utils.findRequiredView(source, R.id.group_multi_video_talk_view, "field 'mViewInvitation'");
    view = Utils.findRequiredView(source, R.id.group_cancel_view, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_keyboard_view, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_button, "method 'onClickInvitation'");
    invitationView = view;
    // Unlike the other handlers, onClickInvitation takes no view argument, so the clicked view is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View view) {
        target.onClickInvitation();
      }
    });
  }

  @Override
  public void unbind() {
    EditMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mCreateGroupButton = null;
    target.mViewMemberEmpty = null;
    target.mMemberInfor = null;
    target.mViewInvitation = null;

    // Each anonymous listener captures the fragment, so removing the listeners keeps a view that
    // outlives the binding from holding the fragment reachable.
    createGroupView.setOnClickListener(null);
    createGroupView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
  }
}
