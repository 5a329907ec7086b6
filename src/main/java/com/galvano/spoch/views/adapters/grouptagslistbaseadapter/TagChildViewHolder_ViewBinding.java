/*
 * Fills a tag list row holder with its row layout, name label, selection icon, two
 * selection-border views and an optional member avatar. The five required views must exist in
 * every row layout used with this holder; only the avatar may be absent.
 */
package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TagChildViewHolder_ViewBinding implements Unbinder {
    private TagChildViewHolder target;

    @UiThread
    public TagChildViewHolder_ViewBinding(TagChildViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns a plain View, so no type check is made for the row layout or
        // the two border views.
        target.mTagItemLayout = Utils.findRequiredView(source, R.id.layout_tag_item, "field 'mTagItemLayout'");
        target.mTagItemName = Utils.findRequiredViewAsType(source, R.id.t_tag_item_name, "field 'mTagItemName'", TextView.class);
        target.mSelectedStatusIcon = Utils.findRequiredViewAsType(source, R.id.i_tag_select_status, "field 'mSelectedStatusIcon'", ImageView.class);
        target.mTagSelectedTopBorder = Utils.findRequiredView(source, R.id.v_tag_selected_top_border, "field 'mTagSelectedTopBorder'");
        target.mTagSelectedLeftBorder = Utils.findRequiredView(source, R.id.v_tag_selected_left_border, "field 'mTagSelectedLeftBorder'");
        // findOptionalViewAsType yields null when the id is not present, so code using
        // iVMemberAvatar must handle null for layouts without an avatar.
        target.iVMemberAvatar = Utils.findOptionalViewAsType(source, R.id.iV_invitation_member_avatar, "field 'iVMemberAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        TagChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // All six fields are nulled, including the optional one, whether or not it was found.
        this.target = null;

        target.mTagItemLayout = null;
        target.mTagItemName = null;
        target.mSelectedStatusIcon = null;
        target.mTagSelectedTopBorder = null;
        target.mTagSelectedLeftBorder = null;
        target.iVMemberAvatar = null;
    }
}
