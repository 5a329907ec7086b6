/*
 * Inflates a detailed notification cell and binds its RelativeLayout root and nine views as public
 * final fields. inflate looks up each required child in a labeled block. A missing one sets id and
 * breaks to a shared throw, and full success returns a new binding from inside the block. The root
 * doubles as the header field, so rootView and header refer to the same object.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.R;


public final class LayoutNotificationCellDetailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView end;

  private LayoutNotificationCellDetailedBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView message, @NonNull RelativeLayout body,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull RelativeLayout header,
      @NonNull TextView timestamp, @NonNull ImageView status, @NonNull TextView end) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.message = message;
    this.body = body;
    this.title = title;
    this.subtitle = subtitle;
    this.header = header;
    this.timestamp = timestamp;
    this.status = status;
    this.end = end;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutNotificationCellDetailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is inflated detached from parent. parent only supplies layout parameters, and the
    // caller attaches getRoot().
    View rootView = inflater.inflate(R.layout.layout_notification_cell_detailed, parent, false);

    // Assigned only on a failed lookup just before a break, so it is definitely set wherever it is
    // read after the block.
    int id;
    // The labeled block lets every failed lookup share one throw. Success leaves through the
    // return inside it.
    missingId: {
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, 2131361898);
      if (avatar == null) {
        id = 2131361898;
        break missingId;
      }

      // Lookups run in this order: avatar, message, body, title, subtitle, then timestamp, status
      // and end. For example, a missing title means avatar, message and body were already found.
      TextView message = ViewBindings.findChildViewById(rootView, 2131362074);
      if (message == null) {
        id = 2131362074;
        break missingId;
      }

      RelativeLayout body = ViewBindings.findChildViewById(rootView, 2131362075);
      if (body == null) {
        id = 2131362075;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, 2131362076);
      if (title == null) {
        id = 2131362076;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362077);
      if (subtitle == null) {
        id = 2131362077;
        break missingId;
      }

      // The root view itself serves as the header.
      RelativeLayout header = (RelativeLayout) rootView;

      TextView timestamp = ViewBindings.findChildViewById(rootView, 2131362798);
      if (timestamp == null) {
        id = 2131362798;
        break missingId;
      }

      ImageView status = ViewBindings.findChildViewById(rootView, 2131362874);
      if (status == null) {
        id = 2131362874;
        break missingId;
      }

      TextView end = ViewBindings.findChildViewById(rootView, 2131363445);
      if (end == null) {
        id = 2131363445;
        break missingId;
      }

      // header is passed twice, once as the root and once as the header field, so the two fields
      // hold the same RelativeLayout.
      return new LayoutNotificationCellDetailedBinding(header, avatar, message,
          body, title, subtitle, header, timestamp, status, end);
    }
    // Only reached when a lookup failed. The message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
