package androidx.compose.foundation.gestures

import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.unit.VelocityKt
import androidx.core.view.b_2
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.video.DecoderVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.devbrackets.android.exomedia.core.renderer.provider.AbstractRenderProvider
import com.devbrackets.android.exomedia.core.renderer.provider.VideoRenderProvider
import com.galvano.media.base.GalvanoPlayer
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel
import com.galvano.spoch.main.ui.screens.newsFeed.components.`ComposableSingletons$NewsFeedBodyKt`
import com.galvano.spoch.main.ui.screens.newsFeed.components.FeaturedNewsContent
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedComposables
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsListItemsContent
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUiState
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.VideoPlayerUiState
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.core.SessionContainer
import com.galvano.sso.core.session.SSOSessionRegular
import com.galvano.sso.core.session.SSOSessionSharedData
import com.galvano.sso.data.openIdAuth.Token
import com.galvano.sso.data.user.GalvanoUser
import com.galvano.sso.data.utils.TokenRefresher
import java.util.Calendar
import kotlin.collections.ArraysKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult

/**
 * Which body runs is chosen by a; b, d and e hold the captured values and are cast per case, so a
 * mismatched a and capture set fails with ClassCastException on the first call.
 */
class e_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Function1<Any?, Any?> {

    /**
     * The animation state argument is not stored; case 0 only needs the node, the job and the
     * scope.
     */
    constructor(b: ContentInViewNode, state: UpdatableAnimationState, d: Job, e: NestedScrollScope) : this(0, b, d, e)

    override fun invoke(o: Any?): Any? {
        val b = this.b
        val d = this.d
        val e = this.e
        when (a) {
            0 -> {
                val node = b as ContentInViewNode
                val job = d as Job
                val scope = e as NestedScrollScope
                val floatValue = o as Float
                val direction = if (node.C) 1.0f else -1.0f
                // The direction sign is applied before dispatch and again to the consumed amount,
                // so consumed reads in the same sign as floatValue. For example, floatValue 10
                // with direction -1 dispatches -10, and a consumption of -10 reads back as 10.
                val delta = direction * floatValue
                val logic = node.B
                val offset = logic.g(logic.j(delta))
                val consumed = logic.i(logic.g(scope.b(NestedScrollSource.c, offset))) * direction
                // Absolute values are compared so the sign does not matter. Asking for 10 and
                // getting 4 cancels the job, which stops the animation from driving a scroll that
                // no longer moves; getting 10 lets it run on.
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
                val tracker = b as VelocityTracker
                val scope = d as PointerInputScope
                val node = e as DragGestureNode
                VelocityTrackerKt.a(tracker, o as PointerInputChange)
                val maxVelocity = scope.viewConfiguration.f()
                // The release velocity has to be taken before the reset below, or the samples it
                // is computed from would already be gone.
                val velocity = tracker.a(VelocityKt.a(maxVelocity, maxVelocity))
                // Reset the tracker state after computing the release velocity
                val defaultTracker = tracker.a
                val xTracker = defaultTracker.a
                ArraysKt.x(null, xTracker.d)
                xTracker.e = 0
                val yTracker = defaultTracker.b
                ArraysKt.x(null, yTracker.d)
                yTracker.e = 0
                defaultTracker.c = 0L
                val channel = node.Q
                // With no channel the stop event is not sent, but the tracker has still been
                // reset.
                if (channel != null) {
                    val dragVelocity = DraggableKt.c(velocity)
                    ChannelResult.a(channel.o(DragEvent.DragStopped(dragVelocity, false)))
                }
                return Unit
            }
            2 -> {
                val onComplete = b as Function1<Any?, Any?>
                val actor = d as SimpleActor<*>
                val onUndelivered = e as Function2<Any?, Any?, Any?>
                // The completion callback runs first, then the channel is closed with the same
                // cause, and only then are leftovers drained. The cause is null on normal
                // completion.
                val cause = o as Throwable?
                onComplete.invoke(cause)
                val channel = actor.c
                channel.k(cause, false)
                // Hand every message still queued to the undelivered handler
                while (true) {
                    // The loop ends at the first empty result, so every queued message reaches
                    // onUndelivered exactly once.
                    val message = ChannelResult.c(channel.u()) ?: return Unit
                    onUndelivered.invoke(message, cause)
                }
            }
            3 -> {
                val owner = b as LifecycleOwner
                val scope = d as LifecycleStartStopEffectScope
                val effect = e as Function1<*, *>
                o as DisposableEffectScope
                // One ref is shared by the observer and the returned handle, so whatever the
                // observer stores there is visible when disposing.
                val ref = Ref.ObjectRef<Any?>()
                val observer = b_2(1, ref, scope, effect)
                owner.lifecycle.a(observer)
                return `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`(owner, observer, ref)
            }
            4 -> {
                val loadingPainter = b as Painter?
                val fallbackPainter = d as Painter?
                val errorPainter = e as Painter?
                var state = o as AsyncImagePainter.State?
                if (state is AsyncImagePainter.State.Loading) {
                    if (loadingPainter != null) {
                        state = AsyncImagePainter.State.Loading(loadingPainter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.b
                    // A request with no data uses the fallback painter; every other error uses the
                    // error painter.
                    if (result.c is NullRequestDataException) {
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
                val state = b as NewsFeedUiState
                val items = d as List<*>
                val model = e as NewsFeedViewModel
                val scope = o as LazyListScope
                // Items are added in order: loading placeholder, featured block, news list,
                // loading-more footer. The placeholder and the footer can both appear when both
                // flags are set.
                if (state.isLoading) {
                    scope.a(null, null, `ComposableSingletons$NewsFeedBodyKt`.b)
                }
                if (!state.isLoading && state.featuredNews != null) {
                    val featured = FeaturedNewsContent(state, model)
                    scope.a(null, null, ComposableLambdaImpl(996640741, true, featured))
                }
                // An empty list adds no items, even though featured content may still be shown.
                if (!items.isEmpty()) {
                    val size = items.size
                    val listItems = NewsListItemsContent(items, state, model)
                    LazyListScope.c(scope, size, null, ComposableLambdaImpl(916581295, true, listItems), 6)
                }
                if (state.isLoadingMore) {
                    val footer = NewsFeedComposables(state, 0)
                    scope.a(null, null, ComposableLambdaImpl(765225191, true, footer))
                }
                return Unit
            }
            6 -> {
                val model = b as AiSummaryViewModel
                val player = d as GalvanoPlayer
                val context = e as Context
                val itemModel = o as AiSummaryItemViewModel
                val itemId = itemModel.itemId
                val summaryItem = itemModel.summaryItem
                // An unavailable scene shows a dialog and is tracked as unsuccessful; nothing
                // seeks or gets selected.
                if (summaryItem.isSceneUnavailable()) {
                    model.sendEvent(AiSummaryEvent.ShowRelatedSceneCanNotBeDisplayedDialog)
                    val analytics = model.analyticsManager
                    // Both the thread and the summary must be non-null here, or a
                    // NullPointerException is thrown before the event is tracked.
                    val thread = (model.videoPlayerUiState.value as VideoPlayerUiState).thread!!
                    val threadId = thread.id
                    val aiSummary = (model.aiSummaryUiState.value as AiSummaryUiState).aiSummary!!
                    val summaryId = aiSummary.source().id
                    analytics.trackSceneSelected(BaseAiSummaryAnalyticsManager.MandatoryFields(threadId, summaryId), false, itemId)
                } else {
                    val analytics = model.analyticsManager
                    val videoPlayerUiState = model.videoPlayerUiState
                    val thread = (videoPlayerUiState.value as VideoPlayerUiState).thread!!
                    val threadId = thread.id
                    val aiSummary = (model.aiSummaryUiState.value as AiSummaryUiState).aiSummary!!
                    val summaryId = aiSummary.source().id
                    analytics.trackSceneSelected(BaseAiSummaryAnalyticsManager.MandatoryFields(threadId, summaryId), true, itemId)
                    val startTime = summaryItem.startTime()
                    val digitizer = (videoPlayerUiState.value as VideoPlayerUiState).timeDigitizer()
                    // Without a digitizer a fixed sentinel position is passed to seekTo instead of
                    // a computed one.
                    player.seekTo(if (digitizer == null) -9223372036854775807L else digitizer.toMillis(digitizer.digitize(startTime)))
                    model.selectItem(itemId)
                    // Landscape orientation
                    if (context.resources.configuration.orientation == 2 && !model.isKptTabPinned) {
                        model.sendEvent(AiSummaryEvent.HideKptTab)
                    }
                }
                return Unit
            }
            7 -> {
                val signOn = b as GalvanoSignOn
                val provider = d as String?
                val token = e as Token
                val user = o as GalvanoUser
                val context = signOn.context()
                val userId = user.userId()
                val userName = user.userName()
                // The new session container is installed before the shared data is written, so it
                // is already in place if the provider check below throws.
                val regular = SSOSessionRegular(context, provider, token, userId, userName)
                val clientId = signOn.config.clientId!!
                val authEndPoint = signOn.authEndPoint
                val refresherContext = signOn.context()
                val loginResultLogger = signOn.loginResultLogger
                val microsoftConfig = signOn.microsoftConfig
                val refresher = TokenRefresher(clientId, regular, authEndPoint, refresherContext, loginResultLogger, microsoftConfig)
                val repository = signOn.createUserRepository(regular, refresher)
                signOn.sessionContainer = SessionContainer(regular, refresher, repository)
                val sharedDataContext = signOn.context()
                // Old shared data is cleared first, so only the values from this login remain.
                SSOSessionSharedData.clear(sharedDataContext)
                val timeInMillis = Calendar.getInstance().timeInMillis
                // provider may be null for the session but not here; a null provider throws a
                // NullPointerException at this point.
                val sharedData = SSOSessionSharedData(provider!!, timeInMillis)
                // Mode 0 is the private mode. commit writes synchronously, so the provider and
                // login time are stored before the container is returned.
                val editor = signOn.context().getSharedPreferences("GalvanoSSOSharedData", 0).edit()
                editor.putString("lastLoginProvider", sharedData.provider)
                editor.putLong("lastLoginEpocTime", sharedData.loginTime)
                editor.commit()
                return signOn.sessionContainer!!
            }
            else -> {
                val provider = b as VideoRenderProvider
                val handler = d as Handler
                val listener = e as VideoRendererEventListener
                val className = o as String
                // An unknown class name throws ClassNotFoundException instead of returning null.
                val rendererClass = Class.forName(className)
                var renderer: Renderer? = null
                // Only the exact DecoderVideoRenderer class is built; any other class, subclasses
                // included, logs a warning and yields null.
                if (rendererClass == DecoderVideoRenderer::class.java) {
                    val pairs = arrayOf(
                        Pair(Long::class, provider.c),
                        Pair(Handler::class, handler),
                        Pair(VideoRendererEventListener::class, listener),
                        Pair(Int::class, provider.b)
                    )
                    renderer = AbstractRenderProvider.b(rendererClass, pairs) as Renderer?
                } else {
                    Log.w("VideoRenderProvider", "Unsupported video Renderer class " + rendererClass)
                }
                return renderer
            }
        }
    }
}
