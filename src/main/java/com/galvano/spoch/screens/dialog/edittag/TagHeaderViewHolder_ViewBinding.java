/*
 * Binding for TagHeaderViewHolder whose constructor first passes the holder and its root view to
 * the HeaderViewHolder binding constructor.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderViewHolder_ViewBinding;

public class TagHeaderViewHolder_ViewBinding extends HeaderViewHolder_ViewBinding {

  @UiThread
  public TagHeaderViewHolder_ViewBinding(TagHeaderViewHolder target, View source) {
    super(target, source);

    Utils.findOptionalViewAsType(source, R.id.textview_header_name, "field 'text'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
