/*
 * Inflates a local videos card and binds its CardView root plus its required children. inflate
 * looks up the children in a fixed order inside a labeled block. The first null result records its
 * id and breaks out to a single shared throw, and full success returns from inside the block. The
 * private constructor stores the found views in public final fields for an adapter or other caller
 * to fill in.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;


public final class LayoutLocalVideosItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status2;

  @NonNull
  public final View placeholder;

  private LayoutLocalVideosItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView thumbnail, @NonNull ImageView status, @NonNull RelativeLayout footer,
      @NonNull TextView title, @NonNull TextView date, @NonNull TextView status2,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.status = status;
    this.title = title;
    this.date = date;
    this.status2 = status2;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Required children are looked up in a fixed order. The first missing one stops the search, and
   * its id is reported in the exception thrown.
   */
  public static LayoutLocalVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated detached from parent. The caller attaches getRoot() where it is needed.
    View rootView = inflater.inflate(R.layout.layout_local_videos_item, parent, false);

    // The root itself is the card. It is cast once here, so a layout whose top element is not a
    // CardView fails with ClassCastException before any lookup.
    CardView card = (CardView) rootView;

    // Holds the id of the first lookup that failed. It is assigned just before each break, so the
    // compiler accepts reading it after the block.
    int id;
    // Breaking out of this labeled block is the one way to reach the throw below. The success path
    // returns from inside the block, so no flag is needed to tell the two apart.
    missingId: {
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131362446);
      if (thumbnail == null) {
        id = 2131362446;
        break missingId;
      }

      ImageView status = ViewBindings.findChildViewById(rootView, 2131362447);
      if (status == null) {
        id = 2131362447;
        break missingId;
      }

      RelativeLayout footer = ViewBindings.findChildViewById(rootView, 2131362618);
      if (footer == null) {
        id = 2131362618;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, 2131363290);
      if (title == null) {
        id = 2131363290;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, 2131363291);
      if (date == null) {
        id = 2131363291;
        break missingId;
      }

      TextView status2 = ViewBindings.findChildViewById(rootView, 2131363292);
      if (status2 == null) {
        id = 2131363292;
        break missingId;
      }

      View placeholder = ViewBindings.findChildViewById(rootView, 2131363674);
      if (placeholder == null) {
        id = 2131363674;
        break missingId;
      }

      // Reached only when all seven lookups found a view. For example, if date were absent, the
      // search would stop at the fifth lookup and neither status2 nor placeholder would be looked
      // up.
      return new LayoutLocalVideosItemBinding((CardView) rootView, card, thumbnail, status, footer,
          title, date, status2, placeholder);
    }
    // getResourceName turns the stored id back into its resource name for the message. It throws
    // Resources.NotFoundException if the id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
