/*
 * View binding for a notification screen rooted at a RelativeLayout. inflate inflates the layout
 * without attaching it, then checks seven required children in order. It breaks out of a labelled
 * block at the first one missing and throws an exception naming its ID. After those checks it
 * looks up the tab views without any null check, so the binding is built even when they are
 * absent. Only the root, two image views, the container, the empty-state layout and one tab layout
 * are stored as fields.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.R;


public final class NewLayoutFragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgNotificationCancel;

  @NonNull
  public final FrameLayout containerNoti;

  @NonNull
  public final RelativeLayout layoutEmptyNotification;

  @Nullable
  public final TabLayout tabLayoutNotification;

  /**
   * tabNotificationLayout, the two confirm texts and tabNotificationHeaderLayout are required or
   * looked up by inflate but are not stored here.
   */
  private NewLayoutFragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNotification, @NonNull ImageView imgNotificationCancel,
      @NonNull FrameLayout containerNoti, @NonNull RelativeLayout layoutEmptyNotification,
      @NonNull RelativeLayout tabNotificationLayout, @NonNull TextView txtConfirmPrimary,
      @NonNull TextView txtConfirmSecondary, @Nullable TabLayout tabLayoutNotification,
      @Nullable TabLayout tabNotificationHeaderLayout) {
    this.rootView = rootView;
    this.imgNotification = imgNotification;
    this.imgNotificationCancel = imgNotificationCancel;
    this.containerNoti = containerNoti;
    this.layoutEmptyNotification = layoutEmptyNotification;
    this.tabLayoutNotification = tabLayoutNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload that attaches to parent. The root is always inflated with attachToRoot
   * false.
   */
  public static NewLayoutFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attach set to false lets it supply layout parameters without adding the
    // root to it.
    View root = inflater.inflate(R.layout.new_layout_fragment_notification, parent, false);
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(root, id);
      if (imgNotification == null) {
        break missingId;
      }
      id = R.id.imgNotificationCancel;
      ImageView imgNotificationCancel = ViewBindings.findChildViewById(root, id);
      if (imgNotificationCancel == null) {
        break missingId;
      }
      id = R.id.container_noti;
      FrameLayout containerNoti = ViewBindings.findChildViewById(root, id);
      if (containerNoti == null) {
        break missingId;
      }
      id = R.id.layoutEmptyNotification;
      RelativeLayout layoutEmptyNotification = ViewBindings.findChildViewById(root, id);
      if (layoutEmptyNotification == null) {
        break missingId;
      }
      // Required: this lookup breaks on null even though the view is not kept as a field.
      id = R.id.tabNotificationLayout;
      RelativeLayout tabNotificationLayout = ViewBindings.findChildViewById(root, id);
      if (tabNotificationLayout == null) {
        break missingId;
      }
      id = R.id.txtConfirmPrimary;
      TextView txtConfirmPrimary = ViewBindings.findChildViewById(root, id);
      if (txtConfirmPrimary == null) {
        break missingId;
      }
      id = R.id.txtConfirmSecondary;
      TextView txtConfirmSecondary = ViewBindings.findChildViewById(root, id);
      if (txtConfirmSecondary == null) {
        break missingId;
      }
      // Both optional tab views are looked up by the same ID and may be absent.
      id = R.id.tab_layout_notification;
      TabLayout tabLayoutNotification = ViewBindings.findChildViewById(root, id);
      // Both lookups use the same id and search the same root, so when the view exists, both
      // arguments refer to one and the same TabLayout.
      TabLayout tabNotificationHeaderLayout = ViewBindings.findChildViewById(root, id);

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new NewLayoutFragmentNotificationBinding((RelativeLayout) root, imgNotification, imgNotificationCancel, containerNoti, layoutEmptyNotification, tabNotificationLayout, txtConfirmPrimary, txtConfirmSecondary, tabLayoutNotification, tabNotificationHeaderLayout);
    }
    // Reached only through a break, so id is one of the seven required IDs and never the tab ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
