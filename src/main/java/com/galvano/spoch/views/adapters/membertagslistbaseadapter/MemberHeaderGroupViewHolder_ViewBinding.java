/*
 * Extends the shared group-header binding with member-list views: a role layout, two text views, a
 * selection icon, the header layout and two selection borders. Every lookup is optional and yields
 * null when the layout lacks the id. The parent binds first and unbinds last.
 */
package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder_ViewBinding;

public class MemberHeaderGroupViewHolder_ViewBinding extends HeaderGroupViewHolder_ViewBinding {
    private MemberHeaderGroupViewHolder target;

    @UiThread
    public MemberHeaderGroupViewHolder_ViewBinding(MemberHeaderGroupViewHolder target, View source) {
        // Binds layoutGroup, arrowIcon and delete before the member-specific fields below.
        super(target, source);

        this.target = target;

        // findViewById gives null for a missing id and performs no cast, unlike the typed lookups
        // that follow.
        target.layoutRole = source.findViewById(R.id.layout_role);
        target.text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mGroupSelectionStatusIcon = Utils.findOptionalViewAsType(source, R.id.i_group_selection_status_icon, "field 'mGroupSelectionStatusIcon'", ImageView.class);
        // The parent already stores this id in layoutGroup. Here a present view must be a
        // RelativeLayout, where the tag variant expects a ConstraintLayout, so each subclass is
        // tied to its own header layout.
        target.mGroupHeaderLayout = Utils.findOptionalViewAsType(source, R.id.layout_group_header, "field 'mGroupHeaderLayout'", RelativeLayout.class);
        target.mGroupHeaderSelectedTopBorder = source.findViewById(R.id.v_group_tag_selected_top_border);
        target.mGroupHeaderSelectedLeftBorder = source.findViewById(R.id.v_group_tag_selected_left_border);
    }

    @Override
    public void unbind() {
        MemberHeaderGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRole = null;
        target.text = null;
        target.title = null;
        target.mGroupSelectionStatusIcon = null;
        target.mGroupHeaderLayout = null;
        target.mGroupHeaderSelectedTopBorder = null;
        target.mGroupHeaderSelectedLeftBorder = null;

        // Parent fields are cleared last, after this level's guard has passed.
        super.unbind();
    }
}
