/*
 * Shows the tag-set list with a field for creating a set and a collapsible search box that filters
 * the list, and routes item actions to a confirmation dialog or a details screen. onCreate starts
 * collectors on the activity-scoped view model's uiState and messages, and onViewCreated builds
 * the adapter and listeners, then asks the view model to load. State updates append, remove or
 * replace adapter items, and toggle the loading bar and save button. The collectors read binding
 * and tagSetAdapter, which exist only from onViewCreated until onDestroyView. They run only while
 * STARTED, which in practice falls inside that window.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentCreateTagLayoutBinding
import com.galvano.spoch.databinding.PopupTagSetNameExistLayoutBinding
import com.galvano.spoch.databinding.ReplyDeleteDialogLayoutBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.utils.AnimationUtils
import com.galvano.spoch.utils.showCommonPopupDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TagSetManagementFragment : Hilt_TagSetManagementFragment(), TagSetDeleteListener {

    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * Scoped to the hosting activity, so this fragment, the activity and its other fragments share
     * one instance, and the state survives view recreation.
     */
    val viewModel: TagSetManagementViewModel by activityViewModels()

    /**
     * Cleared in onDestroy; while it is null, onTagSetDeleteRequested returns without navigating.
     */
    var parentActivity: TagSetManagementActivity? = null

    val dataChangedKey = "IS_DATA_CHANGED"

    private var _binding: FragmentCreateTagLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Created in onViewCreated after the first layout pass, which is why
     * updateLayoutForOrientation checks isInitialized before touching it.
     */
    private lateinit var tagSetAdapter: TagSetListAdapter

    /**
     * Built once per fragment and reused on every collapse and expand; each start first swaps in a
     * new listener.
     */
    val slideOutAnimation = AnimationUtils.createTranslateAnimation(
        0.0f,
        -1.0f,
        200L
    )

    val slideInAnimation = AnimationUtils.createTranslateAnimation(
        -1.0f,
        0.0f,
        250L
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentCreateTagLayoutBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        parentActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.searchIcon.setOnClickListener { onClickTagSearch() }
        binding.searchLayout.searchIcon.setOnClickListener { collapseSearchBoxToTheLeft() }

        // Runs before the adapter exists, so only the header and label visibility changes here.
        updateLayoutForOrientation(resources.configuration.orientation)

        // The fragment is passed as the adapter's delete listener, so item actions arrive in
        // onTagSetDeleted and onTagSetDeleteRequested.
        tagSetAdapter = TagSetListAdapter(context, this)
        binding.tagList.layoutManager = LinearLayoutManager(context)
        binding.tagList.adapter = tagSetAdapter

        binding.clearIcon.setOnClickListener { onClickTagSearch() }

        binding.searchInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not required
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                //not required
            }

            // Blank means empty or whitespace only: "  " sends false and "a" sends true to the
            // view model.
            override fun afterTextChanged(s: Editable?){
                viewModel.let {
                    if (s.toString().isBlank()){
                        it.setDialogVisible(false)
                    }
                    else{
                        it.setDialogVisible(true)
                    }
                }
            }
        })

        binding.primaryLabel.setOnClickListener {
            // Sends the raw, untrimmed text. The outcome returns through uiState as a new tagSet
            // or as isNameAlreadyExist.
            viewModel.createTagSet(binding.searchInput.text.toString())
        }

        //--------------collapsed header

        binding.searchLayout.searchInputLayout.editText?.let {
            it.hint = getString(R.string.tag_search_hint)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    //not required
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    //not required
                }

                override fun afterTextChanged(s: Editable?) {
                    // Filters on every edit of the header search field. The create field above
                    // does not filter.
                    tagSetAdapter.filter.filter(s.toString())
                }
            })
            it.setOnClickListener { onClickTagSearch() }
        }

        // The loaded list arrives later as tagSetListModel in the uiState collector started in
        // onCreate.
        viewModel.getTagSets()

        val searchInputLayout = binding.searchLayout.searchInputLayout
        val searchIcon = requireContext().getDrawable(R.drawable.ic_list_grey_24)
        // Phones and tablets use different dimension resources for the minimum start-icon size.
        val searchIconSize = if (!deviceInfo.isTablet) resources.getDimensionPixelSize(
            R.dimen.abc_edit_text_inset_horizontal_material
        ) else resources.getDimensionPixelSize(
            R.dimen.preferred_spacing
        )
        searchInputLayout.startIconDrawable = searchIcon
        searchInputLayout.setStartIconMinSize(searchIconSize)

        // Hides the keyboard as soon as the create field loses focus.
        binding.searchInput.setOnFocusChangeListener { view1, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(view1)
            }
        }

        binding.dividerThird.setOnClickListener {
            onClickTagSearch()
        }

        // A fresh flag holder, false until the insets callback changes it. It is shared by
        // reference with that callback.
        val isEnabled = Ref.BooleanRef()

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, TagSetMultiCallback(isEnabled, 2))
    }

    /**
     * The dialog cannot be dismissed without a choice. Confirm goes to TagSetDialogClickListener
     * with the key, and cancel goes to TagSetClickHandler; both receive the dialog.
     */
    override fun onTagSetDeleted(key: String) {
        val reply: ReplyDeleteDialogLayoutBinding =
            ReplyDeleteDialogLayoutBinding.inflate(layoutInflater)
        val deleteMessageDialog: AlertDialog =
            AlertDialog.Builder(requireContext(), R.style.CommonAlertDialogStyle).create()
        reply.messageText.text = getString(R.string.delete_tag_set_tag_no_authorization_message)
        reply.titleText.text = getString(R.string.delete_tag_set_tag_no_authorization_title)
        reply.confirmText.setOnClickListener(TagSetDialogClickListener(this, key, deleteMessageDialog, 2))
        reply.cancelText.setOnClickListener(TagSetClickHandler(deleteMessageDialog, 2))
        val window: Window? = deleteMessageDialog.window
        if (window != null) {
            // A colour of 0 is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        deleteMessageDialog.setView(reply.root)
        // With both flags off, outside taps and Back leave the dialog open.
        deleteMessageDialog.setCanceledOnTouchOutside(false)
        deleteMessageDialog.setCancelable(false)
        deleteMessageDialog.show()
    }

    override fun onConfigurationChanged(config: Configuration) {
        // The layout is switched for the new orientation before the superclass runs, and the
        // keyboard is hidden after every configuration change.
        updateLayoutForOrientation(config.orientation)
        super.onConfigurationChanged(config)
        hideKeyboard(requireView())
    }

    private fun onClickTagSearch() {
        slideInAnimation.setAnimationListener(ClickTagSearchListener(this))
        binding.searchLayout.searchIcon.startAnimation(slideInAnimation)
    }

    private fun collapseSearchBoxToTheLeft() {
        slideOutAnimation.setAnimationListener(CollapseSearchBoxToTheLeftListener(this))
        binding.searchLayout.searchIcon.startAnimation(slideOutAnimation)
    }

    /**
     * On API 30 and above, the second call replaces the first and adds ADJUST_NOTHING. Both calls
     * run before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep the soft keyboard hidden.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11+ the window neither resizes nor pans for the keyboard
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        super.onCreate(savedInstanceState)

        //ui states
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, so binding is touched only while a view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect{
                    binding.loadingBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

                    // For a newly created set, the input is cleared and the set is appended to
                    // allTagSets, which also becomes the displayed list. With 3 items, the new one
                    // is notified at index 3, and then the "EmptyHolder" placeholder is removed.
                    it.tagSet?.let { tagSet ->
                        binding.searchInput.setText("")
                        setSaveButtonEnabled(false)

                        tagSetAdapter.let { adapter ->
                            val localTagSets = adapter.allTagSets
                            localTagSets.add(tagSet)
                            adapter.displayedTagSets = localTagSets
                            adapter.notifyItemInserted(localTagSets.size - 1)
                            adapter.removeTagSet("EmptyHolder")
                        }
                    }

                    // Removes the deleted set from the adapter by its key.
                    it.deletedTagSetKey?.let { key ->
                        tagSetAdapter.let { adapter ->
                            adapter.removeTagSet(key)
                        }
                    }

                    // A full list replaces whatever the adapter shows, including items appended
                    // above.
                    it.tagSetListModel?.let { tagSetsModel ->
                        tagSetAdapter.let { adapter ->
                            adapter.setTagSets(tagSetsModel.items)
                        }
                    }

                    // Runs after the tagSet branch, so the state's isEnable value overrides the
                    // false set there.
                    setSaveButtonEnabled(it.isEnable)

                    // Warns that the name is taken and clears the create field, which in turn
                    // sends setDialogVisible(false).
                    if (it.isNameAlreadyExist){
                        val alertDialogBuilder = PopupTagSetNameExistLayoutBinding.inflate(layoutInflater)
                        requireContext().showCommonPopupDialog(
                            alertDialogBuilder,
                            getString(R.string.create_tag_set_tag_already_exist),
                            null)
                        binding.searchInput.setText("")
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null messages are skipped; each non-null one goes to onShowError.
                viewModel.messages.collect{
                    it?.let {
                        onShowError(it)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before _binding is cleared, because binding is unreachable afterwards.
        hideKeyboard(binding.primaryLabel)

        _binding = null
    }

    private fun setSaveButtonEnabled(isEnabled: Boolean){
        binding.primaryLabel.isEnabled = isEnabled
        // A disabled button is drawn at half opacity.
        binding.primaryLabel.alpha = if (isEnabled) 1f else (0.5).toFloat()
    }

    /**
     * Holds the fragment and reads its binding when the animation ends, so the view must still
     * exist by then.
     */
    class CollapseSearchBoxToTheLeftListener(
        private val fragment: TagSetManagementFragment
    ) : Animation.AnimationListener {

        override fun onAnimationEnd(animation: Animation) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            fragment.binding.searchLayout.searchIcon.visibility = View.INVISIBLE
            fragment.hideKeyboard(fragment.binding.searchLayout.searchInputLayout)
        }

        override fun onAnimationRepeat(animation: Animation) { }

        override fun onAnimationStart(animation: Animation) { }
    }

    class ClickTagSearchListener(
        val fragment: TagSetManagementFragment
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) { }

        /**
         * Made visible at the start so the slide-in is actually seen.
         */
        override fun onAnimationStart(animation: Animation) {
            fragment.binding.searchLayout.searchIcon.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            // Focus is requested before SHOW_IMPLICIT, since the input method shows only for a
            // focused view.
            fragment.binding.searchLayout.searchInputLayout.editText!!.requestFocus()
            val searchInput = fragment.binding.searchLayout.searchInputLayout.editText!!
            val imm = (fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Tablets and all landscape layouts use secondaryLabel and dividerFirst. Only phones in
     * portrait show portraitHeader.
     */
    private fun updateLayoutForOrientation(configurationOrientation: Int){
        if (deviceInfo.isTablet || configurationOrientation != Configuration.ORIENTATION_PORTRAIT){
            binding.portraitHeader.visibility = View.GONE
            binding.secondaryLabel.visibility = View.VISIBLE
            binding.dividerFirst.visibility = View.VISIBLE

        } else {
            binding.portraitHeader.visibility = View.VISIBLE
            binding.secondaryLabel.visibility = View.GONE
            binding.dividerFirst.visibility = View.GONE
        }
        if (!deviceInfo.isTablet) {
            // On a phone with an empty list, for example after rotation, the adapter is redrawn so
            // its empty state matches the new layout.
            if (::tagSetAdapter.isInitialized && tagSetAdapter.displayedTagSets.isEmpty()){
                tagSetAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Exactly one tag set in viewModel.tagSets must match the key. Zero or several matches make
     * the !! throw a NullPointerException. The match and the full list go into the activity-scoped
     * TagSetDetailsViewModel, and then the details fragment replaces settings_view.
     */
    override fun onTagSetDeleteRequested(key: String) {
        val activity = parentActivity ?: return

        val tagSetList = viewModel.tagSets
        val filteredTagList = tagSetList.filter { it?.key == key}
        val tagSet = (if (filteredTagList.size == 1) filteredTagList[0] else null)!!

        val tagSetViewModel = ViewModelProvider(activity).get(TagSetDetailsViewModel::class.java)
        tagSetViewModel.selectedTagSet = tagSet
        tagSetViewModel.filteredTagSets = tagSetList

        val tagSetDetailsFragment = TagSetDetailsFragment()
        val arguments = Bundle()
        arguments.putSerializable("tagList", activity.tagList)
        tagSetDetailsFragment.arguments = arguments
        tagSetDetailsFragment.parentActivity = activity
        val  fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.settings_view, tagSetDetailsFragment, null)
        // Added to the back stack, so Back returns to this list.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    interface TagSetItemClickListener {
    }
}
