/*
 * Inflates the local videos group header and binds its one required child, title, next to the
 * RelativeLayout root. inflate builds the tree detached from parent, finds title under the root,
 * and passes both views to the private constructor, which stores them in final fields. getRoot
 * then returns that same root.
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
import com.galvano.spoch.R;


public final class LayoutLocalVideosGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private LayoutLocalVideosGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws instead of returning a binding when the title child is absent.
   */
  public static LayoutLocalVideosGroupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters. The caller attaches the
    // returned root.
    View rootView = inflater.inflate(R.layout.layout_local_videos_group, parent, false);

    // findChildViewById searches the inflated tree by id and returns null rather than throwing,
    // which is why the null check follows.
    TextView title = ViewBindings.findChildViewById(rootView, 2131363289);
    // A missing title ends the binding. The id's resource name goes into the exception's message.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(2131363289);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout. After this, the binding's fields point at views from
    // this one inflated tree.
    return new LayoutLocalVideosGroupBinding((RelativeLayout) rootView, title);
  }
}
