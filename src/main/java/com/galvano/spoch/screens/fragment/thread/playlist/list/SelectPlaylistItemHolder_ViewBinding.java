/*
 * Extends the SelectThreadItemHolder binding with four more views for a SelectPlaylistItemHolder.
 * The parent constructor runs first and binds its own fields. This class then binds coverLayout as
 * required, and the count area, count text and addIcon as optional. In unbind the order is
 * reversed: this class clears its own fields, then calls super.unbind.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.thread.playlist.addthread.SelectThreadItemHolder_ViewBinding;

public class SelectPlaylistItemHolder_ViewBinding extends SelectThreadItemHolder_ViewBinding {
  /**
   * This reference is separate from the parent's own target field, so each class checks and clears
   * its own.
   */
  private SelectPlaylistItemHolder target;

  @UiThread
  public SelectPlaylistItemHolder_ViewBinding(SelectPlaylistItemHolder target, View source) {
    super(target, source);
    this.target = target;

    target.thumbnailContainer = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", RelativeLayout.class);
    // With an optional lookup, a layout that lacks this id leaves the field null instead of
    // throwing. Holder code must therefore allow null here and in the next two fields.
    target.countContainer = Utils.findOptionalViewAsType(source, R.id.numberOfVideosArea, "field 'numberOfVideosArea'", RelativeLayout.class);
    target.countText = Utils.findOptionalViewAsType(source, R.id.numberOfVideosTextView, "field 'numberOfVideosTextView'", TextView.class);
    target.placeholderImage = Utils.findOptionalViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPlaylistItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailContainer = null;
    target.countContainer = null;
    target.countText = null;
    target.placeholderImage = null;

    super.unbind();
  }
}
