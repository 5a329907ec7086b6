/*
 * Shows a video's annotation rows in a RecyclerView. Each row pairs a formatted start time with a
 * horizontal list of its tags, drawn by that row's own ListTagsAdapter. Rows live in two lists:
 * allItems holds everything loaded, and visibleItems holds the rows that pass the tag, creator and
 * mine-only filters, which is what the list displays. loadRows and refreshRows compute new row
 * lists on a background scheduler and hand them to RowsLoadSubscriber and RowsRefreshSubscriber,
 * which write them back to the adapter on the main thread; a load is always followed by a refresh.
 * Team names arrive asynchronously and redraw single rows through TeamNameCallback and
 * TeamIndexCallback, while a meeting-mode event stream is subscribed in the constructor and
 * disposed when the adapter is detached.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.singletons.TagInfoManager;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeServiceEntryPoint;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation;
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.homesearch.SearchResultClickListener;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate;
import com.galvano.spoch.utils.TagInfoProvider;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.qrcode.TaskOnSubscribe;
import com.galvano.spoch.utils.videos.AnnotationHelper;
import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.views.widgets.ListAnnotationsCallbacks;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Single;

public class AnnotationListViewAdapter extends RecyclerView.Adapter<AnnotationListViewAdapter.RecordHolder> {
    /**
     * The prefixes give user-tag and canvas keys their own namespace, so a user id or creator id
     * never collides with a plain group-tag name, callout text or team id when getFilteredItems
     * compares keys.
     */
    private static final String CANVAS_PREFIX = "canvas:";
    private static final String USER_TAG_PREFIX = "user:";

    public final LambdaObserver loadSubscription;
    public boolean showHours = false;
    public final ArrayList<User> users;
    public final Context context;
    public final int itemLayoutId;
    /**
     * Tag filters currently chosen; getFilteredItems keeps a row only when every entry matches one
     * of its tags. Each bound ListTagsAdapter receives this same list object, not a copy.
     */
    public List<AnnotationAdapterItem> selectedItems;
    public OnFilterConditionUpdatedListener filterListener;
    /**
     * When set, expanded rows that have an annotation are kept only if that annotation was created
     * by this wrapper's user.
     */
    public CreatorWrapper creatorFilter;
    /**
     * When true, only expanded rows survive filtering, except that creatorFilter alone decides
     * expanded rows with an annotation, and the refresh toast shows the row count.
     */
    public boolean mineOnly;
    public Toast toast;
    public final boolean showReplies;
    public final boolean readOnly;
    public final UserTeamRepository userTeamRepository;
    public final UserSession userSession;
    public final TagInfoProvider tagInfoProvider;
    /**
     * Maps each visible row's rowIndex span to its position in visibleItems; it is rebuilt every
     * time visibleItems is replaced.
     */
    public final TreeMap<TimeKeyRange, Integer> timeRanges = new TreeMap<>();
    public final DeviceInfo deviceInfo;
    /**
     * Every loaded row, unfiltered; RowsLoadSubscriber replaces it as a whole.
     */
    public final ArrayList<RowItem> allItems;
    /**
     * Rows after filtering, in display order. getItemCount and onBindViewHolder read only this
     * list, and RowsRefreshSubscriber refills it before notifying.
     */
    public final ArrayList<RowItem> visibleItems;
    public ListAnnotationsCallbacks controller;
    public Boolean selectedFlag;
    /**
     * One pool shared by every row's horizontal tag list, so tag views that scroll out of one row
     * can be reused by another.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    public OnItemClickListener itemClickListener;
    public final boolean editable;

    public AnnotationListViewAdapter(Context context, int itemLayoutId, ArrayList<RowItem> annotations,
                                     List<User> users, boolean showReplies, boolean isEditable, boolean readOnly,
                                     UserTeamRepository userTeamRepository1, DeviceInfo deviceInfo, UserSession userSession1, boolean showHours) {
        userTeamRepository = userTeamRepository1;
        this.tagInfoProvider = TagInfoManager.getInstance().tagInfoProvider;
        this.deviceInfo = deviceInfo;
        this.userSession = userSession1;
        this.showHours = showHours;

        this.itemLayoutId = itemLayoutId;
        this.context = context;
        this.selectedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.users = new ArrayList<>();
        if (users != null) {
            this.users.addAll(users);
        }
        // Each row's tags are sorted in place before the row is stored, and both lists start with
        // the same rows because no filter is active yet.
        var rows = new ArrayList<RowItem>();
        for (var i : annotations) {
            AnnotationHelper.sortTags(i.subItems);

            rows.add(i);
        }
        allItems.addAll(rows);
        visibleItems.clear();
        visibleItems.addAll(rows);
        rebuildTimeIndex(rows);

        this.showReplies = showReplies;
        this.editable = isEditable;
        this.readOnly = readOnly;

        // The subscription is kept in a field so onDetachedFromRecyclerView can dispose it.
        loadSubscription = (LambdaObserver) EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), MeetingModeServiceEntryPoint.class)
                .getMeetingModeService().getMeetingModeEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchingDelegate(this, 9), new ServiceResultMapper(21), new ThreadHeaderAction(0), Functions.emptyConsumer());
    }

    public void dismissToast() {
        if (this.toast != null) {
            this.toast.cancel();
        }
    }

    /**
     * Builds a new visible row list on the computation scheduler via TaskOnSubscribe and applies
     * it on the main thread in RowsRefreshSubscriber. checkEnd becomes its applyChecked flag and
     * stayInMiddle its useLayoutListener flag. The call returns before the rows change, so
     * visibleItems still holds the old rows when it returns.
     */
    public void refreshRows(boolean checkEnd, boolean showToast, boolean stayInMiddle) {
        Single<ArrayList<RowItem>> single = Single.create(new TaskOnSubscribe(this, 1));

        single.subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RowsRefreshSubscriber(this, checkEnd, stayInMiddle, showToast));
    }

    /**
     * Hands allRows to TaskOnSubscribe off the main thread. RowsLoadSubscriber then replaces
     * allItems with the result and either clears all filters (reset true) or refreshes with
     * checkEnd passed as the layout-listener flag; either way exactly one refresh follows.
     */
    public void loadRows(ArrayList<RowItem> allRows, boolean reset, boolean checkEnd) {
        Single<List<RowItem>> single = Single.create(new TaskOnSubscribe(this, allRows));

        single.subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RowsLoadSubscriber(this, reset, checkEnd));
    }


    /**
     * Listeners get a snapshot of the filter state before re-filtering, then the refresh runs with
     * applyChecked and the toast both turned on.
     */
    public void notifyFilterChanged() {
        if (filterListener != null) {
            filterListener.onFilterConditionUpdated(new FilterCondition(mineOnly, selectedItems, creatorFilter));
        }
        refreshRows(true, true, false);
    }

    /**
     * Filters allItems in order into a new list and leaves allItems untouched. When tag filters
     * are selected, each row's tags are turned into string keys, and every selected item must find
     * its key among them, so filters combine with AND. The creator and mine-only rule is then
     * applied the same way as when no tag filter is selected.
     */
    public ArrayList<RowItem> getFilteredItems() {
        var tempAll = new ArrayList<RowItem>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (var i = 0; i < allItems.size(); i++) {
                var row = allItems.get(i);

                // Rows without a tag list cannot satisfy any tag filter and are dropped.
                if (row.subItems != null) {
                    // Keys of the row's tags, matched against the selected filter items below
                    var names = new ArrayList<String>();
                    for (var subItem : row.subItems) {
                        if (subItem instanceof GroupTagAnnotation) {
                            names.add(((GroupTagAnnotation) subItem).getName());
                        } else if (subItem instanceof UserTagAnnotation) {
                            names.add(USER_TAG_PREFIX + ((UserTagAnnotation) subItem).getUserId());
                        } else if (subItem instanceof CalloutAnnotation) {
                            names.add(((CalloutAnnotation) subItem).getText());
                        } else if (subItem instanceof TeamTagAnnotation) {
                            // Besides keying the row by team id, this asks for the team's display
                            // name. The callback gets the result list being built here and, once
                            // the name loads, redraws the row at its index in that list.
                            tagInfoProvider.fetchTeamName(userTeamRepository,
                                    ((TeamTagAnnotation) subItem).getTeamId(), new TeamIndexCallback(this, tempAll, row));
                            names.add(((TeamTagAnnotation) subItem).getTeamId());
                        } else if (subItem instanceof CanvasAnnotation) {
                            names.add(CANVAS_PREFIX + ((CanvasAnnotation) subItem).getCreatedByUser());
                        }
                    }
                    // An item matches if its text or team id is among the keys. Otherwise a
                    // non-canvas item with a user needs the key user:<id>, a canvas item needs
                    // canvas:<id>, and any other item fails. Example: selected items with text A
                    // and user u7, checked against keys [A, user:u7], give matched 2, which equals
                    // the size, so the row passes.
                    var matched = 0;
                    for (var item : selectedItems) {
                        if ((Strings.isNullOrEmpty(item.text) || !names.contains(item.text)) &&
                                (Strings.isNullOrEmpty(item.teamId) || !names.contains(item.teamId))) {
                            if (!item.isCanvas && item.user != null) {
                                if (item.user.getId() == null || !names.contains(USER_TAG_PREFIX + item.user.getId())) {
                                    continue;
                                }
                            } else if (item.isCanvas) {
                                if (item.user == null) {
                                    continue;
                                }

                                if (item.user.getId() == null || !names.contains(CANVAS_PREFIX + item.user.getId())) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        }

                        matched++;
                    }

                    // The creator filter decides expanded rows that have an annotation. Every
                    // other row falls to the mine-only rule, which keeps only expanded rows when
                    // on and every row when off.
                    if (matched == selectedItems.size()) {
                        if (creatorFilter != null && row.annotation != null && row.expanded) {
                            if (creatorFilter.user.getId().equals(row.annotation.getCreatedByUser())) {
                                tempAll.add(row);
                            }
                        } else {
                            if (mineOnly && row.expanded) {
                                tempAll.add(row);
                            } else {
                                if (!mineOnly) {
                                    tempAll.add(row);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            for (var i = 0; i < allItems.size(); i++) {
                var row = allItems.get(i);

                if (creatorFilter != null && row.annotation != null && row.expanded) {
                    if (creatorFilter.user.getId().equals(row.annotation.getCreatedByUser())) {
                        tempAll.add(row);
                    }
                } else {
                    if (mineOnly && row.expanded) {
                        tempAll.add(row);
                    } else {
                        if (!mineOnly) {
                            tempAll.add(row);
                        }
                    }
                }
            }
        }
        return tempAll;
    }

    /**
     * Each row gets a range from its rowIndex to the next row's rowIndex, and the last row gets a
     * range that starts and ends at its own. Example: rowIndex values 0, 5 and 9 give (0,5) to 0,
     * (5,9) to 1 and (9,9) to 2. An empty list leaves the map empty, because the loop bound is -1
     * and the size check fails. Keys compare by start only, so two rows with the same rowIndex
     * share one key, and the later position replaces the earlier one.
     */
    public void rebuildTimeIndex(List<RowItem> rowItems) {
        timeRanges.clear();
        int i = 0;
        for (; i < rowItems.size() - 1; i++) {
            timeRanges.put(new TimeKeyRange(rowItems.get(i).rowIndex, rowItems.get(i + 1).rowIndex), i);
        }

        if (rowItems.size() > 0) {
            // After the loop, i equals size - 1, which is the last row.
            timeRanges.put(new TimeKeyRange(rowItems.get(i).rowIndex, rowItems.get(i).rowIndex), i);
        }
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        var holder = new RecordHolder(view, this.showReplies);
        holder.tagsRecycler = view.findViewById(R.id.tagsRecycler);
        holder.timeView = view.findViewById(R.id.timeView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        // The row is read at the holder's current binding position rather than the position
        // argument. The team-name and time-click callbacks also keep this pos.
        int pos = holder.getBindingAdapterPosition();
        var item = visibleItems.get(pos);

        ArrayList<AnnotationAdapterItem> annotationItems = new ArrayList<>();
        // If a row has several callouts, the text of the last one is used.
        var callout = "";
        for (var itemAnnotation : item.subItems) {
            if (itemAnnotation instanceof GroupTagAnnotation) {
                AnnotationAdapterItem adapterItem = new AnnotationAdapterItem();
                adapterItem.text = ((GroupTagAnnotation) itemAnnotation).getName();

                annotationItems.add(adapterItem);
            }
            if (itemAnnotation instanceof UserTagAnnotation) {
                var itemUser = tagInfoProvider.getUser(((UserTagAnnotation) itemAnnotation).getUserId());
                // An unknown user id still yields a tag, backed by a new, empty User.
                if (itemUser == null) {
                    itemUser = new User();
                }

                AnnotationAdapterItem adapterItem = new AnnotationAdapterItem();
                adapterItem.text = itemUser.getName();
                adapterItem.user = itemUser;

                annotationItems.add(adapterItem);
            }
            if (itemAnnotation instanceof CalloutAnnotation) {
                callout = ((CalloutAnnotation) itemAnnotation).getText();
            }
            if (itemAnnotation instanceof TeamTagAnnotation) {
                var teamId = ((TeamTagAnnotation) itemAnnotation).getTeamId();
                // The name returned here is used as it is; TeamNameCallback redraws this position
                // when the fetch succeeds.
                var name = tagInfoProvider.fetchTeamName(userTeamRepository,
                        teamId, new TeamNameCallback(this, pos));
                AnnotationAdapterItem adapterItem = new AnnotationAdapterItem();
                adapterItem.teamId = teamId;
                adapterItem.text = name;

                annotationItems.add(adapterItem);
            }
        }

        // Header creator: an author of type Hidden is used as given. Otherwise the creator id is
        // looked up in users, falling back to the current session user when it is absent, and an
        // annotation with no creator id gets a wrapper without a user.
        CreatorWrapper creator = null;
        if (item.annotation != null) {
            if (item.annotation.getAuthor() != null
                    && item.annotation.getAuthor().getUserType().equals("Hidden")) {
                creator = new CreatorWrapper(item.annotation.getAuthor(), item.annotation, callout);
            } else if (item.annotation.getCreatedByUser() != null && !item.annotation.getCreatedByUser().isEmpty()) {
                var user = users.stream().filter(u -> item.annotation.getCreatedByUser().equals(u.getId())).findFirst();

                if (user.isPresent()) {
                    creator = new CreatorWrapper(user.get(), item.annotation, callout);
                } else {
                    creator = new CreatorWrapper(userSession.getUserFlow().getValue(), item.annotation, callout);
                }
            } else {
                creator = new CreatorWrapper(item.annotation, callout);
            }
        } else if (item.expanded)
        {
            // An expanded row with no annotation gets a placeholder canvas annotation owned by the
            // current session user, with zero replies and the default flag set. Rows that are
            // neither annotated nor expanded get no creator.
            User user = userSession.getUserFlow().getValue();
            CanvasAnnotation canvasAnnotation = new CanvasAnnotation();
            canvasAnnotation.setReplyCount(0);
            canvasAnnotation.setDefault(true);
            canvasAnnotation.setCreatedByUser(user.getId());
            creator = new CreatorWrapper(user, canvasAnnotation, callout);
        }


        // A fresh tags adapter is built on every bind, so every field below is set again here and
        // nothing carries over from the holder's previous row.
        holder.tagsAdapter = new ListTagsAdapter(context, annotationItems, creator, null,
                editable, readOnly, deviceInfo, selectedFlag);
        holder.tagsAdapter.selected = item.selected;
        // Shared by reference, so tag toggles and filter changes in either adapter see the same
        // list.
        holder.tagsAdapter.selectedItems = selectedItems;
        // CreatorWrapper.equals decides whether this row's creator is the active creator filter.
        if (creatorFilter != null && creatorFilter.equals(creator)) {
            holder.tagsAdapter.bottomHighlighted = true;
        } else {
            holder.tagsAdapter.bottomHighlighted = false;
        }

        holder.tagsAdapter.selectedIndex = pos;
        holder.tagsAdapter.topHighlighted = mineOnly;
        holder.tagsAdapter.showHeader = item.expanded;
        holder.tagsAdapter.itemClickListener = itemClickListener;
        holder.tagsAdapter.replyExpanded = showReplies;

        holder.tagsLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.tagsRecycler.setAdapter(holder.tagsAdapter);
        holder.tagsRecycler.setLayoutManager(holder.tagsLayoutManager);
        holder.tagsRecycler.setRecycledViewPool(recycledViewPool);
        // startTime is scaled by 1000 and floored before formatting, so 12.3456 becomes 12345.
        String label = TimeUtil.formatDuration((int) Math.floor(item.startTime * 1000), showHours);
        holder.timeView.setText(label);
        // Tapping the time forwards this row's pos to SearchResultClickListener.
        holder.timeView.setOnClickListener(new SearchResultClickListener(this, pos, 3));
        // Heights change only when the list is editable; the colour and background always follow
        // the row's selected flag.
        holder.applyStyle(item.selected, this.editable);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Ends the meeting-mode subscription made in the constructor, so SwitchingDelegate
        // receives no more events. Reattaching does not subscribe again, because subscribing
        // happens only in the constructor.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            DisposableHelper.dispose(loadSubscription);
        }
    }

    /**
     * Snapshot of the filter state sent to OnFilterConditionUpdatedListener; the no-argument form
     * describes no active filter.
     */
    public static class FilterCondition {
        public final boolean mineOnly;
        public final ArrayList<AnnotationAdapterItem> selectedItems;
        public CreatorWrapper creator;

        public FilterCondition() {
            this.mineOnly = false;
            this.selectedItems = new ArrayList<>();
        }

        public FilterCondition(boolean mineOnly, List<AnnotationAdapterItem> selectedItems, CreatorWrapper creator) {
            this.mineOnly = mineOnly;
            // The list is copied, so later edits to the adapter's selectedItems do not change this
            // snapshot; the items themselves are shared, and a null list throws
            // NullPointerException.
            this.selectedItems = new ArrayList<>(selectedItems);
            this.creator = creator;
        }
    }

    /**
     * Key for timeRanges. Ordering, equality and hash all use startTime alone, so endTime is
     * carried but never compared.
     */
    public static class TimeKeyRange implements Comparable<TimeKeyRange> {
        public final int endTime;
        public final int startTime;

        public TimeKeyRange(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public int compareTo(TimeKeyRange o) {
            return this.startTime - o.startTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TimeKeyRange)) return false;
            var that = (TimeKeyRange) o;
            return this.startTime == that.startTime;
        }

        @Override
        public int hashCode() {
            return startTime;
        }
    }

    /**
     * Holds one row's time label and tag list; the tag adapter and layout manager are replaced on
     * each bind.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final boolean canReply;
        public final int selectedHeight;
        public final int unselectedHeight;
        public RecyclerView tagsRecycler;
        public ListTagsAdapter tagsAdapter;
        public LinearLayoutManager tagsLayoutManager;
        public TextView timeView;

        public RecordHolder(View itemView, boolean canReply) {
            super(itemView);
            this.canReply = canReply;
            // The selected and unselected heights of the time label come from two dimension
            // resources, read once per holder.
            selectedHeight = itemView.getContext().getResources().getDimensionPixelOffset(2131166025);
            unselectedHeight = itemView.getContext().getResources().getDimensionPixelOffset(2131166026);
        }

        /**
         * Restyles an already bound row in place without rebinding: first the time label, then
         * each tag view currently laid out. Positions with no attached view are skipped, because
         * findViewByPosition returns null for them.
         */
        public void updateSelection(boolean selected) {
            this.applyStyle(selected, true);
            tagsAdapter.selected = selected;
            for (int i = 0; i < tagsLayoutManager.getItemCount(); i++) {
                var view = tagsLayoutManager.findViewByPosition(i);
                if (view != null) {
                    var v = tagsRecycler.getChildViewHolder(view);
                    if (v instanceof ListTagsAdapter.HeaderHolder) {
                        var h = (ListTagsAdapter.HeaderHolder) v;
                        h.applySelection(selected, tagsAdapter.topHighlighted,
                                tagsAdapter.bottomHighlighted, tagsAdapter.creator.canvasAnnotation.isReplyTagVisible(), canReply);

                        // A reply count above zero counts only when replies are expanded for this
                        // list.
                        var replyHasContent =
                                tagsAdapter.replyExpanded &&
                                        tagsAdapter.creator != null
                                        && tagsAdapter.creator.canvasAnnotation != null &&
                                        tagsAdapter.creator.canvasAnnotation.getReplyCount() > 0;
                        if (selected) {
                            // The status icon has four states: selected or not, each with and
                            // without reply content.
                            h.statusIcon.setImageResource(replyHasContent ? 2131231309 : 2131231308);
                        } else {
                            h.statusIcon.setImageResource(replyHasContent ? 2131231311 : 2131231310);
                        }
                    } else if (v instanceof ListTagsAdapter.ReplyViewHolder) {
                        var h = (ListTagsAdapter.ReplyViewHolder) v;
                        h.applySelection(selected);
                    } else if (v instanceof ListTagsAdapter.TagViewHolder) {
                        var h = (ListTagsAdapter.TagViewHolder) v;
                        // Adapter positions run ahead of items by getReplyOffset, so the offset is
                        // subtracted to index items; a negative result means the holder sits
                        // before the tags, and it is left as it is.
                        var offset = tagsAdapter.getReplyOffset();
                        var position = h.getAbsoluteAdapterPosition();
                        if (position - offset >= 0) {
                            var item = tagsAdapter.items.get(position - offset);
                            // A tag is marked when it is also one of the active filter items.
                            var itemSelected = tagsAdapter.selectedItems != null && tagsAdapter.selectedItems.contains(item);
                            h.applySelection(selected, itemSelected);
                        }
                    }
                }
            }
        }

        /**
         * Styles the time label for the selected state; with layoutVisible false, its height is
         * left untouched.
         */
        public void applyStyle(boolean selected, boolean layoutVisible) {
            // Padding is saved first because setBackground can replace it with the drawable's own
            // padding; it is restored at the end.
            var paddingLeft = timeView.getPaddingStart();
            var paddingTop = timeView.getPaddingTop();
            var paddingRight = timeView.getPaddingEnd();
            var paddingBottom = timeView.getPaddingBottom();
            if (layoutVisible) {
                var layoutSize = new TagCellSelectionSize(selectedHeight, unselectedHeight);
                ViewGroup.LayoutParams params = timeView.getLayoutParams();

                if (selected) {
                    params.height = layoutSize.selectedHeight;
                } else {
                    params.height = layoutSize.unselectedHeight;
                }

                timeView.setLayoutParams(params);
            }
            timeView.setTextColor(selected ? Color.WHITE : ListTagsAdapter.TRANSLUCENT_WHITE);
            timeView.setBackground(AppCompatResources.getDrawable(timeView.getContext(),
                    selected ? 2131231482 : 2131231481));

            timeView.setPaddingRelative(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public interface OnFilterConditionUpdatedListener {
        void onFilterConditionUpdated(FilterCondition filterCondition);
    }

    /**
     * Starts at -1, which is not a valid adapter position.
     */
    public abstract static class TrackedTimeOnItemClickListener implements OnItemClickListener {
        public int lastClickedPosition = -1;
    }

    public interface OnItemFilterListener {
    }

    /**
     * Row and tag interactions; the adapter passes its listener on to every ListTagsAdapter it
     * binds.
     */
    public interface OnItemClickListener {
        boolean hasSelection();

        void onCreatorChanged(CreatorWrapper adapterItem, int position);

        void onTagToggled(AnnotationAdapterItem adapterItem, int position, boolean isAnnotation);

        void onReplyRequested(int position);
        void onReplyCountClicked(int position);

        void onTagsCleared();

        void onTagRemoved(int position);

        void onAddTagRequested();

        void onCreatorClicked(CreatorWrapper adapterItem, int position);

        void onTagLongClicked(AnnotationAdapterItem adapterItem, int position);

        void onMoreClicked();
    }
}
