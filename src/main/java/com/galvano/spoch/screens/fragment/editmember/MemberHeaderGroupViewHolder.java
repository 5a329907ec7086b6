/*
 * Holds the optional role layout and the two optional header text views for a header group row. It
 * fills them by creating a MemberHeaderGroupViewHolder_ViewBinding on the item view right after
 * the base holder is built.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder;

public class MemberHeaderGroupViewHolder extends HeaderGroupViewHolder {

    @BindView(R.id.layout_header_role)
    @Nullable
    public View layoutRole;

    @BindView(R.id.textview_header_name)
    @Nullable
    public TextView text;

    @BindView(R.id.textview_header_title)
    @Nullable
    public TextView title;

    public MemberHeaderGroupViewHolder(View itemView) {
        super (itemView);
        new MemberHeaderGroupViewHolder_ViewBinding(this, itemView);

    }

}
