/*
 * Inflates the local videos empty-state layout and wraps its RelativeLayout root in a binding.
 * inflate is the static entry point. It builds the view tree detached from parent and hands the
 * root to the private constructor, so the caller must add getRoot() to a hierarchy itself.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galvano.spoch.R;


public final class LayoutLocalVideosEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private LayoutLocalVideosEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutLocalVideosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false for attachToRoot keeps the view detached. parent is still used so the root
    // gets matching layout parameters.
    View rootView = inflater.inflate(R.layout.layout_local_videos_empty, parent, false);
    // A null result throws, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast expects the layout's top element to be a RelativeLayout. Any other type fails here
    // with ClassCastException.
    return new LayoutLocalVideosEmptyBinding((RelativeLayout) rootView);
  }
}
