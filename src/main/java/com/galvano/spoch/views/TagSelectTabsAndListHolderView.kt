/*
 * Wraps a TagSelectTagListBaseView with a two-tab header, one tab for member tags and one for
 * other tags. Thin delegating methods expose the list's data, filter, adapters and column
 * settings. Tab clicks and the initial selection restyle the header labels and dividers and report
 * the change to an OnActionClickedEventListener. Swapping the RecyclerView's layout manager and
 * adapter is done separately by applyTabAdapter. Action clicks from the list view come back
 * through onActionClicked and are relayed to the same listener. The full constructor must be used
 * before any other method, since the binding, listener and list view are only assigned there.
 */
package com.galvano.spoch.views

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.databinding.LayoutTagListScrollViewBinding
import com.galvano.spoch.databinding.TagSelectTabsAndRecyclerViewLayoutBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter
import java.util.Objects

class TagSelectTabsAndListHolderView : ConstraintLayout, TagSelectTagListBaseView.OnActionClickedListener {

    /*** PRIVATE VARIABLES ***/
    private lateinit var binding: TagSelectTabsAndRecyclerViewLayoutBinding
    /**
     * Receives every tab change and relayed action click; it is set only by the full constructor.
     */
    private lateinit var mOnActionClickedEventListener: OnActionClickedEventListener
    /**
     * Owns the RecyclerView, adapters, layout managers and column settings that most public
     * methods here delegate to.
     */
    lateinit var tagSelectTagListBaseView: TagSelectTagListBaseView

    /**
     * Leaves the lateinit fields unset, so calling any tab or data method on an instance built
     * only this way throws UninitializedPropertyAccessException.
     */
    constructor(context: Context): super(context)

    constructor(
        context: Context,
        viewBinding: TagSelectTabsAndRecyclerViewLayoutBinding,
        onActionClickedEventListener: OnActionClickedEventListener,
        currentSelectedTags: List<TagBase>,
        areMemberItemsEditable: Boolean,
        areMemberItemsSelectableAndUnSelectable: Boolean,
        isSelectedStatusIconToBeShown: Boolean,
        areIndividualTagItemsClickableWhenGroupSelected: Boolean,
        deviceInfo: DeviceInfo,
        userSession: UserSession
    ): this(context) {

        mOnActionClickedEventListener = onActionClickedEventListener
        binding = viewBinding

        // requireNonNull throws NullPointerException at once if the binding has no tagListScroll,
        // instead of failing later inside the list view.
        tagSelectTagListBaseView = TagSelectTagListBaseView(
            context, Objects.requireNonNull(viewBinding.tagListScroll), currentSelectedTags,
            areMemberItemsEditable, areMemberItemsSelectableAndUnSelectable,
            isSelectedStatusIconToBeShown, areIndividualTagItemsClickableWhenGroupSelected,
            deviceInfo, userSession
        )

        // The first container maps to the member tab and the second to the other tab, matching tab
        // 1 and tab 2 in applyTabAdapter.
        viewBinding.firstTabsContainer.setOnClickListener { showMemberTab() }
        viewBinding.secondTabsContainer.setOnClickListener { showOtherTab() }
    }

    /*** STATIC VARIABLES ***/
    companion object {
        /**
         * Not 1, so passing it to setInitialTabSelection shows the other tab.
         */
        const val defaultTab = 0
    }

    interface OnActionClickedEventListener {
        fun onTabContainerChanged(view: View)
        fun onActionClicked()
        fun onOtherTabShown()
        fun onMemberTabShown()
    }

    fun setFilter(filterText: String) {
        tagSelectTagListBaseView.setFilter(filterText)
    }

    fun setGroupData(groupsData: List<out TagsInGroupAdapterItem>?) {
        tagSelectTagListBaseView.setGroupData(groupsData)
    }

    /**
     * Registers this holder as the list view's listener, which is what lets its action clicks
     * reach onActionClicked. It then shows one tab: 1 selects the member tab, and every other
     * value, including defaultTab, selects the other tab.
     */
    fun setInitialTabSelection(selectedTab: Int) {
        tagSelectTagListBaseView.setOnTabSelectedListener(this)

        when (selectedTab) {
            1 -> showMemberTab()
            else -> showOtherTab()
        }
    }

    fun setMemberData(totalData: List<out MembersInGroupAdapterItem>?) {
        tagSelectTagListBaseView.setMemberData(totalData)
    }

    fun showMemberTab() {

        // The listener hears about the change before the labels and dividers are restyled, and
        // gets onMemberTabShown only afterwards, once the header is finished.
        mOnActionClickedEventListener.onTabContainerChanged(binding.rootView)

        binding.firstLabelText.setTypeface(null, Typeface.BOLD)
        binding.secondLabelText.setTypeface(null, Typeface.NORMAL)

        // Only the divider under the selected tab stays visible. INVISIBLE rather than GONE keeps
        // the hidden divider's space in the layout.
        binding.secondDividerView.visibility = View.VISIBLE
        binding.thirdDividerView.visibility = View.INVISIBLE

        mOnActionClickedEventListener.onMemberTabShown()

    }

    /**
     * Mirrors showMemberTab with the bold label and visible divider swapped, ending with
     * onOtherTabShown. Neither method changes the RecyclerView's adapter.
     */
    fun showOtherTab() {

        mOnActionClickedEventListener.onTabContainerChanged(binding.rootView)

        binding.firstLabelText.setTypeface(null, Typeface.NORMAL)
        binding.secondLabelText.setTypeface(null, Typeface.BOLD)

        binding.secondDividerView.visibility = View.INVISIBLE
        binding.thirdDividerView.visibility = View.VISIBLE

        mOnActionClickedEventListener.onOtherTabShown()
    }

    /**
     * Relays an action click from the list view, which reaches here only after
     * setInitialTabSelection has registered this holder.
     */
    override fun onActionClicked() {
        mOnActionClickedEventListener.onActionClicked()
    }

    fun getColumnSettingsUtility(): ColumnSettingsUtility {
        return tagSelectTagListBaseView.getColumnSettingsUtilityInstance()
    }

    // Tab 1 shows the member tags, tab 2 the other tags; any other value does nothing
    fun applyTabAdapter(tab: Int) {
        val listView = tagSelectTagListBaseView
        when (tab) {
            1 -> {
                val listBinding: LayoutTagListScrollViewBinding = listView.binding
                val recyclerView = listBinding.recyclerView
                recyclerView.layoutManager = listView.memberLayoutManager
                recyclerView.adapter = listView.mMemberTagAdapter
                // The member empty view follows isSearchVisible, while the other tab's empty view
                // is hidden so the two never show together.
                listBinding.editTagMemberEmpty.root.visibility =
                    if (listView.isSearchVisible) View.VISIBLE else View.GONE
                listBinding.newLayoutGroupEmpty.root.visibility = View.GONE
            }
            2 -> {
                val listBinding: LayoutTagListScrollViewBinding = listView.binding
                val recyclerView = listBinding.recyclerView
                recyclerView.layoutManager = listView.otherLayoutManager
                recyclerView.adapter = listView.mOtherTagAdapter
                // Here the flag is isFilterActive, not isSearchVisible, so the two tabs decide
                // their empty state from different list-view flags.
                listBinding.newLayoutGroupEmpty.root.visibility =
                    if (listView.isFilterActive) View.VISIBLE else View.GONE
                listBinding.editTagMemberEmpty.root.visibility = View.GONE
            }
        }
    }

    fun getExistingMemberTagList() : List<String> {
        return tagSelectTagListBaseView.getExistingMemberTagList()
    }

    fun getExistingOtherTagList() : List<TagBase> {
        return tagSelectTagListBaseView.getExistingOtherTagList()
    }

    fun getMemberSelectedTags(): List<TagBase> {
        return tagSelectTagListBaseView.getMemberSelectedTags()
    }

    fun getMemberTagAdapter(): MemberTagsListBaseAdapter {
        return tagSelectTagListBaseView.getMemberTagAdapter()
    }

    fun getOtherTagsListAdapter(): GroupTagsListBaseAdapter {
        return tagSelectTagListBaseView.getOtherTagsListAdapter()
    }

    fun getOtherTagsSelectedItems(): List<TagBase> {
        return tagSelectTagListBaseView.getOtherTagsSelectedItems()
    }

    fun getRecyclerView(): RecyclerView {
        return tagSelectTagListBaseView.getRecyclerView()
    }

    /**
     * Reassigns the portrait count from loadColumnCount(true, …) and the landscape count from
     * loadColumnCount(false, …), using the list view's DeviceInfo. It then passes the caller's
     * columnCount to setColumnCount. The reload runs first, so both orientation fields are current
     * before the list is updated.
     */
    fun refreshColumnSettings(columnCount: Int) {
        val columnSettingsUtility = tagSelectTagListBaseView.mColumnSettingsUtility
        val deviceInfo = tagSelectTagListBaseView.deviceInfo

        columnSettingsUtility.portraitColumnCount = columnSettingsUtility.loadColumnCount(true, deviceInfo)
        columnSettingsUtility.landscapeColumnCount = columnSettingsUtility.loadColumnCount(false, deviceInfo)
        tagSelectTagListBaseView.setColumnCount(columnCount)
    }
}
