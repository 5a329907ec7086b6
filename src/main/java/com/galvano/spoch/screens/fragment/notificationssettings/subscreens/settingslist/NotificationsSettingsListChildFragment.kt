/*
 * Shows the notification settings as a RecyclerView list of spacers, titles, descriptions and
 * switches, rebuilt from scratch each time the view model emits a UI state. onCreateView inflates
 * the binding, installs the adapter, routes its debounced clicks to a handler and asks the view
 * model to fetch. onStart launches three coroutines that collect the state, error and loading
 * flows, and onStop and onDestroyView cancel them through cancelJobs. The loading flow starts a
 * 300 ms timer when loading begins and hides the header when it ends, so the delayed action runs
 * only if loading lasts longer than that.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvano.media.ui.DialogButtonListener
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentNotificationsSettingsListChildBinding
import com.galvano.spoch.screens.fragment.notificationssettings.model.MenuItemUiState
import com.galvano.spoch.screens.fragment.notificationssettings.model.NetworkErrorMessage
import com.galvano.spoch.screens.fragment.notificationssettings.model.NotificationsSettingsUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NotificationsSettingsListChildFragment : Fragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and view recreation.
     */
    val viewModel: NotificationsSettingsViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! calls in the collectors
     * rely on onStop cancelling them before the view is destroyed.
     */
    var binding: FragmentNotificationsSettingsListChildBinding? = null
    /**
     * Kept so onDestroyView can drop the adapter click stream; cancelJobs does not touch it.
     */
    private var menuSubscription : Subscription? = null
    /**
     * Each job holds one flow collector from onStart, so cancelJobs can stop it on the next
     * onStart or onStop.
     */
    private var stateJob : Job? = null
    private var errorJob : Job? = null
    private var loadingJob : Job? = null
    /**
     * The pending 300 ms loading timer, or null once loading has finished.
     */
    var progressSubscription : Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationsSettingsListChildBinding.inflate(inflater,container,false)

        // With no attached activity, no adapter is set and fetch is not called, but the root view
        // is still returned.
        activity?.let {
            val adapter = RecyclerMenuItemAdapter(it)
            binding!!.itemList.layoutManager = LinearLayoutManager(it)
            binding!!.itemList.adapter = adapter
            binding!!.itemList.setHasFixedSize(true)

            // Every debounced adapter click goes to a SettingsChangeHandler built with this
            // fragment and 0; loading timer ticks use the same types with 1.
            menuSubscription = adapter.debouncedClicks.subscribe(Function1ActionAdapter(SettingsChangeHandler(this, 0), 0))

            // Runs on every view creation, so returning from the back stack loads the settings
            // again.
            viewModel.fetch()
        }

        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Unsubscribing ends the click stream before it can reach the fragment after its view is
        // gone.
        menuSubscription?.unsubscribe()
        cancelJobs()
    }

    override fun onStart() {
        super.onStart()

        // Clears collectors left from an earlier start, so a stop and start cycle does not leave
        // two collectors per flow.
        cancelJobs()

        // Launched in the view lifecycle's scope, so the job also ends when the view is destroyed,
        // besides the explicit cancel in onStop.
        stateJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.uiStateFlow.collect {
                activity?.let {activity ->
                    val adapter = (binding!!.itemList.adapter as RecyclerMenuItemAdapter)

                    // Strings are read from resources on every emission, so they follow the
                    // current locale and configuration.
                    val stopAll = activity.getString(R.string.stop_all_notifications_title)
                    val stopAllDescription = activity.getString(R.string.stop_all_notifications_description)
                    val uploadVideo = activity.getString(R.string.uploading_video_title)
                    val accountStorageLow = activity.getString(R.string.account_reaching_storage_limited_title)
                    val commentVideo = activity.getString(R.string.comment_video_title)
                    val videoComment = activity.getString(R.string.video_comment_title)
                    val tagVideo = activity.getString(R.string.video_tagged_title)
                    val annotateVideo = activity.getString(R.string.video_annotated_title)
                    val replyAnnotation = activity.getString(R.string.reply_to_annotation_title)
                    val replyAnnotationDescription = activity.getString(R.string.reply_to_annotation_description)
                    val changeReplyVisibility = activity.getString(R.string.change_reply_visibility_title)
                    val changeReplyVisibilityDescription = activity.getString(R.string.change_reply_visibility_description)
                    val playlistTitle = activity.getString(R.string.playlist_updates_title)
                    val createPlaylist = activity.getString(R.string.created_playlist_title)
                    val updatePlaylist = activity.getString(R.string.updated_playlist_title)
                    val liveTagTitle = activity.getString(R.string.live_tag_updates_title)
                    val createLiveTag = activity.getString(R.string.created_live_tag_title)
                    val updateLiveTag = activity.getString(R.string.updated_live_tag_title)
                    val teamTitle = activity.getString(R.string.team_updates_title)
                    val joinTeam = activity.getString(R.string.join_team_title)

                    // These three rows are always present: a 24-unit spacer, the stop-all switch
                    // and its description.
                    val newAdapterItems = arrayListOf(
                        MenuItemUiState.Space(24),
                        MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.stopAll.id, stopAll, it.stopAll),
                        MenuItemUiState.Description(stopAllDescription)
                    )

                    // With stopAll on, the list stays at those 3 rows; with it off, 21 more rows
                    // are appended, giving 24. Each switch row carries its Properties id beside
                    // its label and current value.
                    if(!it.stopAll){
                        newAdapterItems.addAll(
                            listOf(
                                MenuItemUiState.Space(),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.uploadVideo.id, uploadVideo, it.uploadVideo),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.accountStorageLow.id, accountStorageLow, it.accountStorageLow),
                                MenuItemUiState.Space(),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.commentVideo.id, commentVideo, it.commentVideo),
                                MenuItemUiState.Title(videoComment),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.tagVideo.id, tagVideo, it.tagVideo),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.annotateVideo.id, annotateVideo, it.annotateVideo),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.replyAnnotation.id, replyAnnotation, it.replyAnnotation),
                                MenuItemUiState.Description(replyAnnotationDescription),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.changeReplyVisibility.id, changeReplyVisibility, it.changeReplyVisibility),
                                MenuItemUiState.Description(changeReplyVisibilityDescription),
                                MenuItemUiState.Title(playlistTitle),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.createPlaylist.id, createPlaylist, it.createPlaylist),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.updatePlaylist.id, updatePlaylist, it.updatePlaylist),
                                MenuItemUiState.Title(liveTagTitle),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.createLiveTag.id, createLiveTag, it.createLiveTag),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.updateLiveTag.id, updateLiveTag, it.updateLiveTag),
                                MenuItemUiState.Title(teamTitle),
                                MenuItemUiState.SwitchOption(NotificationsSettingsUiState.Properties.joinTeam.id, joinTeam, it.joinTeam),
                                MenuItemUiState.Space(24))
                        )
                    }

                    // The whole list is replaced and notifyDataSetChanged rebinds every row;
                    // nothing is diffed, so a single toggle redraws all 24 rows.
                    adapter.items.clear()
                    adapter.items.addAll(newAdapterItems)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Only NetworkErrorMessage gets a dialog; any other error type is rethrown from this
        // coroutine.
        errorJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.errors.collect {
                when(it) {
                    is NetworkErrorMessage -> {
                        val statusCode = it.statusCode
                        activity?.let { activity ->
                            val message: String
                            // Codes 0 through 399 and 500 and above share the generic dialog, -1
                            // means the device is offline, and every other code throws. For
                            // example, 503 shows the generic message, -1 the offline one, and 404
                            // or -2 reach the throw.
                            if((statusCode in 0..399) || (statusCode >= 500)) {
                                message = activity.getString(R.string.generic_error_loading_video)
                                activity.let { activity ->
                                    AlertDialog.Builder(activity)
                                        .apply {
                                            setMessage(message)
                                            // Both dialogs use the same fixed OK label and the
                                            // same listener built with 5; only the message text
                                            // differs.
                                            setPositiveButton("OK", DialogButtonListener(5))
                                            show()
                                        }
                                }
                            }
                            else if (statusCode == -1) {
                                message = activity.getString(R.string.generic_device_offline)
                                activity.let { activity ->
                                    AlertDialog.Builder(activity)
                                        .apply {
                                            setMessage(message)
                                            setPositiveButton("OK", DialogButtonListener(5))
                                            show()
                                        }
                                }
                            }
                            else {
                                // Client error other than being offline
                                throw RuntimeException(it.cause ?: Exception("Network error. (caused by client): $statusCode"))
                            }
                        }
                    }
                    else -> {
                        //Unknown exception type
                        throw it.cause ?: Exception("Network error: $it.statusCode")
                    }
                }
            }
        }

        // Turns each loading flag into either a delayed action or an immediate hide of the header.
        loadingJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.loadingFlow.collect {
                when(it) {
                    true -> {
                        // Cancelling the previous timer first means repeated true values restart
                        // the 300 ms wait rather than stacking timers.
                        progressSubscription?.unsubscribe()
                        // React to the loading state only after a 300 ms delay
                        progressSubscription = Observable.timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Function1ActionAdapter(SettingsChangeHandler(this@NotificationsSettingsListChildFragment, 1), 1))
                    }
                    false -> {
                        // If loading ends within 300 ms, the timer is dropped before it fires, so
                        // its delayed action never runs.
                        progressSubscription?.unsubscribe()
                        progressSubscription = null
                        // The header is hidden right away whether or not the timer fired.
                        binding!!.headerLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Stops all three collectors, so no UI update or dialog comes while the fragment is not
     * visible; onStart launches fresh ones.
     */
    override fun onStop() {
        super.onStop()
        cancelJobs()
    }

    /**
     * Called from onStart, onStop and onDestroyView; cancelling a finished Job or a dropped
     * Subscription again has no further effect, so calling it twice is harmless. The job fields
     * are not set to null here.
     */
    private fun cancelJobs() {
        stateJob?.cancel()
        errorJob?.cancel()
        loadingJob?.cancel()
        // The progress timer is dropped here as well, so a pending tick cannot reach a stopped
        // fragment.
        progressSubscription?.unsubscribe()
    }
}
