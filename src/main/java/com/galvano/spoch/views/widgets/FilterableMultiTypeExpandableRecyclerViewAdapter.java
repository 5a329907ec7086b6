package com.galvano.spoch.views.widgets;

import android.util.SparseBooleanArray;

import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract implementation of an RecyclerView adapter which manages a list
 * of {@link com.thoughtbot.expandablerecyclerview.models.ExpandableGroup} and expands / collapses
 * them in a list.
 * <p>
 * Clients of this adapter must subclass it, implement the required methods, and pass it to
 * a RecyclerView.
 *
 * @param <GVH> A subclass of {@link com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder}.
 * @param <CVH> a subclass of {@link com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder}.
 */
public abstract class FilterableMultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends MultiTypeExpandableRecyclerViewAdapter<GVH, CVH> {

    public FilterableMultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    /**
     * Supply a brand new list, the recycler view will handle the rest
     *
     * @param dataSet The new collection of data
     */
    public final void refreshData(List<? extends ExpandableGroup> dataSet) {
        // Replaces the groups with a copy and marks every group collapsed, one false per group, so
        // the two lists stay the same length. The Crashlytics lines record both sizes.
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "start refreshData");
        this.expandableList.groups = new ArrayList<>(dataSet);
        this.expandableList.expandedGroupIndexes = new SparseBooleanArray(this.expandableList.groups.size());
        for (int i = 0; i < dataSet.size(); i++) {
            this.expandableList.expandedGroupIndexes.put(i, false);
        }
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "super.expandableList.groups size : " + this.expandableList.groups.size());
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "super.expandableList.expandedGroupIndexes size : " + this.expandableList.expandedGroupIndexes.size());
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "finish refreshData");
    }

    /**
     * Removes a child (case 1) or a whole group (case 2) at a flat position. Nothing happens
     * unless the group is a RemovableExpandableGroup.
     */
    public final void removeItemAt(int flatPos) {
        ExpandableListPosition elp = this.expandableList.getUnflattenedPosition(flatPos);
        ExpandableGroup removed = this.expandableList.groups.get(elp.groupPos);
        int groupIndex;
        switch (elp.type) {
            case 1:
                if (removed instanceof RemovableExpandableGroup) {
                    ((RemovableExpandableGroup) removed).removeChild(elp.childPos);
                    notifyItemRemoved(flatPos);
                }
                break;
            case 2:
                if (removed instanceof RemovableExpandableGroup) {
                    groupIndex = this.expandableList.groups.indexOf(removed);
                    // The expansion state is read first because that group's entry is deleted
                    // next. Both lists lose the same index, so they stay aligned.
                    boolean isExpanded = isGroupExpanded(removed);
                    this.expandableList.groups.remove(groupIndex);
                    // The expansion flags are keyed by group index, so the later ones move down one.
                    SparseBooleanArray shifted = new SparseBooleanArray();
                    for (int i = 0; i < this.expandableList.groups.size(); i++) {
                        shifted.put(i, this.expandableList.expandedGroupIndexes.get(i < groupIndex ? i : i + 1));
                    }
                    this.expandableList.expandedGroupIndexes = shifted;
                    if (isExpanded) {
                        // An expanded group with 3 children passes a count of 4, which covers the
                        // group row plus its children.
                        notifyItemRangeRemoved(flatPos, removed.getItemCount() + 1);
                    } else {
                        notifyItemRemoved(flatPos);
                    }
                }
                break;
        }
    }

    public final boolean isGroupExpanded(int groupIndex) {
        return super.isGroupExpanded(groupIndex);
    }
}
