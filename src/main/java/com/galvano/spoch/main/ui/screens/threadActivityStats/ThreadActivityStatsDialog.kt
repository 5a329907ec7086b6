/*
 * A full-screen dialog fragment that lists users with some activity on a thread, driven by a
 * thread id, room id, title resource and stats type read from its arguments. After the view is
 * created it starts two view-model loads and collects the view model's UI state while the fragment
 * is started. That state switches between a progress bar, a message panel and a searchable user
 * list. The search box feeds the list adapter's filter, and the adapter is refilled from each
 * successful state's rows. The binding exists only between onCreateView and onDestroyView, and
 * every use of it here goes through !!.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutUnreadUserDialogBinding
import com.galvano.spoch.main.utils.ResultStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThreadActivityStatsDialog : Hilt_ThreadActivityStatsDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: LayoutUnreadUserDialogBinding? = null
    val viewModel: ThreadActivityStatsViewModel by viewModels()
    var userListAdapter: ThreadActivityStatsUserListAdapter? = null

    /**
     * Each keystroke refilters the list using the input field's current text rather than the
     * callback's argument, and does nothing until onViewCreated has created the adapter.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            userListAdapter?.let { adapter ->
                val query = binding!!.searchInput.text.toString()
                adapter.filterUsers(query)
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutUnreadUserDialogBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs once the dialog exists. The transparent background and MATCH_PARENT size make the
     * dialog fill the screen instead of using the default framed size.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.FullscreenDialog
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Both panels stay hidden until the first Success state chooses one of them.
            listContainer.visibility = View.GONE
            contentLayout.visibility = View.GONE

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            userListAdapter = ThreadActivityStatsUserListAdapter(requireContext())
            recyclerView.adapter = userListAdapter

            searchInput.addTextChangedListener(textWatcher)
            // Tapping the count text closes the dialog.
            countText.setOnClickListener { view ->
                this@ThreadActivityStatsDialog.dismiss()
            }
        }

        // All four arguments are required. A missing key, or a value of the wrong type, throws
        // here before any loading starts.
        val arguments = arguments ?: throw IllegalArgumentException("arguments can not be null at ThreadActivityStatsDialog")
        val titleResourceId = arguments.getSerializable("ThreadActivityStats.titleResourceId") as Int
        val statsType = arguments.getSerializable("ThreadActivityStats.statsType") as StatsType
        val threadId = arguments.getString("ThreadActivityStats.threadId") ?: throw IllegalArgumentException("threadId can not be null at ThreadActivityStatsDialog")
        val roomId = arguments.getString("ThreadActivityStats.roomId") ?: throw IllegalArgumentException("roomId can not be null at ThreadActivityStatsDialog")

        // These run in the view's lifecycle scope, so they end with the view and start again when
        // it is recreated. The two run independently and may finish in either order.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeMeetingMode(titleResourceId, statsType) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadThreadUsers(roomId, threadId, statsType) }

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and begins again when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state.resultStatus) {
                        is ResultStatus.Success -> {
                            binding!!.progressBar.visibility = View.GONE
                            // A Success state whose model is null only hides the progress bar and
                            // leaves both panels as they were.
                            state.threadActivityStatsUserListModel?.apply {
                                val binding = binding!!

                                val statsTitleResourceId = state.titleResourceId
                                val isMeetingModeEnabled = state.isMeetingModeEnabled
                                val statsType = state.statsType

                                val contentLayout = binding.contentLayout
                                val listContainer = binding.listContainer

                                binding.emptyText.text = formatSummary(getString(statsTitleResourceId))

                                // Branch order matters because redaction is checked first and wins
                                // over meeting mode. Meeting mode hides the list for every stats
                                // type except VIEWERS. For example, with meeting mode on, VIEWERS
                                // still shows the list, while any other type shows the lock
                                // message.
                                if (isUserDetailRedacted()) {
                                    listContainer.visibility = View.GONE
                                    contentLayout.visibility = View.VISIBLE
                                } else if (isMeetingModeEnabled && statsType != StatsType.VIEWERS) {
                                    listContainer.visibility = View.GONE
                                    contentLayout.visibility = View.VISIBLE

                                    binding.titleText.setText(R.string.user_list_activity_meeting_mode_message)

                                    val drawable = requireContext().getDrawable(R.drawable.ic_lock)
                                    drawable?.setTint(Color.parseColor("#8D8D8D"))
                                    binding.imageView.setImageDrawable(drawable)
                                } else {
                                    listContainer.visibility = View.VISIBLE
                                    contentLayout.visibility = View.GONE

                                    // Replaces the adapter's full user set with the new rows, then
                                    // filters with an empty query so every row is shown, whatever
                                    // text is currently in the search box.
                                    userListAdapter?.apply {
                                        allUsers.clear()
                                        allUsers.addAll(rows)
                                    }
                                    userListAdapter?.filterUsers("")
                                }
                            }
                        }
                        is ResultStatus.Error -> {
                            binding!!.progressBar.visibility = View.GONE
                            // Errors hide the progress bar but leave the panels untouched and pass
                            // the message to onShowError.
                            onShowError((state.resultStatus as ResultStatus.Error).errorMessage)
                        }
                        is ResultStatus.Loading -> binding!!.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The companion object is empty.
     */
    companion object
}
