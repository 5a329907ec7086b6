/*
 * Binds TagHeaderGroupViewHolder by first running the parent class binding and then looking up the
 * optional name TextView, which may stay null. unbind clears this class's field before calling
 * super.unbind, so the parent's bindings are released last. A repeated call throws here before
 * reaching the parent.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder_ViewBinding;

public class TagHeaderGroupViewHolder_ViewBinding extends HeaderGroupViewHolder_ViewBinding {
  private TagHeaderGroupViewHolder target;

  @UiThread
  public TagHeaderGroupViewHolder_ViewBinding(TagHeaderGroupViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.text = Utils.findOptionalViewAsType(source, R.id.textview_header_name, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TagHeaderGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    super.unbind();
  }
}
