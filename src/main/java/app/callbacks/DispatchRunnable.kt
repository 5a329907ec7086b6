/*
 * Runs one of several deferred actions on up to four captured objects, choosing the action by an
 * integer kind. Kind 0 hands a transport event to a registered backend and reports the outcome to
 * a schedule callback. Kinds 1 and 2 look up a preload manager's holder for a media item and, if a
 * predicate accepts it, report a preload error to the manager's listeners and move on to the next
 * source. Kind 3 forwards its four values to a private challenge-handler lambda. Every other kind
 * opens the drawing screen from an annotation-reply fragment. Reads and calls on private library
 * members go through LibraryInternals.
 */
package app.callbacks

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.common.C
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.base.Predicate
import com.microsoft.identity.common.internal.fido.AuthFidoChallengeHandler
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ActiveDrawingAnnotationDialog
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyFragment
import com.galvano.spoch.main.utils.isPortrait
import com.galvano.spoch.main.utils.isTablet
import app.util.LibraryInternals
import java.util.logging.Logger
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.views.widgets.ShapeViewBase
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred callbacks, selected by [kind], on the captured arguments.
 */
class DispatchRunnable : Runnable {
    /**
     * The four captured values carry no types here; each branch of run casts them to what that
     * kind expects. For kind 3 the target is a String argument rather than a receiver.
     */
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
     * Values are stored unchecked, so a wrong type only fails with a ClassCastException when run
     * executes.
     */
    constructor(target: Any?, argument1: Any?, argument2: Any?, argument3: Any?, kind: Int) {
        this.target = target
        this.argument1 = argument1
        this.argument2 = argument2
        this.argument3 = argument3
        this.kind = kind
    }

    /**
     * Each branch returns on its own, so only one action runs per call.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val scheduler = this.target as DefaultScheduler
                val context = this.argument1 as TransportContext
                val callback = this.argument2 as TransportScheduleCallback
                val event = this.argument3 as EventInternal?
                // DefaultScheduler keeps its logger, backend registry and guard private.
                val schedulerClass = DefaultScheduler::class.java
                // LOGGER is static, so it is read with a null receiver.
                val logger = LibraryInternals.get<Logger>(null, schedulerClass, "LOGGER")
                try {
                    // The backend is looked up by the name carried in the transport context.
                    val backend = LibraryInternals.get<BackendRegistry>(scheduler, schedulerClass, "backendRegistry").get(context.backendName)
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException, and the event is never decorated or stored.
                    if (backend == null) {
                        val message = "Transport backend '" + context.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = backend.decorate(event)
                        // The decorated event is handed to MultiCallback kind 0 inside the guard's
                        // critical section; success is reported to the callback only after that
                        // section returns.
                        LibraryInternals.get<SynchronizationGuard>(scheduler, schedulerClass, "guard").runCriticalSection(MultiCallback(0, scheduler, context, decoratedEvent))
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any failure from lookup, decoration, the critical section or the
                    // private-member access goes to the callback instead of propagating out of
                    // run.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
                return
            }
            1 -> {
                // Kind 1 looks up the holder by the captured MediaItem itself.
                val manager = this.target as BasePreloadManager<*, *>
                val mediaItem = this.argument1 as MediaItem
                @Suppress("UNCHECKED_CAST")
                val predicate = this.argument2 as Predicate<Any?>
                val error = this.argument3 as PreloadException?
                val holder = sourceHolders(manager)[mediaItem]
                // A null holder means the item is not managed, so nothing is signalled and
                // maybeStartPreloadNextSource() is not called.
                if (holder != null && predicate.apply(holder)) {
                    onPreloadError(manager, error)
                }
                return
            }
            2 -> {
                // Kind 2 differs from kind 1 only in taking the lookup key from the source's own
                // media item.
                val manager = this.target as BasePreloadManager<*, *>
                val source = this.argument1 as PreloadMediaSource
                @Suppress("UNCHECKED_CAST")
                val predicate = this.argument2 as Predicate<Any?>
                val error = this.argument3 as PreloadException?
                val holder = sourceHolders(manager)[source.mediaItem]
                // The predicate decides whether the stored holder still matches; if it rejects the
                // holder, the error is dropped.
                if (holder != null && predicate.apply(holder)) {
                    onPreloadError(manager, error)
                }
                return
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                // AuthFidoChallengeHandler.respondToChallenge's posted lambda (private in msal common).
                LibraryInternals.call<Unit>(null, AuthFidoChallengeHandler::class.java, "respondToChallenge\$lambda\$0", this.target as String?, this.argument1 as AuthFidoChallengeHandler?, this.argument2 as String?, this.argument3 as Map<String, String>?)
                // The four captured values are passed positionally in the order target, argument1,
                // argument2, argument3, and each may be null.
                return
            }
            else -> {
                // Any kind other than 0 to 3 lands here, so a mistyped kind ends in a cast failure
                // on these lines.
                val fragment = this.target as VideoAnnotationReplyFragment
                val delegate = this.argument1 as ShapeViewBase.Delegate
                val orientationRef = this.argument2 as Ref.ObjectRef<*>
                val canvasAnnotation = this.argument3 as CanvasAnnotation?

                fragment.viewModel.activeDialog = ActiveDrawingAnnotationDialog.ADD
                val handler = fragment.replyHandler
                if (handler != null && handler is LifecycleObserver) {
                    // The old handler is detached from the fragment's lifecycle before it is
                    // dropped, so it receives no further lifecycle events.
                    fragment.lifecycle.removeObserver(handler)
                }
                fragment.replyHandler = null
                // This is expected to install a fresh replyHandler, which the launch below relies
                // on.
                fragment.bindShapeDelegate()

                // Snap the current playback position to the digitizer's grid.
                val index = fragment.viewModel.timeDigitizer!!.millisToFrame(fragment.player.currentPosition)
                // startTime is the snapped position in seconds, while playerCurrentTime below
                // keeps the raw player position in milliseconds.
                val startTime = fragment.viewModel.timeDigitizer!!.frameToSeconds(index)

                // The context is read once for the font-size check and the Intent, and
                // requireContext throws if the fragment is detached.
                val context = fragment.requireContext()
                // The new annotation starts from an empty Annotations, and the orientation is read
                // from the shared Ref at the time this runs.
                val config = DrawAnnotationActivity.Config(
                    annotations = Annotations(),
                    fromAnnotationReply = true,
                    videoParams = fragment.viewModel.editorParams,
                    isNewlyAddedAnnotation = true,
                    threadContentType = fragment.viewModel.thread!!.contentType,
                    currentTime = startTime,
                    playerCurrentTime = fragment.player.currentPosition,
                    timeDigitizer = delegate.timeDigitizer,
                    // Callouts are 16 pixels on tablets and 14 on other devices (as the edit screens).
                    calloutFontSize = if (isTablet(context)) 16 else 14,
                    canDrawShape = delegate.shouldDraw(),
                    annotationColorType = delegate.colorType,
                    currentColor = delegate.shapeColor,
                    canvasAnnotation = canvasAnnotation,
                    alterTile = fragment.getString(2131951863),
                    alterSave = fragment.getString(2131951862),
                    targetOrientation = orientationRef.element as DrawAnnotationActivity.TargetOrientation?
                )
                // The config travels through this static field rather than the Intent, so it must
                // be set before the activity is launched.
                DrawAnnotationActivity.pendingConfig = config
                val intent = Intent(context, DrawAnnotationActivity::class.java)
                // bindShapeDelegate must have assigned a new replyHandler, since it was nulled
                // above; otherwise this throws.
                fragment.replyHandler!!.launch(fragment.requireContext(), intent)
                if (!isPortrait(fragment.requireContext())) {
                    // In landscape, the transition animation is turned off for the launch just
                    // made.
                    fragment.requireActivity().overridePendingTransition(0, 0)
                }
                return
            }
        }
    }
}

/** BasePreloadManager's (private) holders of its sources, by media item. */
private fun sourceHolders(manager: BasePreloadManager<*, *>): Map<MediaItem, Any> =
    LibraryInternals.get(manager, BasePreloadManager::class.java, "mediaItemMediaSourceHolderMap")

/** BasePreloadManager's error path: every listener hears the error, then the next source starts. */
private fun onPreloadError(manager: BasePreloadManager<*, *>, error: PreloadException?) {
    // Listeners are notified with C.INDEX_UNSET as the event flag, and each receives the same
    // error through onError.
    LibraryInternals.get<ListenerSet<PreloadManagerListener>>(manager, BasePreloadManager::class.java, "listeners")
        .sendEvent(C.INDEX_UNSET) { listener -> listener.onError(error!!) }
    // The next source is tried only after every listener has heard the error, and the Boolean
    // result is ignored.
    LibraryInternals.call<Boolean>(manager, BasePreloadManager::class.java, "maybeStartPreloadNextSource")
}
