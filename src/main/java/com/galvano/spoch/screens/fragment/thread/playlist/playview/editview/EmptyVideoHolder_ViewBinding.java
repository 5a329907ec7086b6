/*
 * Binds an EmptyVideoHolder's text and image: empty_text becomes titleView and empty_drawable
 * becomes thumbnailView, and both lookups are required and type-checked. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class EmptyVideoHolder_ViewBinding implements Unbinder {
  private EmptyVideoHolder target;

  @UiThread
  public EmptyVideoHolder_ViewBinding(EmptyVideoHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'text'", TextView.class);
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.empty_drawable, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.thumbnailView = null;
  }
}
