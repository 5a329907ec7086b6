package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galvano.spoch.views.widgets.HeaderGroupViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Header row of a member group. Group headers show the title and the delete action; role headers
 * show the role label instead. Every view is optional, because the hidden header layout lacks
 * them.
 */
public class MemberHeaderGroupViewHolder extends HeaderGroupViewHolder {

    /**
     * The role label panel and its text, shown for role headers.
     */
    @Nullable
    public View layoutRole;
    @Nullable
    public TextView text;
    @Nullable
    public TextView title;
    @Nullable
    public ImageView mGroupSelectionStatusIcon;
    @Nullable
    public RelativeLayout mGroupHeaderLayout;
    @Nullable
    public View mGroupHeaderSelectedTopBorder;
    @Nullable
    public View mGroupHeaderSelectedLeftBorder;

    public ExpandableGroup group;
    public ExpandableGroup cachedGroup;

    public MemberHeaderGroupViewHolder(View itemView) {
        super(itemView);
        new MemberHeaderGroupViewHolder_ViewBinding(this, itemView);
    }

    /**
     * Marks the whole group selected: the status icon takes its selected state and the two borders
     * show.
     */
    public void setSelected(boolean selected) {
        if (mGroupSelectionStatusIcon != null) {
            mGroupSelectionStatusIcon.setSelected(selected);
        }
        int visibility = selected ? View.VISIBLE : View.GONE;
        if (mGroupHeaderSelectedTopBorder != null) {
            mGroupHeaderSelectedTopBorder.setVisibility(visibility);
        }
        if (mGroupHeaderSelectedLeftBorder != null) {
            mGroupHeaderSelectedLeftBorder.setVisibility(visibility);
        }
    }
}
