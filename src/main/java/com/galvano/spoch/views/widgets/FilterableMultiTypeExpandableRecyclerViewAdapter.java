package com.galvano.spoch.views.widgets;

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
        this.e.groups = new ArrayList<>(dataSet);
        this.e.expandedGroupIndexes = new ArrayList<>(this.e.groups.size());
        for (int i = 0; i < dataSet.size(); i++) {
            this.e.expandedGroupIndexes.add(false);
        }
        this.g.b = this.e;
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "super.expandableList.groups size : " + this.e.groups.size());
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "super.expandableList.expandedGroupIndexes size : " + this.e.expandedGroupIndexes.size());
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "finish refreshData");
    }

    /**
     * Removes a child (case 1) or a whole group (case 2) at a flat position. Nothing happens
     * unless the group is a RemovableExpandableGroup.
     */
    public final void removeItemAt(int flatPos) {
        ExpandableListPosition elp = this.e.a(flatPos);
        ExpandableGroup removed = this.e.groups.get(elp.a);
        int groupIndex;
        switch (elp.d) {
            case 1:
                if (removed instanceof RemovableExpandableGroup) {
                    ((RemovableExpandableGroup) removed).removeChild(elp.b);
                    y(flatPos);
                }
                break;
            case 2:
                if (removed instanceof RemovableExpandableGroup) {
                    groupIndex = this.e.groups.indexOf(removed);
                    // The expansion state is read first because that group's entry is deleted
                    // next. Both lists lose the same index, so they stay aligned.
                    boolean isExpanded = K(removed);
                    this.e.groups.remove(groupIndex);
                    this.e.expandedGroupIndexes.remove(groupIndex);
                    this.g.b = this.e;
                    if (isExpanded) {
                        // An expanded group with 3 children passes a count of 4, which covers the
                        // group row plus its children.
                        x(flatPos, removed.getItemCount() + 1);
                    } else {
                        y(flatPos);
                    }
                }
                break;
        }
    }

    public final boolean isGroupExpanded(int groupIndex) {
        return this.g.b(groupIndex);
    }
}
