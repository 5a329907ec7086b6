/*
 * Drives an expandable, filterable list of tags grouped under headers, with optional per-tag and
 * whole-group selection. setItems stores the full group list and reruns the current search.
 * applySearch filters off the main thread, then rebuilds filteredItems, refreshes the view,
 * reports emptiness and restores each group's expanded state. Selection is kept in three shared
 * lists: selectedTags for single picks, partialTags for tags of fully selected groups, and
 * checkedGroups for those groups; onTagViewClick and updateGroupCheckStates move tags between the
 * first two as groups fill or break up. The bind methods read these lists to draw each row, and
 * click handling also updates the holders currently attached to the delegate's RecyclerView.
 */
package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.screens.tagSet.GroupHeaderClickHandler;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetOnSubscribe;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem;
import com.galvano.spoch.models.tags.list.TagList;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility;
import com.galvano.spoch.utils.helper.SingleTapConfirm;
import com.galvano.spoch.views.widgets.FilterableMultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupTagsListBaseAdapter extends FilterableMultiTypeExpandableRecyclerViewAdapter<TagHeaderGroupViewHolder, TagChildViewHolder> implements OnTagViewTouchHandle, OnTagViewClickHandle {
  public OnActionClickedListener actionListener;
  public OnEmptyViewListener emptyViewListener;
  public GroupTagsListBaseAdapterDelegate delegate;
  // groups whose tags are all selected
  public final ArrayList<ExpandableGroup> checkedGroups = new ArrayList();
  /**
   * Tags chosen one by one. When every tag of a group is chosen, those tags move from here to
   * partialTags, and getSelectedTags merges both lists.
   */
  public final ArrayList<TagBase> selectedTags = new ArrayList();
  // tags selected as part of a fully selected group
  public final ArrayList<TagBase> partialTags = new ArrayList();
  /**
   * Tags selected by clicks here, including tags moved into a checked group; a tag is removed
   * again when it is deselected.
   */
  public final ArrayList<TagBase> changedTags = new ArrayList();
  /**
   * Every group from the last setItems call. It is the source for full-group lookups by name and
   * for searches that do not narrow the previous one.
   */
  public final ArrayList<TagsInGroupAdapterItem> allItems = new ArrayList();
  /**
   * Groups left after the latest search. Most lookups read this list, so during a search they see
   * only the matching tags.
   */
  public final ArrayList<TagsInGroupAdapterItem> filteredItems = new ArrayList();
  /**
   * Ids of groups to show expanded after each search: applySearch opens these groups and closes
   * all others.
   */
  public final ArrayList<String> expandedGroupIds = new ArrayList();
  /**
   * Last applied query. An empty query means no search, and the selection code then works on the
   * filtered groups directly.
   */
  public String searchQuery = "";
  public final Context context;
  public final DeviceInfo deviceInfo;
  public final GestureDetector gestureDetector;
  public final boolean selectionEnabled;
  public final boolean groupSelectionEnabled;
  public final ColumnSettingsUtility columnSettings;

  public GroupTagsListBaseAdapter(Context context, List<TagsInGroupAdapterItem> items, boolean selectionEnabled, boolean groupSelectionEnabled, ColumnSettingsUtility columnSettings, DeviceInfo deviceInfo) {
    // The superclass keeps the groups to display; allItems and filteredItems stay empty until
    // setItems is called.
    super(items);
    this.context = context;
    this.deviceInfo = deviceInfo;
    // One detector is shared by every header holder; see onBindGroupViewHolder.
    this.gestureDetector = new GestureDetector(context, new SingleTapConfirm());
    this.selectionEnabled = selectionEnabled;
    this.groupSelectionEnabled = groupSelectionEnabled;
    this.columnSettings = columnSettings;
    // The default group shows no header to expand it by, so its tags stay open.
    this.expandedGroupIds.add(TagList.GROUP_TAG_KEY_DEFAULT);
  }

  /**
   * Returns partialTags followed by selectedTags, with each tag once by equals. For example,
   * partial [a, b] and selected [b, c] give [a, b, c].
   */
  public final ArrayList<TagBase> getSelectedTags() {
    ArrayList<TagBase> tagBases = new ArrayList();

    Iterator iterator;
    TagBase tagBase;
    for(iterator = this.partialTags.iterator(); iterator.hasNext(); ) {
      tagBase = (TagBase)iterator.next();
      if (!tagBases.contains(tagBase)) {
        tagBases.add(tagBase);
      }
    }

    for(iterator = this.selectedTags.iterator(); iterator.hasNext(); ) {
      tagBase = (TagBase)iterator.next();
      if (!tagBases.contains(tagBase)) {
        tagBases.add(tagBase);
      }
    }

    return tagBases;
  }

  /**
   * Collects the tags of every filtered group, keeping each tag once by equals, in first-seen
   * order. Each group's tags come from getTagsInGroup, so only items whose groupKey matches their
   * group count, and a repeated group id yields the first matching group's tags again.
   */
  public final ArrayList<TagBase> getAllTags() {
    ArrayList<TagBase> tagBases = new ArrayList();
    Iterator iterator = this.filteredItems.iterator();

    while(iterator.hasNext()) {
      TagsInGroupAdapterItem tagsInGroup = (TagsInGroupAdapterItem)iterator.next();
      ArrayList<TagBase> groupTags = this.getTagsInGroup(tagsInGroup.getGroupId());

      nextTag:
      for (TagBase temp : groupTags) {
        if (tagBases.size() == 0) {
          tagBases.add(temp);
          continue;
        }

        for (TagBase tag : tagBases) {
          if (tag.equals(temp)) {
            continue nextTag;
          }
        }
        tagBases.add(temp);
      }
    }

    return tagBases;
  }

  /**
   * Scans allItems rather than the filtered list, so a search does not shrink the result. The
   * default group and empty groups are skipped. A group matches when the GroupTag of its first
   * item has a groupName equal to name, and then all of that group's tags are returned. When no
   * group matches, the result is an empty list. The first item's tag must be a GroupTag, or the
   * cast throws.
   */
  public final ArrayList<TagBase> getTagsByGroupName(String name) {
    ArrayList<TagBase> tagBases = new ArrayList();

    Iterator iterator = this.allItems.iterator();

    while(true) {
      TagsInGroupAdapterItem tagsInGroup;
      do {
        do {
          do {
            do {
              if (!iterator.hasNext()) {
                return tagBases;
              }

              tagsInGroup = (TagsInGroupAdapterItem)iterator.next();
            } while(Objects.equals(tagsInGroup.getGroupId(), TagList.GROUP_TAG_KEY_DEFAULT));
          } while(tagsInGroup.getItems().isEmpty());
        } while(!tagsInGroup.getItems().iterator().hasNext());
      } while(!((GroupTag)((TagAdapterItem)tagsInGroup.getItems().iterator().next()).item.getTag()).groupName.equals(name));

      Iterator tagIterator = tagsInGroup.getItems().iterator();

      while(tagIterator.hasNext()) {
        TagAdapterItem tagAdapterItem = (TagAdapterItem)tagIterator.next();
        tagBases.add(tagAdapterItem.item.getTag());
      }

      return tagBases;
    }
  }

  /**
   * Returns the tags of the first filtered group with this id. It leaves out null items, items
   * whose groupKey is empty or differs from groupId, and items without an item holder. Because it
   * reads filteredItems, during a search it gives only the tags that passed the filter, which is
   * why callers switch to getTagsByGroupName when searchQuery is not empty. An unknown id gives an
   * empty list.
   */
  public final ArrayList<TagBase> getTagsInGroup(String groupId) {
    ArrayList<TagBase> tagBases = new ArrayList();

    Iterator iterator = this.filteredItems.iterator();

    while(true) {
      TagsInGroupAdapterItem tagsInGroup;
      do {
        if (!iterator.hasNext()) {
          return tagBases;
        }

        tagsInGroup = (TagsInGroupAdapterItem)iterator.next();
      } while(!tagsInGroup.getGroupId().equals(groupId));

      Iterator tagIterator = tagsInGroup.getItems().iterator();

      while(tagIterator.hasNext()) {
        TagAdapterItem tagAdapterItem = (TagAdapterItem)tagIterator.next();
        if (tagAdapterItem != null && !Strings.isNullOrEmpty(tagAdapterItem.groupKey) && tagAdapterItem.groupKey.equals(groupId) && tagAdapterItem.item != null) {
          tagBases.add(tagAdapterItem.item.getTag());
        }
      }

      return tagBases;
    }
  }

  /**
   * Both lists are reset to the new data before the search runs, so a narrowing query starts from
   * the full new set rather than from stale results.
   */
  public final void setItems(List<TagsInGroupAdapterItem> items) {
    this.allItems.clear();
    this.allItems.addAll(items);
    this.filteredItems.clear();
    this.filteredItems.addAll(items);
    this.applySearch(this.searchQuery);
  }

  /**
   * Chooses the source list, filters it off the main thread and applies the result on the main
   * thread. A query that contains the previous one, ignoring case, starts from the current
   * results: after "ab", the query "abc" starts from filteredItems, while "a" or an empty query
   * starts again from allItems. A null query throws at toLowerCase.
   */
  public final void applySearch(String query) {
    // a narrowing search only needs to filter the current results
    ArrayList<TagsInGroupAdapterItem> itemsToFilter = this.allItems;
    if (query.toLowerCase().contains(this.searchQuery.toLowerCase()) && !Strings.isNullOrEmpty(query)) {
      itemsToFilter = new ArrayList<>(this.filteredItems);
    }


    // searchQuery is stored before filtering finishes, so bind and click code already treat the
    // list as searched, and the next call compares against this query.
    this.searchQuery = query;
    TagSetOnSubscribe onSubscribe = new TagSetOnSubscribe(3, this, itemsToFilter);
    // Filtering runs on the computation scheduler, and the result is applied on the Android main
    // thread because it changes adapter data and views.
    Single.<List<TagsInGroupAdapterItem>>create((Single.OnSubscribe) onSubscribe)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleSubscriber<List<TagsInGroupAdapterItem>>() {
              public void onSuccess(List<TagsInGroupAdapterItem> filteredItems) {

                GroupTagsListBaseAdapter.this.filteredItems.clear();
                GroupTagsListBaseAdapter.this.filteredItems.addAll(filteredItems);
                GroupTagsListBaseAdapter.this.refreshData(GroupTagsListBaseAdapter.this.filteredItems);
                GroupTagsListBaseAdapter.this.notifyDataSetChanged();
                if(GroupTagsListBaseAdapter.this.emptyViewListener != null) {
                  // Empty means no groups at all, or a single group with no items, such as one
                  // leftover group after a search matches nothing.
                  boolean isEmpty = GroupTagsListBaseAdapter.this.filteredItems.size() < 1;
                  if(GroupTagsListBaseAdapter.this.filteredItems.size() == 1 && ((TagsInGroupAdapterItem)GroupTagsListBaseAdapter.this.filteredItems.get(0)).getItems().isEmpty()) {
                    isEmpty = true;
                  }

                  GroupTagsListBaseAdapter.this.emptyViewListener.onEmptyStateChanged(isEmpty);
                }

                if(GroupTagsListBaseAdapter.this.filteredItems.size() > 0) {

                  // restore each group's expanded state
                  for(int i = GroupTagsListBaseAdapter.this.expandableList.groups.size() - 1; i >= 0; --i) {
                    // A group whose id is in expandedGroupIds is expanded if it is closed, and any
                    // other group is collapsed if it is open. The result follows expandedGroupIds,
                    // not what the previous list showed.
                    if(GroupTagsListBaseAdapter.this.expandedGroupIds.contains(((TagsInGroupAdapterItem)GroupTagsListBaseAdapter.this.expandableList.groups.get(i)).getGroupId())) {
                      if(i < GroupTagsListBaseAdapter.this.expandableList.groups.size() && !GroupTagsListBaseAdapter.this.isGroupExpanded(i)) {
                        GroupTagsListBaseAdapter.this.toggleGroup(i);
                      }
                    } else if(i < GroupTagsListBaseAdapter.this.expandableList.groups.size() && GroupTagsListBaseAdapter.this.isGroupExpanded(i)) {
                      GroupTagsListBaseAdapter.this.toggleGroup(i);
                    }
                  }
                }

              }

              // On an error, filteredItems and the view keep the previous results.
              public void onError(Throwable error) {
              }
            });
  }

  /**
   * Replaces only selectedTags. partialTags and checkedGroups do not change until
   * updateGroupCheckStates runs.
   */
  public final void setSelectedTags(ArrayList<TagBase> selectedTags) {
    this.selectedTags.clear();
    this.selectedTags.addAll(selectedTags);
  }

  /**
   * Recomputes checkedGroups from allItems, and does nothing unless both selection flags are on.
   * The default group is never checked. If every tag of a group is in selectedTags, the group is
   * checked and those tags move to partialTags; if every tag is already in partialTags, the group
   * stays checked; otherwise it is unchecked. Example: group G with tags x and y, and selectedTags
   * [x, y], ends with G checked, selectedTags empty and partialTags [x, y].
   */
  public final void updateGroupCheckStates() {
    if(this.selectionEnabled && this.groupSelectionEnabled) {
      Iterator iterator = this.allItems.iterator();

      while(true) {
        while(true) {
          ArrayList tagsInGroup;
          ExpandableGroup group;
          while(true) {
            if(!iterator.hasNext()) {
              return;
            }

            group = (ExpandableGroup)iterator.next();
            if(Objects.equals(((TagsInGroupAdapterItem)group).getGroupId(), TagList.GROUP_TAG_KEY_DEFAULT)) {
              tagsInGroup = new ArrayList();
              break;
            }

            // Without a search, the filtered group holds all its tags. During a search it may hold
            // only matches, so the full group is looked up by its title, which has to equal the
            // tags' groupName.
            if(this.searchQuery.isEmpty()) {
              tagsInGroup = new ArrayList(this.getTagsInGroup(((TagsInGroupAdapterItem)group).getGroupId()));
              break;
            }

            tagsInGroup = new ArrayList(this.getTagsByGroupName(((TagsInGroupAdapterItem)group).getTitle()));
            break;
          }

          // containsAll is true for an empty list, so this check keeps the default group, or a
          // name with no match, from counting as fully selected.
          if(tagsInGroup.isEmpty()) {
            this.checkedGroups.remove(group);
          } else if((new HashSet(this.selectedTags)).containsAll(tagsInGroup)) {
            if(!this.checkedGroups.contains(group)) {
              this.checkedGroups.add(group);
            }

            Iterator tagIterator = tagsInGroup.iterator();

            while(tagIterator.hasNext()) {
              TagBase tag = (TagBase)tagIterator.next();
              this.selectedTags.remove(tag);
              if(!this.partialTags.contains(tag)) {
                this.partialTags.add(tag);
              }
            }
          } else if((new HashSet(this.partialTags)).containsAll(tagsInGroup)) {
            if(!this.checkedGroups.contains(group)) {
              this.checkedGroups.add(group);
            }
          } else {
            this.checkedGroups.remove(group);
          }
        }
      }
    }
  }

  /**
   * Updates every attached holder showing this tag. Rows off screen are not touched; they get
   * their state from the lists when they are bound again.
   */
  public final void setTagChecked(RecyclerView recyclerView, TagBase tag, boolean checked) {
    if(recyclerView != null) {
      int childCount = recyclerView.getChildCount();
      for(int i = 0; i < childCount; ++i) {
        View view = recyclerView.getChildAt(i);
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        if(viewHolder instanceof TagChildViewHolder) {
          TagChildViewHolder tagViewHolder = (TagChildViewHolder)viewHolder;
          if(tagViewHolder.tag.equals(tag)) {
            tagViewHolder.applyState(checked, this.selectionEnabled);
          }
        }
      }

    }
  }

  /**
   * Updates only the first attached holder showing the tag: true shows it highlighted as part of a
   * group, false shows it unchecked. A null checked throws NullPointerException when it is
   * unboxed.
   */
  public final void updateTagState(RecyclerView recyclerView, TagBase tag, Boolean checked) {
    if(recyclerView != null) {
      int childCount = recyclerView.getChildCount();
      for(int i = 0; i < childCount; ++i) {
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
        if(viewHolder instanceof TagChildViewHolder) {
          TagChildViewHolder tagViewHolder = (TagChildViewHolder)viewHolder;
          if(tagViewHolder.tag.equals(tag)) {
            if(checked) {
              tagViewHolder.applyHighlight(this.selectionEnabled, this.groupSelectionEnabled);
            } else {
              tagViewHolder.updateExpanded(false, this.selectionEnabled);
            }
            return;
          }
        }

      }
    }
  }

  // the default and filter groups get a hidden header
  @Override
  public final int getGroupViewType(int position, ExpandableGroup group) {
    TagsInGroupAdapterItem tempItem = (TagsInGroupAdapterItem)group;
    String groupId = tempItem.getGroupId();

    // Example: the id "default" gives 4, "FILTER_GROUP_ID" gives 5, and any other id gives 3.
    // isGroup and both group create and bind methods rely on these three values.
    return groupId.equals("default") ? 4 : (groupId.equals("FILTER_GROUP_ID") ? 5 : 3);

  }

  @Override
  public final boolean isGroup(int viewType) {
    // Only these three values mark group rows.
    return viewType == 3 || viewType == 4 || viewType == 5;
  }

  @Override
  public final TagHeaderGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    TagHeaderGroupViewHolder viewHolder;
    // Types 4 and 5 share one layout and type 3 uses another. Any other type throws, since
    // getGroupViewType returns only these three.
    switch(viewType) {
      case 4:
      case 5:
        itemView = LayoutInflater.from(this.context).inflate(2131558526, parent, false);
        viewHolder = new TagHeaderGroupViewHolder(itemView);
        break;
      default:

        throw new IllegalArgumentException("Invalid viewType");
      case 3:
        itemView = LayoutInflater.from(this.context).inflate(2131558715, parent, false);
        viewHolder = new TagHeaderGroupViewHolder(itemView);
    }

    return viewHolder;
  }

  @Override
  public final TagChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(this.context).inflate(2131558716, parent, false);
    return new TagChildViewHolder(itemView, new WeakReference(this.context), this.deviceInfo);
  }

  @Override
  public final void onBindChildViewHolder(TagChildViewHolder holder, int flatPosition, ExpandableGroup group, int position) {
    TagChildViewHolder viewHolder = (TagChildViewHolder)holder;
    TextView title = viewHolder.getTitleText();
    Resources res = this.context.getResources();
    int orientation = res.getConfiguration().orientation;
    int columnCount = this.columnSettings.getColumnCount(orientation);
    View contentView = viewHolder.getContainer();
    // Resets any horizontal offset left on a recycled view.
    contentView.setX(0.0F);
    TagAdapterItem tagData = (TagAdapterItem)group.getItems().get(position);
    // Rows with an item fill the width and wrap their height. Rows without an item get
    // zero height, so they stay in the list but are not seen.
    if(tagData.item != null) {
      ViewGroup.LayoutParams defaultParams = viewHolder.itemView.getLayoutParams();
      defaultParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      defaultParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      viewHolder.itemView.setLayoutParams(defaultParams);
      // Only GroupTag tags are bound here. A row with another tag type keeps its full size but
      // gets no text, state or listeners.
      if(tagData.item.getTag() instanceof GroupTag) {
        GroupTag tag = (GroupTag)tagData.item.getTag();
        title.setText(tag.toString());
        viewHolder.tag = tag;
        if(this.selectionEnabled) {
          // With selection on and no search, a tag of a checked group is highlighted; otherwise
          // its check state comes from selectedTags. During a search, a tag in partialTags shows
          // as checked.
          if(this.searchQuery.isEmpty()) {
            if(this.checkedGroups.contains(group)) {
              viewHolder.applyHighlight(true, this.groupSelectionEnabled);
            } else {
              viewHolder.updateExpanded(this.selectedTags.contains(tag), true);
            }
          } else if(this.partialTags.contains(tag)) {
            viewHolder.updateExpanded(true, true);
          } else {
            viewHolder.updateExpanded(this.selectedTags.contains(tag), true);
          }
        } else {
          // Without selection, the row still shows whether the tag is in selectedTags, with
          // selection turned off in the holder.
          viewHolder.updateExpanded(this.selectedTags.contains(tag), false);
        }

        // The title and the rest of the row get separate listeners, of kinds 0 and 1.
        title.setOnClickListener(new TagChildClickListener(viewHolder, 0));
        contentView.setOnClickListener(new TagChildClickListener(viewHolder, 1));
        // The holder keeps its group, its position and this adapter, so click handling can find
        // the tag's group and call back here.
        viewHolder.group = group;
        viewHolder.index = position;
        viewHolder.adapter = this;
        viewHolder.updateTextLayout(columnCount, orientation == Configuration.ORIENTATION_PORTRAIT);
      }
    } else {
      ViewGroup.LayoutParams defaultParams1 = viewHolder.itemView.getLayoutParams();
      defaultParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
      defaultParams1.height = 0;
      viewHolder.itemView.setLayoutParams(defaultParams1);
    }

  }

  @Override
  public final void onBindGroupViewHolder(TagHeaderGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
    TagHeaderGroupViewHolder viewHolder = (TagHeaderGroupViewHolder)holder;
    // The type is read again from the flat position, so the hidden types 4 and 5 return early with
    // the row gone and no click listener.
    int viewType = this.getItemViewType(flatPosition);
    switch(viewType) {
      case 4:
      case 5:
        viewHolder.itemView.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(null);
        return;
      default:
        break;
      case 3:
        viewHolder.itemView.setVisibility(View.VISIBLE);
        String groupId = ((TagsInGroupAdapterItem)group).getGroupId();
        // The arrow shows as expanded when the group id is in expandedGroupIds, the same list
        // applySearch uses to restore expansion.
        viewHolder.setArrowExpanded(this.expandedGroupIds.contains(groupId));
    }

    TextView titleText = viewHolder.titleText;
    if(titleText != null) {
      titleText.setText(group.getTitle());
    }

    viewHolder.group = group;
    // Without selection, the arrow is hidden and no handler is attached, but the title, group and
    // gesture detector are still set.
    viewHolder.setArrowVisible(this.selectionEnabled);
    viewHolder.setSwipeGestureDetector(this.gestureDetector);
    if(this.selectionEnabled) {
      // The header shows as checked when its group is in checkedGroups.
      viewHolder.applyExpanded(this.checkedGroups.contains(group));
      viewHolder.getArrowView().setOnClickListener(new GroupHeaderClickHandler(this, viewHolder, group, flatPosition));
    }

    // The content and swipe views are moved back to x 0, so a recycled header shows no leftover
    // offset.
    View contentView = viewHolder.contentView;
    if(contentView != null) {
      contentView.setX(0.0F);
    }

    viewHolder.swipeView.setX(0.0F);
  }

  @Override
  public void onTagViewClick(RecyclerView.ViewHolder viewHolder) {
    if(viewHolder instanceof TagChildViewHolder) {
      TagChildViewHolder tagViewHolder = (TagChildViewHolder)viewHolder;
      TagBase tag = tagViewHolder.tag;
      List<TagBase> tempSelected;
      int childCount;
      RecyclerView.ViewHolder childHolder;
      // tempSelected holds the tapped tag's whole group: empty for the default group, the filtered
      // group's tags without a search, or the full group by name during a search. It stays null
      // when group selection is off and is read only when it is on.
      if(this.groupSelectionEnabled) {
        if(Objects.equals(((GroupTag)tag).groupName, TagList.GROUP_TAG_KEY_DEFAULT)) {
          tempSelected = new ArrayList();
        } else if(this.searchQuery.isEmpty()) {
          tempSelected = new ArrayList(this.getTagsInGroup(((TagsInGroupAdapterItem)tagViewHolder.group).getGroupId()));
        } else {
          tempSelected = this.getTagsByGroupName(((GroupTag)tagViewHolder.tag).groupName);
        }
      } else {
        tempSelected = null;
      }
      // First case: the tag belongs to a checked group. Example: group G has x, y and z all in
      // partialTags; tapping y unchecks y and G, and x and z go back to selectedTags and show as
      // checked.
      if(this.partialTags.contains(tag)) {
        // Without group selection, partial tags cannot be toggled, and the method returns before
        // notifying actionListener.
        if(!this.groupSelectionEnabled) {
          return;
        }

        this.partialTags.remove(tag);
        this.changedTags.remove(tag);
        tagViewHolder.updateExpanded(false, this.selectionEnabled);
        if(this.searchQuery.isEmpty()) {

          // uncheck the parent group
          ExpandableGroup singleGroup = tagViewHolder.group;
          this.checkedGroups.remove(singleGroup);
          // Only header holders attached to the RecyclerView are visited, and the first one
          // showing this group is cleared.
          childCount = this.delegate.getRecyclerView().getChildCount();

          for (int i = 0; i < childCount; ++i) {
            childHolder = this.delegate.getRecyclerView().getChildViewHolder(this.delegate.getRecyclerView().getChildAt(i));
            if (childHolder instanceof TagHeaderGroupViewHolder) {
              TagHeaderGroupViewHolder groupViewHolder = (TagHeaderGroupViewHolder) childHolder;
              ExpandableGroup headerGroup = groupViewHolder.group;
              if (headerGroup != null && headerGroup.equals(singleGroup)) {
                this.checkedGroups.remove(singleGroup);
                groupViewHolder.applyExpanded(false);
                break;
              }
            }
          }
          // the other tags of the group become single selections again
          for (TagBase t : tempSelected) {
            if (t.equals(tagViewHolder.tag)) {
              continue;
            }

            this.partialTags.remove(t);
            if (!this.selectedTags.contains(t)) {
              this.selectedTags.add(t);
            }

            // The attached row for t, if there is one, is shown as checked. Rows off screen pick
            // up the state from selectedTags when they are bound.
            childCount = this.delegate.getRecyclerView().getChildCount();

            for (int i = 0; i < childCount; ++i) {
              childHolder = this.delegate.getRecyclerView().getChildViewHolder(this.delegate.getRecyclerView().getChildAt(i));
              if (childHolder instanceof TagChildViewHolder) {
                TagChildViewHolder childViewHolder = (TagChildViewHolder) childHolder;
                if (t.equals(childViewHolder.tag)) {
                  this.partialTags.remove(t);
                  if (!this.selectedTags.contains(t)) {
                    this.selectedTags.add(t);
                  }
                  childViewHolder.updateExpanded(true, this.selectionEnabled);
                  break;
                }
              }
            }
          }
        } else {
          // During a search, the group is unchecked through updateGroupCheckStates, which looks up
          // the full group by name. The other tags of the group stay in partialTags.
          this.updateGroupCheckStates();
        }

      } else if(this.selectedTags.contains(tag)) {
        this.selectedTags.remove(tag);
        this.changedTags.remove(tag);
        tagViewHolder.updateExpanded(false, this.selectionEnabled);

      } else {
        // Third case: the tag becomes selected and is recorded in changedTags.
        this.selectedTags.add(tag);
        if(!this.changedTags.contains(tag)) {
          this.changedTags.add(tag);
        }

        tagViewHolder.updateExpanded(true, this.selectionEnabled);
        if(this.groupSelectionEnabled) {
          if(this.searchQuery.isEmpty()) {
            String name1 = ((GroupTag)tag).groupName;
            // once every tag of the group is selected, check the group and mark its tags
            if(!tempSelected.isEmpty() && this.searchQuery.isEmpty() && (new HashSet(this.selectedTags)).containsAll(tempSelected)) {
              // The first attached header whose title equals the tag's groupName is checked. The
              // group enters checkedGroups only if that header is attached.
              childCount = this.delegate.getRecyclerView().getChildCount();

              for(int i = 0; i < childCount; ++i) {
                childHolder = this.delegate.getRecyclerView().getChildViewHolder(this.delegate.getRecyclerView().getChildAt(i));
                if(childHolder instanceof TagHeaderGroupViewHolder) {
                  TagHeaderGroupViewHolder groupViewHolder = (TagHeaderGroupViewHolder)childHolder;
                  ExpandableGroup headerGroup = groupViewHolder.group;
                  if(headerGroup != null && headerGroup.getTitle().equals(name1)) {
                    if(!this.checkedGroups.contains(groupViewHolder.group)) {
                      this.checkedGroups.add(groupViewHolder.group);
                    }
                    groupViewHolder.applyExpanded(true);
                    break;
                  }
                }
              }

              // Each attached row of the group moves from selectedTags to partialTags and is
              // highlighted, and the scan stops once partialTags covers the whole group. Example:
              // with x already selected, tapping y selects y, then x and y both move to
              // partialTags if their rows are attached.
              childCount = this.delegate.getRecyclerView().getChildCount();

              children:
              for(int i = 0; i < childCount; ++i) {
                childHolder = this.delegate.getRecyclerView().getChildViewHolder(this.delegate.getRecyclerView().getChildAt(i));
                if(childHolder instanceof TagChildViewHolder) {
                  Iterator tagIterator = tempSelected.iterator();

                  while(tagIterator.hasNext()) {
                    TagBase t = (TagBase)tagIterator.next();
                    TagChildViewHolder childViewHolder = (TagChildViewHolder)childHolder;
                    if(t.equals(childViewHolder.tag)) {
                      this.selectedTags.remove(t);
                      if(!this.partialTags.contains(t)) {
                        this.partialTags.add(t);
                      }

                      if(!this.changedTags.contains(t)) {
                        this.changedTags.add(t);
                      }

                      childViewHolder.applyHighlight(this.selectionEnabled, this.groupSelectionEnabled);
                      if((new HashSet(this.partialTags)).containsAll(tempSelected)) {
                        break children;
                      }
                      break;
                    }
                  }
                }
              }

            }
          } else {
            // During a search, updateGroupCheckStates checks the full group by name and moves all
            // its tags to partialTags once every one of them is selected.
            this.updateGroupCheckStates();
          }
        }
      }
    }

    this.actionListener.onActionClicked();
  }

  /**
   * Supplies the RecyclerView whose attached holders onTagViewClick updates directly.
   */
  public interface GroupTagsListBaseAdapterDelegate {
    RecyclerView getRecyclerView();
  }

  /**
   * Called at the end of onTagViewClick.
   */
  public interface OnActionClickedListener {
    void onActionClicked();
  }
}
