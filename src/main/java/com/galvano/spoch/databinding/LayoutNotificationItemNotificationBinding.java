/*
 * Inflates a notification list item and binds its RelativeLayout root, avatar, title and date as
 * public final fields. inflate finds each required child in a labeled block. A missing one records
 * its id and breaks to a single throw, and full success returns a new binding from inside the
 * block. The root also fills the body field, so rootView and body are the same object.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;


public final class LayoutNotificationItemNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  private LayoutNotificationItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout body, @NonNull TextView title,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.title = title;
    this.date = date;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up avatar, title and date in that order. The first missing one is reported in the exception
   * thrown.
   */
  public static LayoutNotificationItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // A literal layout id is inflated detached from parent. The caller attaches the returned root.
    View rootView = inflater.inflate(2131558587, parent, false);

    // Set just before each break, so it always holds the id of the lookup that failed when the
    // throw below runs.
    int id;
    missingId: {
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, 2131362454);
      if (avatar == null) {
        id = 2131362454;
        break missingId;
      }

      // The root view itself serves as the body.
      RelativeLayout body = (RelativeLayout) rootView;

      TextView title = ViewBindings.findChildViewById(rootView, 2131363323);
      if (title == null) {
        id = 2131363323;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, 2131363324);
      if (date == null) {
        id = 2131363324;
        break missingId;
      }

      // body goes in as both the root and the body argument, so getRoot() and body return the same
      // view. For example, body.getChildCount() counts the root's children.
      return new LayoutNotificationItemNotificationBinding(body, avatar, body,
          title, date);
    }
    // Runs only after a break. getResourceName converts the failed id to its name and throws
    // Resources.NotFoundException if the id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
