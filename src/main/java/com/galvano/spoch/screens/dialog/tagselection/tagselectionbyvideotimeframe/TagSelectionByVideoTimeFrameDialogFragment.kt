package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutTagSelectionByVideoTimeFrameDialogBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDeleteListener
import com.galvano.spoch.main.ui.screens.tagSet.TagSetListAdapter
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementTagListAdapter
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams
import com.galvano.spoch.models.tags.offsetSettings.TaggingParams
import com.galvano.spoch.models.tags.offsetTabs.OffsetTabsModel
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.networks.services.UserService
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoPresenter
import com.galvano.spoch.utils.LocaleUtils
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.videos.AnnotationHelper
import com.galvano.spoch.views.TagSelectTabsAndListHolderView
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.MessageFormat
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject

/**
 * Hilt injects timeDigitizer and analyticsLogger before use. Besides the dialog's view contract,
 * the class implements the tag set delete listener, the tag set adapter's action listener and the
 * playback popup's cancel listener interface, so those components call straight back into it.
 */
@AndroidEntryPoint
class TagSelectionByVideoTimeFrameDialogFragment : Hilt_TagSelectionByVideoTimeFrameDialogFragment(), TagSelectionByVideoTimeFrameContract.View, VideoPlaybackPopupMenuDialogFragment.OnCancelButtonClickListener, TagSetDeleteListener, TagSetManagementTagListAdapter.OnActionClickedListener {
    override fun onTagSetDeleteRequested(tagsetName: String) {
        // Stores the requested name so applyRequestedOrientation can reload the same tag set
        // details later, then asks the presenter for that set's details.
        tagSetNameToDelete = tagsetName
        presenter!!.loadTagSetDetails(tagsetName)
    }

    override fun onTagSetsCleared() {
        // The presenter must hold a TaggingParams before settings are reloaded; the second
        // argument false means the saved tab is not restored this time.
        if (presenter!!.taggingParams == null) presenter!!.taggingParams = TaggingParams()
        UserService.loadAppSettings(UserAppSettingsHandler(presenter!!, false))
    }

    /**
     * View binding; it is null before inflateBinding and after onDestroyView, so any binding!!
     * access outside that window throws.
     */
    var binding: LayoutTagSelectionByVideoTimeFrameDialogBinding? = null

    /**
     * Set only through attachPresenter, which requires a TagSelectionByVideoTimeFramePresenter.
     */
    var presenter: TagSelectionByVideoTimeFramePresenter? = null
    /**
     * Receives the result in onConfirmSelection; when null, confirming just closes the dialog.
     */
    var onTimeFrameTagsSelectedListener: OnTagsSelectedListener? = null

    @Inject
    lateinit var timeDigitizer: TimeDigitizer

    @Inject
    lateinit var analyticsLogger: FirebaseAnalyticsLogger

    lateinit var tagSetAdapter: TagSetListAdapter
    /**
     * Adapter, column settings and grid layout manager for one tag set's tags, all created
     * together in setupTagSetsDetailsAdapterAndTagListLayout and reused by scrollTagSetsTo.
     */
    lateinit var tagSetTagsAdapter: TagSetManagementTagListAdapter
    var columnSettings: ColumnSettingsUtility? = null
    lateinit var layoutManager: WrapContentGridLayoutManager
    /**
     * Name of the tag set whose details were last requested; initViews seeds it from the session's
     * tag selection mode, and applyRequestedOrientation reloads details for it, so it must be
     * non-null whenever the details view is visible during a rotation with scrollLayout set.
     */
    var tagSetNameToDelete: String? = null

    /**
     * Frame id of the moment being tagged, read from the EXTRA_CURRENT_VIDEO_TIME_ID argument; it
     * stays 0 when no arguments are given.
     */
    var currentVideoTimeId: Int = 0
    /**
     * Frame id of the previous annotated time set, or -1 when there is none; tab 2 is enabled and
     * the start layout is offered only when it is 0 or more.
     */
    var previousTimeId: Int = 0
    /**
     * Millisecond position of previousTimeId; it keeps its old value when there is no previous
     * set.
     */
    var previousTimeMs: Long = 0
    /**
     * Start time of the chosen offset tab, set by updateTabSelection through convertOffset; it is
     * -1 when the offset reaches past the current time.
     */
    var selectedTimeMs: Long = 0
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Tags of the previous time set, of the first frame option and of the second frame option;
     * each list is cleared and refilled from annotations, and tabs 2, 1 and 0 merge them into the
     * selection.
     */
    val previousSetTags: ArrayList<TagBase> = ArrayList()
    val firstOffsetTags: ArrayList<TagBase> = ArrayList()
    val secondOffsetTags: ArrayList<TagBase> = ArrayList()
    /**
     * Visibility switches for the three tabs, taken from TaggingParams; a tab whose flag is false
     * is hidden and cannot stay selected after applyTaggingParams.
     */
    var previousFrameEnabled = false
    var firstFrameEnabled = false
    var secondFrameEnabled = false
    /**
     * True when the current selection already contains every previous-set tag, as computed by
     * updateSelectAllIcon; while it is on, updateSelectionForTab keeps previous-set tags selected
     * across tab changes.
     */
    var allSelected = false
    /**
     * Set when a tab's tags equal the previous set while select-all is off; unwinding a tab then
     * skips re-adding the previous-set tags.
     */
    var matchesPreviousSet = false
    /**
     * Last filter applied by filterTags, compared case-insensitively so repeated filtering is
     * skipped.
     */
    var currentFilter = ""
    /**
     * Selected offset tab: -1 none, 0 second frame option, 1 first frame option, 2 previous set;
     * any other value makes onConfirmSelection and updateConfirmEnabled throw.
     */
    var selectedTab = -1
    /**
     * Millisecond position of currentVideoTimeId; offsets longer than this cannot be applied.
     */
    var currentTimeMs: Long = 0
    /**
     * Top and bottom tab rows, built once in showEmptyState with three entries each; index i in
     * one row mirrors index i in the other for enabled, selected, text and style.
     */
    var offsetTabs: ArrayList<OffsetTabsModel>? = null
    var offsetTabsBottom: ArrayList<OffsetTabsModel>? = null
    /**
     * Frame options from TaggingParams; index 0 is the first frame and index 1 the second, both
     * needing non-null offsets in seconds.
     */
    var frameOptions: ArrayList<FrameOptionsParams>? = null

    /**
     * Pixel limits from resources for the portrait height and width below which a phone counts as
     * short or narrow.
     */
    var heightThreshold = 0
    var widthThreshold = 0

    /**
     * Screen size in portrait terms, measured in initUi on phones only; on tablets both stay 0.
     */
    var screenHeight = 0
    var screenWidth = 0

    /**
     * Layout flags for phones computed in initUi; tablets leave both false.
     */
    var shortScreen = false
    var narrowScreen = false
    /**
     * Cleared by disableInitialAnimation; until then orientation changes do not re-scroll, and
     * switchTab reapplies the tab adapter on every call.
     */
    var initialAnimationEnabled = true
    /**
     * True while a tag set's details are showing, so scrollToPosition refreshes that list instead
     * of the tag tabs.
     */
    var selectedTagsShown = false

    /**
     * set up tag set lists and their buttons
     */
    override fun initViews() {
        setupTagSetList()
        setupTagSetsDetailsAdapterAndTagListLayout()
        // Seeds the tag set name that applyRequestedOrientation uses with the session's tag
        // selection mode.
        tagSetNameToDelete = userSession.getTagSelectionMode()
        binding!!.headerText.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 7))
        binding!!.tagsetSelection.nextImageView.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 8))
    }

    /**
     * Passes the selected tags and the tags of the chosen time frame to the listener and closes the dialog
     */
    override fun onConfirmSelection() {
        // Nothing is reported without a listener, but the dialog still closes below.
        if (onTimeFrameTagsSelectedListener != null) {
            val selectedTags: ArrayList<TagBase> = ArrayList()
            selectedTags.addAll(getMemberTagsAdapter().selectedTagsUnique)
            selectedTags.addAll(getOtherTagsAdapter().getSelectedTags())
            // Tags selected in both adapters are merged and deduplicated through a HashSet, so the
            // order sent to the listener is not preserved.
            val uniqueTags: ArrayList<TagBase> = ArrayList(HashSet(selectedTags))
            val timeId: Int
            val frameTags: ArrayList<TagBase>
            // The chosen tab is saved before reporting so applyTaggingParams can restore it next
            // time. No tab (-1) reports the current frame and the dialog's own selectedTags, tabs
            // 0 and 1 report the frame at selectedTimeMs with that offset's tags, and tab 2
            // reports the previous set's frame and tags.
            when (selectedTab) {
                -1 -> {
                    saveSelectedTab(-1)
                    timeId = currentVideoTimeId
                    frameTags = this.selectedTags
                }
                0 -> {
                    saveSelectedTab(0)
                    // Tabs 0 and 1 share selectedTimeMs, which updateTabSelection set for
                    // whichever of them is selected; for example, an offset of 5 s at 12 000 ms
                    // reports millisToFrame(7 000).
                    timeId = timeDigitizer.millisToFrame(selectedTimeMs)
                    frameTags = secondOffsetTags
                }
                1 -> {
                    saveSelectedTab(1)
                    timeId = timeDigitizer.millisToFrame(selectedTimeMs)
                    frameTags = firstOffsetTags
                }
                2 -> {
                    saveSelectedTab(2)
                    timeId = previousTimeId
                    frameTags = previousSetTags
                }
                else -> throw IllegalStateException("Unexpected value: $selectedTab")
            }
            onTimeFrameTagsSelectedListener!!.onTagsSelected(uniqueTags, frameTags, timeId)
        }
        // dismiss runs whether or not a listener exists.
        dismiss()
    }

    override fun readArguments() {
        val args = arguments
        super.readArguments()
        // A missing bundle leaves currentVideoTimeId at 0, and initUi then looks up times from
        // that frame.
        if (args != null) currentVideoTimeId = args.getInt("EXTRA_CURRENT_VIDEO_TIME_ID")
    }

    override fun applyRequestedOrientation(orientation: Int, scrollLayout: Boolean) {
        requireActivity().requestedOrientation = orientation
        // The presenter restarts only when scrollLayout is set, and then whichever of the tag set
        // list or a tag set's details is visible is reloaded; the details reload needs
        // tagSetNameToDelete to be non-null.
        if (scrollLayout) {
            presenter!!.start()
            if (binding!!.tagsetSelection.root.visibility == VISIBLE) presenter!!.loadTagSetList()
            if (binding!!.tagSetDetails.rootView.visibility == VISIBLE) presenter!!.loadTagSetDetails(tagSetNameToDelete!!)
        }
    }

    override fun getRootLayout(): ConstraintLayout = binding!!.rootView

    override fun setTagInputEnabled(enabled: Boolean) {
        binding!!.tagInputLayout.isEnabled = enabled
    }

    override fun updateToolbarForOrientation(newOrientation: Int) {
        // Only phones swap controls: portrait shows the close button and hides the play icon, and
        // landscape does the reverse. Tablets and other orientation values change nothing.
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!deviceInfo.isTablet) {
                binding!!.playIcon!!.visibility = GONE
                binding!!.closeButton.visibility = VISIBLE
            }
        } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!deviceInfo.isTablet) {
                binding!!.closeButton.visibility = GONE
                binding!!.playIcon!!.visibility = VISIBLE
            }
        }
    }

    override fun disableInitialAnimation() {
        initialAnimationEnabled = false
    }

    override fun attachPresenter(presenter: TagSelectionByOverallVideoPresenter) {
        // The cast throws ClassCastException for any presenter other than
        // TagSelectionByVideoTimeFramePresenter. The presenter is then linked back to this view,
        // and its includeAll copies loadTeamTags.
        this.presenter = presenter as TagSelectionByVideoTimeFramePresenter
        this.presenter!!.includeAll = loadTeamTags
        this.presenter!!.view = this
    }

    override fun createPresenter() {
        // Builds the presenter from the base fragment's team manager and session, routing it
        // through attachPresenter so the same wiring applies.
        attachPresenter(TagSelectionByVideoTimeFramePresenter(selectedTeamManager, userSession, this))
    }

    /**
     * Cancel Button Click
     */
    fun onCancelButtonClick() {
        // The select-all icon is recomputed only when a previous set has tags; the confirm state
        // is always refreshed.
        if (previousSetTags.size != 0) updateSelectAllIcon()
        updateConfirmEnabled()
    }

    /**
     * Initialize all UI components
     */
    override fun initUi() {
        super.initUi()

        // Thresholds and screen size are read on phones only.
        if (!deviceInfo.isTablet) {
            heightThreshold = resources.getInteger(R.integer.height_threshold)
            widthThreshold = resources.getInteger(R.integer.width_threshold)
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // In landscape, width and height are swapped so screenHeight and screenWidth always
            // describe the portrait shape; for example, a display reporting width 2340 in
            // landscape stores 2340 as screenHeight.
            if ((mContextRef.get() as Context).resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                screenHeight = displayMetrics.heightPixels
                screenWidth = displayMetrics.widthPixels
            } else {
                screenHeight = displayMetrics.widthPixels
                screenWidth = displayMetrics.heightPixels
            }
        }
        if (!deviceInfo.isTablet) {
            // A short phone places the center guideline at 40% instead of 45%. narrowScreen later
            // picks the smaller close-button margin in portrait.
            if (screenHeight < heightThreshold) {
                shortScreen = true
                binding!!.centerGuideline!!.setGuidelinePercent(.4f)
            } else {
                shortScreen = false
                binding!!.centerGuideline!!.setGuidelinePercent(.45f)
            }
            narrowScreen = screenWidth < widthThreshold
        }
        // With no earlier time set, the start layout is hidden and previousTimeId becomes -1,
        // which disables tab 2 in applyTaggingParams; otherwise that set's tag annotations become
        // previousSetTags.
        val previousTimeSet = annotationsDatabase!!.getPreviousTimeSetFrom(currentVideoTimeId)
        if (previousTimeSet == null) {
            binding!!.startLayout.visibility = GONE
            this.previousTimeId = -1
        } else {
            binding!!.startLayout.visibility = VISIBLE
            // The previous set is looked up a second time here to read its timeId.
            this.previousTimeId = annotationsDatabase!!.getPreviousTimeSetFrom(currentVideoTimeId).timeId
            val annotations = annotationsDatabase!!.getTagAnnotations(this.previousTimeId)
            previousSetTags.clear()
            for (annotation in annotations) {
                previousSetTags.add(AnnotationHelper.toTagBase(annotation) as TagBase)
            }
        }
        // End and duration text both show the current position.
        currentTimeMs = timeDigitizer.frameToMillis(currentVideoTimeId)
        binding!!.endTimeText.text = TimeUtil.formatDuration(currentTimeMs, isSearchActive)
        binding!!.durationText.text = TimeUtil.formatDuration(currentTimeMs, isSearchActive)
        // previousTimeMs is refreshed only when a previous set exists.
        if (this.previousTimeId >= 0) previousTimeMs = timeDigitizer.frameToMillis(this.previousTimeId)
        // The select-all checkbox reflects the initial adapter state. With no previous-set tags it
        // shows as checked, because containsAll of an empty list is true.
        updateSelectAllIcon()
        binding!!.startLayout.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 6))
        // Confirm starts disabled; updateConfirmEnabled enables it once the selection differs from
        // the chosen frame's tags.
        setConfirmEnabled(false)
    }

    /**
     * set up navigation buttons
     */
    override fun setupNavigationButtons() {
        binding!!.closeButton.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 4))
        // The play icon listener is set on phones only, the one case where
        // updateToolbarForOrientation shows the icon.
        if (!deviceInfo.isTablet) binding!!.playIcon!!.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 5))
    }

    /**
     * set up header button
     */
    override fun setupHeaderButtons() {
        binding!!.hintText.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 0))
        binding!!.valueText.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 1))
    }

    /**
     * set up search field
     */
    override fun setupSearchListeners() {
        setupTagSearchListeners(binding!!.tagInputLayout, binding!!.clearIcon, binding!!.footerLayout, binding!!.moreIcon)
    }

    /**
     * set up tag set recyclerview
     */
    override fun setupTagSetList() {
        tagSetAdapter = TagSetListAdapter(context, this, false)
        val layoutManager = LinearLayoutManager(context)
        // 1 is the vertical orientation of LinearLayoutManager.
        layoutManager.orientation = 1
        binding!!.tagsetSelection.rvList.layoutManager = layoutManager
        binding!!.tagsetSelection.rvList.adapter = tagSetAdapter
    }

    /**
     * set up tagset tag list recyclerview
     */
    override fun setupTagSetsDetailsAdapterAndTagListLayout() {
        // tagSelectTabsAndListHolderView must already exist, because the column settings come from
        // it; the same settings object later rebuilds this list in scrollTagSetsTo.
        columnSettings = tagSelectTabsAndListHolderView.getColumnSettingsUtility()
        layoutManager = columnSettings!!.createLayoutManager(requireContext())
        tagSetTagsAdapter = TagSetManagementTagListAdapter(
                requireContext(), ArrayList(), true, false,
                false, columnSettings!!, deviceInfo)
        columnSettings!!.bindTagSetLayoutManager(layoutManager, (mContextRef.get() as Context).resources.configuration.orientation, tagSetTagsAdapter)
        binding!!.tagSetDetails.songthreadList.addItemDecoration(columnSettings!!.createItemDecorator())
        binding!!.tagSetDetails.songthreadList.layoutManager = layoutManager
        binding!!.tagSetDetails.songthreadList.adapter = tagSetTagsAdapter
        tagSetTagsAdapter.setOnGroupClickListener(SearchAndGroupClickListener(this))
        // Only TagsInGroupAdapterItem groups are tracked in checkedGroupIds; other ExpandableGroup
        // types are ignored on both expand and collapse.
        tagSetTagsAdapter.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {

            // group expanded: remember its id
            override fun onGroupExpanded(group: ExpandableGroup<*>?) {
                if (group is TagsInGroupAdapterItem) tagSetTagsAdapter.checkedGroupIds
                        .add(group.groupId)
            }

            // group collapsed: forget its id
            override fun onGroupCollapsed(group: ExpandableGroup<*>?) {
                if (group is TagsInGroupAdapterItem) tagSetTagsAdapter.checkedGroupIds
                        .remove(group.groupId)
            }
        })
        // Gives the tag set adapter a reference back to this dialog.
        tagSetTagsAdapter.selectionDialog = this
    }

    /**
     * show the tag selection tabs
     */
    override fun showLoadingState() {
        // Also resets the action text to the generic selected-tags title, which showSelectedTags
        // replaces with a tag set name.
        binding!!.actionText.text = getString(R.string.text_selected_tags)
        binding!!.tagSelectTabs.contentLayout.visibility = VISIBLE
        binding!!.timeFrameLayout.visibility = VISIBLE
    }

    /**
     * triggers when tag is selected
     *
     * @param tag      tag selected
     * @param selected selected
     */
    override fun onTagSelectionChanged(tag: TagBase, selected: Boolean) {
        // GroupTag instances belong to the other-tags adapter and every other tag type belongs to
        // the member adapter, for both adding and removing.
        if (selected) {
            if (tag is GroupTag) getOtherTagsAdapter().selectedTags.add(tag) else getMemberTagsAdapter().selectedTags.add(tag)
        } else {
            if (tag is GroupTag) {
                val selectedTags = getOtherTagsAdapter().selectedTags
                if (selectedTags.contains(tag)) selectedTags.remove(tag)
            } else getMemberTagsAdapter().selectedTags.remove(tag)
        }
        // Each toggle re-evaluates whether confirm should be enabled.
        updateConfirmEnabled()
    }

    /**
     * Apply offset settings saved in app settings
     * @param taggingParams tagging parameters
     * @param restore restore selection
     */
    override fun applyTaggingParams(taggingParams: TaggingParams, restore: Boolean) {
        // frameOptions must hold at least two entries with non-null offsets, or the lookups below
        // throw.
        frameOptions = null
        frameOptions = taggingParams.frameOptions
        val duration = getString(R.string.text_offset_duration)
        previousFrameEnabled = taggingParams.enablePreviousFrame()
        firstFrameEnabled = frameOptions!![0].isEnabled
        secondFrameEnabled = frameOptions!![1].isEnabled
        // Phones reapply the orientation layout before the tabs are updated.
        if (!deviceInfo.isTablet) applyLayoutForOrientation(resources.configuration.orientation)
        for (i in offsetTabs!!.indices) {
            when (i) {
                // A tab is disabled when its offset reaches before the start of the video. With a
                // second offset of 10 s and currentTimeMs at 8 000, 10 000 > 8 000 disables tab 0,
                // while 5 s would leave it enabled. Tab 0 checks frameOptions[1] and tab 1 checks
                // frameOptions[0].
                0 -> if (frameOptions!![1].offset!! * 1000L > currentTimeMs) {
                    offsetTabs!![0].offsetTab.isEnabled = false
                    offsetTabs!![0].isEnabled = false
                    offsetTabsBottom!![0].offsetTab.isEnabled = false
                    offsetTabsBottom!![0].isEnabled = false
                } else {
                    offsetTabs!![0].offsetTab.isEnabled = true
                    offsetTabs!![0].isEnabled = true
                    offsetTabsBottom!![0].offsetTab.isEnabled = true
                    offsetTabsBottom!![0].isEnabled = true
                }
                1 -> if (frameOptions!![0].offset!! * 1000L > currentTimeMs) {
                    offsetTabs!![1].offsetTab.isEnabled = false
                    offsetTabs!![1].isEnabled = false
                    offsetTabsBottom!![1].offsetTab.isEnabled = false
                    offsetTabsBottom!![1].isEnabled = false
                } else {
                    offsetTabs!![1].offsetTab.isEnabled = true
                    offsetTabs!![1].isEnabled = true
                    offsetTabsBottom!![1].offsetTab.isEnabled = true
                    offsetTabsBottom!![1].isEnabled = true
                }
                // Tab 2 is enabled only when initUi found a previous time set.
                2 -> if (previousTimeId >= 0) {
                    offsetTabs!![2].offsetTab.isEnabled = true
                    offsetTabs!![2].isEnabled = true
                    offsetTabsBottom!![2].offsetTab.isEnabled = true
                    offsetTabsBottom!![2].isEnabled = true
                } else {
                    offsetTabs!![2].offsetTab.isEnabled = false
                    offsetTabs!![2].isEnabled = false
                    offsetTabsBottom!![2].offsetTab.isEnabled = false
                    offsetTabsBottom!![2].isEnabled = false
                }
            }
        }
        // The saved tab is restored only when restore is set and the dialog was opened without
        // preselected tags. The key is the user's id followed by a resource string, matching
        // saveSelectedTab, and -1 is the default.
        if (restore && this.selectedTags.size == 0) {
            val restored = (userSession.userFlow.value as User).id + resources.getString(R.string.selected_time_tab_key)
            selectedTab = (mContextRef.get() as Context).getSharedPreferences(restored, Context.MODE_PRIVATE).getInt(restored, -1)
        }
        var firstFrameOffset = 0
        // Offset tags are reloaded only for enabled frames. An offset beyond the current time
        // makes convertOffset return -1, so the list is refilled empty instead of from a lookup.
        if (firstFrameEnabled) {
            firstFrameOffset = frameOptions!![0].offset!!
            val convertedOffset = convertOffset(firstFrameOffset.toLong(), false)
            val annotations: Iterable<Annotation> = if (convertedOffset < 0) ArrayList() else annotationsDatabase!!.getTagAnnotations(timeDigitizer.millisToFrame(convertedOffset))
            firstOffsetTags.clear()
            for (ann in annotations) {
                firstOffsetTags.add(AnnotationHelper.toTagBase(ann) as TagBase)
            }
        }
        var secondFrameOffset = 0
        if (secondFrameEnabled) {
            secondFrameOffset = frameOptions!![1].offset!!
            val convertedOffset = convertOffset(secondFrameOffset.toLong(), false)
            val annotations: Iterable<Annotation> = if (convertedOffset < 0) ArrayList() else annotationsDatabase!!.getTagAnnotations(timeDigitizer.millisToFrame(convertedOffset))
            secondOffsetTags.clear()
            for (ann in annotations) {
                secondOffsetTags.add(AnnotationHelper.toTagBase(ann) as TagBase)
            }
        }
        for (i in offsetTabs!!.indices) {
            when (i) {
                0 -> if (secondFrameEnabled) {
                    // MessageFormat joins the offset number and the duration string with a space;
                    // tab 0 shows the second offset and tab 1 the first.
                    offsetTabs!![0].offsetTab.text = MessageFormat.format("{0} {1}", secondFrameOffset, duration)
                    offsetTabs!![0].offsetTab.visibility = VISIBLE
                    offsetTabsBottom!![0].offsetTab.text = MessageFormat.format("{0} {1}", secondFrameOffset, duration)
                    offsetTabsBottom!![0].offsetTab.visibility = VISIBLE
                } else {
                    offsetTabs!![0].offsetTab.visibility = GONE
                    offsetTabsBottom!![0].offsetTab.visibility = GONE
                }
                1 -> if (firstFrameEnabled) {
                    offsetTabs!![1].offsetTab.text = MessageFormat.format("{0} {1}", firstFrameOffset, duration)
                    offsetTabs!![1].offsetTab.visibility = VISIBLE
                    offsetTabsBottom!![1].offsetTab.text = MessageFormat.format("{0} {1}", firstFrameOffset, duration)
                    offsetTabsBottom!![1].offsetTab.visibility = VISIBLE
                } else {
                    offsetTabs!![1].offsetTab.visibility = GONE
                    offsetTabsBottom!![1].offsetTab.visibility = GONE
                }
                2 -> if (previousFrameEnabled) {
                    // The previous-set tab uses different strings for the top and bottom rows.
                    offsetTabs!![2].offsetTab.setText(R.string.text_offset_previous)
                    offsetTabsBottom!![2].offsetTab.setText(R.string.text_offset_previous_bottom)
                    offsetTabs!![2].offsetTab.visibility = VISIBLE
                    offsetTabsBottom!![2].offsetTab.visibility = VISIBLE
                } else {
                    offsetTabs!![2].offsetTab.visibility = GONE
                    offsetTabsBottom!![2].offsetTab.visibility = GONE
                }
                else -> throw IllegalStateException("Unexpected value: $i")
            }
        }
        // A restored or current tab that is now hidden or disabled has its tags unwound with
        // updateSelectionForTab(tab, false) and drops to -1. updateTabSelection then applies the
        // resulting value, and with -1 it clears every tab.
        if (selectedTab >= 0) {
            var enableState = false
            when (selectedTab) {
                0 -> enableState = secondFrameEnabled && offsetTabs!![0].isEnabled
                1 -> enableState = firstFrameEnabled && offsetTabs!![1].isEnabled
                2 -> enableState = previousFrameEnabled && offsetTabs!![2].isEnabled
            }
            if (!enableState) {
                updateSelectionForTab(selectedTab, false)
                selectedTab = -1
            }
            updateTabSelection(selectedTab)
        } else updateTabStyles(-1, false)
    }

    /**
     * show tag sets
     *
     * @param tagSets tag sets to show
     */
    override fun showTags(tagSets: List<*>) {
        hideTagSetDetails()
        hideTagSetsLayout()
        selectedTagsShown = false
        // The tag set details and the tabs are hidden first; a null or empty list shows the empty
        // view through showTagList(true).
        if (tagSets != null && !tagSets.isEmpty()) {
            tagSetAdapter.setTagSets(tagSets as List<TagSet>)
            showTagList(false)
            return
        }
        showTagList(true)
    }

    override fun setupPresenterStrings() {
        // The group titles must be set on the presenter before start, which is called last.
        presenter!!.otherGroupName = getString(R.string.text_other_tags)
        presenter!!.memberGroupTitle = getString(R.string.text_team_members)
        presenter!!.start()
    }

    /**
     * handler for orientations changes
     *
     * @param newOrientation new orientation
     */
    override fun handleOrientationChange(newOrientation: Int) {
        // Orientation changes re-scroll only once the initial animation has been turned off.
        if (!initialAnimationEnabled) scrollToPosition(newOrientation)
    }

    override fun scrollTagListTo(orientation: Int) {
        // Phones reapply the orientation layout before the base class scrolls the tag list.
        if (!deviceInfo.isTablet) applyLayoutForOrientation(orientation)
        super.scrollTagListTo(orientation)
    }

    override fun scrollToPosition(orientation: Int) {
        // selectedTagsShown decides whether the tag set details or the tag tabs are laid out
        // again.
        if (selectedTagsShown) scrollTagSetsTo(orientation) else scrollTagListTo(orientation)
    }

    override fun scrollTagSetsTo(orientation: Int) {
        if (!deviceInfo.isTablet) applyLayoutForOrientation(orientation)
        // The details grid is rebuilt for the orientation through the shared column settings.
        columnSettings!!.refreshTagSetList(layoutManager, tagSetTagsAdapter, orientation, binding!!.tagSetDetails.songthreadList)
    }

    override fun switchTab(newTab: Int) {
        // With the search footer open, the base helper collapses search and switches tabs;
        // otherwise the tab adapter is reapplied only when the tab actually changes or during the
        // initial animation. lastOpenedTab is always updated, and updateSelectionForTab uses it (1
        // for members, 2 for groups) to decide which visible list to update row by row.
        if (binding!!.footerLayout.visibility == VISIBLE) collapseSearchBoxToTheLeftAndSwitchTabs(newTab, binding!!.footerLayout, binding!!.tagInputLayout) else if (initialAnimationEnabled || lastOpenedTab != newTab) tagSelectTabsAndListHolderView.applyTabAdapter(newTab)
        lastOpenedTab = newTab
    }

    /**
     * update tag selection for new tab
     *
     * @param newTab       selected tab
     * @param applyOffsets apply offset
     */
    fun updateSelectionForTab(newTab: Int, applyOffsets: Boolean) {
        // Every call logs a Firebase view-item event and a seek event through analyticsLogger,
        // both when selecting and when unwinding a tab.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "edit video")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "previous tag")
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type, AnalyticsEventValue.SeekStepBack.value)
        var tagsToCheck: List<TagBase> = ArrayList()
        // Working copies: the current member and group selections, plus copies of the adapters'
        // recentTags and changedTags, which both branches below keep selected.
        val selectedTags = getMemberTagsAdapter().selectedTagsUnique
        val selectedGroupTags = getOtherTagsAdapter().getSelectedTags()
        val recentTags = ArrayList(getMemberTagsAdapter().recentTags)
        val changedGroupTags = ArrayList(getOtherTagsAdapter().changedTags)
        // Tab 0 merges secondOffsetTags, tab 1 firstOffsetTags and tab 2 previousSetTags; any
        // other value leaves an empty list.
        when (newTab) {
            0 -> tagsToCheck = secondOffsetTags
            1 -> tagsToCheck = firstOffsetTags
            2 -> tagsToCheck = previousSetTags
        }
        // These flags let each adapter be written back only if its selection changed.
        var selectedUpdate = false
        var groupSelectedUpdate = false
        var allSelected = true
        // Selecting a tab clears the current selection, then rebuilds it from recent and changed
        // tags, from the previous set (when select-all is on or tab 2 is chosen) and, for tabs 0
        // and 1, from the tab's own tags.
        if (applyOffsets) {
            val iterator1 = selectedTags.iterator()
            while (iterator1.hasNext()) {
                val tag = iterator1.next()
                if (tag != null) {
                    iterator1.remove()
                    selectedUpdate = true
                    // Rows are updated in place only when that adapter's list is the open tab.
                    if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, false)
                }
            }
            val groupIterator = selectedGroupTags.iterator()
            while (groupIterator.hasNext()) {
                val tag = groupIterator.next()
                if (tag != null) {
                    groupIterator.remove()
                    groupSelectedUpdate = true
                    if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, false)
                }
            }
            for (tag in recentTags) {
                if (!selectedTags.contains(tag)) {
                    selectedTags.add(tag)
                    selectedUpdate = true
                    if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, true)
                }
            }
            for (tag in changedGroupTags) {
                if (!selectedGroupTags.contains(tag)) {
                    selectedGroupTags.add(tag)
                    groupSelectedUpdate = true
                    if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, true)
                }
            }
            // Example: with select-all on and tab 1 chosen, the previous set and firstOffsetTags
            // are both added; with select-all off, only tab 2 adds the previous set.
            if (this.allSelected || newTab == 2) {
                for (tag in previousSetTags) {
                    if (tag is UserTag && !selectedTags.contains(tag)) {
                        selectedTags.add(tag)
                        selectedUpdate = true
                        if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, true)
                    } else if (tag is GroupTag && !selectedGroupTags.contains(tag)) {
                        selectedGroupTags.add(tag)
                        groupSelectedUpdate = true
                        if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, true)
                    }
                    if (allSelected) if (!containsTag(tag, memberTags, otherTags)) allSelected = false
                }
            }
            if (newTab != 2) {
                // List equality compares elements in order, so this holds only when the offset
                // frame has exactly the previous set's tags in the same order.
                matchesPreviousSet = tagsToCheck == previousSetTags && !this.allSelected
                for (tag in tagsToCheck) {
                    if (tag is UserTag) {
                        if (!selectedTags.contains(tag)) {
                            selectedTags.add(tag)
                            selectedUpdate = true
                            if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, true)
                        }
                    } else if (tag is GroupTag) {
                        if (!selectedGroupTags.contains(tag as GroupTag?)) {
                            (selectedGroupTags as MutableList<TagBase?>).add(tag)
                            groupSelectedUpdate = true
                            if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, true)
                        }
                    }
                    if (allSelected) {
                        if (!containsTag(tag, memberTags, otherTags)) allSelected = false
                    }
                }
            }
            // Adapters receive the rebuilt lists only if something changed; the select-all icon is
            // left alone for tab 2.
            if (selectedUpdate) getMemberTagsAdapter().setSelectedTags(selectedTags)
            if (groupSelectedUpdate) getOtherTagsAdapter().setSelectedTags(selectedGroupTags)
            if (newTab != 2) updateSelectAllIcon()
        } else {
            // Unwinding a tab removes its tags unless they belong to the dialog's own
            // selectedTags, recentTags or changedTags, and then re-adds those three sources.
            val allCurrentTags = this.selectedTags
            // the previous set keeps its tags when the select-all state is on
            if (newTab != 2 || !this.allSelected) {
                val checkIterator = tagsToCheck.iterator()
                while (checkIterator.hasNext()) {
                    val tag = checkIterator.next()
                    // Example: unwinding tab 1 with firstOffsetTags [A, B], where B is in
                    // recentTags, removes only A.
                    if (!allCurrentTags.contains(tag) && !recentTags.contains(tag) && !changedGroupTags.contains(tag)) {
                        if (tag is UserTag) {
                            if (selectedTags.contains(tag)) {
                                selectedTags.remove(tag)
                                selectedUpdate = true
                                if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, false)
                            }
                        } else if (tag is GroupTag) {
                            if (selectedGroupTags.contains(tag)) {
                                selectedGroupTags.remove(tag)
                                groupSelectedUpdate = true
                                if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, false)
                            }
                        }
                    }
                }
            }
            // The dialog's own selectedTags are re-added, UserTag instances to members and
            // GroupTag instances to groups; other tag types are skipped.
            var iterator1 = allCurrentTags.iterator()
            while (iterator1.hasNext()) {
                val tag = iterator1.next()
                if (tag is UserTag) {
                    if (!selectedTags.contains(tag)) {
                        selectedTags.add(tag)
                        selectedUpdate = true
                        if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, true)
                    }
                } else if (tag is GroupTag) {
                    if (!selectedGroupTags.contains(tag as GroupTag?)) {
                        (selectedGroupTags as MutableList<TagBase>).add(tag as TagBase)
                        groupSelectedUpdate = true
                        if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, true)
                    }
                }
            }
            for (tag in recentTags) {
                if (!selectedTags.contains(tag)) {
                    selectedTags.add(tag)
                    selectedUpdate = true
                    if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, true)
                }
            }
            for (tag in changedGroupTags) {
                if (!selectedGroupTags.contains(tag)) {
                    (selectedGroupTags as MutableList<TagBase>).add(tag as TagBase)
                    groupSelectedUpdate = true
                    if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, true)
                }
            }
            // With select-all on, previous-set tags are restored unless the unwound tab matched
            // the previous set exactly.
            if (this.allSelected) {
                iterator1 = previousSetTags.iterator()
                while (iterator1.hasNext()) {
                    val tag = iterator1.next()
                    if (!matchesPreviousSet) {
                        if (tag is UserTag) {
                            if (!selectedTags.contains(tag)) {
                                selectedTags.add(tag)
                                selectedUpdate = true
                                if (lastOpenedTab == 1) getMemberTagsAdapter().updateTagState(tag, true)
                            }
                        } else if (tag is GroupTag) {
                            if (!selectedGroupTags.contains(tag as GroupTag?)) {
                                (selectedGroupTags as MutableList<TagBase>).add(tag as TagBase)
                                groupSelectedUpdate = true
                                if (lastOpenedTab == 2) getOtherTagsAdapter().setTagChecked(tagSelectTabsAndListHolderView.getRecyclerView(), tag, true)
                            }
                        }
                    }
                }
            }
            if (selectedUpdate) getMemberTagsAdapter().setSelectedTags(selectedTags)
            if (groupSelectedUpdate) getOtherTagsAdapter().setSelectedTags(selectedGroupTags)
            // The select-all icon is always recomputed after unwinding.
            updateSelectAllIcon()
        }
    }

    /**
     * update select all icon
     */
    fun updateSelectAllIcon() {
        // Select-all is on when the union of member and group selections contains every
        // previous-set tag, checked through a HashSet; an empty previous set always counts as
        // fully selected.
        val currentTags: MutableList<TagBase?> = ArrayList()
        currentTags.addAll(getMemberTagsAdapter().selectedTagsUnique)
        currentTags.addAll(getOtherTagsAdapter().getSelectedTags())
        if (HashSet(currentTags).containsAll(previousSetTags)) {
            binding!!.thumbnailIcon.setImageResource(R.drawable.ic_checkbox_selected)
            allSelected = true
        } else {
            binding!!.thumbnailIcon.setImageResource(R.drawable.ic_checkbox_default)
            allSelected = false
        }
    }

    /**
     * update confirm menu item enabled state
     */
    fun updateConfirmEnabled() {
        // Confirm is enabled only when the selection differs from the reference tags of the chosen
        // tab: the dialog's selectedTags for -1, otherwise that tab's list.
        val selectedTags: MutableList<TagBase?> = ArrayList()
        selectedTags.addAll(getMemberTagsAdapter().selectedTagsUnique)
        selectedTags.addAll(getOtherTagsAdapter().getSelectedTags())
        val tagsToCheck: List<TagBase?>
        when (selectedTab) {
            -1 -> tagsToCheck = this.selectedTags
            0 -> tagsToCheck = secondOffsetTags
            1 -> tagsToCheck = firstOffsetTags
            2 -> tagsToCheck = previousSetTags
            else -> throw IllegalStateException("Unexpected value: $selectedTab")
        }
        // Different sizes count as a change. Equal sizes are compared by counting reference tags
        // present in the selection: [A, B] against [A, C] gives 1 of 2 and enables confirm, while
        // against [B, A] it gives 2 of 2 and disables it.
        if (selectedTags.size != tagsToCheck.size) {
            setConfirmEnabled(true)
            return
        }
        var matchCount = 0
        for (tag in tagsToCheck) if (selectedTags.contains(tag)) matchCount++
        setConfirmEnabled(matchCount != selectedTags.size)
    }

    /**
     * calculate the offset
     *
     * @param offset      offset value
     * @param useAbsolute should calculate offset according to absolute value
     * @return time in ms, or -1 when the offset is beyond the current time
     */
    fun convertOffset(offset: Long, useAbsolute: Boolean): Long {
        // Example with currentTimeMs at 12 000: offset 5 becomes 5 000 and returns 7 000, while
        // offset 15 becomes 15 000 and returns -1. With useAbsolute the offset is taken as
        // milliseconds and only guards the range, and the result is previousTimeMs.
        var convertedOffset = offset
        if (!useAbsolute) convertedOffset = Math.round(offset * 1000f).toLong()
        if (convertedOffset > currentTimeMs) return -1
        return if (useAbsolute) previousTimeMs else currentTimeMs - convertedOffset
    }

    /**
     * Updates tab selection
     *
     * @param newTab new selected tab
     */
    fun updateTabSelection(newTab: Int) {
        if (newTab >= 0) {
            var selectedFound = false
            // Only the first selected tab found is handled; the loop then stops.
            for (i in offsetTabs!!.indices) {
                if (offsetTabs!![i].isSelected) {
                    selectedFound = true
                    // Tapping the tab that is already selected deselects it in both rows and
                    // unwinds its tags. Tapping a different tab unwinds the old one first, then
                    // selects and merges the new one.
                    if (i == newTab) {
                        offsetTabs!![newTab].isSelected = false
                        offsetTabsBottom!![newTab].isSelected = false
                        offsetTabs!![newTab].offsetTab.setBackgroundResource(R.color.color_white)
                        offsetTabsBottom!![newTab].offsetTab.setBackgroundResource(R.color.color_white)
                        updateSelectionForTab(newTab, false)
                    } else {
                        updateSelectionForTab(i, false)
                        offsetTabs!![i].isSelected = false
                        offsetTabsBottom!![i].isSelected = false
                        offsetTabs!![i].offsetTab.setBackgroundResource(R.color.color_white)
                        offsetTabsBottom!![i].offsetTab.setBackgroundResource(R.color.color_white)
                        offsetTabs!![newTab].isSelected = true
                        offsetTabsBottom!![newTab].isSelected = true
                        offsetTabs!![newTab].offsetTab.setBackgroundResource(R.drawable.tab_button_check_background)
                        offsetTabsBottom!![newTab].offsetTab.setBackgroundResource(R.drawable.tab_button_check_background)
                        updateSelectionForTab(newTab, true)
                    }
                    break
                }
            }
            // no tab was selected yet: select the new one and reset all others
            if (!selectedFound) {
                for (i in offsetTabs!!.indices) {
                    if (i == newTab) {
                        offsetTabs!![newTab].isSelected = true
                        offsetTabsBottom!![newTab].isSelected = true
                        offsetTabs!![newTab].offsetTab.setBackgroundResource(R.drawable.tab_button_check_background)
                        offsetTabsBottom!![newTab].offsetTab.setBackgroundResource(R.drawable.tab_button_check_background)
                        updateSelectionForTab(newTab, true)
                    } else {
                        offsetTabs!![i].isSelected = false
                        offsetTabsBottom!![i].isSelected = false
                        offsetTabs!![i].offsetTab.setBackgroundResource(R.color.color_white)
                        offsetTabsBottom!![i].offsetTab.setBackgroundResource(R.color.color_white)
                    }
                }
            }
        } else {
            // -1 clears the selection flag and background of every tab in both rows.
            for (i in offsetTabs!!.indices) {
                offsetTabs!![i].isSelected = false
                offsetTabsBottom!![i].isSelected = false
                offsetTabs!![i].offsetTab.setBackgroundResource(R.color.color_white)
                offsetTabsBottom!![i].offsetTab.setBackgroundResource(R.color.color_white)
            }
        }
        // The tab's isSelected flag then decides the time range: a selected tab fills
        // selectedTimeMs and shows the end layout, and a deselected one hides it and resets
        // selectedTab to -1.
        if (newTab != -1) {
            updateTabStyles(newTab, offsetTabs!![newTab].isSelected)
            if (offsetTabs!![newTab].isSelected) {
                // The previous-set tab hides the start layout and takes previousTimeMs, which
                // convertOffset returns unchanged unless it exceeds the current time; tabs 1 and 0
                // use the first and second frame offsets.
                if (newTab == 2) {
                    binding!!.startLayout.visibility = GONE
                    selectedTimeMs = convertOffset(previousTimeMs, true)
                } else {
                    if (newTab == 1) selectedTimeMs = convertOffset(frameOptions!![0].offset!!.toLong(), false) else if (newTab == 0) selectedTimeMs = convertOffset(frameOptions!![1].offset!!.toLong(), false)
                    if (previousTimeId >= 0) binding!!.startLayout.visibility = VISIBLE
                }
                binding!!.startTimeText.text = TimeUtil.formatDuration(selectedTimeMs, isSearchActive)
                // The end layout replaces the plain end time text only when it is not already
                // showing.
                if (binding!!.endLayout.visibility == GONE) {
                    binding!!.endTimeText.visibility = GONE
                    binding!!.endLayout.visibility = VISIBLE
                }
                selectedTab = newTab
            } else {
                binding!!.endLayout.visibility = GONE
                binding!!.endTimeText.visibility = VISIBLE
                if (newTab == 2 && previousTimeId >= 0) binding!!.startLayout.visibility = VISIBLE
                selectedTab = -1
            }
        } else {
            // With -1, every style is reset and the start layout returns when a previous set
            // exists.
            updateTabStyles(newTab, false)
            binding!!.endLayout.visibility = GONE
            binding!!.endTimeText.visibility = VISIBLE
            if (previousTimeId >= 0) binding!!.startLayout.visibility = VISIBLE
        }
    }

    /**
     * Creates the offset tabs once and loads the tagging parameters
     */
    override fun showEmptyState() {
        // The tab rows are built only on the first call; later calls return at once without
        // reloading settings.
        if (offsetTabs != null) return
        offsetTabs = arrayListOf(OffsetTabsModel(), OffsetTabsModel(), OffsetTabsModel())
        offsetTabsBottom = arrayListOf(OffsetTabsModel(), OffsetTabsModel(), OffsetTabsModel())
        for (i in offsetTabs!!.indices) {
            binding!!.listLayout.addView(offsetTabs!![i].offsetTab)
            binding!!.bottomLayout.addView(offsetTabsBottom!![i].offsetTab)
            offsetTabs!![i].offsetTab.run {
                isAllCaps = false
                includeFontPadding = false
                setLines(1)
            }
            offsetTabsBottom!![i].offsetTab.run {
                isAllCaps = false
                includeFontPadding = false
                setLines(1)
            }
        }
        // For each index, the top child and the bottom child get the same size: children 0 and 1
        // use fixed tablet or phone dimensions, and child 2, the previous-set tab, wraps its text
        // with horizontal padding.
        for (i in 0 until binding!!.listLayout.childCount) {
            var layoutParams = ViewGroup.LayoutParams(R.dimen.layout_width_offset_tab, R.dimen.layout_height_offset_tab)
            when (i) {
                0, 1 -> {
                    layoutParams = binding!!.listLayout.getChildAt(i).layoutParams
                    layoutParams.width = if (deviceInfo.isTablet) resources.getDimensionPixelOffset(R.dimen.layout_width_offset_tablet_tab) else resources.getDimensionPixelOffset(R.dimen.layout_width_offset_tab)
                    layoutParams.height = if (deviceInfo.isTablet) resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tablet_tab) else resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tab)
                    binding!!.listLayout.getChildAt(i).layoutParams = layoutParams
                    layoutParams = binding!!.bottomLayout.getChildAt(i).layoutParams
                    layoutParams.width = if (deviceInfo.isTablet) resources.getDimensionPixelOffset(R.dimen.layout_width_offset_tablet_tab) else resources.getDimensionPixelOffset(R.dimen.layout_width_offset_tab)
                    layoutParams.height = if (deviceInfo.isTablet) resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tablet_tab) else resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tab)
                    binding!!.bottomLayout.getChildAt(i).layoutParams = layoutParams
                }
                2 -> {
                    layoutParams = binding!!.listLayout.getChildAt(i).layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = if (deviceInfo.isTablet) resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tablet_tab) else resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tab)
                    binding!!.listLayout.getChildAt(i).layoutParams = layoutParams
                    binding!!.listLayout.getChildAt(i).setPadding(
                            resources.getDimensionPixelOffset(R.dimen.offset_padding_left_right), 0, resources.getDimensionPixelOffset(R.dimen.offset_padding_left_right), 0)
                    layoutParams = binding!!.bottomLayout.getChildAt(i).layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = if (deviceInfo.isTablet) resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tablet_tab) else resources.getDimensionPixelOffset(R.dimen.layout_height_offset_tab)
                    binding!!.bottomLayout.getChildAt(i).layoutParams = layoutParams
                    binding!!.bottomLayout.getChildAt(i).setPadding(
                            resources.getDimensionPixelOffset(R.dimen.offset_padding_left_right), 0,
                            resources.getDimensionPixelOffset(R.dimen.offset_padding_left_right), 0)
                }
            }
        }
        // Top-row tabs share click code 2 and bottom-row tabs share code 3.
        for (i in offsetTabs!!.indices) {
            offsetTabs!![i].offsetTab.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 2))
            offsetTabsBottom!![i].offsetTab.setOnClickListener(TagSelectionByVideoTimeFrameClickListener(this, 3))
        }
        // Settings load with restore set to true, which lets applyTaggingParams bring back the
        // saved tab; the presenter needs a TaggingParams first.
        if (presenter!!.taggingParams == null) presenter!!.taggingParams = TaggingParams()
        UserService.loadAppSettings(UserAppSettingsHandler(presenter!!, true))
    }

    /**
     * Any action in the tag set adapter re-checks whether confirm should be enabled.
     */
    override fun onActionClicked() = updateConfirmEnabled()

    /**
     * Shows the tags of the chosen tag set
     *
     * @param tagSetName name of the tag set
     * @param tags       tags of the tag set
     */
    override fun showSelectedTags(tagSetName: String?, tags: ArrayList<*>) {
        // The action text shows the tag set's name until showLoadingState resets it.
        binding!!.actionText.text = tagSetName
        selectedTagsShown = true
        val selected: ArrayList<TagBase?> = ArrayList()
        selected.addAll(getOtherTagsAdapter().getSelectedTags())
        selected.addAll(getMemberTagsAdapter().selectedTagsUnique)
        // The details adapter is seeded with the current group and member selections so its rows
        // reflect what is already chosen; an empty tag list shows the empty title instead.
        tagSetTagsAdapter.selectedTags.clear()
        tagSetTagsAdapter.selectedTags.addAll(selected)
        if (!tags.isEmpty()) {
            tagSetTagsAdapter.setTags(tags as List<TagsInGroupAdapterItem>)
            showTagSetDetails(false)
            return
        }
        showTagSetDetails(true)
    }

    /**
     * apply the selected layout based on the portrait and landscape orientation
     *
     * @param orientation new orientation
     */
    fun applyLayoutForOrientation(orientation: Int) {
        val isShortScreen = shortScreen
        // Portrait hides the content layout, shows the tabs and centers rangeLayout by
        // constraining both sides to the parent (0 is the parent id, -1 unsets a constraint).
        // Landscape hides the tabs and places rangeLayout between bottomIdContainer and the center
        // guideline.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Only short screens switch the start and end time text styles, and each orientation
            // uses its own pair.
            if (isShortScreen) {
                binding!!.endTimeText.setTextAppearance(R.style.ProfileDurationText)
                binding!!.startTimeText.setTextAppearance(R.style.ProfileDurationTextBold)
            }
            binding!!.contentLayout!!.visibility = GONE
            var thumbnailLayoutParams = binding!!.closeButton.layoutParams as ViewGroup.MarginLayoutParams
            // Narrow phones use the tablet icon margin for the close button.
            if (narrowScreen) thumbnailLayoutParams.marginStart = resources.getDimensionPixelOffset(R.dimen.margin_left_side_icon_tablet) else thumbnailLayoutParams.marginStart = resources.getDimensionPixelOffset(R.dimen.margin_left_side_icon)
            binding!!.closeButton.layoutParams = thumbnailLayoutParams
            binding!!.tabsLayout.visibility = VISIBLE
            var rangeLayoutParams = binding!!.rangeLayout!!.layoutParams as ConstraintLayout.LayoutParams
            rangeLayoutParams.marginEnd = 0
            rangeLayoutParams.endToStart = -1
            rangeLayoutParams.startToEnd = -1
            rangeLayoutParams.startToStart = 0
            rangeLayoutParams.endToEnd = 0
            binding!!.rangeLayout!!.layoutParams = rangeLayoutParams
        } else {
            if (isShortScreen) {
                binding!!.endTimeText.setTextAppearance(R.style.ProfileDuration)
                binding!!.startTimeText.setTextAppearance(R.style.ProfileDurationTextBoldColor)
            }
            binding!!.tabsLayout.visibility = GONE
            val thumbnailLayoutParams = binding!!.playIcon!!.layoutParams as ViewGroup.MarginLayoutParams
            val contentLayoutParams = binding!!.contentLayout!!.layoutParams as ConstraintLayout.LayoutParams
            if (isShortScreen) {
                thumbnailLayoutParams.marginStart = resources.getDimensionPixelOffset(R.dimen.hint_duration_margin_right)
                contentLayoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.duration_margin_right_short)
            } else {
                thumbnailLayoutParams.marginStart = resources.getDimensionPixelOffset(R.dimen.margin_left_side_icon)
                contentLayoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.hint_duration_margin_right)
            }
            binding!!.playIcon!!.layoutParams = thumbnailLayoutParams
            binding!!.contentLayout!!.layoutParams = contentLayoutParams
            binding!!.contentLayout!!.visibility = VISIBLE
            val rangeLayoutParams = binding!!.rangeLayout!!.layoutParams as ConstraintLayout.LayoutParams
            rangeLayoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.hint_duration_margin_right)
            rangeLayoutParams.endToEnd = -1
            rangeLayoutParams.startToStart = -1
            rangeLayoutParams.endToStart = binding!!.centerGuideline!!.id
            rangeLayoutParams.startToEnd = R.id.bottomIdContainer
            binding!!.rangeLayout!!.layoutParams = rangeLayoutParams
        }
    }

    /**
     * Set Style on tabs
     *
     * @param tab      tab to update text style
     * @param selected is that tab is selected or not
     */
    fun setTabTextStyle(tab: Button, selected: Boolean) {
        // Selected tabs are bold. Unselected tabs use the normal style when enabled and the
        // conditional style when disabled, each with a tablet variant.
        if (selected) {
            tab.setTextAppearance(if (deviceInfo.isTablet) R.style.OffsetBoldTabTextAppearanceTablet else R.style.OffsetBoldTabTextAppearance)
        } else {
            val enabled = tab.isEnabled
            if (enabled) tab.setTextAppearance(if (deviceInfo.isTablet) R.style.OffsetTabTextAppearanceTablet else R.style.OffsetTabTextAppearance) else tab.setTextAppearance(if (deviceInfo.isTablet) R.style.OffsetConditionalTabTextAppearanceTablet else R.style.OffsetConditionalTabTextAppearance)
        }
    }

    override fun getSearchLayout(): TextInputLayout = binding!!.tagInputLayout

    override fun createTabHolderView(): TagSelectTabsAndListHolderView {
        // The dialog's own selectedTags are passed in, the same list that serves as the reference
        // when no tab is chosen.
        return TagSelectTabsAndListHolderView(requireContext(), binding!!.tagSelectTabs, this, this.selectedTags, false, true,
                false, false, deviceInfo, userSession)
    }

    /**
     * Shows the tag list layout
     *
     * @param isEmpty is empty tag list
     */
    override fun showTagList(isEmpty: Boolean) {
        // Shows the tag set chooser and hides the time frame bar; the divider appears only for
        // supported locales.
        binding!!.tagsetSelection.root.visibility = VISIBLE
        binding!!.tagsetSelection.rvList.visibility = if (isEmpty) GONE else VISIBLE
        binding!!.tagsetSelection.tvEmptyView.visibility = if (isEmpty) VISIBLE else GONE
        binding!!.timeFrameLayout.visibility = GONE
        binding!!.tagsetSelection.divider.visibility = if (LocaleUtils.isLocaleSupported(context)) VISIBLE else GONE
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        setActionEnabled(binding!!.valueText, enabled)
    }

    /**
     * Shows tagset details
     *
     * @param isEmpty is empty tag list
     */
    fun showTagSetDetails(isEmpty: Boolean) {
        // Opening details records mode 1 as the session's default tag list mode, hides the tag
        // tabs and shows the time frame bar with either the list or the empty title.
        userSession.setTagListDefaultMode(1)
        binding!!.tagSelectTabs.contentLayout.visibility = GONE
        binding!!.timeFrameLayout.visibility = VISIBLE
        binding!!.tagsetSelection.root.visibility = GONE
        binding!!.tagSetDetails.rootView.visibility = VISIBLE
        binding!!.tagSetDetails.songthreadList.visibility = if (isEmpty) GONE else VISIBLE
        binding!!.tagSetDetails.tvTitle.visibility = if (isEmpty) VISIBLE else GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped only when the fragment itself is destroyed, not when its view
        // is.
        presenter!!.stop()
    }

    override fun onDestroyView() {
        // Disposing the text watcher before super stops search events once the view is going away;
        // binding is cleared last.
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden while the view still exists, before the base dismiss handling.
        hideKeyboard(requireView())
        super.onDismiss(dialog)
    }

    override fun hideTagSetsLayout() {
        binding!!.tagSelectTabs.contentLayout.visibility = GONE
        binding!!.timeFrameLayout.visibility = GONE
    }

    override fun hideTagListLayout() {
        // Hiding the tag set chooser brings back the time frame bar.
        binding!!.tagsetSelection.root.visibility = GONE
        binding!!.timeFrameLayout.visibility = VISIBLE
    }

    override fun hideTagSetDetails() {
        binding!!.tagSetDetails.rootView.visibility = GONE
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutTagSelectionByVideoTimeFrameDialogBinding.inflate(inflater, container)
    }

    override fun bindSearchTextWatcher() {
        // skipInitialValue avoids filtering on the text already present at subscription. Changes
        // reach SearchAndGroupClickListener on the main thread, and the subscription is held in
        // disposables until onDestroyView.
        val watcher = RxTextView.textChanges(binding!!.tagInputLayout.editText!!)
                .skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchAndGroupClickListener(this))
        disposables.add(watcher)
    }

    override fun filterTags(newFilter: String) {
        // Repeated filters that differ only in case are skipped. Both tag adapters are filtered,
        // then either the tag set details list or the tab holder, whichever is visible.
        if (!newFilter.equals(currentFilter, ignoreCase = true)) {
            currentFilter = newFilter
            getOtherTagsAdapter()!!.applySearch(newFilter)
            getMemberTagsAdapter()!!.filterItems(newFilter)
            if (binding!!.tagSetDetails.rootView.visibility == VISIBLE) tagSetTagsAdapter.setFilter(newFilter) else tagSelectTabsAndListHolderView!!.setFilter(newFilter)
        }
    }

    /**
     * Implemented by the opener and set on onTimeFrameTagsSelectedListener; onConfirmSelection
     * calls it at most once per confirm.
     */
    interface OnTagsSelectedListener {
        /**
         * Called when user tap on confirm button
         *
         * @param selectedTags selected tags for current time id
         * @param frameTags tags for the time id
         * @param timeId time id
         */
        fun onTagsSelected(selectedTags: ArrayList<TagBase>, frameTags: ArrayList<TagBase>, timeId: Int)
    }

    /**
     * Saves the last selected tab mode in order to restore the UI to that state
     * when the user re-opens this dialog
     */
    fun saveSelectedTab(tab: Int) {
        // The key is the user's id followed by a resource string and serves as both the
        // preferences file name and the entry key, the same pair that applyTaggingParams reads;
        // apply writes asynchronously.
        val key = (userSession.userFlow.value as User).id + resources.getString(R.string.selected_time_tab_key)
        val selectedMode = (mContextRef.get() as Context).getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = selectedMode.edit()
        editor.putInt(key, tab)
        editor.apply()
    }

    /**
     * Update style of all frame tabs when user taps on one of them. Selected item should be different
     * from normal tabs
     *
     * @param newTab       user selected tab
     * @param selectedItem is any item is selected
     */
    fun updateTabStyles(newTab: Int, selectedItem: Boolean) {
        // Only newTab takes the selectedItem style. Every other tab, and all tabs when newTab is
        // -1, gets the unselected style, which setTabTextStyle further splits by enabled state.
        if (newTab >= 0) {
            for (i in offsetTabs!!.indices) {
                if (i == newTab) {
                    setTabTextStyle(offsetTabs!![i].offsetTab, selectedItem)
                    setTabTextStyle(offsetTabsBottom!![i].offsetTab, selectedItem)
                } else {
                    setTabTextStyle(offsetTabs!![i].offsetTab, false)
                    setTabTextStyle(offsetTabsBottom!![i].offsetTab, false)
                }
            }
        } else {
            for (i in offsetTabs!!.indices) {
                setTabTextStyle(offsetTabs!![i].offsetTab, false)
                setTabTextStyle(offsetTabsBottom!![i].offsetTab, false)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns false when either list is null. A UserTag matches by userId against the ids, a
         * GroupTag matches by equality against tags, and any other tag type never matches; for
         * example, a UserTag with userId u1 and ids [u2, u1] returns true.
         */
        fun containsTag(tag: TagBase, userIds: List<String?>?, tags: List<TagBase>?): Boolean {
            if (userIds == null || tags == null) return false
            if (tag is UserTag) {
                val memberId = tag.userId
                for (id in userIds) {
                    if (id == memberId) return true
                }
            } else if (tag is GroupTag) {
                for (selectedTag in tags) {
                    if (selectedTag == tag) return true
                }
            }
            return false
        }
    }
}
