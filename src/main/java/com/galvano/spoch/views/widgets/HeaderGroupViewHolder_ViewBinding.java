/*
 * Base binding for group-header holders. It stores the header layout, arrow icon and delete label,
 * each optional, and clears them on unbind. The tag and member header bindings extend it and call
 * its constructor first.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HeaderGroupViewHolder_ViewBinding implements Unbinder {
    private HeaderGroupViewHolder target;

    @UiThread
    public HeaderGroupViewHolder_ViewBinding(HeaderGroupViewHolder target, View source) {
        this.target = target;

        // Unlike HeaderViewHolder_ViewBinding, a missing header id is tolerated and leaves the
        // field null.
        target.layoutGroup = source.findViewById(R.id.layout_group_header);
        // When present, arrow must be an ImageView and delete a TextView.
        target.arrowIcon = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.delete = Utils.findOptionalViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutGroup = null;
        target.arrowIcon = null;
        target.delete = null;
    }
}
