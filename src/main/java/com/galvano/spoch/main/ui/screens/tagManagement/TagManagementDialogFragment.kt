/*
 * Runs the full-screen tag management dialog. newInstance packs three arguments, which onCreate
 * reads back. onCreate also starts collecting uiState and errors while the fragment is started.
 * onViewCreated builds the list adapter, layout manager, click, focus and editor listeners, and
 * the search text subscription, then asks the view model for the tag list. Each uiState may post a
 * progress runnable, refreshes the adapter items, and recomputes the selection title and menu in
 * updateBottomPopupMenu. onActionClicked and clearSelectedTags reach that method too. On dismiss,
 * the opener's orientation is restored and hasChanges is reported.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutTagManagementDialogBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementActivity
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.screens.dialog.optiongrouptag.SelectGroupForTagDialog
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingsPopupMenuDialogFragment
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.utils.AnimationUtils
import com.galvano.spoch.utils.layout.TagManagementLayoutUpdater
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The team's tags by group: add tags and groups, search, select tags or whole groups to delete or
 * move them, and open tag sets and tag settings. Changes are reported to the opener under
 * "TAG_MANAGEMENT_DIALOG_RESULTS" when the dialog closes.
 */
@AndroidEntryPoint
class TagManagementDialogFragment : Hilt_TagManagementDialogFragment(),
    TagManagementTagListAdapter.TagManagementOnActionClickedListener,
    TagManagementTagListAdapter.TagManagementTagListAdapterDelegate {

    /**
     * Injected by Hilt before onCreate. isTablet sets up the layout updater, and both injected
     * values feed ColumnSettingsUtility.
     */
    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var userSession: UserSession

    /**
     * Scoped to this fragment, so it keeps its state across configuration changes.
     */
    val viewModel: TagManagementViewModel by viewModels()

    /**
     * Set in onCreateView. The state collector touches it only after STARTED, which comes after
     * the view is created.
     */
    lateinit var binding: LayoutTagManagementDialogBinding
    lateinit var layoutUpdater: TagManagementLayoutUpdater
    lateinit var columnSettingsUtility: ColumnSettingsUtility
    private lateinit var tagLayoutManager: WrapContentGridLayoutManager

    /**
     * Null until onViewCreated. updateSpanCount, updateBottomPopupMenu and showSelectGroupDialog
     * return early while it is null.
     */
    @JvmField
    var tagListAdapter: GroupTagsListBaseAdapter? = null

    /**
     * The last query the list was filtered by; a change in letter case alone does not filter again.
     */
    @JvmField
    var searchQuery = ""

    @JvmField
    val expandAnimation: Animation = AnimationUtils.createTranslateAnimation(-1f, 0f, 250L)

    /**
     * collapseSearchBoxToTheLeft sets a new listener on this shared animation each time, replacing
     * whatever listener it held before.
     */
    @JvmField
    val collapseAnimation: Animation = AnimationUtils.createTranslateAnimation(0f, -1f, 200L)

    /**
     * Set while a progress change waits on the main handler, so a second one is not posted.
     */
    @JvmField
    var useMainHandlerDelay = false

    /**
     * Both counts are written only by updateBottomPopupMenu, from the adapter's checked groups and
     * selected tags.
     */
    @JvmField
    var selectedTagCount = 0

    @JvmField
    var selectedGroupCount = 0

    /**
     * Stays -1 when the argument is missing. onDismiss writes it back to the activity either way.
     */
    private var originActivityRequestedOrientation = -1
    private var showTeam = false
    private var isPopupMenuIconToBeShown = false

    private val disposables = CompositeDisposable()

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before STARTED. Results go to TagManagementCallbacks.
     */
    private val tagSetManagementLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TagManagementCallbacks(this))

    companion object {
        private const val ARG_ORIENTATION = "ORIGIN_ACTIVITY_REQUESTED_ORIENTATION"
        private const val ARG_SHOW_TEAM = "SHOW_TEAM"
        private const val ARG_POPUP_MENU_ICON = "IS_POPUP_MENU_ICON_TO_BE_SHOWN"

        // The arguments live in the fragment's bundle, so they survive recreation and are read
        // back in onCreate.
        @JvmStatic
        fun newInstance(arguments: TagManagementDialogFragmentArguments): TagManagementDialogFragment {
            val fragment = TagManagementDialogFragment()
            fragment.arguments = bundleOf(
                ARG_ORIENTATION to arguments.originActivityRequestedOrientation,
                ARG_SHOW_TEAM to arguments.showTeam,
                ARG_POPUP_MENU_ICON to arguments.isPopupMenuIconToBeShown
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so the dialog built later in onCreateDialog uses
        // the frameless transparent theme.
        setStyle(STYLE_NO_FRAME, R.style.Transparent_Theme)
        super.onCreate(savedInstanceState)
        // Missing keys fall back to -1 for the orientation and false for both flags.
        arguments?.let {
            originActivityRequestedOrientation = it.getInt(ARG_ORIENTATION, -1)
            showTeam = it.getBoolean(ARG_SHOW_TEAM, false)
            isPopupMenuIconToBeShown = it.getBoolean(ARG_POPUP_MENU_ICON, false)
        }

        lifecycleScope.launch {
            // Both collectors are cancelled when the fragment stops and start again when it
            // starts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        if (uiState.isLoading) {
                            if (!useMainHandlerDelay) {
                                useMainHandlerDelay = true
                                binding.root.post(TagManagementRunnable(this@TagManagementDialogFragment, 2))
                            }
                        } else {
                            // A non-loading state posts kind 0 every time, without checking
                            // useMainHandlerDelay.
                            binding.root.post(TagManagementRunnable(this@TagManagementDialogFragment, 0))
                        }
                        // A null tag list leaves the adapter's items as they are. Only a new list
                        // replaces them.
                        uiState.tagList?.let { tagList ->
                            tagListAdapter?.setItems(tagList.listTagsGroupByFilter)
                            if (uiState.isFromChangeGroupMenu) {
                                // A group made from the move menu is scrolled into view.
                                binding.tagRecyclerView.scrollToPosition(tagListAdapter!!.itemCount - 1)
                            }
                        }
                        // Runs after the items change, so the selection counts and the title
                        // always match the current list.
                        updateBottomPopupMenu()
                    }
                }
                launch {
                    viewModel.errors.collect { error ->
                        if (error is TagManagementError) {
                            onShowError(error.source.message)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The feature is requested before the dialog gets content. The transparent background
            // and MATCH_PARENT size let the layout fill the window, and the keyboard starts
            // hidden.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutTagManagementDialogBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutUpdater = TagManagementLayoutUpdater(binding, deviceInfo.isTablet)
        layoutUpdater.updateVisibility(0)
        layoutUpdater.updateImageVisibility(1)

        // The context is held through a WeakReference. The layout manager comes from the same
        // utility, so both use the same column settings.
        columnSettingsUtility = ColumnSettingsUtility(WeakReference(requireContext()), userSession, deviceInfo)
        tagLayoutManager = columnSettingsUtility.createLayoutManager(requireContext())
        // The adapter starts with an empty list. Its items arrive through the uiState collector
        // after getTagList.
        val adapter = TagManagementTagListAdapter(
            requireContext(),
            ArrayList(),
            true,
            false,
            columnSettingsUtility,
            deviceInfo
        )
        adapter.dialogFragment = this
        adapter.actionListener = this
        adapter.delegate = this
        // One TagManagementCallbacks instance serves as both the empty-view listener and the
        // group-click listener.
        val callbacks = TagManagementCallbacks(this)
        adapter.emptyViewListener = callbacks
        adapter.setOnGroupClickListener(callbacks)
        tagListAdapter = adapter

        binding.tagRecyclerView.addItemDecoration(columnSettingsUtility.createItemDecorator())
        binding.tagRecyclerView.layoutManager = tagLayoutManager
        binding.tagRecyclerView.adapter = adapter
        // Sets the span count for the orientation at start. onConfigurationChanged repeats this
        // for later rotations.
        updateSpanCount(resources.configuration.orientation)

        binding.tagSubtitleText.isVisible = showTeam
        if (showTeam) {
            // The subtitle shows the selected team's name only when showTeam is set. Otherwise it
            // stays hidden.
            binding.tagSubtitleText.text = viewModel.selectedTeamManager.getTeamResource().name
        }
        binding.tagOffsetContainer.isVisible = isPopupMenuIconToBeShown
        setTitleText(getString(R.string.tag_management))

        // Each view gets TagManagementClickListener with its own kind number. Views used with ?.
        // are nullable in the binding, so views missing from the inflated layout are skipped.
        binding.tagMoveImage.setOnClickListener(TagManagementClickListener(this, 0))
        binding.tagSortContainer.setOnClickListener(TagManagementClickListener(this, 1))
        binding.tagExportContainer?.setOnClickListener(TagManagementClickListener(this, 2))
        binding.tagEditImage.setOnClickListener(TagManagementClickListener(this, 3))
        binding.tagArrowImage.setOnClickListener(TagManagementClickListener(this, 4))
        binding.tagIconImage.setOnClickListener(TagManagementClickListener(this, 5))
        binding.tagOffsetContainer.setOnClickListener(TagManagementClickListener(this, 6))
        binding.tagBadgeImage.setOnClickListener(TagManagementClickListener(this, 7))
        binding.tagRemoveImage.setOnClickListener(TagManagementClickListener(this, 8))
        binding.tagCountText.setOnClickListener(TagManagementClickListener(this, 9))
        binding.tagStatusText?.setOnClickListener(TagManagementClickListener(this, 10))
        binding.tagDeleteContainer?.setOnClickListener(TagManagementClickListener(this, 11))
        binding.tagResetContainer?.setOnClickListener(TagManagementClickListener(this, 12))

        // The description input is the search field watched below. The name input is the new-tag
        // field. Each gets the focus and editor kind that matches its role.
        binding.tagDescriptionInput.editText?.onFocusChangeListener = TagManagementFocusListener(this, 0)
        binding.tagNameInput.editText?.onFocusChangeListener = TagManagementFocusListener(this, 1)
        binding.tagNameInput.editText?.setOnEditorActionListener(TagManagementEditorActionListener(this, 0))
        binding.tagDescriptionInput.editText?.setOnEditorActionListener(TagManagementEditorActionListener(this, 1))

        // Search text is applied on the main thread; the first value is the empty field.
        disposables.add(
            RxTextView.textChanges(binding.tagDescriptionInput.editText!!).skipInitialValue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TagManagementCallbacks(TagSearchTextListener(this)))
        )

        // The result arrives through the uiState collector, which fills the adapter.
        viewModel.getTagList()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount(newConfig.orientation)
    }

    override fun onDestroyView() {
        // The subscription is cleared with the view. clear, unlike dispose, leaves the container
        // usable for a later onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The orientation is restored even when the fragment is no longer added. The result is set
        // only while added, because parentFragmentManager needs an attached fragment.
        activity?.requestedOrientation = originActivityRequestedOrientation
        if (isAdded) {
            parentFragmentManager.setFragmentResult(
                "TAG_MANAGEMENT_DIALOG_RESULTS",
                bundleOf("IS_DATA_CHANGED" to viewModel.hasChanges)
            )
        }
    }

    /**
     * Gives the adapter the RecyclerView it is shown in.
     */
    override fun getRecyclerView(): RecyclerView = binding.tagRecyclerView

    override fun onActionClicked() {
        updateBottomPopupMenu()
    }

    fun setTitleText(text: String) {
        binding.tagTitleText.text = text
    }

    fun updateSpanCount(orientation: Int) {
        // Does nothing before onViewCreated creates the adapter. The adapter is rebound and the
        // decorations invalidated so items and spacing follow the new span count.
        val adapter = tagListAdapter ?: return
        columnSettingsUtility.bindOtherTagsLayoutManager(tagLayoutManager, orientation, adapter)
        adapter.notifyDataSetChanged()
        binding.tagRecyclerView.invalidateItemDecorations()
    }

    /**
     * Counts the selected tags and fully selected groups; the selection menu shows while either is
     * non-zero and the title then says how many are selected.
     */
    fun updateBottomPopupMenu() {
        val adapter = tagListAdapter ?: return
        // For example, 3 selected tags and 0 groups give hasSelection true. The selection
        // container replaces the name container, and the title is formatted with (3, 0).
        selectedGroupCount = adapter.checkedGroups.size
        selectedTagCount = adapter.selectedTags.size
        val hasSelection = selectedTagCount > 0 || selectedGroupCount > 0
        binding.tagColorContainer.isVisible = hasSelection
        binding.tagNameContainer.isVisible = !hasSelection
        if (hasSelection) {
            setTitleText(buildTagCountText(R.string.tag_management_selected_count, selectedTagCount, selectedGroupCount))
        } else {
            setTitleText(getString(R.string.tag_management))
        }
    }

    fun buildTagCountText(stringRes: Int, tagCount: Int, groupCount: Int): String {
        // The tag count is the first format argument and the group count the second, so the
        // string's placeholders must follow that order.
        return getString(stringRes, tagCount, groupCount)
    }

    fun clearSelectedTags() {
        // Clears the selected, partial, changed and checked-group collections and rebinds the
        // list. The later update then brings back the plain title.
        tagListAdapter?.apply {
            selectedTags.clear()
            partialTags.clear()
            changedTags.clear()
            checkedGroups.clear()
            notifyDataSetChanged()
        }
        updateBottomPopupMenu()
    }

    fun collapseSearchBoxToTheLeft() {
        collapseAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            // When the slide ends, the search box is hidden and its text cleared, which sends an
            // empty query through the search subscription. Then the keyboard is hidden.
            override fun onAnimationEnd(animation: Animation) {
                binding.tagMergeContainer.visibility = View.INVISIBLE
                binding.tagDescriptionInput.editText?.text?.clear()
                hideKeyboard(binding.tagDescriptionInput)
            }
        })
        binding.tagMergeContainer.startAnimation(collapseAnimation)
    }

    fun showCreateGroupDialog(scrollToNewGroup: Boolean) {
        val editText = EditText(requireContext())
        editText.setHint(R.string.tag_management_group_name_hint)
        AlertDialog.Builder(requireContext(), R.style.CommonAlertDialogStyle)
            .setTitle(R.string.tag_management_create_group)
            .setView(editText)
            .setNegativeButton(R.string.string_7f130063, null)
            .setPositiveButton(R.string.save, GroupTagCollectionDialogListener(this, editText, scrollToNewGroup))
            .show()
        // Called right after show, so the keyboard opens for the new group name.
        showKeyboard(editText)
    }

    fun openTagSetManagement() {
        val intent = Intent(requireContext(), TagSetManagementActivity::class.java)
        // The current tag list goes to the activity as the "tagList" extra. Its result comes back
        // through the launcher to TagManagementCallbacks.
        intent.putExtra("tagList", viewModel.uiState.value.tagList)
        tagSetManagementLauncher.launch(intent)
    }

    fun showTagSettingsDialog() {
        // The result listener is registered before the dialog is shown, under the same key as the
        // dialog's tag, with this fragment as its lifecycle owner.
        childFragmentManager.setFragmentResultListener("TAG_SETTINGS_DIALOG_FRAGMENT", this, TagManagementCallbacks(this))
        TagSettingsPopupMenuDialogFragment.newInstance()
            .show(childFragmentManager, "TAG_SETTINGS_DIALOG_FRAGMENT")
    }

    /**
     * Offers the groups the selected tags can move to.
     */
    fun showSelectGroupDialog() {
        // No dialog opens until both the adapter and a loaded tag list exist.
        val adapter = tagListAdapter ?: return
        val tagList = viewModel.uiState.value.tagList ?: return
        val selected = ArrayList<TagAdapterItem>()
        val selectedTags: List<TagBase> = adapter.getSelectedTags()
        // Walks every item of every group and keeps adapter items whose tag is among the selected
        // tags, so one tag in several places is added each time.
        for (group in adapter.allItems) {
            for (item in group.items) {
                if (selectedTags.contains(item.item?.tag)) selected.add(item)
            }
        }
        val dialog = SelectGroupForTagDialog()
        dialog.arguments = bundleOf(
            "EXTRA_LIST_ALL_GROUP" to ArrayList(tagList.groupTags),
            "EXTRA_CURRENT_SELECTED_TAGS" to selected
        )
        // The listener and back reference are set on the instance, not in the bundle. The bundle
        // holds only the group list and the selected items.
        dialog.listener = TagManagementCallbacks(this)
        dialog.tagManagementDialog = this
        dialog.show(childFragmentManager, "SelectGroupForTagDialog")
    }

}
