/*
 * A full-screen dialog for picking tags from a member tab and an other-tags tab, both drawn by a
 * TagSelectTabsAndListHolderView. onCreate starts collecting the activity-scoped view model's UI
 * state. onCreateView reads the arguments, asks for data, builds the holder view and wires the
 * search box and buttons. onViewCreated then clears initialState. lastOpenedTab, initialState and
 * lastSearchQuery are shared with the listener classes, so tab switches and search results stay in
 * step. When the view model reports done, the tag set is handed to TagSetDetailsViewModel and the
 * dialog closes.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentTagSetDetailsEditLayoutBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.utils.AnimationUtils
import com.galvano.spoch.views.TagSelectTabsAndListHolderView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.graphics.drawable.ColorDrawable
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class TagSetTagSelectionDialogFragment : Hilt_TagSetTagSelectionDialogFragment(),
    TagSelectTabsAndListHolderView.OnActionClickedEventListener {

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var userSession: UserSession

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    private var binding: FragmentTagSetDetailsEditLayoutBinding? = null
    /**
     * Built in onCreateView; the listener classes reach it through
     * getTagSelectTabsAndListHolderView.
     */
    private lateinit var tagSelectTabsAndListHolderView: TagSelectTabsAndListHolderView

    /**
     * Refreshed from the holder view each time the view model asks for member and tag data to be
     * reloaded.
     */
    private var existingMemberTags: List<String>? = null
    private var existingOtherTags: List<TagBase>? = null

    var currentTagSet: String? = null

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the activity and
     * outlives this dialog.
     */
    val viewModel: TagSetTagSelectionViewModel by activityViewModels()

    /**
     * 1 is the member tab and 2 the other tab, as onMemberTabShown and onOtherTabShown pass; the
     * collapse listener can also store -1.
     */
    var lastOpenedTab = 1
    /**
     * Stays true until onViewCreated; while true, a tab switch reapplies the adapter even when the
     * tab did not change.
     */
    var initialState = true

    /**
     * The selection the dialog opened with, from the arguments; onActionClicked measures the
     * current selection against it.
     */
    private val selectedTags = mutableListOf<TagBase>()

    /**
     * -1 is SCREEN_ORIENTATION_UNSPECIFIED, which is what the activity gets when no orientation
     * argument is given.
     */
    private var requestedOrientation: Int = -1
    private var fromTagSetTitle = ""
    /**
     * The last text sent to the holder view's filter, kept so the same query is not applied twice.
     */
    var lastSearchQuery = ""

    private val disposables = CompositeDisposable()

    /**
     * Both run for 300 ms, and the second swaps the first's start and end values.
     */
    val slideInAnimation = AnimationUtils.createTranslateAnimation(0f, -1f, 300L)
    val slideOutAnimation = AnimationUtils.createTranslateAnimation(-1f, 0f, 300L)

    override fun onTabContainerChanged(view: View) {
        hideKeyboard(view)
    }

    // Enables saving only when the current selection differs from the initially selected tags
    override fun onActionClicked() {
        val newTag = mutableListOf<TagBase>()
        newTag.addAll(tagSelectTabsAndListHolderView.getMemberSelectedTags())
        newTag.addAll(tagSelectTabsAndListHolderView.getOtherTagsSelectedItems())

        val addTags = mutableListOf<TagBase>()
        val removeTags = mutableListOf<TagBase>()

        // Example: opened with {A, B}, now {B, C} gives addTags [C] and removeTags [A], so save
        // turns on; {B, A} leaves both empty and save stays off.
        for (tag in newTag) {
            if (!selectedTags.contains(tag)) addTags.add(tag)
        }

        for (tag in selectedTags) {
            if (!newTag.contains(tag)) removeTags.add(tag)
        }

        setSaveButtonEnabled(addTags.isNotEmpty() || removeTags.isNotEmpty())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature has to be requested before the dialog gets its content, which is
            // why it is done here on the new dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.let {

                // A transparent window background lets only the inflated layout draw.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            // Opens with the keyboard hidden, even though the search field can take focus.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    override fun onOtherTabShown() {
        switchTab(2)
    }

    override fun onMemberTabShown() {
        switchTab(1)
    }

    /**
     * Reapplies the adapter only on a real change or before setup ends. Then, if the list is
     * visible, it refilters the newly shown tab with the search text when that text differs from
     * lastSearchQuery.
     */
    private fun switchTab(changedTabIndex: Int) {
        if (initialState || lastOpenedTab != changedTabIndex) {
            tagSelectTabsAndListHolderView.applyTabAdapter(changedTabIndex)
        }

        lastOpenedTab = changedTabIndex

        binding!!.apply {
            if (tagListLayout.isVisible) {
                inputLayout.editText?.text.toString().let {
                    // The comparison ignores case, so "Cat" after "cat" does not refilter.
                    if (!it.equals(lastSearchQuery, true)) {
                        lastSearchQuery = it
                        tagSelectTabsAndListHolderView.setFilter(lastSearchQuery)
                    }
                }
            }
        }
    }

    /**
     * subtitleText serves as the save button. Disabling it stops its click handler from firing,
     * and its color marks the state: color_primary when enabled, colorBlue when disabled.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        binding!!.subtitleText.apply {
            isEnabled = enabled
            setTextColor(
                if (enabled) mContextRef.get()!!.getColor(R.color.color_primary) else
                    mContextRef.get()!!.getColor(R.color.colorBlue)
            )
        }
    }

    /**
     * Exposed so the collapse listener can switch adapters.
     */
    fun getTagSelectTabsAndListHolderView(): TagSelectTabsAndListHolderView {
        return tagSelectTabsAndListHolderView
    }

    /**
     * Tablets and any non-portrait orientation show doneText; phones in portrait show actionText
     * instead, and both carry fromTagSetTitle. hintText and actionText are nullable bindings, so
     * they exist only in some layout variants.
     */
    private fun updateLayoutForOrientation(orientation: Int) {
        tagSelectTabsAndListHolderView.refreshColumnSettings(orientation)

        binding!!.hintText?.text = getString(com.galvano.spoch.R.string.label_select_existing_tag_set)
        binding!!.actionText?.text = fromTagSetTitle
        binding!!.doneText.text = fromTagSetTitle

        if (deviceInfo.isTablet || orientation != Configuration.ORIENTATION_PORTRAIT) {
            binding!!.actionText?.visibility = View.GONE
            binding!!.doneText.visibility = View.VISIBLE
        } else {
            binding!!.actionText?.visibility = View.VISIBLE
            binding!!.doneText.visibility = View.GONE
        }
    }

    /**
     * Runs only when the activity handles the configuration change itself instead of being
     * recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        updateLayoutForOrientation(newConfig.orientation)

        super.onConfigurationChanged(newConfig)

        hideKeyboard(requireView())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is created, so it comes first.
        setStyle(STYLE_NO_FRAME, R.style.Transparent_Theme)

        super.onCreate(savedInstanceState)

        // Collection stops when the fragment leaves STARTED and restarts on return. STARTED comes
        // after onCreateView, so binding and the holder view are set whenever a state arrives.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiState ->

                    binding!!.progressBar.isVisible = uiState.isLoading
                    // The message is shown for every collected state that carries one.
                    uiState.message?.let {
                        onShowError(it)
                    }

                    if (uiState.isNeedToUpdateMemberAndTags) {
                        getTagSelectTabsAndListHolderView().setMemberData(viewModel.memberItems)
                        getTagSelectTabsAndListHolderView().setGroupData(viewModel.groupItems)

                        // Snapshots of the holder view's existing tags, taken right after fresh
                        // data is set.
                        existingMemberTags = tagSelectTabsAndListHolderView.getExistingMemberTagList()
                        existingOtherTags = tagSelectTabsAndListHolderView.getExistingOtherTagList()
                    }

                    // Passes the view model's tagSet to the activity-scoped TagSetDetailsViewModel
                    // before dismissing, so the screen underneath sees the result.
                    if (uiState.isDone) {
                        val tagSetViewModel =
                            ViewModelProvider(requireActivity()).get(TagSetDetailsViewModel::class)

                        val tagSet = viewModel.tagSet
                        tagSetViewModel._uiStateFlow.update { TagSetDetailsUiState(false, tagSet) }

                        dismiss()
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
        binding = FragmentTagSetDetailsEditLayoutBinding.inflate(inflater, container)

        // When arguments exist, EXTRA_CURRENT_SELECTED_TAGS is cast directly and must be present;
        // an empty list leaves selectedTags unchanged.
        arguments?.let {
            (it.getSerializable("EXTRA_CURRENT_SELECTED_TAGS") as List<TagBase>).let { data ->
                if (data.isNotEmpty()) {
                    selectedTags.clear()
                    selectedTags.addAll(data)
                }
            }
            lastOpenedTab = it.getInt("EXTRA_LAST_OPENED_TAB", 1)

            requestedOrientation = it.getInt("EXTRA_REQUESTED_SCREEN_ORIENTATION", -1)
            fromTagSetTitle = it.getString(
                "EXTRA_FROM_TAG_SET_TITLE", ""
            ).toString()
            currentTagSet = it.getString("CURRENT_TAG_SET")
        }

        // Starts loading before the holder view exists; the results arrive later through
        // uiStateFlow.
        viewModel.getTagListAndMemberData()

        requireActivity().requestedOrientation = requestedOrientation

        tagSelectTabsAndListHolderView = TagSelectTabsAndListHolderView(
            requireContext(),
            binding!!.tagSelectTabs,
            this,
            selectedTags,
            false,
            true,
            true,
            true,
            deviceInfo,
            userSession
        )

        // Opens on the tab from the arguments, or tab 1 by default.
        getTagSelectTabsAndListHolderView().setInitialTabSelection(lastOpenedTab)

        val searchIcon = requireContext().getDrawable(R.drawable.ic_search_black_24dp)
        // Phones use the edit text padding dimension and tablets the border line dimension as the
        // search icon's minimum size.
        val paddingStart = if (!deviceInfo.isTablet) resources.getDimensionPixelSize(
            R.dimen.edit_txt_edit_text_padding_start
        ) else resources.getDimensionPixelSize(R.dimen.border_line)

        binding!!.inputLayout.startIconDrawable = searchIcon
        binding!!.inputLayout.setStartIconMinSize(paddingStart)

        binding!!.apply {
            inputLayout.editText?.setOnFocusChangeListener(
                TagSetDialogFocusListener(this@TagSetTagSelectionDialogFragment, inputLayout, 0)
            )
            inputLayout.editText?.setOnEditorActionListener(
                TagSetDialogEditorActionListener(this@TagSetTagSelectionDialogFragment, inputLayout, 0)
            )
            inputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The hint is shown only while the search box is empty
                    if (TextUtils.isEmpty(inputLayout.editText?.text.toString())) {
                        inputLayout.setHint(2131951752)
                        return
                    }
                    inputLayout.hint = null
                }
            })

            // skipInitialValue keeps the field's starting text from counting as a search;
            // onDestroyView disposes the subscription.
            disposables.add(RxTextView.textChanges(inputLayout.editText!!).skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TagSetMultiCallback(
                        TagSetSearchTextListener(1, this@TagSetTagSelectionDialogFragment), 3
                    )
                )
            )

            // One listener class serves both buttons, told apart by its last argument.
            imageSearch.setOnClickListener(
                TagSetDialogClickListener(this@TagSetTagSelectionDialogFragment, tagListLayout, inputLayout, 0)
            )

            imageBack.setOnClickListener(
                TagSetDialogClickListener(this@TagSetTagSelectionDialogFragment, tagListLayout, inputLayout, 1)
            )

            titleText.setOnClickListener(TagSetClickHandler(this@TagSetTagSelectionDialogFragment, 1))

            subtitleText.setOnClickListener(
                TagSetClickHandler(this@TagSetTagSelectionDialogFragment, 0)
            )
        }

        // The save button starts off because nothing differs from the opening selection yet.
        setSaveButtonEnabled(false)

        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add a new
        // subscription. It runs before binding is nulled so that no text event reaches a null
        // binding.
        disposables.clear()

        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()

        // The window animation is set on every resume.
        dialog?.window?.attributes?.windowAnimations = com.galvano.spoch.R.style.CustomSlideAnimation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the layout for the current orientation once the view exists, then marks setup as
        // finished.
        updateLayoutForOrientation(resources.configuration.orientation)

        initialState = false

        dialog?.window?.let {
            // Lets the dialog draw behind the system bars; the insets listener on rootLayout
            // handles the insets instead.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootLayout, TagSetMultiCallback(Ref.BooleanRef(), 2))
    }


    companion object
}
