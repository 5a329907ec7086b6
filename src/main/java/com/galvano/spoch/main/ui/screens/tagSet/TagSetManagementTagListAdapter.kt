/*
 * Shows tag groups as an expandable list in which each group header is a folder row and each child
 * is either a group tag or a user tag with a photo, and it tracks which tags are selected. setTags
 * stores the full list and then calls setFilter. setFilter builds the filtered groups on a
 * computation thread, then on the main thread passes them to refreshData, redraws the list, syncs
 * expanded folders with checkedGroupIds and closes selectionDialog. The group id picks the header
 * view type, and view types 4 and 5 show their children with no visible header. Tapping a child
 * adds or removes it in selectedTags unless it is in lockedTags, and selectionDialog is told of
 * each change.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.api.client.repackaged.com.google.common.base.Strings
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.common.Picture
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment
import com.galvano.spoch.utils.ImageUtil
import com.galvano.spoch.utils.PixelUtil
import com.galvano.spoch.utils.helper.SingleTapConfirm
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnTagViewClickHandle
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnTagViewTouchHandle
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagChildViewHolder
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagHeaderGroupViewHolder
import com.galvano.spoch.views.widgets.FilterableMultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TagSetManagementTagListAdapter(context: Context, groups: List<ExpandableGroup<Parcelable>>?, editable: Boolean, isSelectionStatusIconToBeShown: Boolean, areIndividualTagsClickableWhenGroupSelected: Boolean, columnSettingsUtility: ColumnSettingsUtility, deviceInfo: DeviceInfo) : FilterableMultiTypeExpandableRecyclerViewAdapter<TagHeaderGroupViewHolder?, TagChildViewHolder?>(groups), OnTagViewTouchHandle, OnTagViewClickHandle {


    /**
     * Used for inflating and for reading resources and orientation while binding, so rows reflect
     * the current configuration.
     */
    private val context: Context
    /**
     * The last query given to setFilter, kept with its original case, so setTags can reapply it
     * and the next setFilter can tell whether the filter only narrowed.
     */
    var filterText = ""
    private val deviceInfo: DeviceInfo
    /**
     * The latest filter result, which is the data the list shows. It is replaced wholesale in
     * onSuccess.
     */
    private val filteredTags = ArrayList<TagsInGroupAdapterItem>()
    /**
     * The unfiltered groups from the last setTags. A filter is computed from this list whenever
     * the query does not extend the previous one.
     */
    val allTags = ArrayList<TagsInGroupAdapterItem>()
    /**
     * Tags the user has picked, whether group tags or user tags. Membership is tested with
     * contains, so it depends on the tags' equality.
     */
    val selectedTags = ArrayList<TagBase?>()
    /**
     * Group tags that taps cannot toggle. updateLockedTag keeps each tag at most once and keeps
     * locked tags out of selectedTags.
     */
    private val lockedTags = ArrayList<GroupTag>()
    private val gestureDetector: GestureDetector
    private val selectionStatusIconShown: Boolean
    /**
     * Ids of folders that must be expanded after each filter pass. Folder headers also draw their
     * expanded state from this list.
     */
    val checkedGroupIds = ArrayList<String>()
    private val individualTagsClickableWhenGroupSelected: Boolean
    /**
     * Twice the pixel value for 55dp. Headers receive half of it as their swipe width.
     */
    private val indentWidth: Int
    private val columnSettingsUtility: ColumnSettingsUtility
    /**
     * When set, it is told about every selection change and is closed after each filter result
     * arrives.
     */
    var selectionDialog: TagSelectionByOverallVideoDialogFragment? = null

    /**
     * Groups whose header is drawn as selected. A group tag child inside one of them is
     * highlighted instead of showing its own selection state.
     */
    val selectedGroups = ArrayList<ExpandableGroup<*>>()
    private val editable: Boolean
    /**
     * Both lists receive the same contents before filtering runs, so the rows stay populated until
     * the asynchronous result replaces filteredTags.
     */
    fun setTags(tags: List<TagsInGroupAdapterItem>) {
        allTags.clear()
        allTags.addAll(tags)
        filteredTags.clear()
        filteredTags.addAll(tags)
        setFilter(filterText)
    }

    /**
     * Filters asynchronously and returns at once, so the list only changes later in onSuccess.
     * Example: after "ab", the query "abc" narrows and filters a copy of filteredTags. The query
     * "a" does not contain "ab", so it starts again from allTags. An empty query is never treated
     * as narrowing and always uses allTags.
     */
    fun setFilter(query: String) {
        // Both strings are lowercased with the default locale so that a change of case alone still
        // counts as narrowing.
        val adjustedQuery = query.lowercase(Locale.getDefault())
        val previousQuery = filterText.lowercase(Locale.getDefault())
        // a query that extends the previous one can be filtered from the already filtered groups
        val filterNarrowed = adjustedQuery.contains(previousQuery, false)
        val isFilterActive = !Strings.isNullOrEmpty(query)
        // filteredTags is copied because onSuccess clears that same list, and the copy keeps the
        // input apart from the list being rebuilt.
        val filterable = if (filterNarrowed && isFilterActive) {
            ArrayList(filteredTags)
        } else {
            allTags
        }
        // The query is stored before TagSetOnSubscribe is given this adapter, so the new value is
        // what it sees through the adapter.
        filterText = query
        val onSubscribe = TagSetOnSubscribe(0, this, filterable) as Single.OnSubscribe<List<TagsInGroupAdapterItem>>

        // The work runs on the computation scheduler, and the result is observed on the Android
        // main thread because the adapter and views may only be touched there.
        Single.create<List<TagsInGroupAdapterItem>>(onSubscribe)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<List<TagsInGroupAdapterItem?>>() {
                    override fun onSuccess(value: List<TagsInGroupAdapterItem?>) {
                        filteredTags.clear()
                        val newGroups: List<TagsInGroupAdapterItem?> = value
                        filteredTags.addAll(newGroups as List<TagsInGroupAdapterItem>)
                        // refreshData gets the new groups before notifyDataSetChanged, so the
                        // redraw uses the new groups and their expanded state.
                        refreshData(filteredTags)
                        notifyDataSetChanged()
                        // Expanded state is synced only when the result has at least one group,
                        // and not when it is a single group with no items. For example, one empty
                        // group skips the loop.
                        if (filteredTags.size >= 1 && !(filteredTags.size == 1 && filteredTags[0].getItems().isEmpty())) {
                            // sync each group's expanded state with the checked group ids
                            for (i in expandableList.groups.indices.reversed()) {
                                // Example: if checkedGroupIds holds "g1" and group 2 has id "g1"
                                // and is collapsed, it is toggled open. A group whose id is not
                                // listed is toggled closed if it is open.
                                if (checkedGroupIds.contains((expandableList.groups[i] as TagsInGroupAdapterItem).groupId)) {
                                    if (i < expandableList.groups.size && !isGroupExpanded(i)) {
                                        toggleGroup(i)
                                    }
                                } else {
                                    if (i < expandableList.groups.size && isGroupExpanded(i)) {
                                        toggleGroup(i)
                                    }
                                }
                            }
                        }
                        // The dialog is closed after every filter result, including results from a
                        // narrowed query.
                        selectionDialog?.closeDialog()
                    }

                    override fun onError(error: Throwable) {
                    }
                })
    }

    /**
     * Maps group ids to header types: "default" gives 4, "FILTER_GROUP_ID" gives 5, and any other
     * id gives 3 for a folder row.
     */
    override fun getGroupViewType(position: Int, group: ExpandableGroup<*>): Int {
        val tagsInGroupAdapterItem = group as TagsInGroupAdapterItem
        val groupId = tagsInGroupAdapterItem.groupId
        // 3: tags in a folder, 4: tags without a folder, 5: tags matching the filter
        if (groupId == "default") return 4
        return if (groupId == "FILTER_GROUP_ID") {
            5
        } else 3
    }

    /**
     * Must accept exactly the values getGroupViewType returns, so that every other view type is
     * handled as a child row.
     */
    override fun isGroup(viewType: Int): Boolean {
        return viewType == 3 || viewType == 4 || viewType == 5
    }

    /**
     * Folder groups (3) inflate the folder layout, and types 4 and 5 share the no-folder layout.
     * Any other type throws.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): TagHeaderGroupViewHolder? {
        val context = context
        val view: View
        when (viewType) {
            3 -> {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_folder, parent, false)
                return TagHeaderGroupViewHolder(view)
            }
            4, 5 -> {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_no_folder, parent, false)
                return TagHeaderGroupViewHolder(view)
            }
        }
        throw IllegalArgumentException("Invalid viewType")
    }

    override fun onBindGroupViewHolder(holder: TagHeaderGroupViewHolder?, position: Int, group: ExpandableGroup<*>) {
        val headerGroupViewHolder = holder as TagHeaderGroupViewHolder
        // The type is read from the flat position, not from the group, and it matches
        // getGroupViewType for this header.
        when (getItemViewType(position)) {
            5, 4 -> {
                // Headers of type 4 and 5 are hidden and lose their click listener, and binding
                // stops here, so their children appear as one list with no header.
                headerGroupViewHolder.itemView.visibility = View.GONE
                headerGroupViewHolder.itemView.setOnClickListener(null)
                return
            }
            3 -> {
                headerGroupViewHolder.itemView.setVisibility(View.VISIBLE)
                val folderId = (group as TagsInGroupAdapterItem).groupId
                // The folder's expanded arrow follows checkedGroupIds, the same source the filter
                // pass uses to open groups.
                headerGroupViewHolder.applyExpanded(checkedGroupIds.contains(folderId))
            }
        }
        val textView2 = group.title
        headerGroupViewHolder.titleText?.text = textView2
        headerGroupViewHolder.group = group
        // The arrow shows only when selection status icons are enabled. It still receives a click
        // handler whether or not it is visible.
        headerGroupViewHolder.setArrowVisible(selectionStatusIconShown)
        headerGroupViewHolder.setSwipeGestureDetector(gestureDetector)
        // A header is drawn as selected when its group instance is in selectedGroups.
        headerGroupViewHolder.applySelected(selectedGroups.contains(group))
        val arrowView: View? = headerGroupViewHolder.getArrowView()
        // The click handler is given this adapter, the holder, the flat position and the group, so
        // a click refers to the position this header had at bind time.
        arrowView!!.setOnClickListener(GroupHeaderClickHandler(this, headerGroupViewHolder, position, group, 0))
        // Example: indentWidth is twice the pixels for 55dp, so the swipe width equals the pixels
        // for 55dp.
        headerGroupViewHolder.setSwipeWidth(indentWidth / 2)
        // Both the content and the swipe views are moved back to x = 0, so a reused holder does
        // not keep the offset from an earlier swipe.
        if (headerGroupViewHolder.getContentView() != null) headerGroupViewHolder.getContentView()!!.x = 0f
        headerGroupViewHolder.swipeView.x = 0f
    }

    /**
     * All children use the same row layout, and the holder keeps the context only through a
     * WeakReference.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): TagChildViewHolder? {
        val context = context
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_tag, parent, false)
        return TagChildViewHolder(view,
                WeakReference(context),
                deviceInfo)
    }

    /**
     * Binds a child row in one of three ways: a row with no tag is collapsed to zero height, a
     * group tag shows its name, and a user tag shows its user's name and photo, with sizes chosen
     * by device type, orientation and column count.
     */
    override fun onBindChildViewHolder(holder: TagChildViewHolder?, flatPos: Int, group: ExpandableGroup<*>, childIndex: Int) {
        val childViewHolder = holder as TagChildViewHolder
        val textView = childViewHolder.getTitleText()
        val imageView = childViewHolder.getBadgeView()
        val resources = context.resources
        val configuration = resources.configuration
        val orientation = configuration.orientation
        // The column count is looked up for the current orientation, so rotating the screen can
        // change the sizing picked below.
        val columnNumber = columnSettingsUtility.getColumnCount(orientation)

        //Fix widths
        val item: TagAdapterItem = group.getItems().get(childIndex) as TagAdapterItem
        // Every row with a tag resets width and height, because this reused holder may have been
        // collapsed to zero height for an empty item before.
        if (item.item != null) {
            val layoutParams = childViewHolder.itemView
                    .layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            childViewHolder.itemView.layoutParams = layoutParams
            childViewHolder.setLastInGroup(true)
            val tagType = item.item.getTag()
            val isFolder = tagType is GroupTag
            val tag = item.item.getTag()
            val selectedTags = selectedTags
            val showSelectionStatus = selectionStatusIconShown
            if (isFolder) {
                val groupTag = tag as GroupTag
                textView.text = groupTag.toString()
                childViewHolder.tag = groupTag
                if (selectedGroups.contains(group)) {
                    // When the whole group is selected, the row is highlighted, and whether it
                    // stays clickable is passed in as individualTagsClickableWhenGroupSelected.
                    childViewHolder.applyHighlight(showSelectionStatus, individualTagsClickableWhenGroupSelected)
                } else {
                    val isSelected = selectedTags.contains(groupTag)
                    childViewHolder.updateExpanded(isSelected, showSelectionStatus)
                }
                if (imageView != null) {
                    // Group tag rows have no photo, so the badge is hidden. A user tag row reusing
                    // this holder sets the badge visible again.
                    imageView.visibility = View.GONE
                }
                childViewHolder.group = group
                childViewHolder.index = childIndex
                val isPortrait1 = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                // The text layout depends on the column count and on whether the screen is in
                // portrait.
                childViewHolder.updateTextLayout(columnNumber, isPortrait1)
            } else if (tag is UserTag) {
                val userTag = tag as UserTag?
                textView.text = userTag!!.user.name
                childViewHolder.tag = userTag
                childViewHolder.group = group
                childViewHolder.index = childIndex
                val isPortrait1 = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                val contextWeakReference = childViewHolder.contextRef
                // On a tablet only the text's right margin changes, to 8dp, and the badge size and
                // margins are left as the layout defines them.
                if (childViewHolder.deviceInfo!!.isTablet) {
                    val textViewLayoutParams = textView.layoutParams as MarginLayoutParams
                    textViewLayoutParams.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 8)
                    textView.layoutParams = textViewLayoutParams
                } else if (imageView != null) {
                    // Portrait sizing by column count: 1 or 2 columns give a 16dp badge inset, the
                    // column1x size, 16sp text and 16/7/12/7dp margins. 3 columns give 12dp,
                    // column1x1, 14sp and 4/11/12/11dp. 4 columns give 12dp, column2x, 14sp and
                    // 2/9/12/9dp. Any other count leaves the sizes as they were.
                    if (isPortrait1) {
                        if (columnNumber == 1) {
                            val marginLayoutParams = imageView.layoutParams as MarginLayoutParams
                            marginLayoutParams.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            imageView.layoutParams = marginLayoutParams
                            val layoutParams1 = imageView.layoutParams
                            // The dimension is read through the holder's weak context reference,
                            // which has to still be present while binding.
                            layoutParams1.height = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            layoutParams1.width = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            imageView.layoutParams = layoutParams1
                            val textViewLayoutParams2 = textView.layoutParams as MarginLayoutParams
                            // TextView.setTextSize with a plain float uses sp units.
                            textView.textSize = 16f
                            textViewLayoutParams2.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            textViewLayoutParams2.topMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textViewLayoutParams2.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            textViewLayoutParams2.bottomMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textView.layoutParams = textViewLayoutParams2
                        } else if (columnNumber == 2) {
                            val marginLayoutParams = imageView.layoutParams as MarginLayoutParams
                            marginLayoutParams.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            imageView.layoutParams = marginLayoutParams
                            val layoutParams1 = imageView.layoutParams
                            layoutParams1.height = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            layoutParams1.width = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            imageView.layoutParams = layoutParams1
                            val textViewLayoutParams2 = textView.layoutParams as MarginLayoutParams
                            textView.textSize = 16f
                            textViewLayoutParams2.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            textViewLayoutParams2.topMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textViewLayoutParams2.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            textViewLayoutParams2.bottomMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textView.layoutParams = textViewLayoutParams2
                        } else if (columnNumber == 3) {
                            val marginLayoutParams = imageView.layoutParams as MarginLayoutParams
                            marginLayoutParams.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            imageView.layoutParams = marginLayoutParams
                            val layoutParams1 = imageView.layoutParams
                            layoutParams1.height = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x1)
                            layoutParams1.width = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x1)
                            imageView.layoutParams = layoutParams1
                            val textViewLayoutParams2 = textView.layoutParams as MarginLayoutParams
                            textView.textSize = 14f
                            textViewLayoutParams2.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 4)
                            textViewLayoutParams2.topMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 11)
                            textViewLayoutParams2.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            textViewLayoutParams2.bottomMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 11)
                            textView.layoutParams = textViewLayoutParams2
                        } else if (columnNumber == 4) {
                            val marginLayoutParams = imageView.layoutParams as MarginLayoutParams
                            marginLayoutParams.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            imageView.layoutParams = marginLayoutParams
                            val layoutParams1 = imageView.layoutParams
                            layoutParams1.height = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column2x)
                            layoutParams1.width = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column2x)
                            imageView.layoutParams = layoutParams1
                            val textViewLayoutParams2 = textView.layoutParams as MarginLayoutParams
                            textView.textSize = 14f
                            textViewLayoutParams2.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 2)
                            textViewLayoutParams2.topMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 9)
                            textViewLayoutParams2.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            textViewLayoutParams2.bottomMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 9)
                            textView.layoutParams = textViewLayoutParams2
                        }
                    } else {
                        // In landscape, counts 1 to 4 all use the large sizing: a 16dp inset, the
                        // column1x badge, 16sp text and 16/7/12/7dp margins. Any other count
                        // changes nothing.
                        if (columnNumber == 1 || columnNumber == 2) {
                            val marginLayoutParams = imageView.layoutParams as MarginLayoutParams
                            marginLayoutParams.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            imageView.layoutParams = marginLayoutParams
                            val layoutParams1 = imageView.layoutParams
                            layoutParams1.height = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            layoutParams1.width = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            imageView.layoutParams = layoutParams1
                            val textViewLayoutParams2 = textView.layoutParams as MarginLayoutParams
                            textView.textSize = 16f
                            textViewLayoutParams2.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            textViewLayoutParams2.topMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textViewLayoutParams2.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            textViewLayoutParams2.bottomMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textView.layoutParams = textViewLayoutParams2
                        } else if (columnNumber == 3 || columnNumber == 4) {
                            val marginLayoutParams = imageView.layoutParams as MarginLayoutParams
                            marginLayoutParams.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            imageView.layoutParams = marginLayoutParams
                            val layoutParams1 = imageView.layoutParams
                            layoutParams1.height = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            layoutParams1.width = contextWeakReference.get()!!.getResources().getDimensionPixelOffset(R.dimen.tag_dialog_image_size_column1x)
                            imageView.layoutParams = layoutParams1
                            val textViewLayoutParams2 = textView.layoutParams as MarginLayoutParams
                            textView.textSize = 16f
                            textViewLayoutParams2.leftMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 16)
                            textViewLayoutParams2.topMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textViewLayoutParams2.rightMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 12)
                            textViewLayoutParams2.bottomMargin = PixelUtil.dpToPx(childViewHolder.itemView.context, 7)
                            textView.layoutParams = textViewLayoutParams2
                        }
                    }
                }
                val selected = selectedTags.contains(userTag)
                val user: User? = userTag.user
                // The URL stays null when the user has no picture, and the image loader then gets
                // a null URL along with the grey and no-image placeholders.
                var imageUrl: String? = null
                val picture: Picture? = user?.picture
                if (picture != null) {
                    imageUrl = picture.url
                }
                ImageUtil.loadImageWithPlaceholders(imageUrl, imageView, R.color.grey_dark, R.drawable.no_image_192)
                imageView?.visibility = View.VISIBLE
                // The check mark comes from selectedTags, so a row rebound after scrolling shows
                // the current selection.
                childViewHolder.updateExpanded(selected, showSelectionStatus)
            }
            if (editable) {
                // route tag taps to this adapter
                childViewHolder.tagViewClickHandle = this
                // user selection with tap on text
                textView.setOnClickListener(View.OnClickListener { childViewHolder.onTagViewClick() })
                // user selection with tap on the row
                childViewHolder.container.setOnClickListener(View.OnClickListener { childViewHolder.onTagViewClick() })
            } else {
                // Read-only rows get no click handle, and the text and container are not given
                // click listeners in this branch.
                childViewHolder.tagViewClickHandle = null
            }
        } else {
            // collapse rows without a tag
            val layoutParams = childViewHolder.itemView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // A zero height keeps a row with no tag in the list without it taking any space.
            layoutParams.height = 0
            childViewHolder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Toggles the tapped tag. Example: an unselected tag is added to selectedTags, its row is
     * marked, and the dialog gets (tag, true). A second tap removes it and sends (tag, false).
     * Locked tags and holders that are not TagChildViewHolder are ignored.
     */
    override fun onTagViewClick(holder: RecyclerView.ViewHolder?) {
        if (holder is TagChildViewHolder) {
            val tagChild = holder
            val tag: TagBase? = tagChild.tag
            // Locked tags are checked first, so a locked tag can never be added or removed by a
            // tap.
            if (!lockedTags.contains(tag)) {
                val selected = selectedTags.contains(tag)
                val showSelectionStatus = selectionStatusIconShown
                if (selected) {
                    selectedTags.remove(tag)
                    tagChild.updateExpanded(false, showSelectionStatus)
                    selectionDialog?.onTagSelectionChanged(tag!!, false)
                } else {
                    selectedTags.add(tag!!)
                    tagChild.updateExpanded(true, showSelectionStatus)
                    selectionDialog?.onTagSelectionChanged(tag, true)
                }
            }
        }
    }

    /**
     * Locking removes the tag from selectedTags and adds it to lockedTags once. Unlocking only
     * takes it out of lockedTags and does not select it again. No views are rebound here.
     */
    fun updateLockedTag(tag: GroupTag, locked: Boolean) {
        if (locked) {

            //Remove from selected tags
            if (selectedTags.contains(tag)) {
                selectedTags.remove(tag)
            }
            if (!lockedTags.contains(tag)) {
                lockedTags.add(tag)
            }
        } else {
            if (lockedTags.contains(tag)) {
                lockedTags.remove(tag)
            }
        }
    }

    /**
     * Has the same signature that selectionDialog receives when a child tap changes the selection.
     */
    interface OnActionClickedListener {
        fun onTagSelectionChanged(tag: TagBase, selected: Boolean)
    }

    interface TagManagementTagListAdapterDelegate

    companion object {}

    init {
        this.context = context
        this.deviceInfo = deviceInfo
        // One detector is created here and passed to every bound header as its swipe gesture
        // detector.
        this.gestureDetector = GestureDetector(context,
                SingleTapConfirm())
        // The product is kept whole, and the header binding divides it by two.
        indentWidth = 2 * PixelUtil.dpToPx(context, 55)
        selectionStatusIconShown = isSelectionStatusIconToBeShown
        this.editable = editable
        individualTagsClickableWhenGroupSelected = areIndividualTagsClickableWhenGroupSelected
        this.columnSettingsUtility = columnSettingsUtility
    }
}
