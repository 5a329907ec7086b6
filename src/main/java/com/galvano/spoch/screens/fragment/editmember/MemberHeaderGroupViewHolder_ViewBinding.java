/*
 * Looks up the holder's three optional header views in the item view and stores them on the
 * holder, and later clears them. The parent binding handles the base holder's views before these
 * on bind and after them on unbind.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder_ViewBinding;

public class MemberHeaderGroupViewHolder_ViewBinding extends HeaderGroupViewHolder_ViewBinding {
    private MemberHeaderGroupViewHolder holder;

    @UiThread
    public MemberHeaderGroupViewHolder_ViewBinding(MemberHeaderGroupViewHolder target, View source) {
        super (target, source);
        this.holder = target;
        // A plain lookup, so an item layout without this id leaves the field null rather than
        // failing.
        holder.layoutRole = source.findViewById (R.id.layout_header_role);
        holder.text = Utils.findOptionalViewAsType (source, R.id.textview_header_name, "field 'text'", TextView.class);
        holder.title = Utils.findOptionalViewAsType (source, R.id.textview_header_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberHeaderGroupViewHolder holder = this.holder;
        // The holder reference doubles as the bound flag, so a second unbind throws instead of
        // clearing twice.
        if (holder == null) {
            throw  new IllegalStateException ("Bindings already cleared.");
        }
        this.holder = null;
        holder.layoutRole = null;
        holder.text = null;
        holder.title = null;

        super.unbind ();
    }
}
