package app.callbacks

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.analytics.o
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.source.preload.d
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.base.Predicate
import com.microsoft.identity.common.internal.fido.AuthFidoChallengeHandler
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ActiveDrawingAnnotationDialog
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyFragment
import com.galvano.spoch.main.utils.isPortrait
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.views.widgets.ShapeViewBase
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred callbacks, selected by [kind], on the captured arguments.
 */
class DispatchRunnable : Runnable {
    @JvmField
    val target: Any?
    @JvmField
    val argument1: Any?
    @JvmField
    val argument2: Any?
    @JvmField
    val argument3: Any?
    @JvmField
    val kind: Int

    /**
     * Nothing is checked here; arguments that don't match the kind's expected types fail with a
     * ClassCastException only when run() executes.
     */
    constructor(target: Any?, argument1: Any?, argument2: Any?, argument3: Any?, kind: Int) {
        this.target = target
        this.argument1 = argument1
        this.argument2 = argument2
        this.argument3 = argument3
        this.kind = kind
    }

    override fun run() {
        // Any kind other than 0 to 3 runs the annotation branch, so an unknown value launches the
        // drawing editor rather than failing.
        when (this.kind) {
            0 -> {
                val scheduler = this.target as DefaultScheduler
                val context = this.argument1 as TransportContext
                val callback = this.argument2 as TransportScheduleCallback
                val event = this.argument3 as EventInternal?
                val logger = DefaultScheduler.LOGGER
                // Every path reports to the callback exactly once, so failures from decorate or
                // the critical section reach the caller instead of escaping run().
                try {
                    val backend = scheduler.backendRegistry.get(context.backendName)
                    // An unregistered backend drops the event and reports an
                    // IllegalArgumentException instead of scheduling it.
                    if (backend == null) {
                        val message = "Transport backend '" + context.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = backend.decorate(event)
                        scheduler.guard.runCriticalSection(DispatchCriticalSection(0, scheduler, context, decoratedEvent))
                        // Success is reported only after the critical section has returned.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
                return
            }
            1 -> {
                val manager = this.target as BasePreloadManager<*>
                val mediaItem = this.argument1 as MediaItem
                @Suppress("UNCHECKED_CAST")
                val predicate = this.argument2 as Predicate<Any?>
                val error = this.argument3 as PreloadException?
                val holder = manager.a(mediaItem)
                // A null holder means the item is not managed, so nothing is signalled and c() is
                // not called.
                if (holder != null && predicate.apply(holder)) {
                    manager.e.g(-1, o(error, 25))
                    manager.c()
                }
                return
            }
            2 -> {
                val manager = this.target as BasePreloadManager<*>
                val source = this.argument1 as PreloadMediaSource
                // This branch matches branch 1 except that the holder is found by source rather
                // than by media item, and a different tag is passed to o.
                val predicate = this.argument2 as d
                val error = this.argument3 as PreloadException?
                val holder = manager.b(source)
                if (holder != null && predicate.apply(holder)) {
                    manager.e.g(-1, o(error, 23))
                    manager.c()
                }
                return
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                AuthFidoChallengeHandler.a(this.target as String?, this.argument1 as AuthFidoChallengeHandler?, this.argument2 as String?, this.argument3 as Map<String, String>?)
                return
            }
            else -> {
                val fragment = this.target as VideoAnnotationReplyFragment
                val delegate = this.argument1 as ShapeViewBase.Delegate
                // The ref is read when run() executes, so it carries whatever orientation was
                // stored after this runnable was created.
                val orientationRef = this.argument2 as Ref.ObjectRef<*>
                val canvasAnnotation = this.argument3 as CanvasAnnotation?

                fragment.viewModel.activeDrawingAnnotationDialog = ActiveDrawingAnnotationDialog.ADD
                val handler = fragment.resultHandler
                // The old handler stops observing the lifecycle before it is dropped, so it won't
                // react once the new drawing session starts.
                if (handler != null && handler is LifecycleObserver) {
                    fragment.lifecycle.removeObserver(handler)
                }
                fragment.resultHandler = null
                fragment.prepareForDrawing()

                // Snap the current playback position to the digitizer's grid.
                val index = fragment.viewModel.timeDigitizer.digitize(fragment.player.currentPosition)
                val startTime = fragment.viewModel.timeDigitizer.timeAt(index)

                val context = fragment.requireContext()
                // startTime is the snapped grid time, while currentPosition keeps the raw playback
                // position.
                val config = DrawAnnotationActivity.Config(
                    annotations = Annotations(),
                    isAddMode = true,
                    editorParams = fragment.viewModel.videoEditorParams,
                    allowsDrawing = true,
                    contentType = fragment.viewModel.thread.contentType,
                    startTime = startTime,
                    currentPosition = fragment.player.currentPosition,
                    timeDigitizer = delegate.timeDigitizer,
                    strokeWidth = delegate.strokeWidth,
                    isFilled = delegate.isFilled,
                    colorType = delegate.colorType,
                    color = delegate.color,
                    canvasAnnotation = canvasAnnotation,
                    primaryText = fragment.getString(2131951863),
                    secondaryText = fragment.getString(2131951862),
                    targetOrientation = orientationRef.element as DrawAnnotationActivity.TargetOrientation?
                )
                // The config goes through a static field rather than intent extras, so it is
                // assigned before the launch.
                DrawAnnotationActivity.pendingConfig = config
                val intent = Intent(context, DrawAnnotationActivity::class.java)
                // prepareForDrawing must have assigned a new resultHandler, since it was nulled
                // above; otherwise this throws.
                fragment.resultHandler!!.launch(fragment.requireContext(), intent)
                // Landscape launches skip the transition animation.
                if (!isPortrait(fragment.requireContext())) {
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
                return
            }
        }
    }
}
