/*
 * Runs one of many deferred actions on a target object with a payload, picked by the integer kind
 * given at construction. Each branch casts the target and payload to the types it expects, so a
 * kind paired with the wrong objects fails with a ClassCastException only when run is called. Many
 * branches reach private or internal members of library classes by name through LibraryInternals
 * get, set and call. The file-level playbackSession helper does the same for a media metrics
 * listener's session. ComponentActivityLazyInit posts kind 0 to the main thread so that the
 * back-press dispatcher's lifecycle observer is registered there.
 */
package androidx.activity

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackSession
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.galvano.spoch.R
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.CommentPreviewUiState
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditViewModel
import com.galvano.spoch.main.utils.isTablet
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.videos.annotations.AnnotationColorType
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuAdapter
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment
import com.galvano.spoch.screens.fragment.thread.editthread.DelegatingCallback
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistThreadItemHolder
import com.galvano.spoch.screens.fragment.thread.playlist.editdetail.UpdatePlaylistDetailFragment
import com.galvano.spoch.utils.ImageUtil
import com.galvano.spoch.utils.playlist.PlaylistImageGenerationHelper

import app.util.LibraryInternals

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on [target] with [payload].
 */
public class ActivityTaskRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 attaches a ComponentLifecycleObserver built from the dispatcher to the
                // activity's lifecycle. It is posted here from off the main thread, because
                // Lifecycle.addObserver must be called on the main thread.
                val activity = target as ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                activity.lifecycle.addObserver(
                    ComponentLifecycleObserver(
                        0,
                        dispatcher,
                        activity
                    )
                )
            }

            1 -> {
                // Kind 1 stamps or clears the transition's tags on each given view. A tag id of -1
                // means that tag is not configured, and its loop is skipped.
                val viewTransition = target as ViewTransition
                @Suppress("UNCHECKED_CAST")
                val views = payload as Array<View>
                // ViewTransition keeps both tag ids private (mSetsTag, mClearsTag).
                val setsTag = LibraryInternals.get<Int>(viewTransition, ViewTransition::class.java, "mSetsTag")
                val clearsTag = LibraryInternals.get<Int>(viewTransition, ViewTransition::class.java, "mClearsTag")
                if (setsTag != -1) {
                    for (view in views) {
                        // The stored value is the current System.nanoTime, so the tag records when
                        // the transition set it; the clears id stores null instead.
                        view.setTag(setsTag, System.nanoTime())
                    }
                }
                if (clearsTag != -1) {
                    for (view in views) {
                        view.setTag(clearsTag, null)
                    }
                }
            }

            // Kind 2 hands a loaded Typeface to a font callback.
            2 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            3 -> {
                // androidx.lifecycle.DispatchQueue is internal to lifecycle: its queue and
                // drainQueue() are reached by name.
                val dispatchQueue = target
                // Kind 3 enqueues the runnable and then drains the queue at once. If offer returns
                // false, as a full bounded queue would, drainQueue is not called and
                // IllegalStateException is thrown.
                val runnable = payload as Runnable
                if (LibraryInternals.get<Queue<Runnable>>(dispatchQueue, dispatchQueue.javaClass, "queue").offer(runnable)) LibraryInternals.call<Unit>(dispatchQueue, dispatchQueue.javaClass, "drainQueue")
                else throw IllegalStateException("cannot enqueue any more runnables")
            }

            4 -> {
                // Kind 4 runs when an operation's future completes. The future leaves the pending
                // set, and only when none remain is the state pushed to listeners. Example: with
                // two pending futures, the first completion leaves one and does nothing more; the
                // second empties the set and triggers the update.
                val simpleBasePlayer = target as SimpleBasePlayer
                val listenableFuture = payload as ListenableFuture<*>
                val pendingOperations = LibraryInternals.get<MutableSet<ListenableFuture<*>>>(simpleBasePlayer, SimpleBasePlayer::class.java, "pendingOperations")
                pendingOperations.remove(listenableFuture)
                if (pendingOperations.isEmpty()) {
                    // getState is read fresh here, after the last pending operation has finished;
                    // the two false flags are passed as they are.
                    LibraryInternals.call<Unit>(simpleBasePlayer, SimpleBasePlayer::class.java, "updateStateAndInformListeners",
                        LibraryInternals.call<Any>(simpleBasePlayer, SimpleBasePlayer::class.java, "getState"), false, false)
                }
            }

            5 -> {
                // Kind 5 stores the audio service in AudioManagerCompat's static field (null
                // receiver) and only then opens the condition variable. Any thread blocked on it
                // therefore wakes after the field is set.
                val conditionVar = payload as ConditionVariable
                LibraryInternals.set(null, AudioManagerCompat::class.java, "audioManager",
                    (target as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager?)
                conditionVar.open()
            }

            // Kinds 6 to 10 report one event to the listener's (private) playback session.
            6 -> playbackSession(target).reportTrackChangeEvent(
                payload as TrackChangeEvent
            )

            7 -> playbackSession(target).reportNetworkEvent(
                payload as NetworkEvent
            )

            8 -> playbackSession(target).reportPlaybackErrorEvent(
                payload as PlaybackErrorEvent
            )

            9 -> playbackSession(target).reportPlaybackMetrics(
                payload as PlaybackMetrics
            )

            10 -> playbackSession(target).reportPlaybackStateEvent(
                payload as PlaybackStateEvent
            )

            11 -> {
                // Kind 11 swaps in a new SurfaceTexture. Both old values are read first and the
                // fields are replaced. The new Surface is announced to each listener before the
                // old texture and surface are released, so listeners move to the new surface
                // before the old one is freed.
                val surface = target as SphericalGLSurfaceView
                val newTexture = payload as SurfaceTexture
                val viewClass = SphericalGLSurfaceView::class.java
                val oldTexture = LibraryInternals.get<SurfaceTexture?>(surface, viewClass, "surfaceTexture")
                val oldSurface = LibraryInternals.get<Surface?>(surface, viewClass, "surface")
                val newSurface = Surface(newTexture)
                LibraryInternals.set(surface, viewClass, "surfaceTexture", newTexture)
                LibraryInternals.set(surface, viewClass, "surface", newSurface)
                // The listener list is a CopyOnWriteArrayList, so iterating it while listeners are
                // added or removed elsewhere does not throw.
                for (listener in LibraryInternals.get<CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>>(surface, viewClass, "videoSurfaceListeners")) {
                    listener.onVideoSurfaceCreated(newSurface)
                }
                // The releases are null-safe because the first texture set has no previous texture
                // or surface to free.
                oldTexture?.release()
                oldSurface?.release()
            }

            // The image is shown as the player view's image; without a selected video track the
            // image view is shown and the shutter closed.
            12 -> {
                val playerView = target as PlayerView
                // Wrapping the bitmap with the view's resources gives the drawable the view's
                // display density.
                LibraryInternals.call<Unit>(playerView, PlayerView::class.java, "setImage", BitmapDrawable(playerView.resources, payload as Bitmap))
                if (!LibraryInternals.call<Boolean>(playerView, PlayerView::class.java, "hasSelectedVideoTrack")) {
                    LibraryInternals.call<Unit>(playerView, PlayerView::class.java, "showImage")
                    LibraryInternals.call<Unit>(playerView, PlayerView::class.java, "closeShutter")
                }
            }
            // ExtensionEmbeddingBackend.SplitListenerWrapper is internal to window: its callback is
            // reached by name.
            13 -> LibraryInternals.get<androidx.core.util.Consumer<Any>>(target, target.javaClass, "callback")
                .accept(payload as ArrayList<*>)

            // Kind 14 reports the job finished with wantsReschedule false, so the scheduler does
            // not retry it.
            14 -> (target as JobInfoSchedulerService)
                .jobFinished(payload as JobParameters, false)

            15 -> {
                val deviceCacheManager = target as DeviceCacheManager
                // A null context does nothing. Preferences already loaded are never replaced, so
                // only the first non-null context is used.
                val context = payload as Context?
                if (LibraryInternals.get<Any?>(deviceCacheManager, DeviceCacheManager::class.java, "sharedPref") == null && context != null) {
                    LibraryInternals.set(deviceCacheManager, DeviceCacheManager::class.java, "sharedPref",
                        context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE))
                }
            }

            16 -> {
                // Kind 16 builds the app-start trace metric and hands it to the trace's private
                // TransportManager, tagged with the FOREGROUND_BACKGROUND process state.
                val appStartTrace = target as AppStartTrace
                val builder = payload as TraceMetric.Builder
                LibraryInternals.get<TransportManager>(appStartTrace, AppStartTrace::class.java, "transportManager")
                    .log(builder.build() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = target as ProducerScope<ConfigUpdate>
                scope.trySendBlocking(payload as ConfigUpdate)
            }

            // The queued half of DefaultBenchmarkSpanPrinter.printAsync(span) (msal common4j): the
            // span joins its name's batch, and a full batch is written out. The common4j on the
            // class path has no benchmark printer, so its members are reached by name.
            18 -> {
                // The batch map and the counters are keyed by span name, so each name fills its
                // own batch. Example with batchSize 3: the third span named "load" raises its
                // count to 3, and the three spans are written out. The list is then cleared and
                // the count reset to 0, so a fourth "load" span starts a new batch.
                val span = target
                val printer = payload!!
                val printerClass = printer.javaClass
                try {
                    val spanName = LibraryInternals.call<String>(span, span.javaClass, "getSpanName")
                    val batchList = LibraryInternals.get<MutableMap<String, MutableList<Any>>>(printer, printerClass, "batchedSpansByName")
                        .getOrPut(spanName) { mutableListOf() }
                    batchList.add(span)
                    val counters = LibraryInternals.get<MutableMap<String, Int>>(printer, printerClass, "batchCounterByName")
                    val currentCount = counters.getOrDefault(spanName, 0) + 1
                    counters[spanName] = currentCount
                    if (currentCount >= LibraryInternals.get<Int>(printer, printerClass, "batchSize")) {
                        // A copy is passed because the list is cleared right after; the writer
                        // keeps its spans even once batchList is emptied.
                        LibraryInternals.call<Unit>(printer, printerClass, "writeSpansToFile", batchList.toList())
                        batchList.clear()
                        counters[spanName] = 0
                    }
                } catch (e: Exception) {
                    // Any exception from the lookups by name or from the write is logged and
                    // swallowed. The spans are then lost, but run does not throw.
                    Log.e("DefaultBenchmarkSpanPrinter", "Failed to write span status to file", e)
                }
            }

            19 -> {
                // Kind 19 calls a bitmap callback with the bitmap. The lambda's parameter type is
                // erased, so this cast cannot check it.
                @Suppress("UNCHECKED_CAST")
                val action = target as (Bitmap) -> Unit
                val bitmap = payload as Bitmap
                action(bitmap)
            }

            20 -> {
                // Kinds 20, 22 and 24 seek the player back to the editor params' start position.
                // Kind 24 takes the view model as target and the fragment as payload, the reverse
                // of kind 20.
                val fragment = target as AddVideoCommentFragment
                val viewModel = payload as AddVideoCommentViewModel
                val player = fragment.player
                player.seekTo(viewModel.editorParams.startPosition)
            }

            21 -> {
                // Kind 21 opens the drawing screen for a comment annotation. If the view model has
                // no canvas annotation, one is created first: public, with zero replies, the
                // CanvasAnnotation type and the current user as creator. The Config below
                // therefore gets a non-null annotation.
                val fragment = target as AddVideoCommentFragment
                val videoEditorParams = payload as VideoEditorParams
                if (fragment.viewModel.canvasAnnotation == null) {
                    fragment.viewModel.canvasAnnotation = CanvasAnnotation()
                    fragment.viewModel.canvasAnnotation!!.setReplyVisibility("Public")
                    fragment.viewModel.canvasAnnotation!!.setReplyCount(0)
                    fragment.viewModel.canvasAnnotation!!.setId("")
                    fragment.viewModel.canvasAnnotation!!.setType("CanvasAnnotation")
                    fragment.viewModel.canvasAnnotation!!.setCreatedByUser(
                        fragment.viewModel.userSession.userId
                    )
                }
                videoEditorParams.isCommentVideo || !videoEditorParams.isCreateVideoCommentMode
                // The annotation counts as newly added when the change set's added list contains
                // this same annotation, by the list's equality check.
                val isEditingAnnotation = fragment.viewModel.annotationChanges.addedAnnotations()
                    .contains(fragment.viewModel.canvasAnnotation)
                val timeDigitizer = fragment.viewModel.timeDigitizer!!
                val player = fragment.player
                // The player position in milliseconds is turned into a frame and back into
                // seconds. The time handed to the drawing screen thus sits on the digitizer's
                // frame grid, not at the raw millisecond.
                val seconds = timeDigitizer.frameToSeconds(
                    timeDigitizer.millisToFrame(player.getCurrentPosition())
                )
                // The callout font is 16 on tablets and 14 otherwise, read from the view model's
                // device info. The orientation and transition choices below check isTablet on the
                // context instead.
                val calloutSizePixels = if (fragment.viewModel.deviceInfo.isTablet) 16 else 14
                // Shapes can be drawn only while playback is paused.
                val canDrawShape = !player.isPlaying()
                // Tablets pass no orientation. Other devices keep their current one, where any value
                // other than portrait means landscape.
                val targetOrientation = if (isTablet(fragment.requireContext())) null
                else if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) DrawAnnotationActivity.TargetOrientation.Portrait
                else DrawAnnotationActivity.TargetOrientation.Landscape
                // pendingConfig is set on the activity class rather than put in the intent. It is
                // assigned before the launch, so it is in place when the launch happens, and a
                // later launch replaces it.
                val context = fragment.requireContext()
                // Parameters left out here take the Config's defaults.
                DrawAnnotationActivity.pendingConfig = DrawAnnotationActivity.Config(
                    annotations = fragment.viewModel.thread!!.threadContentVideo.annotations,
                    fromAnnotationReply = false,
                    videoParams = videoEditorParams,
                    isNewlyAddedAnnotation = isEditingAnnotation,
                    threadContentType = fragment.viewModel.thread!!.contentType,
                    currentTime = seconds,
                    timeDigitizer = timeDigitizer,
                    calloutFontSize = calloutSizePixels,
                    canDrawShape = canDrawShape,
                    annotationColorType = AnnotationColorType.AnnotationTypeRed,
                    currentColor = fragment.selectedColor,
                    delegateType = DrawAnnotationActivity.DelegateType.DefaultEditDelegate,
                    canvasAnnotation = fragment.viewModel.canvasAnnotation,
                    targetOrientation = targetOrientation,
                )
                val intent = Intent(context, DrawAnnotationActivity::class.java)
                // resultHandler must already be set; the !! throws NullPointerException otherwise.
                val openDrawing = fragment.resultHandler!!
                openDrawing.launch(fragment.requireContext(), intent)
                // On phones the switch to the drawing screen runs with no enter or exit animation;
                // tablets keep the default transition.
                if (!isTablet(fragment.requireContext())) {
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
            }

            22 -> {
                val previewFragment = target as VideoCommentPreviewFragment
                val previewUiState = payload as CommentPreviewUiState
                previewFragment.player.seekTo(previewUiState.videoEditorParams.startPosition)
            }

            23 -> {
                // Kind 23 mirrors kind 21 for the video edit screen. It uses the selected canvas
                // annotation, the drawing colour and activityResultHandler, which must be
                // non-null.
                val fragment = target as VideoEditFragmentNew
                val videoEditorParams = payload as VideoEditorParams
                if (fragment.viewModel.selectedCanvasAnnotation == null) {
                    fragment.viewModel.selectedCanvasAnnotation = CanvasAnnotation()
                    fragment.viewModel.selectedCanvasAnnotation!!.setReplyVisibility("Public")
                    fragment.viewModel.selectedCanvasAnnotation!!.setReplyCount(0)
                    fragment.viewModel.selectedCanvasAnnotation!!.setId("")
                    fragment.viewModel.selectedCanvasAnnotation!!.setType("CanvasAnnotation")
                    fragment.viewModel.selectedCanvasAnnotation!!.setCreatedByUser(
                        fragment.viewModel.userSession.userId
                    )
                }
                videoEditorParams.isCommentVideo || !videoEditorParams.isCreateVideoCommentMode
                // Unlike kind 21, added annotations are matched by id, so a different object with
                // the same id also counts as newly added.
                val isEditingAnnotation =
                    fragment.viewModel.annotationChangeSet.addedAnnotations().any {
                        fragment.viewModel.selectedCanvasAnnotation!!.id == it.id
                    }
                val timeDigitizer = fragment.viewModel.timeDigitizer!!
                val player = fragment.player
                val seconds = timeDigitizer.frameToSeconds(
                    timeDigitizer.millisToFrame(player.getCurrentPosition())
                )
                val calloutSizePixels = if (fragment.viewModel.deviceInfo.isTablet) 16 else 14
                val canDrawShape = !player.isPlaying()
                val targetOrientation = if (isTablet(fragment.requireContext())) null
                else if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) DrawAnnotationActivity.TargetOrientation.Portrait
                else DrawAnnotationActivity.TargetOrientation.Landscape
                val context = fragment.requireContext()
                // Parameters left out here take the Config's defaults.
                DrawAnnotationActivity.pendingConfig = DrawAnnotationActivity.Config(
                    annotations = fragment.viewModel.thread!!.threadContentVideo.annotations,
                    fromAnnotationReply = false,
                    videoParams = videoEditorParams,
                    isNewlyAddedAnnotation = isEditingAnnotation,
                    threadContentType = fragment.viewModel.thread!!.contentType,
                    currentTime = seconds,
                    timeDigitizer = timeDigitizer,
                    calloutFontSize = calloutSizePixels,
                    canDrawShape = canDrawShape,
                    annotationColorType = AnnotationColorType.AnnotationTypeRed,
                    currentColor = fragment.drawingColor,
                    delegateType = DrawAnnotationActivity.DelegateType.DefaultEditDelegate,
                    canvasAnnotation = fragment.viewModel.selectedCanvasAnnotation,
                    targetOrientation = targetOrientation,
                )
                val intent = Intent(context, DrawAnnotationActivity::class.java)
                val openDrawing = fragment.activityResultHandler!!
                openDrawing.launch(fragment.requireContext(), intent)
                if (!isTablet(fragment.requireContext())) {
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
            }

            24 -> {
                val viewModel = target as VideoEditViewModel
                val videoEditFragment = payload as VideoEditFragmentNew
                val startPosition = viewModel.videoEditorParams.startPosition
                val player = videoEditFragment.player
                player.seekTo(startPosition)
            }

            25 -> (target as DelegatingCallback).onImageLoadComplete(payload as Bitmap)
            26 -> {
                // Kind 26 marks a pause-timer item as selected. The active check icon is set, and
                // the expandable layout is shown fully opaque at the adapter's collapsed height.
                // Either view may be null, and is then skipped.
                val adapter = target as PauseTimerPopupMenuAdapter
                val holder =
                    payload as PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder
                val icon = holder.icon
                val expandableLayout = holder.expandableLayout
                icon?.setImageResource(R.drawable.check_icon_active_no_bg)
                expandableLayout?.run {
                    visibility = View.VISIBLE
                    alpha = 1f
                    val layoutParams = this.layoutParams
                    layoutParams.height = adapter.collapsedHeight
                    // Reassigning layoutParams makes the view request a new layout, so the changed
                    // height takes effect.
                    this.layoutParams = layoutParams
                }
            }

            27 -> {
                // Kind 27 shows a playlist thread's first thumbnail as a full-size, centre-cropped
                // image. Threads of other types, or with a null or empty thumbnail list, leave the
                // layout unchanged.
                val fragment = target as ThreadHeaderFragment
                val thread = payload as Thread
                val application = SpochApplication.getInstance()
                val playlistLayout = fragment.playlistLayout
                if (thread.contentType == ThreadContentType.Playlist) {
                    val thumbnails =
                        thread.threadContentPlaylist.thumbnails
                    if (thumbnails != null && thumbnails.size != 0) {
                        playlistLayout.removeAllViews()
                        playlistLayout.setBackgroundColor(Color.BLACK)
                        // The image is inflated with no parent, so it has no layout params until
                        // addView gives it the container's defaults. Only after that are the
                        // params read and widened to MATCH_PARENT.
                        val imageView = LayoutInflater.from(application)
                            .inflate(
                                R.layout.playlist_image_view,
                                null
                            ) as ImageView
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        ImageUtil.loadImageWithAvatarPlaceholder(
                            thumbnails[0].url,
                            imageView
                        )
                        playlistLayout.addView(imageView)
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        imageView.layoutParams = layoutParams
                    }
                }
            }

            // Kind 28 loads a thumbnail URL into an item holder's thumbnail view with the avatar
            // placeholder.
            28 -> ImageUtil.loadImageWithAvatarPlaceholder(
                payload as String,
                (target as PlaylistThreadItemHolder).thumbnail
            )

            else -> {
                // Any kind not matched above, negative ones included, draws a thread's playlist
                // thumbnails into the fragment's container, which must be non-null.
                val fragment = target as UpdatePlaylistDetailFragment
                PlaylistImageGenerationHelper.drawThumbnails(
                    SpochApplication.getInstance(),
                    fragment.container!!,
                    payload as Thread
                )
            }
        }
    }
}

/** The (private) playback session a MediaMetricsListener reports to. */
private fun playbackSession(listener: Any): PlaybackSession =
    LibraryInternals.get(listener, MediaMetricsListener::class.java, "playbackSession")
