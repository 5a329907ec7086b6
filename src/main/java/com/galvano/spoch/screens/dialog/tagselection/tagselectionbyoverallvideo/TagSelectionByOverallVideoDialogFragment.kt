/*
 * Full-screen dialog for picking tags, split between a member tab and an other tab held by a
 * TagSelectTabsAndListHolderView, which hands the merged selection to onTagsSelectedListener on
 * confirm. onCreateView inflates the binding and runs initUi, which reads the arguments and builds
 * the presenter, the tab holder, the search box and the two tag set lists; onViewCreated then
 * gives the presenter its group names and starts it. The presenter calls back through showTags,
 * showSelectedTags and showEmptyState, which swap between the tab content, the tag set list and
 * the tag set details panels. Selection state is spread over selectedTags, the two tab adapters
 * and tagSetManagementTagListAdapter, and onActionClicked compares them to decide whether confirm
 * is enabled. The binding is only set between onCreateView and onDestroyView, so every binding!!
 * access assumes that window.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutTagSelectionByOverallVideoDialogBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDeleteListener
import com.galvano.spoch.main.ui.screens.tagSet.TagSetListAdapter
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementTagListAdapter
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.TagType
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingsPopupMenuDialogFragment
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.screens.fragment.editvideo.videobase.OnFinishListener
import com.galvano.spoch.utils.AnimationUtils
import com.galvano.spoch.utils.LocaleUtils
import com.galvano.spoch.views.TagSelectTabsAndListHolderView
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import javax.inject.Inject

/**
 * Implements the presenter's view contract plus the listeners for the tab holder, tag set
 * deletion, tag set list actions and column settings. The class and most setup steps are open for
 * subclasses, while the final lifecycle overrides keep the order in which those steps run fixed.
 */
@AndroidEntryPoint
open class TagSelectionByOverallVideoDialogFragment : Hilt_TagSelectionByOverallVideoDialogFragment(),
    TagSelectionByOverallVideoContract.View,
    TagSelectTabsAndListHolderView.OnActionClickedEventListener, TagSetDeleteListener,
    TagSetManagementTagListAdapter.OnActionClickedListener,
    ColumnSettingsUtility.OnColumnSettingsChangedListener {

    /**
     * Receives the tags chosen on confirm after duplicates are removed; the list order comes from
     * a HashSet, not from the order shown on screen.
     */
    interface OnTagsSelectedListener {
        fun onTagsSelected(tags: ArrayList<TagBase>)
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Latest popup menu; each createPopupWindow call replaces it, and handleOrientationChange
     * dismisses it if it is showing.
     */
    private var popupWindow: PopupWindow? = null
    var onTagsSelectedListener: OnTagsSelectedListener? = null
    /**
     * Pixel sizes read from dimension resources in onCreate. calculatePopupOffset combines the A
     * and B offsets with the limit and the width, using the landscape set on tablets and the
     * portrait set on phones, whatever the current orientation.
     */
    private var portraitOffsetA = 0
    private var landscapeOffsetA = 0
    private var portraitOffsetB = 0
    private var landscapeOffsetB = 0
    private var portraitWidth = 0
    private var landscapeWidth = 0
    private var portraitHeightLimit = 0
    private var landscapeHeightLimit = 0
    /**
     * Set in setupTagSetsDetailsAdapterAndTagListLayout; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mColumnSettingUtility: ColumnSettingsUtility
    lateinit var tagLayoutManager: WrapContentGridLayoutManager
    /**
     * Created in initUi before initViews runs; getMemberTagsAdapter, getOtherTagsAdapter and the
     * column settings all go through it.
     */
    lateinit var tagSelectTabsAndListHolderView: TagSelectTabsAndListHolderView
    /**
     * Filled in by Hilt field injection.
     */
    @Inject lateinit var teamMemberDataSource: TeamMemberDataSource
    @Inject lateinit var deviceInfo: DeviceInfo
    @Inject lateinit var selectedTeamManager: SelectedTeamManager
    @Inject lateinit var userSession: UserSession
    private var tagSetListAdapter: TagSetListAdapter? = null
    private var tagSetManagementTagListAdapter: TagSetManagementTagListAdapter? = null
    /**
     * Holds the search text subscription; cleared in onDestroyView so no filtering runs once the
     * binding is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * True while the tag set details panel is showing; decides which list scrollToPosition lays
     * out again.
     */
    private var isDetailsVisible: Boolean = false
    /**
     * Starts as the session's selection mode in initViews and is then set to the tag set name
     * given to onTagSetDeleteRequested; applyRequestedOrientation reloads details by this value
     * and needs it non-null.
     */
    private var currentSearchText: String? = null
    private var binding: LayoutTagSelectionByOverallVideoDialogBinding? = null
    /**
     * Status bar icon appearance from before the dialog changed it; stays null when onViewCreated
     * finds no window, and onDismiss restores it only when set.
     */
    private var savedLightStatusBars: Boolean? = null
    var isSearchActive = false
    /**
     * Tags selected when the dialog opened, taken from the arguments; handed to the tab holder and
     * used as the baseline in onActionClicked.
     */
    val selectedTags = ArrayList<TagBase>()
    lateinit var mPresenter: TagSelectionByOverallVideoPresenter
    lateinit var mOnFinishListener: OnFinishListener
    var loadTeamTags: Boolean = false
    var annotationsDatabase: AnnotationsDatabase? = null
    var teamTags: List<User>? = null
    var otherTags: List<TagBase>? = null
    var memberTags: List<String>? = null
    private var tagSettingsMenu: TagSettingsPopupMenuDialogFragment? = null

    /**
     * collapseSearchBoxToTheLeftAndSwitchTabs runs slideInAnimation and the search toggle button
     * runs slideOutAnimation. Each is one shared instance, so setting a listener on it replaces
     * the one set before.
     */
    private val slideInAnimation = AnimationUtils.createTranslateAnimation(0f, -1f, 300L)
    private val slideOutAnimation = AnimationUtils.createTranslateAnimation(-1f, 0f, 300L)

    /**
     * Last query applied to a list; filterTags compares against it ignoring case and skips the
     * filter when nothing changed.
     */
    private var searchQuery = ""
    /**
     * Delays showing the progress dialog; hideProgress removes the pending runnable, so a load
     * that ends before the delay never shows it.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    private val showProgressRunnable = Runnable { showProgressDialog() }
    /**
     * True only until onViewCreated calls disableInitialAnimation. While true, switchTab applies
     * the tab adapter even for the tab already open, and handleOrientationChange skips the list
     * re-layout.
     */
    private var animateTabSwitch = true
    /**
     * While true, showing the progress dialog waits 400 ms and dismissing it waits 200 ms.
     */
    private var animateTransitions = true
    /**
     * Orientation set on the activity in initUi; -1 is the same as
     * ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which is also the argument default.
     */
    private var requestedOrientation = -1
    /**
     * 1 is the member tab and 2 the other tab, as in onMemberTabShown and onOtherTabShown;
     * reported to mOnFinishListener on dismiss.
     */
    var lastOpenedTab = 1

    final override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect when the dialog is created, so it has to run here, ahead of
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)

        super.onCreate(savedInstanceState)

        // Read once; later configuration changes do not read them again.
        portraitOffsetA = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_portrait_offset_a)
        landscapeOffsetA = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_landscape_offset_a)
        portraitOffsetB = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_portrait_offset_b)
        landscapeOffsetB = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_landscape_offset_b)
        portraitWidth = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_portrait_width)
        landscapeWidth = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_landscape_width)
        portraitHeightLimit = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_portrait_limit)
        landscapeHeightLimit = resources.getDimensionPixelOffset(R.dimen.dialog_pin_tagset_popup_menu_landscape_limit)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initUi and getRootLayout read the binding, so inflation has to come first.
        inflateBinding(inflater, container)
        initUi()

        return getRootLayout()
    }

    override fun onDestroy() {
        super.onDestroy()

        // stop presenter
        if (::mPresenter.isInitialized) {
            // The presenter is created in initUi, which runs only if the view was created, hence
            // the initialization check.
            mPresenter.stop()
        }
    }

    override fun onDestroyView() {
        // Disposing the search subscription before the binding is nulled keeps filterTags from
        // running against a null binding.
        disposables.clear()

        super.onDestroyView()

        binding = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // mOnFinishListener is lateinit, so the caller has to set it before the dialog can be
        // dismissed without throwing.
        mOnFinishListener.onFinish(lastOpenedTab)

        val dialogWindow = dialog?.window
        dialogWindow?.let { window ->
            if (savedLightStatusBars != null) {
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = savedLightStatusBars!!
            }
        }

        super.onDismiss(dialogInterface)
    }

    final override fun onResume() {
        super.onResume()

        // Set fade animation
        val window = dialog!!.window
        window!!.attributes.windowAnimations = R.style.FadeAnimation
    }

    final override fun onStop() {
        super.onStop()

        (activity as? UserCentralActivity)?.supportActionBar?.hide()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs mPresenter, which initUi created during onCreateView.
        setupPresenterStrings()

        // Update toolbar visibility based on current orientation
        handleOrientationChange(resources.configuration.orientation)

        // Disable tab switch animation after fragment is fully initialized
        disableInitialAnimation()

        // Draw the dialog content edge to edge
        val finalView = getRootLayout()
        // Turning off decor fitting lets the content draw behind the system bars; the insets
        // listener then pads the root by the bar sizes so its controls stay clear of them.
        val dialogWindow = dialog?.window
        dialogWindow?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(finalView) { insetsView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unchanged leaves them available to child views.
            insets
        }
        // With no window there is nothing to restyle, so savedLightStatusBars stays null and
        // onDismiss leaves the status bar alone.
        val window = dialog?.window ?: return

        // Use dark status bar icons while the dialog is shown
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        savedLightStatusBars = insetsController.isAppearanceLightStatusBars
        insetsController.isAppearanceLightStatusBars = true
    }

    /**
     * Called once from onViewCreated; from then on switchTab skips applying a tab that is already
     * open, and orientation changes lay the lists out again.
     */
    open fun disableInitialAnimation() {
        animateTabSwitch = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Toolbar icons and list columns are updated for the new orientation before super runs,
        // and the keyboard is then hidden.
        handleOrientationChange(newConfig.orientation)
        super.onConfigurationChanged(newConfig)
        hideKeyboard(requireView())

        val currentOrientation = newConfig.orientation

        // resize the tag settings menu to the new orientation
        val menu = tagSettingsMenu
        // The tag settings menu is resized only while its dialog exists.
        menu?.let { tagSettingsMenu ->
            if (tagSettingsMenu.dialog != null) {
                tagSettingsMenu.updateDialogSize(currentOrientation)
            }
        }
    }

    // Initializing UI components
    open fun initUi() {
        // Arguments come first because the presenter (includeAll), the requested orientation and
        // the tab holder (selectedTags, lastOpenedTab) all use values they set.
        readArguments()

        createPresenter()

        requireActivity().requestedOrientation = requestedOrientation

        tagSelectTabsAndListHolderView = createTabHolderView()
        tagSelectTabsAndListHolderView.setInitialTabSelection(lastOpenedTab)

        val searchLayout = getSearchLayout()
        val icon = requireContext().getDrawable(R.drawable.ic_explore_24)
        // Phones get the 32dp start icon size and tablets the 20dp one.
        val size = if (!deviceInfo.isTablet) resources.getDimensionPixelSize(R.dimen.spoch_budget_32dp)
        else resources.getDimensionPixelSize(R.dimen.spoch_budget_20dp)
        searchLayout.startIconDrawable = icon
        searchLayout.setStartIconMinSize(size)

        setupSearchListeners()
        setupNavigationButtons()
        setupHeaderButtons()

        // Confirm starts disabled until onActionClicked or onTagSelectionChanged reports a change.
        setConfirmEnabled(false)

        // initViews reads the column settings from tagSelectTabsAndListHolderView, so it must run
        // after the holder is created.
        initViews()
    }

    open fun initViews() {
        setupTagSetList()
        setupTagSetsDetailsAdapterAndTagListLayout()

        currentSearchText = userSession.getTagSelectionMode()
        // reading the session data fails early when it was never loaded
        if (userSession.isActive()) {
            userSession.data
        }
        // Tapping the header or the tag set container hides the keyboard.
        binding!!.headerText.setOnClickListener {
            hideKeyboard(it)
        }

        binding!!.tagsetSelection.container.setOnClickListener { view ->
            hideKeyboard(view)
        }
    }

    /**
     * Returns the horizontal offset of the popup menu for the current device type.
     */
    fun calculatePopupOffset(): Int {
        // Example: with A=10, B=20 and a limit of 25, the sum 30 is over the limit by 5, giving
        // -(width - 5); with a limit of 40 it falls short by 10, giving -(width + 10); a sum equal
        // to the limit gives -width. The result is used as the x offset in showAsDropDown.
        if (deviceInfo.isTablet) {
            val offset = landscapeOffsetA + landscapeOffsetB
            if (offset > landscapeHeightLimit) {
                return -(landscapeWidth - (offset - landscapeHeightLimit))
            }
            if (offset < landscapeHeightLimit) {
                return -(landscapeHeightLimit - offset + landscapeWidth)
            }
            return -landscapeWidth
        }
        val offset = portraitOffsetA + portraitOffsetB
        if (offset > portraitHeightLimit) {
            return -(portraitWidth - (offset - portraitHeightLimit))
        }
        if (offset < portraitHeightLimit) {
            return -(portraitHeightLimit - offset + portraitWidth)
        }
        return -portraitWidth
    }

    /**
     * Sets up listeners for the search layout.
     */
    open fun setupSearchListeners() {
        val binding = binding!!
        // moreIcon opens the search box, closeButton collapses it, and contentLayout is the view
        // that slides.
        setupTagSearchListeners(binding.tagInputLayout, binding.moreIcon, binding.contentLayout, binding.closeButton)
    }

    /**
     * Sets up listeners for navigation buttons.
     */
    open fun setupNavigationButtons() {
        binding!!.let { binding ->
            binding.clearIcon.setOnClickListener {
                // A new popup is built on every tap and placed below the tapped icon.
                createPopupWindow().showAsDropDown(it, calculatePopupOffset(), 0)
            }

            // searchIcon is nullable in the binding, and on tablets it is never given a click
            // listener.
            if (!deviceInfo.isTablet) {
                binding.searchIcon?.setOnClickListener {
                    createPopupWindow().showAsDropDown(it, calculatePopupOffset(), 0)
                }
            }
        }
    }

    /**
     * Sets up listeners for header buttons.
     */
    open fun setupHeaderButtons() {
        binding!!.let { binding ->
            binding.emptyText.setOnClickListener { dismiss() }
            binding.subtitleText.setOnClickListener { onConfirmSelection() }
        }
    }

    /**
     * Handles confirmation of tag selection.
     */
    open fun onConfirmSelection() {
        // Member and other selections can share tags, so the merged list goes through a HashSet;
        // duplicates are judged by TagBase equality, and the order after this is not the on-screen
        // order.
        onTagsSelectedListener?.onTagsSelected(ArrayList<TagBase>().apply {
            addAll(tagSelectTabsAndListHolderView.getMemberSelectedTags())
            addAll(tagSelectTabsAndListHolderView.getOtherTagsSelectedItems())

            val uniqueSet = HashSet<TagBase>(this)
            clear()
            addAll(uniqueSet)
        })
        dismiss()
    }

    override fun onTagSetDeleted(tagSetName: String) {
    }

    final override fun onTabContainerChanged(view: View) {
        hideKeyboard(view)
    }

    override fun onActionClicked() {
        // Builds the current selection from both tabs and the tag set details adapter, then adds
        // back the starting tags of Team type so they never count as removed. Example: starting
        // with {a} and now holding {a, b} gives one added item and enables confirm; going back to
        // {a} disables it again.
        val selectedItems = ArrayList<TagBase>()
        selectedItems.addAll(tagSelectTabsAndListHolderView.getMemberSelectedTags())
        selectedItems.addAll(tagSelectTabsAndListHolderView.getOtherTagsSelectedItems())
        selectedItems.addAll(tagSetManagementTagListAdapter!!.selectedTags.filterNotNull())

        selectedTags.forEach {
            if (it.type == TagType.Team.toString()) {
                selectedItems.add(it)
            }
        }

        val addedItems = selectedItems.filter { !selectedTags.contains(it) }
        val removedItems = selectedTags.filter { !selectedItems.contains(it) }

        setConfirmEnabled(addedItems.isNotEmpty() || removedItems.isNotEmpty())
    }

    override fun onTagSelectionChanged(tag: TagBase, selected: Boolean) {
        // Any change enables confirm without comparing to the starting selection, unlike
        // onActionClicked. GroupTags go to the other tab's adapter and all other tags to the
        // member adapter.
        setConfirmEnabled(true)
        if (selected) {
            if (tag is GroupTag) {
                getOtherTagsAdapter().selectedTags.add(tag)
                return
            }
            getMemberTagsAdapter().selectedTags.add(tag)
            return
        }
        if (tag is GroupTag) {
            val groupTags = getOtherTagsAdapter().selectedTags
            // Removal of a GroupTag is only tried when the adapter holds it.
            if (groupTags.contains(tag)) {
                groupTags.remove(tag)
            }
            return
        }
        getMemberTagsAdapter().selectedTags.remove(tag)
    }

    open fun onTagSetsCleared() {
    }

    final override fun onMemberTabShown() = switchTab(1)

    final override fun onOtherTabShown() = switchTab(2)

    override fun onTagSetDeleteRequested(tagSetName: String) {
        // Stored so applyRequestedOrientation can reload these same details later.
        currentSearchText = tagSetName

        mPresenter.loadTagSetDetails(tagSetName)
    }

    override fun showTags(tags: List<*>) {
        // Both other panels are hidden first; the tag set list then shows its empty view when the
        // presenter sent no sets.
        hideTagSetDetails()
        hideTagSetsLayout()

        if (tags.isNullOrEmpty()) {
            showTagList(true)
        } else {
            // The cast is unchecked, so a list of another element type fails only when the adapter
            // reads an item.
            tagSetListAdapter?.setTagSets(tags as List<TagSet>)
            showTagList(false)
        }
    }

    override fun showSelectedTags(tagSetName: String?, items: ArrayList<*>) {
        binding!!.actionText.setText(tagSetName)
        // The details adapter's checked tags are rebuilt from what both tabs currently have
        // selected, so the details list shows the same selection.
        tagSetManagementTagListAdapter!!.selectedTags.clear()

        tagSetManagementTagListAdapter?.selectedTags?.addAll(getOtherTagsAdapter().getSelectedTags())
        tagSetManagementTagListAdapter?.selectedTags?.addAll(getMemberTagsAdapter().getSelectedTagsUnique())

        // An empty item list still shows the details panel, with its title in place of the list.
        if (items.isNotEmpty()) {
            tagSetManagementTagListAdapter?.setTags(items as List<TagsInGroupAdapterItem>)

            showSearchResults(false)
        } else {
            showSearchResults(true)
        }
    }

    fun onColumnSettingsChanged() {
    }

    override fun showEmptyState() {
        // The empty state reuses the loading layout: the status text says loading and the tab
        // content and footer are shown.
        showLoadingState()
    }

    open fun showLoadingState() {
        isDetailsVisible = false
        binding!!.actionText.text = getString(R.string.mobile_loading)
        binding!!.tagSelectTabs.contentLayout.visibility = View.VISIBLE
        binding!!.footerLayout.visibility = View.VISIBLE
    }

    /**
     * Handles changes in screen orientation.
     *
     * @param orientation The new orientation.
     */
    open fun handleOrientationChange(orientation: Int) {
        // dismiss popup menu if it is shown
        if (popupWindow != null && popupWindow!!.isShowing) {
            // The popup is dismissed on every orientation change that reaches here.
            popupWindow!!.dismiss()
        }
        updateToolbarForOrientation(orientation)
        // Before disableInitialAnimation runs this re-layout is skipped; afterwards each
        // orientation change lays out whichever list is visible.
        if (!animateTabSwitch) {
            scrollToPosition(orientation)
        }
    }

    @SuppressLint("InflateParams")
    fun createPopupWindow(): PopupWindow {

        // Replaces popupWindow, so only the latest popup can be dismissed by
        // handleOrientationChange.
        popupWindow = PopupWindow()
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = layoutInflater.inflate(R.layout.layout_popup_menu_for_tag, null)
        // button1
        val button1: View = popupView.findViewById<View>(R.id.button_input_member_tag)!!
        button1.setOnClickListener {
            switchTab(1)
            popupWindow?.dismiss()
        }

        // button2
        val button2: View = popupView.findViewById<View>(R.id.button_manage_column_width)!!
        button2.setOnClickListener {
            switchTab(2)
            popupWindow?.dismiss()
        }

        // Configuration for the popupWindow
        popupWindow!!.apply {
            // Focusable so the popup receives key events such as back while it is open.
            isFocusable = true
            // Width follows device type, the same choice calculatePopupOffset makes.
            width = if (deviceInfo.isTablet) landscapeWidth else portraitWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = popupView
            elevation = resources.getDimensionPixelOffset(R.dimen.margin_very_small).toFloat()
        }
        return popupWindow!!
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            // requestFeature must run before any content is set on the window, which is why it
            // happens right after the dialog is created.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Keeps the soft keyboard hidden when the dialog opens.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        return dialog
    }

    /**
     * Sets the requested orientation and reloads the visible lists if asked to.
     */
    open fun applyRequestedOrientation(orientation: Int, reload: Boolean) {
        // A reload restarts the presenter and then reloads only the panels now visible; the
        // details reload needs currentSearchText set, or the !! throws.
        requireActivity().requestedOrientation = orientation
        if (reload) {
            mPresenter.start()
            if (binding!!.tagsetSelection.root.visibility == View.VISIBLE) {
                mPresenter.loadTagSetList()
            }
            if (binding!!.tagSetDetails.rootView.visibility == View.VISIBLE) {
                mPresenter.loadTagSetDetails(currentSearchText!!)
            }
        }
    }

    /**
     * Sets up the tag set list.
     */
    open fun setupTagSetList() {
        tagSetListAdapter = TagSetListAdapter(context, this, false)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL

        binding!!.tagsetSelection.let { includedBinding ->
            includedBinding.rvList.layoutManager = layoutManager
            includedBinding.rvList.adapter = tagSetListAdapter
        }
    }

    /**
     * Sets up tag list layout.
     */
    open fun setupTagSetsDetailsAdapterAndTagListLayout() {
        // Column settings come from the tab holder so the details grid uses the same column setup;
        // the layout manager is bound before the RecyclerView gets it and the adapter.
        mColumnSettingUtility = tagSelectTabsAndListHolderView.getColumnSettingsUtility()
        tagLayoutManager = mColumnSettingUtility.createLayoutManager(requireContext())
        tagSetManagementTagListAdapter = TagSetManagementTagListAdapter(
            requireContext(),
            ArrayList(),
            true,
            false,
            false,
            mColumnSettingUtility,
            deviceInfo
        )

        mColumnSettingUtility.bindTagSetLayoutManager(
            tagLayoutManager,
            resources.configuration.orientation,
            tagSetManagementTagListAdapter!!
        )

        binding!!.tagSetDetails.let { tagSetDetails ->
            tagSetDetails.songthreadList.let { recyclerView ->
                recyclerView.addItemDecoration(mColumnSettingUtility.createItemDecorator())
                recyclerView.layoutManager = tagLayoutManager
                recyclerView.adapter = tagSetManagementTagListAdapter
            }
        }
        tagSetManagementTagListAdapter?.apply {
            // Group clicks only hide the keyboard here.
            setOnGroupClickListener(OnGroupClickListener {
                hideKeyboard(requireView())
                false
            })
            // Keeps checkedGroupIds in step with the expanded groups: an id is added on expand and
            // removed on collapse.
            setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
                override fun onGroupExpanded(expandableGroup: ExpandableGroup<*>?) {
                    if (expandableGroup is TagsInGroupAdapterItem) {
                        tagSetManagementTagListAdapter?.checkedGroupIds?.add(
                            expandableGroup.groupId
                        )
                    }
                }
                override fun onGroupCollapsed(expandableGroup: ExpandableGroup<*>?) {
                    if (expandableGroup is TagsInGroupAdapterItem) {
                        tagSetManagementTagListAdapter?.checkedGroupIds?.remove(
                            expandableGroup.groupId
                        )
                    }
                }
            })
        }
        tagSetManagementTagListAdapter?.selectionDialog = this
    }

    open fun scrollToPosition(orientation: Int) {
        // Lays out whichever list is visible for the new orientation.
        if (isDetailsVisible) {
            scrollTagSetsTo(orientation)
        } else {
            scrollTagListTo(orientation)
        }
    }

    /**
     * Updates the tag list columns for the given orientation.
     *
     * @param orientation The desired orientation.
     */
    open fun scrollTagListTo(orientation: Int) {
        // Resets the column count of the tab list for the orientation.
        tagSelectTabsAndListHolderView.tagSelectTagListBaseView.setColumnCount(orientation)
    }

    /**
     * Updates the tag set details list for the given orientation.
     *
     * @param orientation The desired orientation.
     */
    open fun scrollTagSetsTo(orientation: Int) {
        // Refreshes the details grid's layout manager, adapter and RecyclerView for the
        // orientation.
        mColumnSettingUtility.refreshTagSetList(tagLayoutManager, tagSetManagementTagListAdapter!!, orientation, binding!!.tagSetDetails.songthreadList)
    }

    /**
     * Updates toolbar visibility based on the orientation.
     *
     * @param orientation The current orientation.
     */
    open fun updateToolbarForOrientation(orientation: Int) {
        // Phones show clearIcon in portrait and searchIcon in landscape, both opening the same
        // popup; tablets keep whatever the layout sets, and other orientation values change
        // nothing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!deviceInfo.isTablet) {
                binding!!.searchIcon?.visibility = View.GONE
                binding!!.clearIcon.visibility = View.VISIBLE
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!deviceInfo.isTablet) {
                binding!!.clearIcon.visibility = View.GONE
                binding!!.searchIcon?.visibility = View.VISIBLE
            }
        }
    }

    fun hideProgress() {
        // A pending delayed show is cancelled first, so a load shorter than 400 ms never shows the
        // dialog; the dismiss itself then waits 200 ms.
        progressHandler.removeCallbacks(showProgressRunnable)
        if (isActive) {
            if (animateTransitions) {
                Handler(Looper.getMainLooper()).postDelayed({ dismissProgressDialog() }, 200L)
            } else {
                dismissProgressDialog()
            }
        }
    }

    fun showProgress() {
        if (isActive) {
            if (animateTransitions) {
                // The progress dialog appears only if hideProgress is not called within 400 ms.
                progressHandler.postDelayed(showProgressRunnable, 400L)
            } else {
                showProgressDialog()
            }
        }
    }

    override fun setTagInputEnabled(enabled: Boolean) {
        binding!!.tagInputLayout.isEnabled = enabled
    }

    open fun filterTags(query: String) {
        // Example: typing "Foo" after "foo" does nothing, since the comparison ignores case. The
        // details adapter is filtered while its panel is visible, the tab holder's lists
        // otherwise.
        if (!query.equals(searchQuery, ignoreCase = true)) {
            searchQuery = query

            if (binding!!.tagSetDetails.rootView.visibility == View.VISIBLE) {
                tagSetManagementTagListAdapter?.setFilter(query)
            } else {
                tagSelectTabsAndListHolderView.setFilter(query)
            }
        }
    }

    /**
     * Switches between member and other tabs.
     *
     * @param tabIndex The index of the tab to switch to.
     */
    open fun switchTab(tabIndex: Int) {
        // While the search box is open it is collapsed first, and the tab changes when the
        // collapse animation ends.
        if (binding!!.contentLayout.visibility == View.VISIBLE) {
            collapseSearchBoxToTheLeftAndSwitchTabs(tabIndex, binding!!.contentLayout, binding!!.tagInputLayout)
            return
        }

        // Applying the tab that is already open is skipped once the initial animation is disabled.
        if (animateTabSwitch || lastOpenedTab != tabIndex) {
            tagSelectTabsAndListHolderView.applyTabAdapter(tabIndex)
        }

        lastOpenedTab = tabIndex
    }

    fun collapseSearchBoxToTheLeftAndSwitchTabs(tabPosition: Int, view: View, layout: TextInputLayout) {
        // Reuses the shared slideInAnimation, replacing its listener on every call.
        val collapseAnimation = slideInAnimation.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.INVISIBLE
                    hideKeyboard(requireView())

                    // Once animation ends change per tab adapter
                    if (tabPosition != -1) {
                        if (animateTabSwitch || lastOpenedTab != tabPosition) {
                            tagSelectTabsAndListHolderView.applyTabAdapter(tabPosition)
                        }
                        lastOpenedTab = tabPosition
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // Clearing the text fires the search watcher, so the filter resets to an empty query
        // before the collapse starts.
        layout.editText!!.text.clear()
        view.startAnimation(collapseAnimation)
    }

    open fun readArguments() {
        // With no arguments all defaults stay: no preselected tags, tab 1 and the unspecified
        // orientation.
        val args = arguments ?:  return

        @Suppress("UNCHECKED_CAST")
        val tags = args.getSerializable("EXTRA_CURRENT_SELECTED_TAGS") as List<TagBase>

        // An empty list leaves selectedTags as it was.
        if (tags.isNotEmpty()) {
            selectedTags.clear()
            selectedTags.addAll(tags)
        }

        loadTeamTags = args.getBoolean("EXTRA_LOAD_TEAM_TAGS", false)
        lastOpenedTab = args.getInt("EXTRA_LAST_OPENED_TAB", 1)
        requestedOrientation = args.getInt(
            "EXTRA_REQUESTED_SCREEN_ORIENTATION",
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        )
    }

    open fun createTabHolderView(): TagSelectTabsAndListHolderView {
        return TagSelectTabsAndListHolderView(
            requireContext(),
            binding!!.tagSelectTabs,
            this,
            selectedTags,
            false,
            true,
            false,
            false,
            deviceInfo,
            userSession
        )
    }

    open fun createPresenter() {
        attachPresenter(
            TagSelectionByOverallVideoPresenter(
                selectedTeamManager,
                userSession,
            )
        )
    }

    open fun attachPresenter(presenter: TagSelectionByOverallVideoPresenter) {
        this.mPresenter = presenter
        // includeAll copies the EXTRA_LOAD_TEAM_TAGS argument, so readArguments must have run
        // first.
        presenter.includeAll = loadTeamTags
        presenter.view = this
    }

    open fun setupPresenterStrings() {
        // Group names are assigned before start() is called.
        mPresenter.otherGroupName = getString(R.string.spoch_media_callout_list_button_label_others)
        mPresenter.memberGroupName = getString(R.string.tagsearch_group_name_show_member_tag)

        mPresenter.start()
    }

    fun setActionEnabled(view: TextView, enabled: Boolean) {
        // Enabled state and text color change together: teal when enabled, the disabled color
        // otherwise.
        view.isEnabled = enabled

        if (enabled)
            view.setTextColor((mContextRef.get() as Context).getColor(R.color.spoch_teal))
        else
            view.setTextColor((mContextRef.get() as Context).getColor(R.color.spoch_text_disabled_color))
    }

    open fun setConfirmEnabled(enabled: Boolean) {
        val binding = binding
        setActionEnabled(binding!!.subtitleText, enabled)
    }

    fun getMemberTagsAdapter(): MemberTagsListBaseAdapter = tagSelectTabsAndListHolderView.getMemberTagAdapter()

    fun getOtherTagsAdapter(): GroupTagsListBaseAdapter = tagSelectTabsAndListHolderView.getOtherTagsListAdapter()

    open fun getSearchLayout(): TextInputLayout = binding!!.tagInputLayout

    open fun getRootLayout(): ConstraintLayout = binding!!.root

    open fun hideTagSetsLayout() {
        // Hides the tab content and the footer.
        binding!!.tagSelectTabs.contentLayout.visibility = View.GONE
        binding!!.footerLayout.visibility = View.GONE
    }

    open fun hideTagListLayout() {
        // Hides the tag set list and shows the footer.
        binding!!.tagsetSelection.root.visibility = View.GONE
        binding!!.footerLayout.visibility = View.VISIBLE
    }

    open fun hideTagSetDetails() {
        binding!!.tagSetDetails.rootView.visibility = View.GONE
    }

    /**
     * hideSearch true shows the empty view instead of the list; the footer divider shows only in
     * right-to-left locales.
     */
    open fun showTagList(hideSearch: Boolean) {
        isDetailsVisible = false
        binding!!.tagsetSelection.root.visibility = View.VISIBLE
        val visibility = if (hideSearch) View.GONE else View.VISIBLE
        binding!!.tagsetSelection.rvList.visibility = visibility
        binding!!.tagsetSelection.tvEmptyView.visibility =
            if (hideSearch) View.VISIBLE else View.GONE
        binding!!.footerLayout.visibility = View.GONE
        binding!!.tagsetSelection.footerDivider.visibility =
            if (LocaleUtils.isRtl(context)) View.VISIBLE else View.GONE
    }

    fun showSearchResults(hideSearch: Boolean) {
        // Marks the details panel as visible so orientation changes lay out the details grid, and
        // stores list mode 1 in the session.
        isDetailsVisible = true
        binding!!.tagSelectTabs.contentLayout.visibility = View.GONE
        binding!!.footerLayout.visibility = View.VISIBLE
        binding!!.tagsetSelection.root.visibility = View.GONE
        binding!!.tagSetDetails.rootView.visibility = View.VISIBLE
        val visibility = if (hideSearch) View.GONE else View.VISIBLE
        binding!!.tagSetDetails.songthreadList.visibility = visibility
        binding!!.tagSetDetails.tvTitle.visibility =
            if (hideSearch) View.VISIBLE else View.GONE
        userSession.setTagListDefaultMode(1)
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutTagSelectionByOverallVideoDialogBinding.inflate(inflater, container)
    }

    fun setupTagSearchListeners(textInputLayout: TextInputLayout, toggleViewButton: ImageView, expandLayout: View, clearButton: ImageView) {
        // Losing focus hides the keyboard.
        textInputLayout.editText!!.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(view)
            }
        }
        textInputLayout.editText!!.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(view)
                textInputLayout.editText!!.clearFocus()
                true
            } else {
                false
            }
        }
        textInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The hint shows only while the field is empty.
                if (TextUtils.isEmpty(textInputLayout.editText!!.text.toString())) {
                    textInputLayout.setHint(R.string.spoch_media_callout_detail_transcribed_text_field_hint)
                } else {
                    textInputLayout.hint = null
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Filtering itself runs through the Rx subscription, separate from the hint watcher above.
        bindSearchTextWatcher()

        toggleViewButton.setOnClickListener {
            // The listener is set again on each tap because slideOutAnimation is shared: it shows
            // the box when the slide starts and focuses the field when it ends.
            slideOutAnimation.setAnimationListener(TagSearchAnimationListener(expandLayout, textInputLayout))
            expandLayout.startAnimation(slideOutAnimation)
        }
        clearButton.setOnClickListener {
            // Collapses the box without changing tabs.
            collapseSearchBoxToTheLeftAndSwitchTabs(-1, expandLayout, textInputLayout)
        }
    }

    open fun bindSearchTextWatcher() {
        // skipInitialValue drops the emission for the text already present at subscription, so
        // only later edits filter; both schedulers are the main thread, so filterTags runs on the
        // UI thread.
        val editText = Objects.requireNonNull(binding!!.tagInputLayout.editText)!!
        disposables.add(
            RxTextView.textChanges(editText)
                .skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { filterTags(it.toString()) }
        )
    }

}
