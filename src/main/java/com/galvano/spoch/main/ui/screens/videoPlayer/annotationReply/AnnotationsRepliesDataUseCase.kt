/*
 * Loads and changes the replies on one canvas annotation of a room thread, and exposes each
 * network call as a cold Flow. Each loader wraps a callback-based request in callbackFlow and
 * passes it through buildNetworkResultHandler, so a value arrives as an emission and success or
 * failure closes the flow. initialize fetches the thread first, then stores the thread, request
 * config and pager in shared lateinit state, and combines settings, canvas details and the first
 * replies page. That state must exist before the paging, delete and reply-detail calls run, and
 * the public fetch methods wrap their output in Result through transformToResult.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.reply.ThreadAnnotationRepliesRequest
import com.galvano.spoch.models.reply.ThreadAnnotationReplyRequest
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.videos.TimeFrame
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.editreply.request.AddReplyRequest
import com.galvano.spoch.models.videos.annotations.editreply.request.PostAnnotationReplyItem
import com.galvano.spoch.models.videos.annotations.editreply.request.EditReplyRequest
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.networks.ThreadAnnotationReplyPager
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.networks.services.UserService
import com.galvano.spoch.utils.videos.AnnotationModelMapper
import java.util.Objects
import java.util.stream.Collectors
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * roomId, threadId and canvasId are placed straight into every request URL and request object
 * built here. repliesRequestInitialPageSize is used only by initialize, and repliesRequestPageSize
 * only by fetchLatestReplies.
 */
class AnnotationsRepliesDataUseCase(
    val threadId: String,
    val roomId: String,
    val canvasId: String,
    private val repliesRequestInitialPageSize: Int? = null,
    val repliesRequestPageSize: Int = 10
) {
    /**
     * These three lateinit fields are set only in fetchThreadFlow. Reading them before initialize
     * has emitted a thread throws UninitializedPropertyAccessException.
     */
    lateinit var thread: Thread
    lateinit var threadAnnotationReplyPager: ThreadAnnotationReplyPager


    lateinit var repliesRequestConfig: ThreadAnnotationRepliesRequest

    @OptIn(ExperimentalCoroutinesApi::class)
    fun initialize(): Flow<Result<FetchResult>> = transformToResult {
        getThreadDetailsImpl(roomId, threadId).flatMapLatest { fetchThreadFlow(it) }
    }

    /**
     * The fields must be assigned before combine is built, because getLatestReplies reads
     * threadAnnotationReplyPager and getCanvasDetailsImpl takes repliesRequestConfig.
     */
    private fun fetchThreadFlow(thread: Thread) = thread.let {
        this.thread = it;
        repliesRequestConfig = ThreadAnnotationRepliesRequest(
            roomId, threadId, it.contentType, canvasId
        )
        threadAnnotationReplyPager = ThreadAnnotationReplyPager(repliesRequestConfig)
        // combine emits only after all three sources have produced a value. If one source closes
        // with an error, the whole flow fails and transformToResult turns that into Result.Error.
        combine(
            getUserAppSettingsImpl(),

            getCanvasDetailsImpl(repliesRequestConfig),

            getLatestReplies(repliesRequestInitialPageSize),

            { appSettings, canvasDetails, latestReplies ->
                FetchResult(
                    thread,
                    appSettings, canvasDetails, latestReplies
                )
            }
        )
    }

    /**
     * With the default size this calls getFirstWithCustomMax(10, ...) on the existing pager and
     * refetches the canvas details alongside it.
     */
    fun fetchLatestReplies(): Flow<Result<Pair<CanvasAnnotation, AnnotationReplyResponse>>> =
        transformToResult {
            combine(
                getCanvasDetailsImpl(repliesRequestConfig),
                getLatestReplies(repliesRequestPageSize)
            ) { canvasDetails, latestReplies -> Pair(canvasDetails, latestReplies) }
        }

    /**
     * getNext runs on the same pager instance that earlier loads used, so which page it returns
     * depends on that earlier paging.
     */
    fun fetchMoreReplies(): Flow<Result<Pair<CanvasAnnotation, AnnotationReplyResponse>>> =
        transformToResult {
            combine(
                getCanvasDetailsImpl(repliesRequestConfig),
                getMoreReplies()
            ) { canvasDetails, moreReplies -> Pair(canvasDetails, moreReplies) }
        }

    /**
     * thread is read when the flow is collected, not when this method is called. That read happens
     * in block() outside the catch, so an uninitialized thread throws to the collector instead of
     * becoming Result.Error.
     */
    fun deleteAnnotationReply(replyId: String): Flow<Result<String>> = transformToResult {
        val request = ThreadAnnotationReplyRequest(
            roomId,
            threadId,
            thread.contentType,
            canvasId,
            replyId
        )
        // ReplyIdFlow turns each value of the delete response into replyId. If the handler gets no
        // onNext before onSuccess, the caller receives nothing.
        ReplyIdFlow(deleteAnnotationReplyImpl(request), replyId)
    }

    /**
     * Error holds a nullable Throwable, so a consumer must not assume a cause is present.
     */
    sealed class Result<T> {
        class Success<T>(val data: T) : Result<T>()
        class Error<T>(val error: Throwable?) : Result<T>()
    }



    fun getThreadDetailsImpl(roomId: String?, threadId: String?) =
        callbackFlow<Thread> {
            RoomService.fetchThreadWithHeaders(
                roomId,
                threadId,
                buildNetworkResultHandler(this),
                true
            )

            awaitClose()
        }

    private fun getUserAppSettingsImpl() =
        callbackFlow<UserAppSettings> {
            UserService.loadAppSettings(buildNetworkResultHandler(this))

            awaitClose()
        }

    fun getCanvasDetailsImpl(request: ThreadAnnotationRepliesRequest) =
        callbackFlow<CanvasAnnotation> {
            RoomService.fetchAnnotation(request, buildNetworkResultHandler(this))

            awaitClose()
        }

    // Loads the given number of newest replies, or the first page when no size is given.
    fun getLatestReplies(pageSize: Int?) =
        callbackFlow<AnnotationReplyResponse> {
            val handler = buildNetworkResultHandler(this)
            if (pageSize != null) {
                // A non-null size takes the custom-max path. With initialize's default of null,
                // getFirst is used instead.
                threadAnnotationReplyPager.getFirstWithCustomMax(pageSize, handler)
            } else {
                threadAnnotationReplyPager.getFirst(handler)
            }

            awaitClose()
        }


    fun getAnnotationReplyDetailsImpl(replyId: String) =
        callbackFlow<AnnotationRepliesModel> {
            val replyRequest = ThreadAnnotationReplyRequest(
                roomId,
                threadId,
                thread.contentType,
                canvasId,
                replyId
            )
            val endpoint = ServiceGenerator.getApiResource()
            val urlString = StringBuilder("v1/rooms/")
            urlString.append(replyRequest.roomId)
            urlString.append("/threads/")
            urlString.append(replyRequest.threadId)
            // Only Share threads get the extra segment. For example, rooms r1, thread t1 and Share
            // give a URL that starts with
            // v1/rooms/r1/threads/t1/content/thread/content/annotations/.
            if (replyRequest.threadContentType == ThreadContentType.Share) urlString.append("/content/thread")
            val contentRequest = endpoint.fetchAnnotationReplies(
                urlString.append("/content/annotations/").append(replyRequest.annotationId)
                    .append("/replies/").append(replyRequest.replyId).toString()
            )
            CommonNetworkService.execute(
                contentRequest,
                buildNetworkResultHandler(this)
            )
            awaitClose()
        }

    fun getMoreReplies() =
        callbackFlow<AnnotationReplyResponse> {
            // The pager is not recreated here, so this depends on fetchThreadFlow having set it
            // up.
            threadAnnotationReplyPager.getNext(
                buildNetworkResultHandler(this)
            )

            awaitClose()
        }


    fun deleteAnnotationReplyImpl(request: ThreadAnnotationReplyRequest) =
        callbackFlow<Any> {
            val contentUrlString = "v1/rooms/" + request.roomId + "/threads/" + request.threadId +
                    "/content/annotations/" + request.annotationId + "/replies/" + request.replyId
            val deleteRequest = ServiceGenerator.getApiResource().deleteUnspecified(contentUrlString)
            CommonNetworkService.execute(
                deleteRequest,
                buildNetworkResultHandler(this)
            )
            awaitClose()
        }


    fun createAnnotationReplyImpl(
        annotations: List<Annotation>,
        lifetime: Double
    ) =
        callbackFlow<AnnotationRepliesModel> {
            val request = AddReplyRequest()
            // The cast accepts null results, which the filter then drops. A non-null result that
            // is not a PostAnnotationReplyItem throws ClassCastException.
            request.items =
                annotations.stream().map { AnnotationModelMapper(0).apply(it) as PostAnnotationReplyItem? }
                    .filter(Objects::nonNull).collect(Collectors.toList())
            // Start and end both take the same value, so a lifetime of 12.5 gives TimeFrame(12.5,
            // 12.5).
            request.lifeTime = TimeFrame(lifetime, lifetime)

            val endpoint = ServiceGenerator.getApiResource()
            val contentRequest =
                endpoint.postAnnotationReply(
                    "v1/rooms/$roomId/threads/$threadId/content/annotations/$canvasId/replies",
                    request
                )
            CommonNetworkService.execute(
                contentRequest,
                buildNetworkResultHandler(this)
            )
            awaitClose()
        }

    fun updateAnnotationReplyImpl(
        replyId: String,
        annotations: List<Annotation>
    ) =
        callbackFlow<AnnotationRepliesModel> {
            // isNotBlank also rejects whitespace-only ids such as "  ", not just the empty string.
            if (replyId.isNotBlank()) {
                val request = EditReplyRequest()
                request.items =
                    annotations.stream().map { AnnotationModelMapper(0).apply(it) as PostAnnotationReplyItem? }
                        .filter(Objects::nonNull).collect(Collectors.toList())

                val endpoint = ServiceGenerator.getApiResource()
                val contentRequest = endpoint.patchAnnotationReply(
                    "v1/rooms/$roomId/threads/$threadId/content/annotations/$canvasId/replies/$replyId",
                    request
                )
                CommonNetworkService.execute(
                    contentRequest,
                    buildNetworkResultHandler(this)
                )
                awaitClose()
            } else {
                // An exception thrown inside the callbackFlow block fails the flow, so the
                // collector receives this IllegalArgumentException and no request is sent.
                throw IllegalArgumentException("replyId must not be null or empty")
            }
        }

    // Forwards network callbacks into the producer: values are sent, completion and errors close the channel.
    private fun <T> buildNetworkResultHandler(scope: ProducerScope<T>) =
        object : NetworkResultHandler<Unit, T, RetrofitException> {
            override fun onNext(data: T) {
                // trySendBlocking blocks the calling thread until the channel accepts the value or
                // is closed.
                scope.trySendBlocking(data)
            }
            override fun onError(data: RetrofitException?) {
                // close(null) ends the flow normally, so an onError without an exception gives a
                // flow that completes without an error.
                scope.channel.close(data)
            }
            override fun onSuccess() {
                scope.channel.close()
            }
        }


    data class FetchResult(
        val thread: Thread,
        val appSettings: UserAppSettings,
        val canvasDetails: CanvasAnnotation,
        val latestReplies: AnnotationReplyResponse,
    )

    companion object {
        // Wraps every value in Result.Success; an upstream failure is emitted as Result.Error.
        fun <T> transformToResult(block: () -> Flow<T>): Flow<Result<T>> = flow {
            // catch handles only failures from the flow that block() returns. After it emits
            // Result.Error the flow completes, and exceptions thrown by block() itself or by the
            // downstream collector are not caught.
            block().catch { throwable ->
                this@flow.emit(Result.Error<T>(throwable))
            }.collect {
                emit(Result.Success(it))
            }
        }
    }
}

