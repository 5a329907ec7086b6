/*
 * Shows a thread's annotation previews in a list and sends taps on them through the view model
 * before acting on them. Thread arguments arrive once through an activity-scoped provider in
 * onCreate. onCreate also starts collectors for UI state and UI events that run while the fragment
 * is at least STARTED, and onViewCreated builds the adapter and the list. A tapped preview or
 * reply goes to a view model validity check, which answers with a UiEvent. Failures become a
 * non-cancelable dialog, an accepted preview goes to the outer click listener, and an accepted
 * reply becomes a video editor intent handed to the reply callback.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvano.spoch.R
import com.galvano.spoch.databinding.LayoutFragmentThreadAnnotationsBinding
import com.galvano.spoch.databinding.LayoutThreadAnnotationPreviewDeletedDialogBinding
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtility
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtilityCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThreadAnnotationPreviewsFragment(
    private val returnToTopCallback: ReturnToTopUtilityCallback,
    private val itemClickedListener: OnAnnotationPreviewItemClickedCallbackListener,
    private val replyCallback: GetIntentForAnnotationReplyCallback,
) : Hilt_ThreadAnnotationPreviewsFragment(),
    OnAnnotationReplyPreviewItemClickedCallbackListener,
    OnAnnotationPreviewItemClickedCallbackListener {

    // region Private Instance Fields

    @JvmField var binding: LayoutFragmentThreadAnnotationsBinding? = null
    /**
     * Created in onViewCreated and kept so that its scroll listener can be detached in
     * onDestroyView.
     */
    private var returnToTopUtility: ReturnToTopUtility? = null
    /**
     * Shared with the host activity, so the activity can place arguments here before this fragment
     * reads them in onCreate.
     */
    private val argumentsProvider: ThreadAnnotationPreviewsFragmentArgumentsProvider by activityViewModels()

    /**
     * Scoped to this fragment; holds the thread and exposes the uiState and uiEventFlow streams
     * collected in onCreate and observeFlow.
     */
    val annotationsViewModel: ThreadAnnotationsViewModel by viewModels()

    /**
     * Set in onViewCreated and attached to the annotations list, where the uiState collector finds
     * it and refills its items.
     */
    private lateinit var mThreadAnnotationsPreviewAdapter: ThreadAnnotationsPreviewAdapter

    /**
     * Empty until a reply event arrives, after which it holds that event's canvasId rather than
     * its reply id.
     */
    @JvmField var selectedReplyId = ""

    // endregion

    // region Protected and Public Instance Methods
    override fun onReplyPreviewItemClicked(
        canvasId: String,
        annotationReplyId: String,
        startTime: Double,
    ) {
        // The click is not acted on here; the view model checks the reply and answers through
        // uiEventFlow, which handleAnnotationReplyItemClickedUIEvent then handles.
        annotationsViewModel.checkAnnotationValidityForAnnotationReplyItemClickedCallback(
            canvasId,
            annotationReplyId,
            startTime,
        )
    }

    override fun onPreviewItemClicked(
        roomId: String,
        threadId: String,
        contentType: ThreadContentType,
        annotation: AnnotationPreviewModel,
    ) {
        // Only the annotation is passed on; roomId, threadId and contentType are later taken from
        // the resulting UiEvent instead of these parameters.
        annotationsViewModel.checkAnnotationValidityForAnnotationClickCallback(
            annotation,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = argumentsProvider.arguments
        // The arguments are handed over only once
        argumentsProvider.arguments = null
        // When nothing was handed over, the view model keeps whatever thread state it already
        // holds.
        if (arguments != null) {
            // Assigned here as well as passed to setupInitialState, because onViewCreated later
            // reads mThread directly.
            annotationsViewModel.mThread = arguments.thread
            annotationsViewModel.setupInitialState(arguments.thread)
        }
        lifecycle.coroutineScope.launch {
            // The fragment reaches STARTED only after onCreateView has set binding, so binding!!
            // holds while this collector runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                annotationsViewModel.uiState.collect { state ->
                    val annotations = state.annotations
                    updateEmptyState(annotations.isEmpty())
                    val recyclerView = binding!!.annotationsList
                    val adapter = recyclerView.adapter
                    // The type check skips the update when no adapter is attached yet. Otherwise
                    // the list is replaced wholesale, so clearing three items and adding two
                    // leaves exactly the two new ones, and notifyDataSetChanged redraws every row.
                    if (adapter is ThreadAnnotationsPreviewAdapter) {
                        adapter.items.clear()
                        adapter.items.addAll(annotations)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Starts a second, independent collector for one-off UI events.
        observeFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = LayoutFragmentThreadAnnotationsBinding.inflate(
            inflater,
            container,
        )
        // Kept in the field so that other methods can reach the views until onDestroyView clears
        // it.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener must be removed while binding is still set, because after the next line
        // binding!! would throw.
        returnToTopUtility?.let { binding!!.annotationsList.removeOnScrollListener(it.mOnScrollListener) }
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Returns early when the fragment has no activity, so no adapter or list setup happens.
        val activity = activity ?: return

        val duration = annotationsViewModel.mThread.threadContentVideo?.duration
        // Seconds become whole milliseconds, so 12.3456 turns into 12345.6 and then 12346; a
        // missing video or duration gives 0.
        val durationInMs = duration?.times(1000L)?.roundToLong() ?: 0L
        // The result is passed to the adapter as showHour.
        val isOverOneHour = TimeUtil.isOverOneHour(durationInMs)
        // This fragment serves as both the preview and the reply click callback, so taps in the
        // adapter reach the two override methods above.
        mThreadAnnotationsPreviewAdapter = ThreadAnnotationsPreviewAdapter(
            activity = activity,
            showHour = isOverOneHour,
            thread = annotationsViewModel.mThread,
            previewClickedCallback = this,
            replyClickedCallback = this,
        )
        binding!!.annotationsList.layoutManager = LinearLayoutManager(context)
        binding!!.annotationsList.adapter = mThreadAnnotationsPreviewAdapter
        // Tells RecyclerView that changes to the content don't resize the list view itself.
        binding!!.annotationsList.setHasFixedSize(true)
        // The three handlers are built the same way and differ only in the integer they carry.
        mThreadAnnotationsPreviewAdapter.closeRequest = AnnotationPreviewActionHandler(this, 2)
        mThreadAnnotationsPreviewAdapter.openRequest = AnnotationPreviewActionHandler(this, 0)
        mThreadAnnotationsPreviewAdapter.loadingRequest = AnnotationPreviewActionHandler(this, 1)
        val emptyText =
            binding!!.emptyText
        val annotationsList =
            binding!!.annotationsList
        // Created after the list is configured; its scroll listener is removed again in
        // onDestroyView.
        returnToTopUtility =
            ReturnToTopUtility(
                emptyText,
                annotationsList,
                returnToTopCallback,
            )
    }

    // endregion

    // region Companion

    companion object

    // endregion

    // region Private Instance Methods

    private fun updateEmptyState(isEmpty: Boolean) {
        // Exactly one of the two views is visible: an empty result hides the list and shows
        // titleText, and a non-empty one does the reverse.
        if (isEmpty) {
            binding!!.let {
                it.annotationsList.visibility = View.GONE
                it.titleText.visibility = View.VISIBLE
            }
        } else {
            binding!!.let {
                it.annotationsList.visibility = View.VISIBLE
                it.titleText.visibility = View.GONE
            }
        }
    }

    private fun showErrorDialog(messageResId: Int) {
        // A new dialog is inflated and shown on every call, so each error event opens its own
        // dialog.
        val dialogBinding =
            LayoutThreadAnnotationPreviewDeletedDialogBinding.inflate(
                layoutInflater,
            )
        val alertDialog =
            AlertDialog.Builder(
                requireContext(),
                R.style.SpochAlertDialog,
            ).create()
        dialogBinding.messageText.text = requireContext().getString(messageResId)
        // The title text, not a button, carries the listener built from the dialog.
        dialogBinding.titleText.setOnClickListener(
            DismissDialogClickListener(alertDialog),
        )
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        alertDialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        alertDialog.setView(dialogBinding.root)
        // Not cancelable, so a back press or an outside touch leaves it open; the only listener
        // set here is the one on the title text.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun observeFlow() {
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each UiEvent type maps to one action: three fixed messages, one message taken
                // from the event, and two forwards.
                annotationsViewModel.uiEventFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ShowAnnotationDeletedAlertDialog -> {
                            showErrorDialog(messageResId = R.string.annotationDeleted)
                        }
                        is UiEvent.ShowAllRepliesUnavailableAlertDialog -> {
                            showErrorDialog(messageResId = R.string.annotationRepliesUnavailable)
                        }
                        is UiEvent.ShowReplyItemUnavailableAlertDialog -> {
                            showErrorDialog(messageResId = R.string.replyCouldNotBeLoaded)
                        }
                        is UiEvent.AnnotationPreviewItemClickedCallback -> {
                            // Forwards the preview together with the room, thread and content type
                            // that the event carries.
                            itemClickedListener.onPreviewItemClicked(
                                roomId = uiEvent.roomId,
                                threadId = uiEvent.threadId,
                                contentType = uiEvent.contentType,
                                annotation = uiEvent.annotation,
                            )
                        }
                        is UiEvent.AnnotationReplyPreviewItemClickedCallback -> {
                            handleAnnotationReplyItemClickedUIEvent(
                                event = uiEvent,
                            )
                        }
                        is UiEvent.ShowAPICallErrorMessage -> {
                            // The message resource comes from the event rather than being fixed
                            // here.
                            showErrorDialog(messageResId = uiEvent.messageResourceId)
                        }
                    }
                }
            }
        }
    }

    private fun handleAnnotationReplyItemClickedUIEvent(
        event: UiEvent.AnnotationReplyPreviewItemClickedCallback,
    ) {
        // Stores the event's canvasId in the selected reply id field.
        this@ThreadAnnotationPreviewsFragment.selectedReplyId = event.canvasId
        val thread = annotationsViewModel.mThread
        val annotationWithOwner =
            annotationsViewModel.mThread.context.id
        // The intent is only built here, and starting it is left to replyCallback; context is cast
        // to a nullable type, so a detached fragment passes null.
        replyCallback.onReplyIntentReady(
            VideoEditorActivity.createReplyIntent(
                context as ContextWrapper?,
                thread,
                annotationWithOwner,
                event.canvasAnnotation,
                event.owner,
                true,
                event.annotationReplyId,
                event.startTime,
                event.updateVisibleReplyCount,
            ),
        )
    }

    // endregion
}
