/*
 * Fragment screen that shows one tag set's tags as an expandable grouped list and lets the user
 * rename the set. onCreate collects the activity-scoped view model's UI state while the fragment
 * is started. Each collection rebuilds the groups in this order: the default group, then a member
 * group, then the rest as ordered by applyGroupOrder. It also reacts to the duplicate-name and
 * message fields. onViewCreated wires the click, focus and text listeners, builds the column-based
 * layout manager and adapter, and asks the view model for the details. Edit mode lives in
 * isEditing, switched by toggleEditMode and setEditMode. Two name fields hold the same name:
 * searchInput is used in phone portrait and filterInput otherwise, and updateLayoutForOrientation
 * swaps and syncs them.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentTagSetDetailsLayoutBinding
import com.galvano.spoch.databinding.PopupTagSetNameExistLayoutBinding
import com.galvano.spoch.databinding.TagSetRenameDiscardPopupLayoutBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.tags.application.TagInfo
import com.galvano.spoch.models.tags.list.TagList
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.utils.AnimationUtils
import com.galvano.spoch.utils.OnDismissClickListener
import com.galvano.spoch.utils.showCommonPopupDialog
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TagSetDetailsFragment : Hilt_TagSetDetailsFragment(), ColumnSettingsUtility.OnColumnSettingsChangedListener {
    @Inject
    lateinit var userSession : UserSession
    @Inject
    lateinit var deviceInfo : DeviceInfo

    /**
     * Scoped to the hosting activity, so it is shared with other fragments there and survives this
     * fragment's view being destroyed.
     */
    private val viewModel : TagSetDetailsViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView. The animation listeners and
     * updateSearchButtons dereference it with !!, so they must run while the view exists.
     */
    var binding : FragmentTagSetDetailsLayoutBinding? = null

    /**
     * isEditing is the current edit-mode flag. wasEditing holds its value from just before the
     * latest toggleEditMode call, and showDiscardDialog checks it.
     */
    private var isEditing = false
    private var wasEditing = false

    private var isPopupShowing = false
    /**
     * True while the discard dialog is open. It keeps the back button from opening a second dialog
     * and makes orientation changes carry the typed name across.
     */
    private var discardDialogShown = false

    private lateinit var tagLayoutManager: WrapContentGridLayoutManager
    var tagListAdapter: TagSetManagementTagListAdapter? = null

    /**
     * Holds the Rx subscription on the search box text. It is cleared in onDestroyView so the
     * subscription does not outlive the binding it touches.
     */
    private val disposables = CompositeDisposable()
    /**
     * Latest text typed into the slide-in search box, passed to searchTagSet.
     */
    var searchQuery : String = ""
    var configurationChanged = false

    /**
     * Cleared in onDestroy. The back button calls it with ?., so a null activity only skips the
     * return to selection.
     */
    var parentActivity: TagSetManagementActivity? = null

    private lateinit var mColumnSettingUtility: ColumnSettingsUtility
    /**
     * Started by the back button while the search box is visible; its end listener then hides the
     * box.
     */
    private val collapseAnimation = AnimationUtils.createTranslateAnimation(
        originalPos = 0F,
        toPos = -1F,
        duration = 200L
    )

    /**
     * Reverse direction of collapseAnimation, over 250 ms, started by the search icon.
     */
    private val expandAnimation = AnimationUtils.createTranslateAnimation(
        originalPos = -1F,
        toPos = 0F,
        duration = 250L
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag list arrives as a Serializable argument. A missing argument leaves it null, and
        // the ordering calls below then receive null group tags.
        viewModel.tagList = arguments?.getSerializable("tagList") as TagList?

        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    binding!!.progressBar.isVisible = uiState.isLoading

                    // A null tagSetDetails leaves the list untouched. Otherwise viewModel.tagSets
                    // is cleared and refilled with every tag, so it mirrors the latest details.
                    uiState.tagSetDetails?.let { tagSetDetails ->
                        viewModel.tagSets.let { tagsList ->
                            tagsList.clear()
                            // memberTags receives at most one group holding all user tags. tagList
                            // collects group tags for grouping by name, and memberList collects
                            // the user-tag adapter items.
                            val memberTags = ArrayList<TagsInGroupAdapterItem>()
                            val tagList = ArrayList<GroupTag>()
                            val memberList = ArrayList<TagAdapterItem>()
                            for (tag in tagSetDetails.tags) {
                                // Tags whose type is neither of these two strings are skipped and
                                // appear nowhere.
                                when (tag.type) {
                                    "GroupTag" -> {
                                        GroupTag(tag.tagName, tag.groupName,tag.groupSortIndex).let { tagItem ->
                                            tagsList.add(tagItem)
                                            tagList.add(tagItem)
                                        }
                                    }
                                    "UserTag" -> {
                                        UserTag(tag.user).let { userTag ->
                                            tagsList.add(userTag)
                                            // Every user tag goes into a single pseudo-group keyed
                                            // "member".
                                            TagAdapterItem().apply {
                                                item = TagInfo(userTag)
                                                groupKey = "member"
                                                groupName = "member"
                                            }.let { memberSet ->
                                                memberList.add(memberSet)
                                            }

                                        }
                                    }
                                }
                            }

                            // The member group is added only when at least one user tag exists.
                            // Its header comes from a string resource read through the view
                            // model's application.
                            if(memberList.isNotEmpty()) {
                                val header = viewModel.getApplication<Application>().getString(R.string.member)
                                TagsInGroupAdapterItem(
                                    "member",
                                    header,
                                    memberList,
                                ).let { group ->
                                    memberTags.add(group)
                                }
                            }

                            val allGroups = ArrayList<TagsInGroupAdapterItem>()

                            // Groups tags by groupName into a HashMap, so the iteration order
                            // below is not defined, and the final order comes from
                            // applyGroupOrder. For example, tags A(g1), B(g2), C(g1) give g1=[A,
                            // C] and g2=[B].
                            val grouped = tagList.groupByTo(HashMap()) { it.groupName }

                            val defaultGroups = ArrayList<TagsInGroupAdapterItem>()
                            val otherGroups = ArrayList<TagsInGroupAdapterItem>()

                            // Each group's tags are wrapped into adapter items that carry the
                            // group name as key and name, plus each tag's sort index.
                            grouped.forEach { (key, value) ->
                                val members = value.map { member ->
                                    TagInfo(member).let { tagItem ->
                                        TagAdapterItem().apply {
                                            item = tagItem
                                            groupKey = member.groupName
                                            groupName = member.groupName
                                            groupSortIndex = member.sortIndex
                                        }
                                    }
                                }

                                // The group named viewModel.defaultValue is kept apart. Its
                                // members are reordered against the tag list's group tags rather
                                // than by sort index.
                                if (viewModel.defaultValue == key) {
                                    val reorderedMembers = applyDefaultGroupOrder(
                                        ArrayList(members),
                                        viewModel.tagList?.groupTags
                                    )

                                    defaultGroups.add(
                                        TagsInGroupAdapterItem(
                                            key,
                                            key,
                                            reorderedMembers,
                                        )
                                    )
                                } else if (value.isNotEmpty()) {
                                    val group = TagsInGroupAdapterItem(
                                        key,
                                        key,
                                        members,
                                    ).apply {
                                        // The group takes the sort index of its first tag. For
                                        // example, tags with sort indices 3 and 1, in that order,
                                        // give the group 3.
                                        groupSortIndex = value[0].sortIndex
                                    }
                                    otherGroups.add(group)
                                }
                            }
                            // Final order: the default group, then the member group, then the
                            // other groups in the order applyGroupOrder returns.
                            allGroups.addAll(defaultGroups)
                            allGroups.addAll(memberTags)
                            allGroups.addAll(applyGroupOrder(otherGroups, viewModel.tagList?.groupTags))

                            // contentLayout is shown only when no group at all exists. With any
                            // group present it is hidden and the adapter is refilled.
                            if(allGroups.isEmpty()) {
                                binding!!.contentLayout.visibility = View.VISIBLE
                            } else {
                                binding!!.contentLayout.visibility = View.GONE
                                tagListAdapter?.setTags(allGroups)
                            }
                        }
                    }

                    // The popup appears while the state carries a duplicate-name flag. Dismissing
                    // it restores the stored name into both fields and leaves edit mode.
                    if (uiState.isNameAlreadyExist) {
                        PopupTagSetNameExistLayoutBinding.inflate(layoutInflater).let { pLayout ->

                            val onDismissClickListener = object : OnDismissClickListener {
                                override fun onDismiss() {
                                    binding!!.apply {
                                        searchInput.setText(viewModel.selectedTagSet?.name)
                                        filterInput.setText(viewModel.selectedTagSet?.name)
                                        setEditMode(false)
                                    }
                                }
                            }

                            requireContext().showCommonPopupDialog(
                                rootLayout = pLayout,
                                msg = getString(R.string.popup_tag_set_name_exist),
                                onDismiss = onDismissClickListener
                            )
                        }
                    }

                    // Any message in the state is passed to onShowError on every collection.
                    uiState.message?.let {
                        onShowError(it)
                    }
                }
            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTagSetDetailsLayoutBinding.inflate(inflater, container)
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // closeButton, countText and statusText all toggle edit mode, each only while
            // isPopupShowing is false.
            closeButton.setOnClickListener {
                if(!isPopupShowing) {
                    toggleEditMode()
                }
            }

            searchLayout.searchIcon.setOnClickListener {
                if(!isPopupShowing) {
                    // Slide the search box in from the left
                    expandAnimation.setAnimationListener(OnClickTagSearchAnimationListener(this@TagSetDetailsFragment))
                    searchLayout.root.startAnimation(expandAnimation)
                }
            }

            countText.setOnClickListener {
                if(!isPopupShowing) {
                    toggleEditMode()
                }
            }
            statusText.setOnClickListener {
                if(!isPopupShowing) {
                    toggleEditMode()
                }
            }

            // Both name fields start with the selected tag set's name. Which one is visible
            // depends on orientation.
            searchInput.setText(viewModel.selectedTagSet?.name)
            filterInput.setText(viewModel.selectedTagSet?.name)

            // Back first closes an open search box. Next, if a rename is in progress and no
            // discard dialog is open, it offers that dialog. Only otherwise does it leave edit
            // mode and return to tag set selection.
            backButton.setOnClickListener {
                if(!isPopupShowing) {
                    if(searchLayout.root.isVisible) {
                        collapseAnimation.setAnimationListener(CollapseSearchBoxToTheLeftAnimationListener(this@TagSetDetailsFragment))
                        searchLayout.root.startAnimation(collapseAnimation)
                    } else if(isEditing && !discardDialogShown) {
                        showDiscardDialog()
                    } else {
                        setEditMode(false)
                        parentActivity?.backToTagSetSelection()
                    }
                }
            }

            // The column settings utility and layout manager must exist before
            // updateLayoutForOrientation runs at the end of this block, since it refreshes the
            // list through them.
            mColumnSettingUtility = ColumnSettingsUtility(contextRef!!, userSession, deviceInfo)
            tagLayoutManager = mColumnSettingUtility.createLayoutManager(requireContext())

            // The adapter starts empty; the state collector fills it through setTags once details
            // arrive.
            tagListAdapter = TagSetManagementTagListAdapter(
                requireContext(),
                ArrayList(),
                false,
                false,
                false,
                mColumnSettingUtility,
                deviceInfo
            )

            val newOrientation = resources.configuration.orientation
            mColumnSettingUtility.bindTagSetLayoutManager(
                layoutManager = tagLayoutManager,
                screenOrientation = newOrientation,
                adapter = tagListAdapter!!
            )

            tagList.addItemDecoration(
                mColumnSettingUtility.createItemDecorator()
            )
            tagList.setLayoutManager(tagLayoutManager)
            tagList.setAdapter(tagListAdapter)

            // While editing, tapping a group header or touching the list takes focus off the name
            // fields. Returning false lets normal click and touch handling continue.
            tagListAdapter?.setOnGroupClickListener {
                if (isEditing) {
                    searchInput.clearFocus()
                    filterInput.clearFocus()
                }
                false
            }

            // The adapter's checkedGroupIds tracks expanded groups, adding an id on expand and
            // removing it on collapse.
            tagListAdapter?.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
                override fun onGroupExpanded(expandableGroup: ExpandableGroup<*>) {
                    if (expandableGroup is TagsInGroupAdapterItem) {
                        tagListAdapter?.checkedGroupIds?.add(expandableGroup.groupId!!)
                    }
                }

                override fun onGroupCollapsed(expandableGroup: ExpandableGroup<*>) {
                    if (expandableGroup is TagsInGroupAdapterItem) {
                        tagListAdapter?.checkedGroupIds?.remove(expandableGroup.groupId)
                    }
                }
            })

            // Starts loading the details. selectedTagSet must already be set, or this throws.
            viewModel.getTagSetDetailsResponse(viewModel.selectedTagSet!!)

            titleText.setOnClickListener {
                if(!isPopupShowing) {
                    setEditMode(false)
                }
            }

            // Gaining focus moves the cursor to the end of the name.
            searchInput.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    searchInput.setSelection(searchInput.length())
                }
            }

            filterInput.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    filterInput.setSelection(filterInput.length())
                }
            }

            val searchInputLayout = searchLayout.searchInputLayout
            searchInputLayout.editText?.apply {
                hint = getString(R.string.hint_search_tag_set)
            }

            tagList.setOnTouchListener { _, _ ->
                if (isEditing) {
                    searchInput.clearFocus()
                    filterInput.clearFocus()
                }
                false
            }

            // Shadows the outer searchLayout binding with the text input layout, so the apply
            // below sets the start icon on the input layout itself.
            val searchLayout = searchInputLayout
            val searchDrawable = requireContext().getDrawable(R.drawable.search_24px__6_)
            // Phones use the smaller menu icon size; tablets use the tag popup image size.
            val iconSize: Int = if (!deviceInfo.isTablet) {
                resources.getDimensionPixelSize(R.dimen.conversation_menu_icon_small)
            } else {
                resources.getDimensionPixelSize(R.dimen.image_size_menu_tag_popup)
            }

            searchLayout.apply {
                startIconDrawable = searchDrawable
                setStartIconMinSize(iconSize)
            }

            // Both name fields enable the edit/done labels only while their text is not blank.
            searchInput.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = updateSearchButtons(this@TagSetDetailsFragment, charSequence)

                override fun afterTextChanged(editable: Editable?) {}

            })

            filterInput.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = updateSearchButtons(this@TagSetDetailsFragment, charSequence)

                override fun afterTextChanged(editable: Editable?) {}

            })

            // Applies the orientation-specific layout once all views and the adapter are ready.
            updateLayoutForOrientation(resources.configuration.orientation)
        }

        val searchInputBox = binding!!.searchLayout.searchInputLayout.editText!!
        // Every change to the search box text after its initial value updates searchQuery and
        // filters the list through the view model. skipInitialValue avoids filtering on the empty
        // box during setup.
        searchInputBox.let { input ->
            RxTextView.textChanges(input).skipInitialValue().subscribeOn(
                AndroidSchedulers.mainThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { text ->
                searchQuery = text.toString()
                viewModel.searchTagSet(searchQuery, tagListAdapter!!)
            }.let { disposable ->
                disposables.add(disposable)
            }
        }
        // Pads the root by the navigation bar insets so content is not drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootLayout) { insetView, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            insetView.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped with the fragment itself, not with its view.
        parentActivity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscriptions but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear()
        binding = null
    }

    companion object {
        /**
         * Lives in the companion so the TextWatchers can call it with the fragment. For example,
         * text made only of spaces counts as blank, which disables both labels and dims them to
         * half opacity.
         */
        fun updateSearchButtons(
            fragment: TagSetDetailsFragment,
            text: CharSequence?
        ) {
            fragment.binding!!.apply {
                val enable = !text.isNullOrBlank()
                countText.isEnabled = enable
                statusText.isEnabled = enable
                val alpha = if(enable) 1f else 0.5f
                statusText.alpha = alpha
                countText.alpha = alpha
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Marks the change, relays out for the new orientation, then hides the keyboard.
        configurationChanged = true
        val orientation = newConfig.orientation
        updateLayoutForOrientation(orientation)
        super.onConfigurationChanged(newConfig)
        hideKeyboard(requireView())
    }

    private fun updateLayoutForOrientation(orientation: Int) {
        // Only phones in portrait count as small. Tablets in either orientation, and phones in
        // landscape, show filterInput and statusText instead of searchInput and countText.
        val isSmallScreenPortrait: Boolean = !deviceInfo.isTablet &&
                orientation == Configuration.ORIENTATION_PORTRAIT

        binding!!.apply {
            if (isSmallScreenPortrait) {
                searchInput.visibility = View.VISIBLE
                countText.visibility = View.VISIBLE

                filterInput.visibility = View.GONE
                statusText.visibility = View.GONE
            } else {
                searchInput.visibility = View.GONE
                countText.visibility = View.GONE

                filterInput.visibility = View.VISIBLE
                statusText.visibility = View.VISIBLE
            }

            // Rebinds the list columns and layout manager for the new orientation.
            mColumnSettingUtility.refreshTagSetList(
                layoutManager = tagLayoutManager,
                adapter = tagListAdapter!!,
                screenOrientation = orientation,
                recyclerView = tagList
            )

            if (isSmallScreenPortrait) {
                // PORTRAIT MODE
                closeButton.visibility = View.VISIBLE

                // An unfinished rename, or one behind the open discard dialog, is carried into the
                // field now shown, with focus and the cursor at its end.
                if (isEditing || discardDialogShown) {
                    // Copy text from filterInput to searchInput
                    searchInput.setText(filterInput.text)
                    searchInput.setSelection(searchInput.length())
                    searchInput.requestFocus(1)
                    searchInput.isCursorVisible = true
                }

            } else if (!deviceInfo.isTablet) {
                // LANDSCAPE MODE
                if (isEditing || discardDialogShown) {
                    // Copy text from searchInput to filterInput
                    filterInput.setText(searchInput.text)
                    filterInput.setSelection(filterInput.length())
                    filterInput.requestFocus(1)
                    filterInput.isCursorVisible = true

                    // On a phone in landscape, editing hides closeButton.
                    setClearIconVisible(true)
                }
            }

            // Tablets keep the footer constraints from their layout.
            if(!deviceInfo.isTablet) {
                val params = footerView.layoutParams as ConstraintLayout.LayoutParams

                // Anchor the footer to the name input that is shown for this orientation
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.bottomToTop = filterInput.id
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    footerView.layoutParams = params
                } else {
                    params.bottomToTop = searchInput.id
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    footerView.layoutParams = params
                    filterInput.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Flips edit mode. When leaving it, the name is read from the visible field. If the name is
     * not blank, it either raises a duplicate flag through the UI state, or writes the name into
     * the selected tag set and asks the view model to save it along with the old name. For
     * example, a name already in filteredTagSets sets isNameAlreadyExist, and the collector then
     * shows the popup.
     */
    private fun toggleEditMode() {
        wasEditing = isEditing
        // The fields become enabled when entering edit mode and disabled when leaving it.
        setEditTextsEnabled(!wasEditing)

        val layout = binding!!
        if (isEditing) {
            layout.apply {

                countText.text = getString(R.string.done)
                statusText.text = getString(R.string.done)

                // Tablets and landscape read filterInput, while phones in portrait read
                // searchInput, matching which field updateLayoutForOrientation shows.
                val key = if(deviceInfo.isTablet || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    filterInput.text.toString()
                } else {
                    searchInput.text.toString()
                }

                if(key.isNotBlank()) {
                    viewModel.selectedTagSet!!.let { selectedTagSet ->

                        val isNameExist = viewModel.filteredTagSets.any { tagSet -> tagSet?.name == key }

                        if(isNameExist) {
                            viewModel._uiStateFlow.update {
                                it.copy(
                                    isLoading = false,
                                    isNameAlreadyExist = true
                                )
                            }
                        } else {
                            // The selected object is renamed before the save call, and the
                            // previous name is passed with it.
                            val originalName = selectedTagSet.name
                            selectedTagSet.name = key
                            viewModel.updateTagSetName(
                                selectedTagSet,
                                originalName
                            )
                        }

                    }
                }

                searchInput.requestFocus(0)
                filterInput.requestFocus(0)
            }
        } else {
            layout.apply {
                // set edit buttons
                statusText.text = getString(R.string.edit)
                countText.text = getString(R.string.edit)

                filterInput.requestFocus(1)
                searchInput.requestFocus(1)
            }
        }

        // Flipped last, so every branch above sees the state from before the switch.
        isEditing = !isEditing
    }

    /**
     * Sets edit mode directly instead of toggling. The title, back button, duplicate popup and
     * discard dialog call it to leave edit mode. It leaves wasEditing unchanged.
     */
    fun setEditMode(isEdit: Boolean) {
        setEditTextsEnabled(isEdit)

        val layout = binding!!
        if (isEdit) {
            layout.apply {
                // set edit button
                countText.text = getString(R.string.edit)
                statusText.text = getString(R.string.edit)

                filterInput.requestFocus()
                searchInput.requestFocus()
            }
        } else {
            layout.apply {
                // set done button
                countText.text = getString(R.string.done)
                statusText.text = getString(R.string.done)

            }
        }

        isEditing = isEdit
    }

    /**
     * Enables or disables both name fields and their cursors together. On tablets and in landscape
     * it also shows closeButton only when not editing.
     */
    private fun setEditTextsEnabled(enabled: Boolean) {
        binding!!.apply {
            searchInput.isEnabled = enabled
            filterInput.isEnabled = enabled
            searchInput.isCursorVisible = enabled
            filterInput.isCursorVisible = enabled

            setClearIconVisible(enabled)
        }
    }

    private fun setClearIconVisible(isVisible: Boolean) {
        binding!!.apply {
            // Only tablets or landscape are affected; in phone portrait closeButton stays as
            // updateLayoutForOrientation left it.
            if(deviceInfo.isTablet || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                with(closeButton) {
                    visibility = if (isVisible) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun showDiscardDialog() {
        // Opens only when no popup is showing and the latest toggle did not start from editing.
        // Discard restores the stored name into both fields and leaves edit mode, while cancel
        // only closes the dialog. Both reset discardDialogShown.
        if(!isPopupShowing && !wasEditing) {
            val popupBinding = TagSetRenameDiscardPopupLayoutBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(requireContext(), R.style.style_7f140555).create()
            popupBinding.discardText.setOnClickListener {
                dialog.dismiss()
                discardDialogShown = false
                binding!!.searchInput.setText(viewModel.selectedTagSet?.name)
                binding!!.filterInput.setText(viewModel.selectedTagSet?.name)
                setEditMode(false)
            }
            popupBinding.cancelText.setOnClickListener {
                dialog.dismiss()
                discardDialogShown = false
            }
            // A transparent window background, so only the popup layout's own background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setView(popupBinding.root)
            // The dialog can be closed only through its two buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()

            // Set after show, so the back button and orientation handling know the dialog is open.
            discardDialogShown = true
        }
    }

    interface TagSetDetailsEditListener {

    }

}
