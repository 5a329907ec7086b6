/*
 * Connects a PhoneVideoHolder to the views of one list item layout and attaches no click handling.
 * Five views are required and throw IllegalStateException when missing: cover, user image, time,
 * title and user name. The rest come from optional or raw lookups and stay null in layouts that
 * lack them, so holder code must null-check those. unbind may run once and nulls each field.
 */
package com.galvano.spoch.screens.fragment.home.latest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PhoneVideoHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Its null state after unbind is what rejects a second unbind call.
   */
  private PhoneVideoHolder target;

  /**
   * Runs on the main thread once per holder. Since source is the item root, lookups search only
   * within that item.
   */
  @UiThread
  public PhoneVideoHolder_ViewBinding(PhoneVideoHolder target, View source) {
    this.target = target;

    // A required lookup: it throws IllegalStateException naming the field if this item layout
    // lacks the id.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_video_cover, "field 'imageCover'", ImageView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    // An optional lookup: imageRoom is null when the layout has no room image, and a wrong view
    // type still throws.
    target.imageRoom = Utils.findOptionalViewAsType(source, R.id.image_room, "field 'imageRoom'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_video_time, "field 'textTime'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_video_title, "field 'textTitle'", TextView.class);
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUser'", TextView.class);
    target.textRoom = Utils.findOptionalViewAsType(source, R.id.text_room_name, "field 'textRoom'", TextView.class);
    // Both are raw lookups with no type check. They become null when absent.
    target.tagCountView = source.findViewById(R.id.layout_tag_count);
    target.viewReadStatus = source.findViewById(R.id.views_read_status);
    // Duration and the count views are optional, so a layout may show any subset of them.
    target.textDuration = Utils.findOptionalViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    target.textViewerCount = Utils.findOptionalViewAsType(source, R.id.text_viewer_count, "field 'textViewerCount'", TextView.class);
    target.textTaggerCount = Utils.findOptionalViewAsType(source, R.id.text_tagger_count, "field 'textTaggerCount'", TextView.class);
    target.textDrawerCount = Utils.findOptionalViewAsType(source, R.id.text_drawer_count, "field 'textDrawerCount'", TextView.class);
    target.textTaggedCount = Utils.findOptionalViewAsType(source, R.id.text_tagged_count, "field 'textTaggedCount'", TextView.class);
    target.imageViewer = Utils.findOptionalViewAsType(source, R.id.image_viewer, "field 'imageViewer'", ImageView.class);
    target.imageTagged = Utils.findOptionalViewAsType(source, R.id.image_tagged, "field 'imageTagged'", ImageView.class);
    target.imageDrawer = Utils.findOptionalViewAsType(source, R.id.image_drawer, "field 'imageDrawer'", ImageView.class);
    // An optional nested list. It stays null in item layouts without latest updates.
    target.mLatestUpdatesRecyclerView = Utils.findOptionalViewAsType(source, R.id.latest_updates_recycler_view, "field 'mLatestUpdatesRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears this.target first so a repeated call throws IllegalStateException, then drops each view
   * reference held by the holder.
   */
  @Override
  public void unbind() {
    PhoneVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.imageUser = null;
    target.imageRoom = null;
    target.textTime = null;
    target.textTitle = null;
    target.textUser = null;
    target.textRoom = null;
    target.tagCountView = null;
    target.viewReadStatus = null;
    target.textDuration = null;
    target.textViewerCount = null;
    target.textTaggerCount = null;
    target.textDrawerCount = null;
    target.textTaggedCount = null;
    target.imageViewer = null;
    target.imageTagged = null;
    target.imageDrawer = null;
    target.mLatestUpdatesRecyclerView = null;
  }
}
