/*
 * Hosts one recycler view that shows either a member tag list or a group tag list, each with its
 * own adapter and grid layout manager built from a shared column settings helper. The full
 * constructor splits the preselected tags by type, wires both adapters with listeners and
 * delegates that call back into this view, and sizes both grids for the current orientation.
 * Callers then supply data through the set methods, read selections through the getters, and call
 * setColumnCount when the orientation changes. Action clicks from the group adapter are passed on
 * to an outer listener, which must be registered first.
 */
package com.galvano.spoch.views

import android.content.Context
import android.content.res.Configuration
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.LayoutTagListScrollViewBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.MemberTagsSpanSizeLookup
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagChildViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberChildViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager
import java.lang.ref.WeakReference

/**
 * Serves as the group adapter's action listener, while the member adapter receives this view
 * through its tagSelectView field instead.
 */
class TagSelectTagListBaseView : NestedScrollView, MemberTagsListBaseAdapter.OnItemClickedListener,
    GroupTagsListBaseAdapter.OnActionClickedListener {


    
    /**
     * Outer callback that receives action clicks forwarded from the group adapter or raised
     * directly through fireActionClicked.
     */
    interface OnActionClickedListener {
        fun onActionClicked()
    }

    // region members
    private var viewContext: Context

    //region BinderVariables
    lateinit var binding: LayoutTagListScrollViewBinding
    //endregion

    private lateinit var mOnActionClickedListener: OnActionClickedListener

    /**
     * Shared by both layout managers, both adapters and the item decoration, and assigned only by
     * the full constructor.
     */
    lateinit var mColumnSettingsUtility: ColumnSettingsUtility

    lateinit var mMemberTagAdapter: MemberTagsListBaseAdapter
    /**
     * Null until the full constructor runs; the delegate and setColumnCount dereference it with
     * !!, so they throw on a view built with the one-argument constructor.
     */
    var memberLayoutManager: WrapContentGridLayoutManager? = null

    lateinit var mOtherTagAdapter: GroupTagsListBaseAdapter
    var otherLayoutManager: WrapContentGridLayoutManager? = null

    private var currentSelectedTags: List<TagBase>
    /**
     * These flags are copied from the full constructor and passed by value into the adapters when
     * they are created, so reassigning them later does not reach the adapters.
     */
    private var areMemberItemsEditable = false
    private var areMemberItemsSelectableAndUnSelectable = false
    private var isSelectedStatusIconToBeShown = false
    private var areIndividualTagItemsClickableWhenGroupSelected = false
    lateinit var deviceInfo: DeviceInfo
    var isFilterActive = false
    var isSearchVisible = false
    val defaultSpanCount = 1

    // endregion

    constructor(context: Context) : super(context) {
        // Sets only the context and an empty selection, leaving the binding, adapters and layout
        // managers unset, so most methods throw on a view built this way.
        this.viewContext = context
        this.currentSelectedTags = ArrayList()
    }

    constructor(
        context: Context,
        viewBinding: LayoutTagListScrollViewBinding,
        currentSelectedTags: List<TagBase>,
        areMemberItemsEditable: Boolean,
        areMemberItemsSelectableAndUnSelectable: Boolean,
        isSelectedStatusIconToBeShown: Boolean,
        areIndividualTagItemsClickableWhenGroupSelected: Boolean,
        deviceInfo: DeviceInfo,
        userSession: UserSession
    ) : this(context) {
        // Repeats what the delegated constructor already set; the assignments that follow must
        // come before the adapters are built, because the adapters are created from these fields.
        this.viewContext = context
        this.currentSelectedTags = currentSelectedTags
        this.areMemberItemsEditable = areMemberItemsEditable
        this.areMemberItemsSelectableAndUnSelectable = areMemberItemsSelectableAndUnSelectable
        this.isSelectedStatusIconToBeShown = isSelectedStatusIconToBeShown
        this.areIndividualTagItemsClickableWhenGroupSelected =
            areIndividualTagItemsClickableWhenGroupSelected
        this.deviceInfo = deviceInfo
        // region ColumnMgmnt

        val columnSettingsUtility = ColumnSettingsUtility(WeakReference(context), userSession, deviceInfo)
        this.mColumnSettingsUtility = columnSettingsUtility
        this.binding = viewBinding

        val linkedTags = ArrayList<TagBase>()
        val groupTags = ArrayList<TagBase>()

        // apply item decorator to recyclerview
        viewBinding.recyclerView.addItemDecoration(columnSettingsUtility.createItemDecorator())

        // Tags that are neither UserTag nor GroupTag are dropped; user tags preselect entries in
        // the member list and group tags in the group list.
        for (tag: TagBase in currentSelectedTags) {
            if (tag is UserTag) {
                linkedTags.add(tag)
            } else if (tag is GroupTag) {
                groupTags.add(tag)
            }
        }

        memberLayoutManager = columnSettingsUtility.createLayoutManager(context)

        mMemberTagAdapter = MemberTagsListBaseAdapter(
            this.viewContext,
            mutableListOf(),
            this.areMemberItemsEditable,
            this.areMemberItemsSelectableAndUnSelectable,
            this.isSelectedStatusIconToBeShown,
            columnSettingsUtility,
            true,
            deviceInfo
        )

        // Must run after the member adapter exists, because the span size lookup needs it;
        // setColumnCount repeats these two steps for a new orientation.
        memberLayoutManager!!.setSpanCount(columnSettingsUtility.getColumnCount(resources.configuration.orientation))
        memberLayoutManager!!.spanSizeLookup =
            MemberTagsSpanSizeLookup(
                mMemberTagAdapter,
                columnSettingsUtility,
                resources.configuration.orientation
            )

        // assign a reference to this view to memberTagAdapter
        mMemberTagAdapter.tagSelectView = this

        // Each TagSelectListenerAdapter gets this view plus a different integer, 2 and 3 for the
        // member adapter and 0 and 1 for the group adapter, so one class serves all four
        // registrations.
        mMemberTagAdapter.setOnGroupClickListener(TagSelectListenerAdapter(this, 2))

        mMemberTagAdapter.setOnGroupExpandCollapseListener(MemberGroupExpandCollapseListener(this))

        mMemberTagAdapter.adapterDelegate = TagSelectMemberAdapterDelegate(this)

        mMemberTagAdapter.emptyViewListener = TagSelectListenerAdapter(this, 3)

        // Only the UserTag subset is passed in, while the adapter's item list is still empty;
        // items arrive later through setMemberData.
        mMemberTagAdapter.setSelectedTags(linkedTags)

        otherLayoutManager = columnSettingsUtility.createLayoutManager(context)

        mOtherTagAdapter = GroupTagsListBaseAdapter(
            this.viewContext, mutableListOf(), this.isSelectedStatusIconToBeShown,
            this.areIndividualTagItemsClickableWhenGroupSelected,
            columnSettingsUtility,
            deviceInfo
        )

        // Unlike the member grid, this grid's span count and lookup are set inside the column
        // helper.
        columnSettingsUtility.bindOtherTagsLayoutManager(
            otherLayoutManager!!, resources.configuration.orientation, mOtherTagAdapter
        )

        // Routes the group adapter's action clicks to onActionClicked below, which forwards them
        // to the outer listener.
        mOtherTagAdapter.actionListener = this

        mOtherTagAdapter.setOnGroupClickListener(TagSelectListenerAdapter(this, 0))

        mOtherTagAdapter.setOnGroupExpandCollapseListener(
            OtherGroupExpandCollapseListener(this))

        mOtherTagAdapter.delegate = OtherAdapterDelegate(this)

        mOtherTagAdapter.emptyViewListener = TagSelectListenerAdapter(this, 1)

        mOtherTagAdapter.setSelectedTags(groupTags)

        // endregion
    }

    /**
     * Throws UninitializedPropertyAccessException if setOnTabSelectedListener has not been called
     * first.
     */
    override fun onActionClicked() {
        this.mOnActionClickedListener.onActionClicked()
    }

    fun getColumnSettingsUtilityInstance(): ColumnSettingsUtility {
        return this.mColumnSettingsUtility
    }

    /**
     * Collects the distinct user ids of every member in the adapter's filteredItems, keeping the
     * order in which each id is first seen, so a member listed under several groups counts once.
     * For example, groups holding users a,b and b,c give a,b,c. The linear scan per member makes
     * this quadratic in the number of ids.
     */
    fun getExistingMemberTagList(): MutableList<String> {
        val userIds: MutableList<String> = mutableListOf()
        val existingData = this.mMemberTagAdapter.filteredItems

        for (groupItem: MembersInGroupAdapterItem in existingData) {
            for (memberItem: MemberAdapterItem in groupItem.getItems()) {
                val userId = memberItem.member.user.getId()

                if (userIds.isEmpty()) {
                    userIds.add(userId)
                } else {
                    var unique = true

                    for (id in userIds) {
                        if (id == userId) {
                            unique = false
                            break
                        }
                    }

                    if (unique) userIds.add(userId)
                }
            }
        }

        return userIds
    }

    fun getExistingOtherTagList(): MutableList<TagBase> {
        return this.mOtherTagAdapter.getAllTags()
    }

    fun getMemberSelectedTags(): MutableList<TagBase> {
        return mMemberTagAdapter.getSelectedTagsUnique()
    }

    fun getMemberTagAdapter(): MemberTagsListBaseAdapter {
        return this.mMemberTagAdapter
    }

    fun getOtherTagsListAdapter(): GroupTagsListBaseAdapter {
        return this.mOtherTagAdapter
    }

    fun getOtherTagsSelectedItems(): MutableList<TagBase> {
        return this.mOtherTagAdapter.getSelectedTags()
    }

    fun getRecyclerView(): RecyclerView {
        return this.binding.recyclerView
    }

    /**
     * Sends the same text to both adapters, the group adapter through applySearch and the member
     * adapter through filterItems.
     */
    fun setFilter(filterText: String) {
        mOtherTagAdapter.applySearch(filterText)
        mMemberTagAdapter.filterItems(filterText)
    }

    /**
     * Replaces the groups first and then refreshes check states, so the refresh runs against the
     * new items; a null list is handed to the adapter as is.
     */
    fun setGroupData(groupsData: List<TagsInGroupAdapterItem>?) {
        this.mOtherTagAdapter.setItems(groupsData)
        this.mOtherTagAdapter.updateGroupCheckStates()
    }

    /**
     * Same order as setGroupData: the member items are replaced before the group selection is
     * refreshed.
     */
    fun setMemberData(totalData: List<MembersInGroupAdapterItem>?) {
        this.mMemberTagAdapter.setItems(totalData)
        this.mMemberTagAdapter.refreshGroupSelection()
    }

    /**
     * Sets the listener that both onActionClicked and fireActionClicked call, so it must run
     * before either of them.
     */
    fun setOnTabSelectedListener(onActionClickedListener: OnActionClickedListener) {
        this.mOnActionClickedListener = onActionClickedListener
    }

    fun fireActionClicked() {
        this.mOnActionClickedListener.onActionClicked()
    }

    /**
     * Reapplies the column layout for a new orientation: both grids get new span settings, the
     * visible holders of whichever adapter is attached are resized in place, and the decorations
     * are invalidated so spacing is measured again.
     */
    fun setColumnCount(orientation: Int) {
        memberLayoutManager!!.setSpanCount(mColumnSettingsUtility.getColumnCount(orientation))
        memberLayoutManager!!.spanSizeLookup =
            MemberTagsSpanSizeLookup(
                mMemberTagAdapter,
                mColumnSettingsUtility,
                orientation
            )
        mColumnSettingsUtility.bindOtherTagsLayoutManager(
            otherLayoutManager!!,
            orientation,
            mOtherTagAdapter
        )

        // The same count feeds the holders below; for example, Configuration.ORIENTATION_PORTRAIT
        // gives isPortrait true together with the helper's portrait column count.
        val columnCount = mColumnSettingsUtility.getColumnCount(orientation)
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT

        // Update Member Holders
        if (binding.recyclerView.adapter == mMemberTagAdapter) {
            // At most one of the two loops runs, since the recycler view holds one adapter at a
            // time; children with any other holder type are skipped.
            for (i in 0 until binding.recyclerView.childCount) {
                val child = binding.recyclerView.getChildAt(i)
                val holder = binding.recyclerView.getChildViewHolder(child)
                if (holder is MemberChildViewHolder) {
                    holder.updateLayout(columnCount, isPortrait)
                }
            }
        }

        // Update Other Holders
        if (binding.recyclerView.adapter == mOtherTagAdapter) {
            for (i in 0 until binding.recyclerView.childCount) {
                val child = binding.recyclerView.getChildAt(i)
                val holder = binding.recyclerView.getChildViewHolder(child)
                if (holder is TagChildViewHolder) {
                    holder.updateTextLayout(columnCount, isPortrait)
                }
            }
        }

        // RecyclerView caches decoration offsets per item, so without this the old column spacing
        // would remain until items are laid out again.
        binding.recyclerView.invalidateItemDecorations()
    }
}
