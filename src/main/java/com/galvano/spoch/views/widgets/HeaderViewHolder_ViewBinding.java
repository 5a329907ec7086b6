/*
 * Binds the same three header ids as the group-header binding, but as required views, so a layout
 * missing the header, arrow or delete view fails at construction.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    @UiThread
    public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        // layoutGroup stays a plain View, while arrow and delete are type-checked and throw
        // IllegalStateException on a mismatch.
        target.layoutGroup = Utils.findRequiredView(source, R.id.layout_group_header, "field 'layoutGroup'");
        target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because the reference was dropped on the first.
        this.target = null;

        target.layoutGroup = null;
        target.arrowIcon = null;
        target.delete = null;
    }
}
