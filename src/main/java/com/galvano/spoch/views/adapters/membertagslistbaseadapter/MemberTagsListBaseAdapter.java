/*
 * Drives an expandable, searchable RecyclerView of team members grouped under headers, with swipe
 * actions and tag selection. Group headers use one of three view types chosen from the group info
 * class, and child rows show a member's avatar, name, selection icon and swipe buttons. setItems
 * stores the full list and calls filterItems, which builds a result list on a background
 * scheduler. Back on the main thread it swaps that result into filteredItems, re-syncs expand
 * state, reports emptiness and scrolls to a pending member. Selection lives in selectedTags and
 * selectedGroups; toggleTag updates both and repaints visible holders through adapterDelegate,
 * which must be set, like tagSelectView, before any toggle.
 */
package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.ui.screens.tagSet.GroupHeaderClickHandler;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetOnSubscribe;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.membertag.FilterTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.models.adapter.membertag.RoleTypeMemberGroupInfo;
import com.galvano.spoch.models.customs.TeamMemberRoleType;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.helper.SingleTapConfirm;
import com.galvano.spoch.views.TagSelectTagListBaseView;
import com.galvano.spoch.views.widgets.FilterableMultiTypeExpandableRecyclerViewAdapter;
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberTagsListBaseAdapter
        extends FilterableMultiTypeExpandableRecyclerViewAdapter<MemberHeaderGroupViewHolder, MemberChildViewHolder>
        implements OnMemberViewTouchHandle, OnTagViewClickHandle {
    public final Context context;
    public final GestureDetector gestureDetector;
    /**
     * Tags in the order they were selected; toggleTag appends a tag only if absent and removes it
     * on deselect, so a reselected tag moves to the end.
     */
    public final ArrayList<TagBase> recentTags;
    /**
     * Groups whose member tags are all selected, kept in step with selectedTags by
     * refreshGroupSelection; role groups that have members are never added or removed there.
     */
    public final ArrayList<ExpandableGroup> selectedGroups;
    /**
     * A plain list, so setSelectedTags can leave duplicates in it; getSelectedTagsUnique returns
     * them collapsed.
     */
    public final ArrayList<TagBase> selectedTags;
    public MemberAdapterDelegate adapterDelegate;
    public TagSelectTagListBaseView tagSelectView;
    public EditMemberFragment editMemberFragment;
    /**
     * Keys of expanded groups. Header binding looks them up as
     * String.valueOf(groupInfo.hashCode()), while the expand sync in filterItems looks them up as
     * String.valueOf(group).
     */
    public final ArrayList<String> expandedGroupHashes;
    /**
     * Swipe distance for group headers: one action button.
     */
    public final int actionButtonWidth;
    /**
     * Swipe distance for child rows: three action widths, narrowed to a third for members whose
     * remove and more buttons are hidden.
     */
    public final int actionsWidth;
    public final boolean checkable;
    public final boolean isSelectable;
    public final Boolean multiSelectEnabled;
    public final DeviceInfo deviceInfo;
    public final boolean useColumnLayout;
    public final ColumnSettingsUtility columnSettings;
    /**
     * Last keyword passed to filterItems; the next call compares against it to decide whether it
     * can narrow the previous result.
     */
    public String searchText;
    /**
     * Member to scroll to once a filter result with at least one group arrives; it is cleared
     * after that attempt.
     */
    public TeamMemberResource pendingScrollMember;
    /**
     * Full data set from setItems; filteredItems holds the groups currently shown.
     */
    public final ArrayList<MembersInGroupAdapterItem> allItems;
    public final ArrayList<MembersInGroupAdapterItem> filteredItems;
    /**
     * Member whose own row hides the remove and more buttons.
     */
    public TeamMemberResource currentMember;
    public OnEmptyViewListener emptyViewListener;
    public View emptyView;

    public MemberTagsListBaseAdapter(
            Context context,
            List<MembersInGroupAdapterItem> itemGroups,
            boolean checkable,
            boolean isSelectable,
            boolean enableMultiSelect,
            @Nullable ColumnSettingsUtility columnSettings,
            boolean useColumnLayout,
            DeviceInfo deviceInfo
    ) {
        super(itemGroups);
        this.recentTags = new ArrayList<>();
        this.selectedGroups = new ArrayList<>();
        this.selectedTags = new ArrayList<>();
        this.searchText = "";
        this.allItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.context = context;
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());
        this.expandedGroupHashes = new ArrayList<>();

        this.deviceInfo = deviceInfo;

        // Tablets and phones use different per-action dimensions, and both are tripled for the
        // three child actions; e.g. 56 px per action gives actionsWidth 168. Both branches read
        // the same button-width dimension.
        if (deviceInfo.isTablet) {
            actionsWidth = 3 * context.getResources().getDimensionPixelOffset(R.dimen.holderActionWidth);
            actionButtonWidth = context.getResources().getDimensionPixelOffset(R.dimen.holder_action_button_width);
        } else {
            actionsWidth = 3 * context.getResources().getDimensionPixelOffset(R.dimen.action_width);
            actionButtonWidth = context.getResources().getDimensionPixelOffset(R.dimen.holder_action_button_width);
        }

        this.checkable = checkable;
        this.isSelectable = isSelectable;
        this.multiSelectEnabled = enableMultiSelect;

        this.columnSettings = columnSettings;
        this.useColumnLayout = useColumnLayout;

        // Runs the filter with the empty initial searchText, so the whole list is searched and the
        // result is applied asynchronously on the main thread after construction returns.
        setItems(itemGroups);
    }

    public interface OnItemClickedListener {
    }

    /**
     * Exposes the base adapter's list, whose group order and expanded flags filterItems reads when
     * syncing expansion and computing scroll positions.
     */
    public ExpandableList getExpandableList() {
        return expandableList;
    }

    @Override
    public final MemberChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the Context through a WeakReference, so it does not hold it strongly.
        WeakReference<Context> weakContext = new WeakReference<>(context);
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_item_participant, parent, false);

        return new MemberChildViewHolder(itemView, weakContext, deviceInfo);
    }

    @Override
    public final void onBindChildViewHolder(MemberChildViewHolder holder, int flatPosition, ExpandableGroup group, int position) {
        MemberChildViewHolder vh = (MemberChildViewHolder) holder;

        final View contentView = vh.contentView;
        final ImageView avatarView = vh.avatarView;
        final View removeButton = vh.deleteButton;
        final View moreButton = vh.moreButton;

        // A recycled holder may still be slid open from its previous row, so its offset is reset
        // before binding.
        contentView.setX(0);

        MemberAdapterItem adapterItem = (MemberAdapterItem) group.getItems().get(position);
        final TeamMemberResource teamMemberResource = adapterItem.member;
        final User user = teamMemberResource.getUser();
        final String avatarUrl = user.getPicture() != null ? user.getPicture().getUrl() : "";

        ImageUtil.loadImageWithPlaceholders(avatarUrl, avatarView, 2131231646, 2131231640);

        vh.unsubscribe();
        // A new UserTag is built on every bind, so the contains checks below match by equals, not
        // identity.
        UserTag userTag = new UserTag(user);

        vh.nameView.setText(user.getName());
        vh.userTag = userTag;
        vh.actionsRevealed = this.isSelectable;
        vh.swipeEnabled = this.checkable;
        vh.showBadge = this.multiSelectEnabled;
        vh.applyIcon(false);
        vh.group = group;
        // Selection shows only in selectable lists. In multi-select, a row whose whole group is
        // selected gets the selected icon with both side panels hidden; otherwise the icon follows
        // whether this user's tag is in selectedTags.
        if (isSelectable) {
            if (multiSelectEnabled) {
                if (selectedGroups.contains(group)) {
                    vh.applyIcon(true);
                    vh.leftPanel.setVisibility(View.GONE);
                    vh.rightPanel.setVisibility(View.GONE);
                } else {
                    vh.applyIcon(selectedTags.contains(userTag));
                }
            } else {
                vh.applyIcon(selectedTags.contains(userTag));
            }
        }

        contentView.setOnTouchListener(new MemberChildViewHolder.SelectItemTouchListener(vh, gestureDetector, editMemberFragment, adapterItem));

        // Child rows start with the full three-action swipe; the branches below narrow it for
        // members who cannot be removed.
        vh.swipeWidth = actionsWidth;
        vh.parentAdapter = this;
        vh.activeAdapter = this;

        avatarView.setOnClickListener(v -> {
            vh.onItemEvent(adapterItem);
        });

        // Listeners and visibility are set on every bind because holders are recycled, and buttons
        // hidden for one member must reappear for the next.
        if (!isSelectable) {
            vh.editButton.setOnClickListener(new MemberTagsClickListener(this, adapterItem, 0));
            removeButton.setOnClickListener(new MemberTagsClickListener(this, adapterItem, 1));
            moreButton.setOnClickListener(new MemberTagsClickListener(this, adapterItem, 2));

            removeButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);

            // The current member's row hides remove and more, and its swipe shrinks to a third,
            // e.g. 168 to 56 px, so only edit is revealed.
            if (this.currentMember != null) {
                if (this.currentMember.getUser().getId().equals(teamMemberResource.getUser().getId())) {
                    removeButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    vh.swipeWidth = this.actionsWidth / 3;
                } else {
                    removeButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.VISIBLE);
                }
            }

            // For a manager row this check runs last and decides the final button visibility. It
            // hides the buttons only when the row is the signed-in user, whose session value must
            // be non-null here.
            if (teamMemberResource.getRole().equals(TeamMemberRoleType.Manager)) {
                User currentUser = LegacyUserSession.getUserSession().getUserFlow().getValue();
                String currentUserId = currentUser.getId();
                if (teamMemberResource.getUser().getId().equals(currentUserId)) {
                    removeButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    vh.swipeWidth = this.actionsWidth / 3;
                } else {
                    removeButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // columnSettings must be non-null whenever useColumnLayout is true. The column count is
        // read for the current orientation on each bind, so rotation takes effect as rows rebind.
        if (useColumnLayout) {
            Configuration configuration = context.getResources().getConfiguration();
            int orientation = configuration.orientation;
            int columnCount = columnSettings.getColumnCount(orientation);
            boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

            vh.updateLayout(columnCount, isPortrait);
        }
    }

    @Override
    public final MemberHeaderGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        MemberHeaderGroupViewHolder headerGroupViewHolder;

        // Types match getGroupViewType. Type 5 gets the hidden-members layout, 3 and 4 share the
        // group layout, and any other type throws.
        switch (viewType) {
            case 5:
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.lay_group_hide_members, parent, false);
                headerGroupViewHolder = new MemberHeaderGroupViewHolder(itemView);
                break;
            case 3:
            case 4:
                itemView = LayoutInflater.from(context).inflate(R.layout.lay_group_members, parent, false);
                headerGroupViewHolder = new MemberHeaderGroupViewHolder(itemView);
                break;

            default:
                throw new IllegalArgumentException("Invalid viewType");
        }

        return headerGroupViewHolder;
    }

    @Override
    public final boolean isGroup(int viewType) {
        // Must list exactly the types getGroupViewType returns, or headers would be routed to
        // child view holders.
        return viewType == 3 || viewType == 4 || viewType == 5;
    }

    @Override
    public final int getGroupViewType(int flatPosition, ExpandableGroup group) {
        // GroupType info gives 3, FilterType info gives 5, and every other info class gives 4.
        MemberGroupInfo memberGroupInfo = ((MembersInGroupAdapterItem) group).getGroupAndIndex();

        int type;
        if (memberGroupInfo instanceof GroupTypeMemberGroupInfo) {
            type = 3;
        } else if (memberGroupInfo instanceof FilterTypeMemberGroupInfo) {
            type = 5;
        } else {
            type = 4;
        }

        return type;
    }

    @Override
    public final void onBindGroupViewHolder(
            MemberHeaderGroupViewHolder holder,
            int flatPosition,
            ExpandableGroup group
    ) {
        MemberHeaderGroupViewHolder vh = (MemberHeaderGroupViewHolder) holder;
        int type = getItemViewType(flatPosition);

        // Type 5 headers are hidden and made unclickable, and none of the binding below runs for
        // them.
        if (type == 5) {
            vh.itemView.setVisibility(View.GONE);
            vh.itemView.setOnClickListener(null);
            return;
        }

        View swipeView = vh.swipeView;
        ImageView indicator = vh.arrowIcon;
        TextView titleText = vh.titleText;
        View labelPanel = vh.layoutRole;
        View warningIcon = vh.delete;
        View contentView = vh.contentView;

        // Resets any swipe offset left over from the holder's previous group.
        swipeView.setX(0);


        MemberGroupInfo memberGroupInfo = ((MembersInGroupAdapterItem) group).getGroupAndIndex();

        switch (type) {
            case 3:
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (warningIcon != null) {
                    warningIcon.setVisibility(View.VISIBLE);
                }
                if (labelPanel != null) {
                    labelPanel.setVisibility(View.GONE);
                }
                if (titleText != null) {
                    titleText.setText(memberGroupInfo.toString());
                }

                // The arrow state comes from expandedGroupHashes, keyed by the group info's
                // hashCode as a string.
                if (expandedGroupHashes != null) {
                    boolean expanded = expandedGroupHashes.contains(String.valueOf(memberGroupInfo.hashCode()));
                    vh.setArrowExpanded(expanded);
                }
                break;
            case 4:
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (warningIcon != null) {
                    warningIcon.setVisibility(View.GONE);
                }
                if (labelPanel != null) {
                    labelPanel.setVisibility(View.VISIBLE);
                }
                TextView labelText = vh.text;
                if (labelText != null) {
                    labelText.setText(memberGroupInfo.toString());
                }
                vh.cachedGroup = null;
                break;
        }

        vh.swipeEnabled = checkable;
        vh.group = group;
        // The selection indicator appears only in multi-select, and then the title's left margin
        // is set to zero.
        indicator.setVisibility(this.multiSelectEnabled ? View.VISIBLE : View.GONE);
        if (this.multiSelectEnabled) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
            lp.leftMargin = 0;
            titleText.setLayoutParams(lp);
        }
        vh.setSwipeGestureDetector(gestureDetector);
        if (this.multiSelectEnabled) {
            vh.setSelected(selectedGroups.contains(group));
            // Tapping the indicator hands this header, its flat position and its group info to
            // GroupHeaderClickHandler.
            indicator.setOnClickListener(new GroupHeaderClickHandler(this, vh, flatPosition, memberGroupInfo, 2));
        }

        if (warningIcon != null) {
            warningIcon.setOnClickListener(new ActionClickListener(14, this, group));
        }
        // Headers swipe by a single button width, unlike child rows.
        vh.swipeWidth = actionButtonWidth;
        if (contentView != null)
            contentView.setX(0);
    }

    /**
     * Recomputes selectedGroups from selectedTags, in multi-select only, over allItems rather than
     * just the filtered groups. Empty groups are dropped, non-empty role groups are left alone,
     * and others are selected exactly when all their tags are. E.g. for group tags {A, B} and
     * selectedTags {A}, the group stays unselected; adding B selects it, and removing A deselects
     * it again.
     */
    public final void refreshGroupSelection() {
        if (multiSelectEnabled) {
            for (ExpandableGroup group : allItems) {
                if (getTagsInGroup(((MembersInGroupAdapterItem) group).getGroupAndIndex()).isEmpty()) {
                    selectedGroups.remove(group);
                } else if (((MembersInGroupAdapterItem) group).getGroupAndIndex() instanceof RoleTypeMemberGroupInfo) {
                    // role groups are left as they are
                } else if (selectedGroups.contains(group)) {
                    // Copying selectedTags into a HashSet makes each containsAll a set of hash
                    // lookups rather than repeated list scans.
                    if (!new HashSet<>(selectedTags).containsAll(getTagsInGroup(((MembersInGroupAdapterItem) group).getGroupAndIndex()))) {
                        selectedGroups.remove(group);
                    }
                } else {
                    if (new HashSet<>(selectedTags).containsAll(getTagsInGroup(((MembersInGroupAdapterItem) group).getGroupAndIndex()))) {
                        selectedGroups.add(group);
                    }
                }
            }
        }
    }

    /**
     * Collects UserTags from the first item in allItems whose group info equals group. Only
     * members whose groupName matches group.toString() ignoring case and who have a user are
     * counted; no matching item gives an empty list.
     */
    public final ArrayList<UserTag> getTagsInGroup(MemberGroupInfo group) {
        ArrayList<UserTag> tagsToFilter = new ArrayList<>();

        for (MembersInGroupAdapterItem item : allItems) {
            if (!item.getGroupAndIndex().equals(group)) continue;

            for (MemberAdapterItem memberItem : item.getItems()) {
                if (memberItem != null && !Strings.isNullOrEmpty(memberItem.groupName)
                        && memberItem.groupName.equalsIgnoreCase(group.toString()) && memberItem.member.getUser() != null) {
                    tagsToFilter.add(new UserTag(memberItem.member.getUser()));
                }
            }
            // Only the first matching group item is read.
            break;
        }

        return tagsToFilter;
    }

    /**
     * Keeps the first occurrence of each tag in selection order, comparing with equals; e.g. [A,
     * B, A] gives [A, B].
     */
    public final ArrayList<TagBase> getSelectedTagsUnique() {
        ArrayList<TagBase> uniqueTags = new ArrayList<>();
        for (TagBase tag : selectedTags)
            if (!uniqueTags.contains(tag))
                uniqueTags.add(tag);
        return new ArrayList<>(uniqueTags);
    }

    /**
     * Replaces both lists and reapplies the current searchText, so new data keeps the active
     * search.
     */
    public final void setItems(List<MembersInGroupAdapterItem> members) {
        allItems.clear();
        allItems.addAll(members);
        filteredItems.clear();
        filteredItems.addAll(members);
        filterItems(searchText);
    }

    /**
     * keyword must be non-null. When it is non-empty and contains the previous keyword ignoring
     * case, the search narrows the current filteredItems; otherwise it starts from allItems. E.g.
     * "an" then "ann" searches the earlier result, while "ann" then "an", or an empty keyword,
     * searches everything.
     */
    public final void filterItems(String keyword) {
        ArrayList<MembersInGroupAdapterItem> itemToSearch = keyword.toLowerCase().contains(searchText.toLowerCase()) && !Strings.isNullOrEmpty(keyword) ?
                new ArrayList<>(filteredItems) : allItems;
        // searchText changes before the async work finishes, so a quick second call compares
        // against this keyword even if this result has not arrived yet.
        searchText = keyword;

        // TagSetOnSubscribe builds the list on the computation scheduler, and onSuccess runs on
        // the main thread, where adapter state and views can be touched.
        Single.<List<MembersInGroupAdapterItem>>create((Single.OnSubscribe) new TagSetOnSubscribe(4, this, itemToSearch))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<MembersInGroupAdapterItem>>() {
                    public final void onSuccess(List<MembersInGroupAdapterItem> memberAdapterItems) {
                        filteredItems.clear();
                        filteredItems.addAll(memberAdapterItems);
                        refreshData(filteredItems);

                        final ExpandableList expandableList = MemberTagsListBaseAdapter.this.expandableList;
                        CrashlyticsLogUtil.logInfo("ExpandableCrash", "onDataChanged : before notifyDataSetChanged");
                        notifyDataSetChanged();

                        if (emptyViewListener != null) {
                            // The listener gets true when the result has no groups.
                            emptyViewListener.onEmptyStateChanged(memberAdapterItems.size() <= 0);
                        }

                        CrashlyticsLogUtil.logInfo("ExpandableCrash", "onDataChanged : before updateCollapsedLayout");

                        // bring each group's expand state in line with the stored keys
                        for (int i = expandableList.groups.size() - 1; i >= 0; i--) {
                            // Walking from the last group to the first, a group whose
                            // String.valueOf form is stored is collapsed if expanded, and every
                            // other group is expanded if collapsed.
                            if (expandedGroupHashes.contains(String.valueOf(expandableList.groups.get(i)))) {
                                if (i < expandableList.groups.size()) {
                                    if (isGroupExpanded(i))
                                        toggleGroup(i);
                                }
                            } else {
                                if (i < expandableList.groups.size()) {
                                    if (!isGroupExpanded(i))
                                        toggleGroup(i);
                                }
                            }
                        }

                        CrashlyticsLogUtil.logInfo("ExpandableCrash", "onDataChanged : after updateCollapsedLayout");

                        // An empty result stops here, so pendingScrollMember stays set for a later
                        // result.
                        if (memberAdapterItems.size() <= 0) {
                            return;
                        }

                        // The target is a flat adapter index. Each earlier group adds its header
                        // plus its items when expanded, and the member adds itemIndex + 1. E.g.
                        // group 0 expanded with 3 items, group 1 collapsed, and the member at
                        // index 2 of group 2 gives 4 + 1 + 3 = 8.
                        if (pendingScrollMember != null) {
                            final TeamMemberResource memberToSelect = pendingScrollMember;
                            int memberPosition = -1;
                            search:
                            for (int groupIndex = 0; groupIndex < expandableList.groups.size(); ++groupIndex) {
                                MembersInGroupAdapterItem group = (MembersInGroupAdapterItem) expandableList.groups.get(groupIndex);

                                for (int itemIndex = 0; itemIndex < group.getItemCount(); itemIndex++) {
                                    MemberAdapterItem adapterItem = (MemberAdapterItem) group.getItems().get(itemIndex);
                                    // Only role groups are searched, so the scroll lands on the
                                    // member's role-group row.
                                    if (!(group.getGroupAndIndex() instanceof RoleTypeMemberGroupInfo))
                                        continue;
                                    if (memberToSelect.equals(adapterItem.member)) {
                                        memberPosition = 0;

                                        for (int set = 0; set < groupIndex; ++set) {
                                            memberPosition += expandableList.expandedGroupIndexes.get(set) ? expandableList.groups.get(set).getItemCount() + 1 : 1;
                                        }

                                        memberPosition += itemIndex + 1;
                                        break search;
                                    }
                                }
                            }

                            if (memberPosition >= 0) {
                                adapterDelegate.getLayoutManager().scrollToPosition(memberPosition);
                            }

                            // Cleared whether or not the member was found, so each pending scroll
                            // is tried against one non-empty result; adapterDelegate must be set
                            // when a match is found.
                            pendingScrollMember = null;
                        }
                    }

                    public final void onError(Throwable e) {
                    }
                });
    }

    /**
     * Replaces the selection without updating selectedGroups or any view; refreshGroupSelection
     * and refreshVisibleSelection bring those in line.
     */
    public final void setSelectedTags(ArrayList<TagBase> tags) {
        selectedTags.clear();
        selectedTags.addAll(tags);
    }

    /**
     * Repaints attached holders only, in multi-select only; rows off screen get the same state
     * from onBindChildViewHolder when they are rebound.
     */
    public final void refreshVisibleSelection() {
        if (multiSelectEnabled) {
            RecyclerView.ViewHolder holder;
            for (int i = 0, size = adapterDelegate.getRecyclerView().getChildCount(); i < size; i++) {
                holder = adapterDelegate.getRecyclerView().getChildViewHolder(adapterDelegate.getRecyclerView().getChildAt(i));
                if (holder instanceof MemberChildViewHolder) {
                    MemberChildViewHolder vh = (MemberChildViewHolder) holder;
                    if (selectedGroups.contains(vh.group)) {
                        vh.applyIcon(true);
                        vh.leftPanel.setVisibility(View.GONE);
                        vh.rightPanel.setVisibility(View.GONE);
                    } else {
                        vh.applyIcon(selectedTags.contains(vh.userTag));
                    }
                }
                if (holder instanceof MemberHeaderGroupViewHolder) {
                    MemberHeaderGroupViewHolder vh = (MemberHeaderGroupViewHolder) holder;
                    vh.setSelected(selectedGroups.contains(vh.group));
                }
            }
        }
    }

    /**
     * Updates each visible child row showing this tag. Multi-select changes only the icon, and
     * single-select calls applyState.
     */
    public final void updateTagState(TagBase tag, boolean selected) {
        for (int i = 0, size = adapterDelegate.getRecyclerView().getChildCount(); i < size; ++i) {
            RecyclerView.ViewHolder holder = adapterDelegate.getRecyclerView().getChildViewHolder(adapterDelegate.getRecyclerView().getChildAt(i));
            if (holder instanceof MemberChildViewHolder) {
                MemberChildViewHolder vh = (MemberChildViewHolder) holder;
                if (vh.userTag.equals(tag)) {
                    if (multiSelectEnabled) {
                        vh.applyIcon(selected);
                    } else {
                        vh.applyState(selected);
                    }
                }
            }
        }
    }

    /**
     * Flips the tapped row's tag in selectedTags and recentTags, then repaints.
     */
    public final void toggleTag(RecyclerView.ViewHolder holder) {
        if (holder instanceof MemberChildViewHolder) {
            UserTag tag = ((MemberChildViewHolder) holder).userTag;
            boolean selected = selectedTags.contains(tag);
            if (selected) {
                selectedTags.remove(tag);
                recentTags.remove(tag);

                // With no search active, all visible rows and headers are repainted from the
                // recomputed group selection; during a search only rows showing this tag change.
                if (multiSelectEnabled) {
                    refreshGroupSelection();
                    if (searchText.isEmpty())
                        refreshVisibleSelection();
                    else
                        updateTagState(tag, false);
                } else {
                    updateTagState(tag, false);
                }
            } else {
                selectedTags.add(tag);
                if (!recentTags.contains(tag))
                    recentTags.add(tag);

                if (multiSelectEnabled) {
                    refreshGroupSelection();
                    if (searchText.isEmpty())
                        refreshVisibleSelection();
                    else
                        updateTagState(tag, true);
                } else {
                    updateTagState(tag, true);
                }
            }

        }
        // Runs on every call, even when holder is not a member row, so tagSelectView must be set.
        tagSelectView.fireActionClicked();
    }


    /**
     * Supplies the layout manager used for the pending scroll and the RecyclerView whose attached
     * children the refresh methods walk.
     */
    public interface MemberAdapterDelegate {
        WrapContentGridLayoutManager getLayoutManager();

        RecyclerView getRecyclerView();
    }

    public interface OnActionClickedListener {
        void onActionClicked(TeamMemberResource tm);
    }
}
