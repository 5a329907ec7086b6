/*
 * Binds the annotation area and title view of a TabTimeTagFragment's layout into its anchorView
 * and titleView fields, and clears both on unbind. Construction throws IllegalStateException if
 * either id is missing or holds the wrong view type.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TabTimeTagFragment_ViewBinding implements Unbinder {
  private TabTimeTagFragment target;

  @UiThread
  public TabTimeTagFragment_ViewBinding(TabTimeTagFragment target, View source) {
    this.target = target;

    // The quoted label appears only in the error message raised when the view is missing or is not
    // a FrameLayout.
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.annotation_area, "field 'mAnnotationArea'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TabTimeTagFragment target = this.target;
    // Throws if unbind runs twice. Clearing target first makes every later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorView = null;
    target.titleView = null;
  }
}
