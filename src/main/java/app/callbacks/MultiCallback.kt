/*
 * Bundles many unrelated single-method callbacks into one class. An instance holds an integer kind
 * and up to three captured values, and whichever interface method the caller invokes casts those
 * values to the types that callback needs and runs its logic. Where one interface method serves
 * more than one callback, kind picks the branch; the remaining methods ignore kind. The values are
 * fixed at construction, so the creator must pass them in exactly the order and types the chosen
 * branch casts to, or the call fails with ClassCastException. Library members that are not public
 * are reached through LibraryInternals by class and name.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.os.CancellationSignal
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.transition.Transition
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.galvano.spoch.R
import com.galvano.spoch.applications.singletons.VideoFrameImageManager
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.userTutorial.remoteDataSource.UserTutorialIdCollection
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository
import com.galvano.spoch.main.ui.common.ActivityResultCallback
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.screens.dialog.tagsearch.TagSearchAdapter
import com.galvano.spoch.screens.dialog.tagsearch.TagSearchDialog
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.screens.fragment.notification.AnnotationReplyFragmentDataGetter
import com.galvano.spoch.screens.fragment.notification.ThreadCallback
import com.galvano.spoch.screens.fragment.notification.ThreadResultHandler
import com.galvano.spoch.screens.fragment.notification.SubscriptionCanceller
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate
import com.galvano.spoch.utils.coachmarks.CoachMarksIds
import com.galvano.spoch.utils.coachmarks.DisposeOnCancel
import com.galvano.spoch.utils.coachmarks.EmitterErrorForwarder
import com.galvano.spoch.utils.permissions.TeamPermissions
import android.nfc.Tag
import com.yubico.yubikit.android.transport.nfc.NfcConfiguration
import com.yubico.yubikit.android.transport.nfc.NfcDispatcher
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
import com.yubico.yubikit.core.util.Callback
import java.util.concurrent.ExecutorService
import app.util.LibraryInternals
import io.reactivex.internal.functions.Functions
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.rx2.asObservable
import rx.Emitter
import rx.Subscription
import rx.functions.Action1

/**
 * kind selects a branch only in onActivityResult, accept, call and then; first, second and third
 * carry that branch's inputs and are never reassigned, so one instance always behaves as the same
 * callback.
 */
class MultiCallback (
   val kind: Int, val first: Any?, val second: Any?, val third: Any?,
) : SynchronizationGuard.CriticalSection<Any?>, Consumer<Any>, CancellationSignal.OnCancelListener,
   Continuation<Any?, Any?>, ActivityResultCallback<Any?>, TagSearchAdapter.OnEmptyViewListener,
   io.reactivex.functions.Consumer<Any>, Action1<Any?>, NfcDispatcher.OnTagHandler, OnSuccessListener<Any?> {

   /**
    * Receives the DrawAnnotationActivity result for one of two screens: kind 6 targets an
    * AddVideoCommentFragment, any other kind a VideoEditFragmentNew. In both, first receives
    * deleted annotation ids and second receives added annotations.
    */
   override fun onActivityResult(activityResult: Any?) {
      when (kind) {
         6 -> {
            val onDelete = first as (String) -> Unit
            val onAdd = second as (Annotation) -> Unit
            val fragment = third as AddVideoCommentFragment
            when (val result = activityResult as DrawAnnotationActivity.Result) {
               // On Cancel the fragment, its callbacks and the shared frame image are all left as
               // they were.
               DrawAnnotationActivity.Result.Cancel -> Unit // canceled, do nothing
               is DrawAnnotationActivity.Result.Done -> {
                  // Deletions are reported before additions, and both before the change set is
                  // applied, so the callbacks run before the fragment rebuilds its list and
                  // shapes.
                  result.deletedAnnotations.forEach { deletedId ->
                     onDelete(deletedId)
                  }
                  result.addedAnnotations.forEach { addedAnnotation ->
                     onAdd(addedAnnotation)
                  }
                  // The change set is applied first because the list and shape refreshes that
                  // follow redraw from the fragment's updated state.
                  fragment.applyAnnotationChangeSet(result.annotationChangeSet)
                  fragment.setListAnnotationsData(false)
                  fragment.updateShapes()
                  fragment.selectedColor = result.currentColor
                  // The cached frame image is cleared only after a Done result, once the drawing
                  // session's changes are applied.
                  VideoFrameImageManager.getInstance().frameImage = null
               }
               else -> throw NoWhenBranchMatchedException()
            }
         }

         else -> {
            // Same sequence as kind 6, using the edit fragment's own refresh methods and colour
            // field.
            val onDelete = first as (String) -> Unit
            val onAdd = second as (Annotation) -> Unit
            val fragment = third as VideoEditFragmentNew
            when (val result = activityResult as DrawAnnotationActivity.Result) {
               DrawAnnotationActivity.Result.Cancel -> Unit // canceled, do nothing
               is DrawAnnotationActivity.Result.Done -> {
                  result.deletedAnnotations.forEach { deletedId ->
                     onDelete(deletedId)
                  }
                  result.addedAnnotations.forEach { addedAnnotation ->
                     onAdd(addedAnnotation)
                  }
                  fragment.applyAnnotationChangeSet(result.annotationChangeSet)
                  fragment.refreshAnnotationList(false)
                  fragment.refreshShapeAnnotations()
                  fragment.drawingColor = result.currentColor
                  VideoFrameImageManager.getInstance().frameImage = null
               }
               else -> throw NoWhenBranchMatchedException()
            }
         }
      }
   }

   /**
    * Serves both the Media3 and the RxJava Consumer interfaces, which share this signature; kind 1
    * handles a media listener, any other kind the home screen's mode flag.
    */
   override fun accept(t: Any) {
      when (kind) {
         1 -> {
            // The captured dispatcher, period id and load data stay the same for every listener
            // this instance is applied to; only the listener t changes.
            val eventDispatcher = first as MediaSourceEventListener.EventDispatcher
            val mediaPeriodId = second as MediaSource.MediaPeriodId
            val mediaLoadData = third as MediaLoadData
            val listener = t as MediaSourceEventListener
            // The window index is read from the dispatcher at call time, not stored at
            // construction.
            listener.onUpstreamDiscarded(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData)
         }

         else -> {
            val fragment = first as HomeFragment
            val teamPermissions = second as TeamPermissions
            val team = third as TeamResource
            // t is the new top-mode flag; it is stored on the fragment first because the checks
            // below read it back from there.
            val showTopModeLayout = t as Boolean
            fragment.enabledFlag = showTopModeLayout
            // Example: canContribute true and flag true shows the top view only; canContribute
            // true, flag false and hideEditorNames true shows the bottom view only; canContribute
            // false hides both whatever the flag is.
            if (teamPermissions.canContribute && fragment.enabledFlag) {
               fragment.meetingModeTopView?.visibility = View.VISIBLE
               fragment.meetingModeBottomView?.visibility = View.GONE
            } else if (team.hideEditorNames && teamPermissions.canContribute && !fragment.enabledFlag) {
               fragment.meetingModeTopView?.visibility = View.GONE
               fragment.meetingModeBottomView?.visibility = View.VISIBLE
            } else {
               fragment.meetingModeTopView?.visibility = View.GONE
               fragment.meetingModeBottomView?.visibility = View.GONE
            }
         }
      }
   }

   /**
    * If first holds a runnable, only that runs and the transition is not touched here; otherwise
    * the transition is cancelled before endRunnable runs, so the end action sees a cancelled
    * transition.
    */
   override fun onCancel() {
      val runnable = this.first as Runnable?
      val transition = this.second as Transition
      val endRunnable = this.third as Runnable
      if (runnable != null) {
         runnable.run()
      } else {
         // Transition.cancel() is protected (the library's own transition support calls it).
         LibraryInternals.call<Unit>(transition, Transition::class.java, "cancel")
         endRunnable.run()
      }
   }

   /**
    * Rx Action1 entry that wires an Emitter: kind 10 streams a thread's annotation comments, any
    * other kind streams the tutorial ids still to be shown.
    */
   override fun call(t: Any?) {
      when (kind) {
         10 -> {
            val annotationRoom = this.first as String
            val threadId = this.second as String
            // annotationId may be captured as null but must be non-null by the time this branch
            // runs, since it is forced with !! below.
            val annotationId = this.third as String?
            @Suppress("UNCHECKED_CAST")
            val emitterAnnotationComments = t as Emitter<AnnotationReplyFragmentDataGetter.Results>
            // One holder is shared by ThreadCallback and the canceller, so a subscription stored
            // in it by the callback is the same one the canceller later sees.
            val messageSubscription = Ref.ObjectRef<Subscription>()
            // The thread fetch starts immediately when the emitter is subscribed; its results flow
            // through ThreadResultHandler into ThreadCallback, which writes to the emitter.
            val threadSubscription = RoomService.fetchThreadWithHeaders(
               threadId,
               annotationRoom,
               ThreadResultHandler(
                  ThreadCallback(
                     messageSubscription,
                     annotationRoom, threadId, annotationId!!, emitterAnnotationComments
                  )
               ),
               true
            )
            // Cancelling the emitter hands both the thread subscription and the message holder to
            // SubscriptionCanceller.
            emitterAnnotationComments.setCancellation(SubscriptionCanceller(threadSubscription, messageSubscription))
         }

         else -> {
            val repository = this.first as UserTutorialRepository
            val userId = this.second as String
            // tutorials holds CoachMarksIds; each is kept or dropped by its value when the server
            // result arrives.
            val tutorials = this.third as ArrayList<*>
            @Suppress("UNCHECKED_CAST")
            val emitter = t as Emitter<Any?>
            val flow = repository.getUserTutorials(userId)
            // The repository's flow is exposed as an RxJava 2 Observable with no extra coroutine
            // context, so it runs in the context the conversion supplies by default.
            val tutorialsObservable = flow.asObservable(EmptyCoroutineContext)
            val filterPredicate = SwitchingDelegate(androidx.navigationevent.compose.CaptureFreeFunction(18), 6)
            // Only results that pass the filter predicate reach the onNext handler below.
            val observable = tutorialsObservable.filter(filterPredicate)
            // tutorials and the emitter are both handed to the onNext handler: the item is the
            // requested ids the server has not recorded as seen, and the stream ends with it.
            val onNext = SwitchingDelegate({ result: Any? ->
               if (result is GalvanoResult.Error) {
                  // An Error result ends the emitter with an IllegalStateException carrying the
                  // result's message; no list is emitted.
                  emitter.onError(IllegalStateException(result.message))
               } else {
                  // A null data object or null items counts as nothing seen.
                  val seen = ((result as GalvanoResult.Success<*>).data as UserTutorialIdCollection?)?.items.orEmpty()
                  // Example: tutorials A, B, C with B in seen emits [A, C]; the emitter then
                  // completes, so only the first result that passes the filter produces output.
                  emitter.onNext(tutorials.filter { (it as CoachMarksIds).value !in seen })
                  emitter.onCompleted()
               }
            }, 7)
            val errorForwarder = EmitterErrorForwarder(emitter, 1)
            // Errors go to the emitter through the forwarder; source completion and onSubscribe
            // use empty handlers, so the emitter completes only from the onNext handler.
            val observer = observable.subscribe(onNext, SwitchingDelegate(errorForwarder, 8), Functions.EMPTY_ACTION, Functions.emptyConsumer())
            // Cancelling the emitter disposes the Rx 2 subscription through DisposeOnCancel,
            // stopping collection of the flow.
            emitter.setCancellation(DisposeOnCancel(observer as AtomicReference<*>, 1))
         }
      }
   }

   /**
    * Shows or hides the dialog's empty view as the tag list empties or fills, and on empty writes
    * a prompt that includes the typed query.
    */
   override fun updateEmptyState(isEmpty: Boolean) {
      val dialog = this.first as TagSearchDialog
      val layout = this.second as View
      val tagQuery = this.third as String?
      val emptyView = dialog.emptyView
      if (isEmpty) {
         if (emptyView != null) {
            emptyView.visibility = View.VISIBLE
         }
         // The message view is looked up in the captured layout, not in the dialog, and is skipped
         // if absent.
         val emptyTextMessage = layout.findViewById<TextView?>(R.id.tvEmptyTagMessage)
         if (emptyTextMessage != null) {
            // Tab 0 prompts to create a tag, tab 1 uses the subscription prompt; any other tab
            // index leaves the text as it was.
            when (dialog.adapter.tabIndex) {
               0 -> {
                  emptyTextMessage.text = String.format(
                     dialog.getString(R.string.create_tag_message),
                     tagQuery
                  )
               }

               1 -> {
                  emptyTextMessage.text = String.format(
                     dialog.getString(R.string.create_tag_subscription_message),
                     tagQuery
                  )
               }
            }
         }
      } else {
         // Only the empty view is hidden; the message text keeps its last value for the next time
         // the view is shown.
         if (emptyView != null) {
            emptyView.visibility = View.GONE
         }
      }
   }

   /**
    * NfcYubiKeyManager.enable's tag handler: a discovered tag becomes a YubiKey device (with the
    * configuration's timeout and the manager's executor) handed to the listener.
    */
   override fun onTag(tag: Tag) {
      @Suppress("UNCHECKED_CAST")
      val listener = this.first as Callback<in NfcYubiKeyDevice>
      val nfcConfiguration = this.second as NfcConfiguration
      val executorService = this.third as ExecutorService
      listener.invoke(NfcYubiKeyDevice(tag, nfcConfiguration.timeout, executorService))
   }

   /**
    * Critical section run under SynchronizationGuard: the event is persisted and upload work is
    * scheduled within the same guarded section.
    */
   override fun execute(): Any? {
      val scheduler = this.first as DefaultScheduler
      val context = this.second as TransportContext
      val event = this.third as EventInternal
      // DefaultScheduler keeps its event store and work scheduler private.
      LibraryInternals.get<EventStore>(scheduler, DefaultScheduler::class.java, "eventStore").persist(context, event)
      // Scheduling after persist means the scheduled work can find the event in the store; the
      // section has no result, hence null.
      LibraryInternals.get<WorkScheduler>(scheduler, DefaultScheduler::class.java, "workScheduler").schedule(context, 1)
      return null
   }

   /**
    * Task continuation: kind 3 mirrors a task's outcome, kind 4 activates fetched remote config,
    * any other kind opens the realtime config HTTP connection.
    */
   override fun then(task: Task<Any?>): Any? {
      when (kind) {
         3 -> {
            val onCompletionSource = this.first as TaskCompletionSource<Any?>
            val taskHasCompleted = this.second as AtomicBoolean
            val onCancellationSource = this.third as CancellationTokenSource
            // trySetResult and trySetException do nothing if the completion source is already
            // settled, so whichever task finishes first wins.
            if (task.isSuccessful) {
               onCompletionSource.trySetResult(task.result)
            } else if (task.exception != null) {
               onCompletionSource.trySetException(task.exception!!)
            } else if (taskHasCompleted.getAndSet(true)) {
               onCancellationSource.cancel()
            }
            // The returned task is already complete with a null result; callers use the completion
            // source, not this value.
            return Tasks.forResult(null as Void?)
         }

         4 -> {
            val remoteConfig = this.first as FirebaseRemoteConfig
            val configFetchTask = this.second as Task<*>
            val activatedConfigTask = this.third as Task<*>
            // A failed fetch or an empty fetch result means nothing to activate, so the result is
            // false.
            if (!configFetchTask.isSuccessful || configFetchTask.result == null) return Tasks.forResult(false)
            val fetchedContainer = configFetchTask.result as ConfigContainer
            // Example: a fetched fetchTime equal to the activated container's fetchTime means this
            // config is already active, so false is returned without writing.
            if (activatedConfigTask.isSuccessful) {
               val activatedContainer =
                  activatedConfigTask.result as ConfigContainer?
               if (activatedContainer != null && fetchedContainer.fetchTime.equals(activatedContainer.fetchTime)) return Tasks.forResult(
                  false
               )
            }
            // FirebaseRemoteConfig keeps its activated-configs cache, executor and
            // processActivatePutTask private.
            val cacheClient = LibraryInternals.get<ConfigCacheClient>(remoteConfig, FirebaseRemoteConfig::class.java, "activatedConfigsCache")
            // The put (write, then the in-memory update) runs on cacheClient's executor. The final
            // continuation runs on remoteConfig's executor and supplies the returned task's result.
            return cacheClient.put(fetchedContainer)
               .continueWith(LibraryInternals.get<Executor>(remoteConfig, FirebaseRemoteConfig::class.java, "executor")) { putTask ->
                  LibraryInternals.call<Boolean>(remoteConfig, FirebaseRemoteConfig::class.java, "processActivatePutTask", putTask)
               }
         }
         else -> {
            // Builds the realtime update connection once both Firebase Installations tasks have
            // finished.
            val httpClient = this.first as ConfigRealtimeHttpClient
            val installationTokenTask = this.second as Task<*>
            val installationIdTask = this.third as Task<*>
            // The token task is checked before the id task, so if both failed the token error is
            // the one reported.
            if (!installationTokenTask.isSuccessful) return Tasks.forException<HttpURLConnection?>(
               FirebaseRemoteConfigClientException(
                  "Firebase Installations failed to get installation auth token for config update" + " listener connection.",
                  installationTokenTask.exception
               )
            )
            if (!installationIdTask.isSuccessful) return Tasks.forException<HttpURLConnection?>(
               FirebaseRemoteConfigClientException(
                  "Firebase Installations failed to get installation ID for config update listener " + "connection.",
                  installationIdTask.exception
               )
            )
            // IOException from opening the connection, for example, is turned into a failed task
            // rather than thrown.
            try {
               var url: URL? = null
               try {
                  // getRealtimeURL and namespace are private in ConfigRealtimeHttpClient.
                  url = URL(LibraryInternals.call<String>(httpClient, ConfigRealtimeHttpClient::class.java, "getRealtimeURL",
                     LibraryInternals.get<String>(httpClient, ConfigRealtimeHttpClient::class.java, "namespace")))
               } catch (malformedURLException: MalformedURLException) {
                  // A malformed URL is only logged here and url stays null.
                  Log.e("FirebaseRemoteConfig", "URL is malformed")
               }
               val urlConnection = url!!.openConnection() as HttpURLConnection
               // The installation token and id are attached as request parameters before the
               // connection is returned unconnected in a completed task.
               val token = (installationTokenTask.result as InstallationTokenResult).token
               val installationId = installationIdTask.result as String?
               httpClient.setRequestParams(urlConnection, installationId, token)
               return Tasks.forResult(urlConnection)
            } catch (e: IOException) {
               return Tasks.forException<HttpURLConnection?>(
                  FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
               )
            }
         }
      }
   }

   /**
    * Publishes the rollouts state for a newly available config container to one subscriber.
    */
   override fun onSuccess(configContainer: Any?) {
      // RolloutsStateSubscriptionsHandler (firebase-config 21.6+; not in the firebase-config on the
      // class path): its rollouts-state factory and executor are reached by name.
      val rolloutsStateSubscriptionHandler = this.first!!
      // second is the task whose result is the config container; its result is read here, on
      // success.
      val configContainerTask = this.second as Task<*>
      val subscriber = this.third as RolloutsStateSubscriber
      try {
         val remoteConfigInfo =
            configContainerTask.result as ConfigContainer?
         if (remoteConfigInfo != null) {
            val handlerClass = rolloutsStateSubscriptionHandler.javaClass
            // The state factory is read from the handler by name, using the handler's runtime
            // class.
            val stateFactory = LibraryInternals.get<Any>(rolloutsStateSubscriptionHandler, handlerClass, "rolloutsStateFactory")
            val newState = LibraryInternals.call<RolloutsState>(stateFactory, stateFactory.javaClass, "getActiveRolloutsState", remoteConfigInfo)
            // The subscriber is notified through the handler's executor, not on the calling thread.
            LibraryInternals.get<Executor>(rolloutsStateSubscriptionHandler, handlerClass, "executor").execute(Runnable { subscriber.onRolloutsStateChanged(newState) })
         }
      } catch (e: FirebaseRemoteConfigException) {
         // The exception is logged as a warning and not rethrown, so one failed publish does not
         // stop later updates reaching the subscriber.
         Log.w(
            "FirebaseRemoteConfig",
            "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
            e
         )
      }
   }
}
