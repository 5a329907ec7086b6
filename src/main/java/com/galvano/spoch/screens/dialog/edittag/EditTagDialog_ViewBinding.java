/*
 * Connects an EditTagDialog to its inflated layout. The constructor looks up each view by resource
 * id, casts it and stores it in the dialog's fields, then attaches debounced click listeners that
 * call the dialog's handler methods. Views that carry a click handler are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after the dialog's
 * references are cleared. The constructor runs on the UI thread before the dialog uses any bound
 * field. unbind may be called once, and a second call throws.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.spoch.R;

public class EditTagDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private EditTagDialog target;

  /**
   * Views with click listeners, held so unbind can remove those listeners; the cancel, tab member
   * and tab group views have no field on the dialog, so these are the only references to them.
   */
  private View addGroupView;
  private View tagSearchView;
  private View cancelView;
  private View tabMemberView;
  private View tabGroupView;

  @UiThread
  public EditTagDialog_ViewBinding(final EditTagDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source, using the quoted field description
    // in the message, so a layout missing any of these views fails at bind time instead of later
    // with a null field.
    target.mTopMenuBar = Utils.findRequiredViewAsType(source, R.id.top_menu_bar_layout, "field 'mTopMenuBar'", ConstraintLayout.class);
    // Optional lookups leave the field null when the layout has no such id, so dialog code must
    // null-check mTagTimeHolder and mTopMenuGuideLine.
    target.mTagTimeHolder = Utils.findOptionalViewAsType(source, R.id.layout_tag_time_holder, "field 'mTagTimeHolder'", LinearLayout.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.textview_edittag_complete, "field 'mDoneButton'", TextView.class);
    target.mTopMenuGuideLine = Utils.findOptionalViewAsType(source, R.id.top_menu_guideline, "field 'mTopMenuGuideLine'", Guideline.class);
    target.mTagOffsetTabLayoutLandscape = Utils.findRequiredViewAsType(source, R.id.tag_offset_tab_layout_landscape, "field 'mTagOffsetTabLayoutLandscape'", LinearLayout.class);
    target.mTagOffsetTabAreaPortrait = Utils.findRequiredViewAsType(source, R.id.linearlayout_tag_offset_tab_area_portrait, "field 'mTagOffsetTabAreaPortrait'", LinearLayoutCompat.class);
    target.mTagOffsetMenuIcon = Utils.findRequiredViewAsType(source, R.id.tag_offset_popup_menu_icon, "field 'mTagOffsetMenuIcon'", ImageView.class);
    target.mTagSelectMenuContainer = Utils.findRequiredView(source, R.id.constraintlayout_tag_select_menu_container, "field 'mTagSelectMenuContainer'");
    target.mTabView = Utils.findRequiredView(source, R.id.layout_edittag_tabview, "field 'mTabView'");
    target.mTabOtherText = Utils.findRequiredViewAsType(source, R.id.textview_tab_other, "field 'mTabOtherText'", TextView.class);
    target.mTabGroupFooter = Utils.findRequiredView(source, R.id.layout_edittag_tabgroup_footer, "field 'mTabGroupFooter'");
    target.mTabMembersText = Utils.findRequiredViewAsType(source, R.id.textview_tab_members, "field 'mTabMembersText'", TextView.class);
    target.mTabMemberFooter = Utils.findRequiredView(source, R.id.layout_edittag_tabmember_footer, "field 'mTabMemberFooter'");
    target.mSearchTextBox = Utils.findRequiredViewAsType(source, R.id.edittext_edittag_search, "field 'mSearchTextBox'", TextInputLayout.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.imageview_editag_add_group, "field 'mAddGroupImageView' and method 'onClickGroupCreation'");
    // castView throws if the view found under this id is not an ImageView.
    target.mAddGroupImageView = Utils.castView(view, R.id.imageview_editag_add_group, "field 'mAddGroupImageView'", ImageView.class);
    addGroupView = view;
    // The debounced listener drops clicks that follow another in quick succession, so a double tap
    // does not run onClickGroupCreation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupCreation();
      }
    });
    target.mAddTagEditText = Utils.findRequiredViewAsType(source, R.id.edittext_editag_add_tag, "field 'mAddTagEditText'", TextInputLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_edittag_search_area, "field 'mSearchLayout'", ViewGroup.class);
    target.mOffsetTimeLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_tag_offset_timestamp_container, "field 'mOffsetTimeLayout'", LinearLayout.class);
    target.mTagPlacementTimeStamp = Utils.findRequiredViewAsType(source, R.id.textview_tag_offset_timestamp, "field 'mTagPlacementTimeStamp'", TextView.class);
    target.mTagOriginTimeStamp = Utils.findRequiredViewAsType(source, R.id.textview_tag_origin_timestamp, "field 'mTagOriginTimeStamp'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_edittag_select, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewMemberEmpty = Utils.findRequiredView(source, R.id.layout_member_empty, "field 'mViewMemberEmpty'");
    target.mViewGroupEmpty = Utils.findRequiredView(source, R.id.layout_group_empty, "field 'mViewGroupEmpty'");
    view = Utils.findRequiredView(source, R.id.icon_tag_search, "field 'mTagSearchIcon' and method 'onClickTagSearch'");
    target.mTagSearchIcon = Utils.castView(view, R.id.icon_tag_search, "field 'mTagSearchIcon'", ImageView.class);
    tagSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTagSearch();
      }
    });
    target.mTagOffsetTabLayoutPortrait = Utils.findRequiredViewAsType(source, R.id.tag_offset_tab_layout_portrait, "field 'mTagOffsetTabLayoutPortrait'", LinearLayout.class);
    target.mPreviousTagsSelectContainer = Utils.findRequiredView(source, R.id.layout_previous_tags_select_container, "field 'mPreviousTagsSelectContainer'");
    target.mAddPreviousTagsIcon = Utils.findRequiredViewAsType(source, R.id.imageview_previous_tag_select, "field 'mAddPreviousTagsIcon'", ImageView.class);
    target.mAddNewTagButton = Utils.findRequiredViewAsType(source, R.id.button_add_new_tag, "field 'mAddNewTagButton'", TextView.class);
    target.mAddNewTagContainer = Utils.findRequiredView(source, R.id.linearlayout_addtag_container, "field 'mAddNewTagContainer'");
    target.mSpacerBelowPreviousTagsIcon = Utils.findRequiredView(source, R.id.view_spacer_below_previous_tags, "field 'mSpacerBelowPreviousTagsIcon'");
    // Cancel and the two tab views are bound only for their click methods; the dialog gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.textview_edittag_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edittag_tabmember, "method 'onClickTabMember'");
    tabMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edittag_tabgroup, "method 'onClickTabGroup'");
    tabGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTagDialog target = this.target;
    // Guards against a second unbind: target is cleared just below, so any later call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each dialog field lets the view hierarchy be released while the dialog object lives
    // on; the dialog must not touch these fields after unbind.
    target.mTopMenuBar = null;
    target.mTagTimeHolder = null;
    target.mDoneButton = null;
    target.mTopMenuGuideLine = null;
    target.mTagOffsetTabLayoutLandscape = null;
    target.mTagOffsetTabAreaPortrait = null;
    target.mTagOffsetMenuIcon = null;
    target.mTagSelectMenuContainer = null;
    target.mTabView = null;
    target.mTabOtherText = null;
    target.mTabGroupFooter = null;
    target.mTabMembersText = null;
    target.mTabMemberFooter = null;
    target.mSearchTextBox = null;
    target.mAddGroupImageView = null;
    target.mAddTagEditText = null;
    target.mSearchLayout = null;
    target.mOffsetTimeLayout = null;
    target.mTagPlacementTimeStamp = null;
    target.mTagOriginTimeStamp = null;
    target.mRecyclerView = null;
    target.mViewMemberEmpty = null;
    target.mViewGroupEmpty = null;
    target.mTagSearchIcon = null;
    target.mTagOffsetTabLayoutPortrait = null;
    target.mPreviousTagsSelectContainer = null;
    target.mAddPreviousTagsIcon = null;
    target.mAddNewTagButton = null;
    target.mAddNewTagContainer = null;
    target.mSpacerBelowPreviousTagsIcon = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the dialog.
    addGroupView.setOnClickListener(null);
    addGroupView = null;
    tagSearchView.setOnClickListener(null);
    tagSearchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    tabMemberView.setOnClickListener(null);
    tabMemberView = null;
    tabGroupView.setOnClickListener(null);
    tabGroupView = null;
  }
}
