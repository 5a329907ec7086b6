// Cases 0 and 1 are compose foundation's own lambda bodies; they name classes the library keeps
// internal (ContentInViewNode, ScrollingLogic, NestedScrollScope, DragGestureNode, DragEvent).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.gestures

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.video.DecoderVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.devbrackets.android.exomedia.core.renderer.provider.VideoRenderProvider
import com.galvano.media.base.GalvanoPlayer
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel
import com.galvano.spoch.main.ui.screens.newsFeed.components.FeaturedNewsContent
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedComposables
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsListItemsContent
import com.galvano.spoch.main.ui.screens.newsFeed.components.showShimmer
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.core.SessionContainer
import com.galvano.sso.core.session.SSOSessionRegular
import com.galvano.sso.core.session.SSOSessionSharedData
import com.galvano.sso.data.openIdAuth.Token
import com.galvano.sso.data.user.GalvanoUser
import com.galvano.sso.data.utils.TokenRefresher
import app.util.LibraryInternals
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Which body runs is chosen by kind; first, second and third hold the captured values and are cast
 * per case, so a mismatched kind and capture set fails with ClassCastException on the first call.
 */
class ThreeValueFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 0 instance: first is the content-in-view node, second the job cancelled when a
     * scroll step is not fully consumed, and third the nested scroll scope that scrollBy runs in.
     */
    constructor(first: Any /* ContentInViewNode */, state: Any /* UpdatableAnimationState */, second: Job, third: Any /* NestedScrollScope */) : this(kind = 0, first = first, second = second, third = third)

    /**
     * Runs the body chosen by kind and returns its result: a DisposableEffectResult for kind 3,
     * the possibly replaced image state for kind 4, the new session container for kind 7, a
     * renderer or null for the default branch, and Unit for every other kind.
     */
    override fun invoke(argument: Any?): Any? {
        val first = this.first
        val second = this.second
        val third = this.third
        when (kind) {
            0 -> {
                val node = first as ContentInViewNode
                val job = second as Job
                val scope = third as NestedScrollScope
                val floatValue = argument as Float
                // reverseDirection true gives 1 and false gives -1, so with floatValue 10 and
                // reverseDirection false the delta sent to scrollBy is -10.
                val direction = if (LibraryInternals.get<Boolean>(node, ContentInViewNode::class.java, "reverseDirection")) 1.0f else -1.0f
                val delta = direction * floatValue
                val logic = LibraryInternals.get<ScrollingLogic>(node, ContentInViewNode::class.java, "scrollingLogic")
                val offset = with(logic) { delta.toOffset().reverseIfNeeded() }
                // Multiplying by direction again puts consumed back in the sign space of
                // floatValue, so the two magnitudes below can be compared directly.
                val consumed = with(logic) { scope.scrollBy(offset, NestedScrollSource.UserInput).reverseIfNeeded().toFloat() } * direction
                // Only a strictly smaller magnitude cancels: asking for 10 and consuming 4 cancels
                // the animation job, while consuming exactly 10 lets it continue.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    job.cancel(
                        CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")",
                            null
                        )
                    )
                }
                return Unit
            }
            1 -> {
                val tracker = first as VelocityTracker
                val scope = second as PointerInputScope
                val node = third as DragGestureNode
                // The final pointer change is added before the velocity is computed, so the
                // release sample is part of the fling estimate.
                tracker.addPointerInputChange(argument as PointerInputChange)
                val maxVelocity = scope.viewConfiguration.maximumFlingVelocity
                // Both axes are clamped to the view configuration's maximum fling velocity.
                val velocity = tracker.calculateVelocity(Velocity(maxVelocity, maxVelocity))
                // Reset the tracker state after computing the release velocity
                tracker.resetTracking()
                val channel = LibraryInternals.get<Channel<DragEvent>?>(node, DragGestureNode::class.java, "channel")
                // With no channel, no DragStopped event is sent, but the tracker has already been
                // reset above.
                if (channel != null) {
                    // A NaN component (no samples) counts as no velocity.
                    val dragVelocity = Velocity(if (velocity.x.isNaN()) 0f else velocity.x, if (velocity.y.isNaN()) 0f else velocity.y)
                    // trySend does not suspend; if the channel is full or closed, the event is
                    // dropped and the failure result is ignored.
                    channel.trySend(DragEvent.DragStopped(dragVelocity))
                }
                return Unit
            }
            2 -> {
                // This kind is a completion handler: onComplete sees the cause first, then the
                // message queue is closed and drained.
                val onComplete = first as Function1<Any?, Any?>
                val actor = second!! // androidx.datastore.core.SimpleActor (internal to datastore)
                val onUndelivered = third as Function2<Any?, Any?, Any?>
                val cause = argument as Throwable?
                onComplete.invoke(cause)
                val channel = LibraryInternals.get<Channel<Any?>>(actor, actor.javaClass, "messageQueue")
                // Closing before draining stops new sends, so the loop below ends once the
                // messages queued at this point are handed off.
                channel.close(cause)
                // Hand every message still queued to the undelivered handler
                while (true) {
                    // tryReceive fails once the closed queue is empty, which ends the loop and
                    // returns Unit.
                    val message = channel.tryReceive().getOrNull() ?: return Unit
                    onUndelivered.invoke(message, cause)
                }
            }
            3 -> {
                val owner = first as LifecycleOwner
                val scope = second as LifecycleStartStopEffectScope
                @Suppress("UNCHECKED_CAST")
                val effect = third as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>
                argument as DisposableEffectScope
                // The ref is shared by the observer and the dispose block, so both act on the
                // result of the most recent ON_START.
                val ref = Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>()
                // ON_START runs the effect and keeps its result; ON_STOP runs the result's stop
                // effect.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> ref.element = effect.invoke(scope)
                        Lifecycle.Event.ON_STOP -> ref.element?.runStopOrDisposeEffect()
                        else -> {}
                    }
                }
                // A lifecycle that is already started delivers ON_START to a newly added observer,
                // so the effect runs at once in that case.
                owner.lifecycle.addObserver(observer)
                // The dispose block removes the observer and then runs the stop effect of the last
                // stored result, if any ON_START has run.
                return argument.onDispose {
                    owner.lifecycle.removeObserver(observer)
                    ref.element?.runStopOrDisposeEffect()
                }
            }
            4 -> {
                // Maps a Coil painter state, swapping in the supplied painters: Loading takes
                // loadingPainter, an Error caused by NullRequestDataException takes
                // fallbackPainter, and any other Error takes errorPainter; a null painter or any
                // other state leaves the state unchanged.
                val loadingPainter = first as Painter?
                val fallbackPainter = second as Painter?
                val errorPainter = third as Painter?
                var state = argument as AsyncImagePainter.State?
                if (state is AsyncImagePainter.State.Loading) {
                    if (loadingPainter != null) {
                        state = AsyncImagePainter.State.Loading(loadingPainter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // Null request data selects the fallback painter rather than the error
                    // painter, and the original result is kept in both cases.
                    if (result.throwable is NullRequestDataException) {
                        if (fallbackPainter != null) {
                            state = AsyncImagePainter.State.Error(fallbackPainter, result)
                        }
                    } else if (errorPainter != null) {
                        state = AsyncImagePainter.State.Error(errorPainter, result)
                    }
                }
                return state
            }
            5 -> {
                // Fills a lazy list in a fixed order: a shimmer while loading, the featured item
                // once loading is done and an upcoming item exists, one row per news item, then a
                // footer while more items are being fetched.
                val state = first as NewsFeedUiState
                val items = second as List<*>
                val model = third as NewsFeedViewModel
                val scope = argument as LazyListScope
                if (state.isLoading) {
                    scope.item { showShimmer(true) }
                }
                // Because the featured item also requires isLoading to be false, it never appears
                // at the same time as the shimmer.
                if (!state.isLoading && state.upcomingItem != null) {
                    val featured = FeaturedNewsContent(state, model)
                    scope.item(content = featured)
                }
                if (!items.isEmpty()) {
                    val size = items.size
                    @Suppress("UNCHECKED_CAST")
                    val listItems = NewsListItemsContent(items as List<NewsItem>, state, model)
                    // One lazy item is created per entry, and NewsListItemsContent receives each
                    // index into the same list.
                    scope.items(size, itemContent = listItems)
                }
                if (state.isFetchingMoreItems) {
                    scope.item { NewsFeedComposables(state) }
                }
                return Unit
            }
            6 -> {
                // Handles a tap on a summary item: a stale item shows a dialog and is tracked with
                // false; otherwise navigation is tracked with true, the player seeks, and the item
                // becomes the selected one.
                val model = first as AiSummaryViewModel
                val player = second as GalvanoPlayer
                val context = third as Context
                val itemModel = argument as AiSummaryItemViewModel
                val itemId = itemModel.uniqueId
                val summaryItem = itemModel.summaryItem
                if (summaryItem.isStale()) {
                    model.sendEvent(AiSummaryEvent.ShowRelatedSceneCanNotBeDisplayedDialog)
                    val analytics = model.analyticsManager
                    // Both branches need a current thread and a summary result for the analytics
                    // fields; if either is missing, the !! operators throw before anything is
                    // tracked.
                    val thread = model.videoPlayerState.value.thread!!
                    val threadId = thread.id
                    val aiSummary = model.uiState.value.aiSummary!!
                    val summaryId = aiSummary.result!!.id
                    analytics.trackSceneNavigate(BaseAiSummaryAnalyticsManager.MandatoryFields(threadId, summaryId), false, itemId)
                } else {
                    val analytics = model.analyticsManager
                    val videoPlayerUiState = model.videoPlayerState
                    val thread = videoPlayerUiState.value.thread!!
                    val threadId = thread.id
                    val aiSummary = model.uiState.value.aiSummary!!
                    val summaryId = aiSummary.result!!.id
                    analytics.trackSceneNavigate(BaseAiSummaryAnalyticsManager.MandatoryFields(threadId, summaryId), true, itemId)
                    val startTime = summaryItem.timestamp
                    val digitizer = videoPlayerUiState.value.timeDigitizer()
                    // toFrame followed by frameToMillis snaps the timestamp to a frame boundary;
                    // without a digitizer, the player is given the fixed constant shown.
                    player.seekTo(if (digitizer == null) -9223372036854775807L else digitizer.frameToMillis(digitizer.toFrame(startTime)))
                    model.setSelectedItemId(itemId)
                    // Landscape orientation
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        model.sendEvent(AiSummaryEvent.HideKptTab)
                    }
                }
                return Unit
            }
            7 -> {
                // Completes a sign-in: a regular session is built from the provider, token and
                // user, its token refresher and user repository are created, the container is
                // installed as the current session, and the provider and login time are saved to
                // shared preferences.
                val signOn = first as GalvanoSignOn
                val provider = second as String?
                val token = third as Token
                val user = argument as GalvanoUser
                val context = signOn.context
                val userId = user.sub
                val userName = user.name
                // The session is keyed by its login provider; a null provider throws a
                // NullPointerException here, before any session is installed.
                val regular = SSOSessionRegular(context, provider!!, token, userId, userName)
                val clientId = signOn.clientIdConfig.clientId
                val authEndPoint = signOn.openIdAuthEndPoint
                val refresherContext = signOn.context
                val loginResultLogger = signOn.loginResultLogger
                val microsoftConfig = signOn.microsoftConfig
                val refresher = TokenRefresher(clientId, regular, authEndPoint, refresherContext, loginResultLogger, microsoftConfig)
                val repository = signOn.createUserRepository(regular, refresher)
                // The container is assigned before the preferences are written, so it is installed
                // even if the writes below fail.
                signOn.currentSession = SessionContainer(regular, refresher, repository)
                val sharedDataContext = signOn.context
                // Clearing the file first removes any keys left from an earlier session, and
                // commit finishes this synchronously before the new values are written.
                sharedDataContext.getSharedPreferences("GalvanoSSOSharedData", Context.MODE_PRIVATE).edit().clear().commit()
                // This is the current wall-clock time in epoch milliseconds, stored as the login
                // time.
                val timeInMillis = Calendar.getInstance().timeInMillis
                val sharedData = SSOSessionSharedData(provider, timeInMillis)
                // commit writes synchronously, so the provider and
                // login time are stored before the container is returned.
                val editor = signOn.context.getSharedPreferences("GalvanoSSOSharedData", Context.MODE_PRIVATE).edit()
                editor.putString("lastLoginProvider", sharedData.lastLoginProvider)
                editor.putLong("lastLoginEpocTime", sharedData.lastLoginEpocTime)
                editor.commit()
                // Returns the same container that was assigned above.
                return signOn.currentSession!!
            }
            else -> {
                // Creates a video renderer by class name; Class.forName throws for an unknown
                // name, and nothing here catches it.
                val provider = first as VideoRenderProvider
                val handler = second as Handler
                val listener = third as VideoRendererEventListener
                val className = argument as String
                val rendererClass = Class.forName(className)
                var renderer: Renderer? = null
                // Only concrete DecoderVideoRenderer subclasses are built; any other class logs a
                // warning and yields null.
                if (DecoderVideoRenderer::class.java.isAssignableFrom(rendererClass) && !java.lang.reflect.Modifier.isAbstract(rendererClass.modifiers)) {
                    val providerClass = VideoRenderProvider::class.java
                    // The types are listed in constructor-parameter order: joining time, handler,
                    // listener, then dropped-frame amount; each value is paired with its type.
                    val pairs = arrayOf(
                        Pair(Long::class, LibraryInternals.get<Long>(provider, providerClass, "videoJoiningTimeMs")),
                        Pair(Handler::class, handler),
                        Pair(VideoRendererEventListener::class, listener),
                        Pair(Int::class, LibraryInternals.get<Int>(provider, providerClass, "droppedFrameNotificationAmount"))
                    )
                    // The constructor taking those types in that order (long and int as primitives)
                    // builds the renderer from those values.
                    val constructor = rendererClass.getConstructor(*pairs.map { it.first.javaPrimitiveType ?: it.first.java }.toTypedArray())
                    // getConstructor finds only a public constructor with exactly this signature;
                    // if none exists, NoSuchMethodException propagates.
                    renderer = constructor.newInstance(*pairs.map { it.second }.toTypedArray()) as Renderer?
                } else {
                    // Unsupported classes, whether abstract or not decoder video renderers, are
                    // only logged, and renderer stays null.
                    Log.w("VideoRenderProvider", "Unsupported video Renderer class " + rendererClass)
                }
                // The caller receives null whenever the class was not built.
                return renderer
            }
        }
    }
}
