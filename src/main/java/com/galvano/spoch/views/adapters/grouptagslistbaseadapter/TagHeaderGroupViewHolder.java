package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.views.widgets.HeaderGroupViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Header row of a tag group. Its check box selects the whole group, and two borders mark a
 * selected group. Every view is optional, because the hidden header layouts lack them.
 */
public class TagHeaderGroupViewHolder extends HeaderGroupViewHolder {

    @Nullable
    public TextView mGroupHeaderText;
    @Nullable
    public ImageView mGroupSelectedForEditCheckBox;
    @Nullable
    public ConstraintLayout mGroupHeaderLayout;
    @Nullable
    public View mGroupHeaderSelectedTopBorder;
    @Nullable
    public View mGroupHeaderSelectedLeftBorder;

    public ExpandableGroup group;

    public TagHeaderGroupViewHolder(View itemView) {
        super(itemView);
        new TagHeaderGroupViewHolder_ViewBinding(this, itemView);
    }

    /**
     * The group check box, the click target that selects the whole group.
     */
    public View getArrowView() {
        return mGroupSelectedForEditCheckBox;
    }

    public View getContentView() {
        return contentView;
    }

    public void setSwipeWidth(int swipeWidth) {
        this.swipeWidth = swipeWidth;
    }

    public void setArrowVisible(boolean visible) {
        if (mGroupSelectedForEditCheckBox != null) {
            mGroupSelectedForEditCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks or clears the group check box; its drawable shows the mark for the selected state.
     */
    public void applyExpanded(boolean checked) {
        if (mGroupSelectedForEditCheckBox != null) {
            mGroupSelectedForEditCheckBox.setSelected(checked);
        }
    }

    /**
     * The top and left borders show while the group is selected.
     */
    public void applySelected(boolean selected) {
        int visibility = selected ? View.VISIBLE : View.GONE;
        if (mGroupHeaderSelectedTopBorder != null) {
            mGroupHeaderSelectedTopBorder.setVisibility(visibility);
        }
        if (mGroupHeaderSelectedLeftBorder != null) {
            mGroupHeaderSelectedLeftBorder.setVisibility(visibility);
        }
    }
}
