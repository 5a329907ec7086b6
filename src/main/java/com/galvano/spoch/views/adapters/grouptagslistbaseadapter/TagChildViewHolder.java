package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.lang.ref.WeakReference;

/**
 * One tag row of an expandable tag list. The status icon shows the selection, the top and left
 * borders mark a tag taken in through its whole group, and the right panel marks a tag of a
 * partly selected group.
 */
public class TagChildViewHolder extends ChildViewHolder {

    public View mTagItemLayout;
    public TextView mTagItemName;
    public ImageView mSelectedStatusIcon;
    public View mTagSelectedTopBorder;
    public View mTagSelectedLeftBorder;
    /**
     * Only user tag rows have the avatar.
     */
    @Nullable
    public ImageView iVMemberAvatar;
    public final View rightPanel;

    public final WeakReference<Context> contextRef;
    @Nullable
    public final DeviceInfo deviceInfo;

    public TagBase tag;
    public ExpandableGroup group;
    public int index;
    public GroupTagsListBaseAdapter adapter;
    public OnTagViewClickHandle tagViewClickHandle;
    public boolean lastInGroup;

    public TagChildViewHolder(View itemView, WeakReference<Context> contextRef, @Nullable DeviceInfo deviceInfo) {
        super(itemView);
        new TagChildViewHolder_ViewBinding(this, itemView);
        this.contextRef = contextRef;
        this.deviceInfo = deviceInfo;
        rightPanel = itemView.findViewById(R.id.right_panel);
    }

    public TextView getTitleText() {
        return mTagItemName;
    }

    @Nullable
    public ImageView getBadgeView() {
        return iVMemberAvatar;
    }

    /**
     * The whole row, the click target besides the title.
     */
    public View getContainer() {
        return mTagItemLayout;
    }

    public void setLastInGroup(boolean lastInGroup) {
        this.lastInGroup = lastInGroup;
    }

    /**
     * Reports this row to the handle set by the adapter; without one a tap does nothing.
     */
    public void onTagViewClick() {
        if (tagViewClickHandle != null) {
            tagViewClickHandle.onTagViewClick(this);
        }
    }

    /**
     * Shows the tag selected or not on its own. The status icon is shown only while selection is
     * on, and the group marks are cleared.
     */
    public void updateExpanded(boolean selected, boolean showSelectionStatus) {
        mSelectedStatusIcon.setVisibility(showSelectionStatus ? View.VISIBLE : View.GONE);
        mSelectedStatusIcon.setSelected(selected);
        mTagSelectedTopBorder.setVisibility(View.GONE);
        mTagSelectedLeftBorder.setVisibility(View.GONE);
        if (rightPanel != null) {
            rightPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tag as taken in through its selected group: selected, with the group borders while
     * group selection is on.
     */
    public void applyHighlight(boolean showSelectionStatus, boolean groupSelection) {
        updateExpanded(true, showSelectionStatus);
        int visibility = groupSelection ? View.VISIBLE : View.GONE;
        mTagSelectedTopBorder.setVisibility(visibility);
        mTagSelectedLeftBorder.setVisibility(visibility);
    }

    /**
     * Checks or clears the tag the same way a single selection does.
     */
    public void applyState(boolean checked, boolean showSelectionStatus) {
        updateExpanded(checked, showSelectionStatus);
    }

    /**
     * With three or more columns in portrait the name takes the smaller text size.
     */
    public void updateTextLayout(int columnCount, boolean isPortrait) {
        mTagItemName.setTextSize(isPortrait && columnCount > 2 ? 14f : 16f);
    }
}
