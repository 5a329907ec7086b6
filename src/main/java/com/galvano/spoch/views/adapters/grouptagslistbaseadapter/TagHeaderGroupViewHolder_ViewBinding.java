/*
 * Adds tag-list group-header views on top of HeaderGroupViewHolder_ViewBinding. The parent
 * constructor binds the shared header fields first. Every lookup here is optional, so the holder
 * accepts layouts that lack any of these views and leaves those fields null. unbind clears this
 * class's fields and then the parent's.
 */
package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder_ViewBinding;

public class TagHeaderGroupViewHolder_ViewBinding extends HeaderGroupViewHolder_ViewBinding {
    private TagHeaderGroupViewHolder target;

    @UiThread
    public TagHeaderGroupViewHolder_ViewBinding(TagHeaderGroupViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // R.id.text is optional here, but when present it must be a TextView or the cast throws
        // IllegalStateException.
        target.mGroupHeaderText = Utils.findOptionalViewAsType(source, R.id.text, "field 'mGroupHeaderText'", TextView.class);
        target.mGroupSelectedForEditCheckBox = Utils.findOptionalViewAsType(source, R.id.i_group_selected_for_edit_checkbox, "field 'mGroupSelectedForEditCheckBox'", ImageView.class);
        // This is the same id the parent stores in layoutGroup; if present it must also be a
        // ConstraintLayout, and both fields then point at one view.
        target.mGroupHeaderLayout = Utils.findOptionalViewAsType(source, R.id.layout_group_header, "field 'mGroupHeaderLayout'", ConstraintLayout.class);
        // Plain findViewById returns null when the id is absent and does no type check, in line
        // with the optional lookups above.
        target.mGroupHeaderSelectedTopBorder = source.findViewById(R.id.v_group_tag_selected_top_border);
        target.mGroupHeaderSelectedLeftBorder = source.findViewById(R.id.v_group_tag_selected_left_border);
    }

    @Override
    public void unbind() {
        TagHeaderGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupHeaderText = null;
        target.mGroupSelectedForEditCheckBox = null;
        target.mGroupHeaderLayout = null;
        target.mGroupHeaderSelectedTopBorder = null;
        target.mGroupHeaderSelectedLeftBorder = null;

        // Runs after this level's fields are cleared; the parent checks its own target, which this
        // class's guard does not cover.
        super.unbind();
    }
}
