package androidx.activity

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.window.embedding.ExtensionEmbeddingBackend

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.microsoft.identity.common.java.opentelemetry.BenchmarkSpan
import com.microsoft.identity.common.java.opentelemetry.DefaultBenchmarkSpanPrinter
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

import app.util.CoroutineStateErrors

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.c

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on [target] with [payload].
 */
public class ActivityTaskRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?,
) : Runnable {
    /**
     * Each kind expects a fixed pair of target and payload types; a mismatched pair fails here
     * with a ClassCastException rather than being skipped.
     */
    override fun run() {
        when (kind) {
            // This is the posted half of the off-main-thread path in ComponentActivityLazyInit. It
            // exists because lifecycle observers have to be added on the main thread.
            0 -> {
                val activity = target as ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                activity.lifecycle.addObserver(
                    LifecycleObserverAdapter(
                        0,
                        dispatcher,
                        activity
                    )
                )
            }

            1 -> {
                val constraint = target as ViewTransition
                @Suppress("UNCHECKED_CAST")
                val views = payload as Array<View>
                // A value of -1 turns a step off. When it is set, every view gets a tag under that
                // id holding the current System.nanoTime().
                if (constraint.p != -1) {
                    for (view in views) {
                        view.setTag(constraint.p, System.nanoTime())
                    }
                }
                // A value of -1 also turns this step off. When it is set, the tag under that id is
                // cleared to null on every view.
                if (constraint.q != -1) {
                    for (view in views) {
                        view.setTag(constraint.q, null)
                    }
                }
            }

            2 -> (target as ResourcesCompat.FontCallback).c(payload as Typeface)
            3 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = payload as Runnable
                // The runnable that follows runs only after the queue has accepted the runnable. A
                // refused offer fails at once instead of dropping the runnable without notice.
                if (dispatchQueue.d.offer(runnable)) dispatchQueue.a()
                else CoroutineStateErrors.fail("cannot enqueue any more runnables")
            }

            4 -> {
                val simpleBasePlayer = target as SimpleBasePlayer
                val listenableFuture = payload as ListenableFuture<*>
                // Removing one future does not trigger the follow-up call. It runs only when this
                // removal leaves the set empty, so it fires once for the last pending future.
                simpleBasePlayer.f.remove(listenableFuture)
                if (simpleBasePlayer.f.isEmpty()) {
                    simpleBasePlayer.b1(simpleBasePlayer.N0(), false, false)
                }
            }

            5 -> {
                val conditionVar = payload as ConditionVariable
                // getSystemService may return null, and casting to a nullable type keeps that from
                // throwing. The field is assigned before conditionVar is touched.
                AudioManagerCompat.a =
                    (target as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                conditionVar.f()
            }

            6 -> MediaMetricsListener.T(
                target as MediaMetricsListener,
                payload as TrackChangeEvent
            )

            7 -> MediaMetricsListener.L(
                target as MediaMetricsListener,
                payload as NetworkEvent
            )

            8 -> MediaMetricsListener.C(
                target as MediaMetricsListener,
                payload as PlaybackErrorEvent
            )

            9 -> MediaMetricsListener.K(
                target as MediaMetricsListener,
                payload as PlaybackMetrics
            )

            10 -> MediaMetricsListener.W(
                target as MediaMetricsListener,
                payload as PlaybackStateEvent
            )

            // The new surface is stored and handed to every listener before the old texture and
            // surface are released. That way no listener is still switching over while the surface
            // it held is torn down. On the first call both old values are null and nothing is
            // released.
            11 -> {
                val surface = target as SphericalGLSurfaceView
                val newTexture = payload as SurfaceTexture
                val oldTexture = surface.n
                val oldSurface = surface.p
                val newSurface = Surface(newTexture)
                surface.n = newTexture
                surface.p = newSurface
                for (listener in surface.a) {
                    listener.E(newSurface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            12 -> PlayerView.a(target as PlayerView, payload as Bitmap)
            13 -> (target as ExtensionEmbeddingBackend.SplitListenerWrapper)
                .c.accept(payload as ArrayList<*>)

            // The job is marked finished with no reschedule request.
            14 -> (target as JobInfoSchedulerService)
                .jobFinished(payload as JobParameters, false)

            15 -> {
                val deviceCacheManager = target as DeviceCacheManager
                // A null context does nothing. Preferences already loaded are never replaced, so
                // only the first non-null context is used. A mode of 0 is Context.MODE_PRIVATE.
                val context = payload as Context?
                if (deviceCacheManager.a == null && context != null) {
                    deviceCacheManager.a =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            16 -> {
                val appStartTrace = target as AppStartTrace
                val builder = payload as TraceMetric.Builder
                appStartTrace.b.c(builder.t() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = target as ProducerScope<ConfigUpdate>
                scope.c(payload as ConfigUpdate)
            }

            18 -> DefaultBenchmarkSpanPrinter.a(
                target as BenchmarkSpan,
                payload as DefaultBenchmarkSpanPrinter
            )

            // The payload bitmap is handed straight to the callback held as the target.
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (Bitmap) -> Unit
                val bitmap = payload as Bitmap
                action(bitmap)
            }

            20 -> {
                val fragment = target as AddVideoCommentFragment
                val viewModel = payload as AddVideoCommentViewModel
                val player = fragment.player
                player.seekTo(viewModel.editorParams.startPosition)
            }

            // If no annotation is selected yet, a blank public one with zero replies is created
            // and credited to the current user. Its id is left empty.
            21 -> {
                val fragment = target as AddVideoCommentFragment
                val videoEditorParams = payload as VideoEditorParams
                if (fragment.viewModel.canvasAnnotation == null) {
                    fragment.viewModel.canvasAnnotation = CanvasAnnotation()
                    fragment.viewModel.canvasAnnotation!!.setReplyVisibility("Public")
                    fragment.viewModel.canvasAnnotation!!.setReplyCount(0)
                    fragment.viewModel.canvasAnnotation!!.setId("")
                    fragment.viewModel.canvasAnnotation!!.setType("CanvasAnnotation")
                    fragment.viewModel.canvasAnnotation!!.setCreatedByUser(
                        fragment.viewModel.userSession.currentUser
                    )
                }
                videoEditorParams.isCommentVideo || !videoEditorParams.isCreateVideoCommentMode
                // This checks membership with equals, against the annotations added in this
                // session.
                val isEditingAnnotation = fragment.viewModel.annotationChanges.addedAnnotations()
                    .contains(fragment.viewModel.canvasAnnotation)
                val timeDigitizer = fragment.viewModel.timeDigitizer
                val player = fragment.player
                // The current position is turned into a frame and then back into seconds, so the
                // time passed on lines up with the digitizer's frames instead of the raw
                // millisecond value.
                val seconds = timeDigitizer.frameToSeconds(
                    timeDigitizer.millisToFrame(player.getCurrentPosition())
                )
                // Callouts are 16 pixels on tablets and 14 on other devices.
                val calloutSizePixels = if (fragment.viewModel.deviceInfo.isTablet) 16 else 14
                // Shapes can be drawn only while playback is paused.
                val canDrawShape = !player.isPlaying()
                // Tablets pass no orientation. Other devices keep their current one, where 1 is
                // Configuration.ORIENTATION_PORTRAIT and any other value means landscape.
                val targetOrientation = if (isTablet(fragment.requireContext())) null
                else if (fragment.resources.configuration.orientation == 1) DrawAnnotationActivity.TargetOrientation.Portrait
                else DrawAnnotationActivity.TargetOrientation.Landscape
                val context = fragment.requireContext()
                // Parameters left out here take the Config's defaults.
                DrawAnnotationActivity.pendingConfig = DrawAnnotationActivity.Config(
                    annotations = fragment.viewModel.thread.threadContentVideo.annotations,
                    preferDark = false,
                    videoEditorParams = videoEditorParams,
                    isEditingAnnotation = isEditingAnnotation,
                    contentType = fragment.viewModel.thread.contentType,
                    currentVideoSeconds = seconds,
                    timeDigitizer = timeDigitizer,
                    calloutSizePixels = calloutSizePixels,
                    canDrawShape = canDrawShape,
                    drawAnnotationType = AnnotationColorType.AnnotationTypeRed,
                    selectedDrawColor = fragment.selectedColor,
                    delegateType = DrawAnnotationActivity.DelegateType.DefaultEditDelegate,
                    selectedAnnotation = fragment.viewModel.canvasAnnotation,
                    targetOrientation = targetOrientation,
                )
                // The Intent carries no extras. Everything the drawing screen receives goes
                // through the static pendingConfig set just above, so that assignment has to come
                // before the launch.
                val intent = Intent(context, DrawAnnotationActivity::class.java)
                val openDrawing = fragment.resultHandler
                openDrawing.launch(fragment.requireContext(), intent)
                // On phones the activity transition animation is turned off. Tablets keep the
                // default one.
                if (!isTablet(fragment.requireContext())) {
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
            }

            22 -> {
                val previewFragment = target as VideoCommentPreviewFragment
                val previewUiState = payload as CommentPreviewUiState
                previewFragment.playerView.seekTo(previewUiState.videoEditorParams.startPosition)
            }

            23 -> {
                val fragment = target as VideoEditFragmentNew
                val videoEditorParams = payload as VideoEditorParams
                if (fragment.viewModel.selectedCanvasAnnotation == null) {
                    // If no annotation is selected, the same blank public annotation is created
                    // here as on the comment screen.
                    fragment.viewModel.selectedCanvasAnnotation = CanvasAnnotation()
                    fragment.viewModel.selectedCanvasAnnotation!!.setReplyVisibility("Public")
                    fragment.viewModel.selectedCanvasAnnotation!!.setReplyCount(0)
                    fragment.viewModel.selectedCanvasAnnotation!!.setId("")
                    fragment.viewModel.selectedCanvasAnnotation!!.setType("CanvasAnnotation")
                    fragment.viewModel.selectedCanvasAnnotation!!.setCreatedByUser(
                        fragment.viewModel.userSession.currentUser
                    )
                }
                videoEditorParams.isCommentVideo || !videoEditorParams.isCreateVideoCommentMode
                // Unlike the comment screen, this matches by id instead of by equals.
                val addedAnnotationIt =
                    fragment.viewModel.annotationChangeSet.addedAnnotations().any {
                        fragment.viewModel.selectedCanvasAnnotation!!.id == it.id
                    }
                val timeDigitizer = fragment.viewModel.timeDigitizer
                val player = fragment.player
                val seconds = timeDigitizer.frameToSeconds(
                    timeDigitizer.millisToFrame(player.getCurrentPosition())
                )
                val calloutSizePixels = if (fragment.viewModel.deviceInfo.isTablet) 16 else 14
                val canDrawShape = !player.isPlaying()
                val targetOrientation = if (isTablet(fragment.requireContext())) null
                else if (fragment.resources.configuration.orientation == 1) DrawAnnotationActivity.TargetOrientation.Portrait
                else DrawAnnotationActivity.TargetOrientation.Landscape
                val context = fragment.requireContext()
                // Parameters left out here take the Config's defaults.
                DrawAnnotationActivity.pendingConfig = DrawAnnotationActivity.Config(
                    annotations = fragment.viewModel.thread.threadContentVideo.annotations,
                    preferDark = false,
                    videoEditorParams = videoEditorParams,
                    isEditingAnnotation = addedAnnotationIt,
                    contentType = fragment.viewModel.thread.contentType,
                    currentVideoSeconds = seconds,
                    timeDigitizer = timeDigitizer,
                    calloutSizePixels = calloutSizePixels,
                    canDrawShape = canDrawShape,
                    drawAnnotationType = AnnotationColorType.AnnotationTypeRed,
                    selectedDrawColor = fragment.drawingColor,
                    delegateType = DrawAnnotationActivity.DelegateType.DefaultEditDelegate,
                    selectedAnnotation = fragment.viewModel.selectedCanvasAnnotation,
                    targetOrientation = targetOrientation,
                )
                val intent = Intent(context, DrawAnnotationActivity::class.java)
                val openDrawing = fragment.activityResultHandler
                openDrawing.launch(fragment.requireContext(), intent)
                // On phones the transition animation is turned off. Tablets keep the default one.
                if (!isTablet(fragment.requireContext())) {
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
            }

            24 -> {
                val viewModel = target as VideoEditViewModel
                val videoEditFragment = payload as VideoEditFragmentNew
                val startPosition = viewModel.editorParams.startPosition
                val player = videoEditFragment.player
                player.seekTo(startPosition)
            }

            25 -> (target as DelegatingCallback).onImageLoadComplete(payload as Bitmap)
            26 -> {
                val showDelay = target as PauseTimerPopupMenuAdapter
                val holder =
                    payload as PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder
                val icon = holder.icon
                val expandableLayout = holder.expandableLayout
                // Either view may be missing, and each step is skipped for a null one. The
                // expanded area is made visible and opaque at the adapter's collapsed height.
                icon?.setImageResource(R.drawable.check_icon_active_no_bg)
                expandableLayout?.run {
                    visibility = View.VISIBLE
                    alpha = 1f
                    val layoutParams = this.layoutParams
                    layoutParams.height = showDelay.collapsedHeight
                    this.layoutParams = layoutParams
                }
            }

            27 -> {
                val layout = target as ThreadHeaderFragment
                val thread1 = payload as Thread
                val application = SpochApplication.instance
                val playlistLayout = layout.playlistLayout
                // This runs only for playlist threads that have at least one thumbnail. Anything
                // else leaves the current layout untouched.
                if (thread1.contentType == ThreadContentType.Playlist) {
                    val thumbnails =
                        thread1.threadContentPlaylist.thumbnails
                    if (thumbnails != null && thumbnails.size != 0) {
                        // Clearing the layout first means repeated calls swap the image instead of
                        // stacking several.
                        playlistLayout.removeAllViews()
                        playlistLayout.setBackgroundColor(Color.BLACK)
                        // The view is inflated with no parent, so it has no layout params until
                        // addView attaches it. For that reason the MATCH_PARENT sizing has to come
                        // after addView.
                        val imageView = LayoutInflater.from(application)
                            .inflate(
                                R.layout.playlist_image_view,
                                null
                            ) as ImageView
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        // Only the first thumbnail is shown.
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

            28 -> ImageUtil.loadImageWithAvatarPlaceholder(
                payload as String,
                (target as PlaylistThreadItemHolder).thumbnail
            )

            else -> {
                // Any kind that is not 0 to 28 lands here. It works only when the target really is
                // an UpdatePlaylistDetailFragment.
                val fragment = target as UpdatePlaylistDetailFragment
                PlaylistImageGenerationHelper.drawThumbnails(
                    SpochApplication.instance,
                    fragment.container,
                    payload as Thread
                )
            }
        }
    }
}
