/*
 * Keeps the list of annotation previews for one thread's video, and the reply list under each
 * preview, exposing them as a StateFlow and one-off dialogs and messages as a SharedFlow.
 * setupInitialState builds the previews from the thread's annotations, and meeting-mode changes
 * rebuild them once mThread is set. Reply actions first refetch the canvas annotation through
 * RoomService, then page its replies through a ThreadAnnotationReplyPager cached per canvas id in
 * mAnnotationReplyPagers. Index-based updates change the current annotations list in place, copy
 * it into a new list and set a fresh changeHash, so collectors see a changed value. Network
 * failures become error-message events, and a 404 on refetch removes the preview and raises a
 * deleted dialog.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.R
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.reply.ThreadAnnotationRepliesRequest
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.DrawAnnotation
import com.galvano.spoch.networks.ThreadAnnotationReplyPager
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.screens.fragment.thread.detail.ThreadPresenter
import com.galvano.spoch.views.shapes.IDGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ThreadAnnotationsViewModel @Inject constructor(
    private val meetingModeService: MeetingModeService,
    selectedTeamManager: SelectedTeamManager,
    @LoggedInUserSession userSession: UserSession,
) : ViewModel() {

    /**
     * Must be assigned before any reply call, because createReplyPager, buildReplyPreviews and
     * fetchUpdatedAnnotationPreviewModelData read it, and reading a lateinit property before
     * assignment throws. The meeting-mode collector checks isInitialized before it rebuilds.
     */
    lateinit var mThread: Thread

    /**
     * Mirrors the latest meeting-mode value. While it is true, previews and replies get user type
     * "Hidden" and the hidden-user icon. Only the collector in init changes it.
     */
    var authorsHidden: Boolean = false
        private set

    /**
     * Starts with no previews and an empty changeHash. The 404 branch of
     * fetchUpdatedAnnotationPreviewModelData updates it through the view model reference.
     */
    val _uiState = MutableStateFlow(
        AnnotationPreviewsUIState(arrayListOf(), "")
    )

    /**
     * Each read wraps the same mutable flow as a read-only view, so collectors see every update
     * made to _uiState.
     */
    val uiState: StateFlow<AnnotationPreviewsUIState>
        get() = _uiState.asStateFlow()

    /**
     * Holds the canvas annotations of the last thread passed to setupInitialState.
     * findCanvasAnnotation searches it to pick reply thumbnails and authors.
     */
    private var mCanvasAnnotations = arrayListOf<CanvasAnnotation>()
    /**
     * Keyed by canvas id, so loadMoreAnnotationReplies continues from where the pager used by
     * openAnnotationRepliesList stopped. It is emptied on meeting-mode changes, and an entry is
     * dropped when all replies of its canvas are removed.
     */
    val mAnnotationReplyPagers: MutableMap<String, ThreadAnnotationReplyPager> = mutableMapOf()

    /**
     * Has no replay, so an event emitted while nothing collects is not kept for later collectors.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime, and each meeting-mode value both updates
            // authorsHidden and, once a thread is known, rebuilds the previews with the new
            // anonymity.
            meetingModeService.meetingModeState.collect { isHidden ->
                authorsHidden = isHidden
                if (::mThread.isInitialized) {
                    // Pagers are dropped with the old previews, so reply lists opened after the
                    // rebuild start from a new pager rather than resuming an old page position.
                    mAnnotationReplyPagers.clear()
                    setupInitialState(mThread)
                }
            }
        }
    }

    /**
     * Maps reply models to row items in order. The thumbnail comes from the reply's canvas
     * annotation and is "" when that canvas is not in mCanvasAnnotations. The author icon follows
     * resolveAuthorIcon, so it reads mThread and authorsHidden.
     */
    private fun buildReplyPreviews(list: List<AnnotationRepliesModel>): ArrayList<AnnotationReplyPreviewModel> {
        val items = arrayListOf<AnnotationReplyPreviewModel>()
        list.forEach { item ->
            if (authorsHidden) {
                // Writes into the reply's own author object, so the hidden type stays on that
                // model after this call.
                item.author?.userType = "Hidden"
            }

            val data = findCanvasAnnotation(item.canvasAnnotationId)
            val replyVM = AnnotationReplyPreviewModel(
                id = item.id,
                canvasOwner = item.author,
                previewImage = findThumbnailUrl(data?.canvasAnnotation, mThread),
                authorImage = resolveAuthorIcon(item.author, mThread),
                created = item.created,
                updated = item.updated,
                canvasId = item.canvasAnnotationId,
                lifeTime = item.lifeTime,
                previews = item.previews
            )
            items.add(replyVM)
        }
        return items
    }

    /**
     * Fetches the latest state of the preview's canvas annotation. onResult runs only on a
     * successful response that has a body; onFailure runs on any failed request.
     */
    private fun fetchUpdatedAnnotationPreviewModelData(onResult: (canvasAnnotation: CanvasAnnotation) -> Unit, annotationsViewModel: ThreadAnnotationsViewModel, model: AnnotationPreviewModel, onFailure: () -> Unit = {}){

        // The request carries the thread's context id, thread id, content type and the preview's
        // canvas id, and the !! calls throw if either id is null.
        val request = ThreadAnnotationRepliesRequest(
            annotationsViewModel.mThread.context.id!!,
            annotationsViewModel.mThread.id!!,
            annotationsViewModel.mThread.contentType,
            model.canvasId
        )

        // The body from onNext is held until onSuccess, so onResult sees it only after the call
        // has finished.
        val networkResultHandler = object : NetworkResultHandler<Void, CanvasAnnotation, RetrofitException> {
            var canvasAnnotation: CanvasAnnotation? = null

            override fun onNext(result: CanvasAnnotation?): Void? {
                canvasAnnotation = result
                return null
            }

            override fun onError(e: RetrofitException?): Void? {
                // Runs before any other handling, on every error including 404, so a caller's
                // loading indicator is hidden first.
                onFailure()
                val errorResponse = e?.response
                if (errorResponse != null && errorResponse.code() == 404) {
                    // The annotation no longer exists on the server, so its preview is dropped
                    val index = annotationsViewModel.uiState.value.annotations.indexOfFirst { it == model }
                    if (index >= 0) {
                        annotationsViewModel._uiState.update { old ->
                            old.annotations.removeAt(index)
                            val new = arrayListOf<AnnotationPreviewModel>()
                            new.addAll(old.annotations)
                            old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
                        }
                    }
                    annotationsViewModel.sendUiEvent(UiEvent.ShowAnnotationDeletedAlertDialog)
                    return null
                }
                // Any error other than a 404 response, including one with no response, ends as an
                // error message event.
                showNetworkError(annotationsViewModel, e)
                return null
            }

            override fun onSuccess(): Void? {
                canvasAnnotation?.let { result ->
                    onResult.invoke(result)
                }
                return null
            }
        }

        RoomService.fetchAnnotation(request, networkResultHandler)
    }

    /**
     * Only the NETWORK kind maps to the network-failure text. Every other kind, and a null
     * exception, maps to the generic message.
     */
    private fun showNetworkError(annotationsViewModel: ThreadAnnotationsViewModel, e: RetrofitException?){
        val message = when (e?.kind) {
            RetrofitException.Kind.NETWORK -> { R.string.network_fail_message }
            else -> { R.string.something_wrong }
        }
        annotationsViewModel.sendUiEvent(UiEvent.ShowAPICallErrorMessage(message))
    }

    /**
     * Updates the row in two steps. It first marks the row as loading more, then in a launched
     * coroutine replaces it with the server's counts and an empty reply list. Both steps write the
     * passed model's fields into the same captured index, so equality with the current row is
     * checked only once at the start.
     */
    fun updateAnnotationAfterAllRepliesRemoved(model: AnnotationPreviewModel, annotation: CanvasAnnotation) {
        val item = model
        val index = uiState.value.annotations.indexOfFirst { it == item }
        if (index < 0) return
        if (mAnnotationReplyPagers[item.canvasId] != null) {
            // Dropping the cached pager means the next open of this canvas creates a new pager.
            mAnnotationReplyPagers.remove(item.canvasId)
        }
        _uiState.update { old ->
            old.annotations[index] = item.copy(isLoadingMore = true)
            val new = arrayListOf<AnnotationPreviewModel>()
            new.addAll(old.annotations)
            old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
        }
        viewModelScope.launch {
            _uiState.update { old ->
                old.annotations[index] = item.copy(
                    replyCount = annotation.replyCount,
                    visibleReplyCount = annotation.visibleReplyCount,
                    isReplyListPublic = annotation.replyVisibility == "Public",
                    isLoadingMore = false,
                    isLoading = false,
                    items = buildReplyPreviews(arrayListOf())
                )
                val new = arrayListOf<AnnotationPreviewModel>()
                new.addAll(old.annotations)
                old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
            }
        }
    }

    /**
     * Scans the thread's thumbnails for the first one whose timestamp equals the annotation's
     * lifeTime.start exactly. For example, a start of 12 with thumbnails at 10 and 12 returns the
     * second URL. It returns "" when the annotation is null or nothing matches, and the !! throws
     * if the matching thumbnail has no URL.
     */
    fun findThumbnailUrl(annotation: CanvasAnnotation?, thread: Thread): String {
        annotation?.let {
            val thumbnails = thread.threadContentVideo.thumbnails.items
            for (thumbnail in thumbnails) {
                if (thumbnail.timeStamp == it.lifeTime.start) {
                    return thumbnail.url!!
                }
            }
        }
        return ""
    }

    /**
     * Text is taken only from callouts. The author, user type, lifeTime.start, created and id are
     * required through !!. The user type is "Hidden" whenever authorsHidden is set, whatever the
     * author's own type. New previews start collapsed, not loading and with no reply items.
     */
    fun createPreviewModel(
        annotation: DrawAnnotation,
        canvasAnnotation: CanvasAnnotation,
        thread: Thread
    ): AnnotationPreviewModel {
        val text = if (annotation is CalloutAnnotation) {
            annotation.text
        } else null
        val replyCount = canvasAnnotation.replyCount
        val visibleReplyCount = canvasAnnotation.visibleReplyCount
        val isReplyListPublic = canvasAnnotation.replyVisibility == "Public"
        val author = canvasAnnotation.author!!
        val authorsUserType = if (authorsHidden) "Hidden" else author.userType
        return AnnotationPreviewModel(
            text = text,
            replyCount = replyCount,
            visibleReplyCount = visibleReplyCount,
            isReplyListPublic = isReplyListPublic,
            author = author,
            userType = authorsUserType!!,
            annotationTimeFrame = canvasAnnotation.lifeTime.start!!.toDouble(),
            previewImage = findThumbnailUrl(canvasAnnotation, thread),
            authorImage = resolveAuthorIcon(author, thread),
            created = canvasAnnotation.created!!,
            isLoadingMore = false,
            isReplyListExpanded = false,
            canvasId = canvasAnnotation.id!!,
            isLoading = false,
            items = arrayListOf(),
            canvasAnnotation = canvasAnnotation
        )
    }

    /**
     * Builds the request from mThread, not from a passed thread, so mThread must match the
     * previews being paged.
     */
    fun createReplyPager(annotationId: String): ThreadAnnotationReplyPager {
        val request = ThreadAnnotationRepliesRequest(
            mThread.context.id!!,
            mThread.id!!,
            mThread.contentType,
            annotationId
        )
        return ThreadAnnotationReplyPager(request)
    }

    /**
     * Checks in order: a null user gets the default icon, then a hidden user type or meeting mode
     * gets the hidden icon even when a photo exists, then a tagged user with the same id and a
     * picture URL gets that URL, and otherwise the default icon. Photos come only from the thread
     * video's tagged users.
     */
    fun resolveAuthorIcon(user: User?, thread: Thread): Icon {
        if (user == null) {
            return UserLocalIcon(R.drawable.ic_default_user)
        }
        val users = thread.threadContentVideo.taggedUsers
        val userWithPhoto = users.firstOrNull { it.id == user.id }

        val hasAnonymity = user.userType == "Hidden" || authorsHidden
        return if (hasAnonymity) {
            UserLocalIcon(R.drawable.ic_hidden_user_icon)
        } else if (userWithPhoto != null && userWithPhoto.picture.url != null) {
            UserUrlIcon(userWithPhoto.picture.url!!)
        } else {
            UserLocalIcon(R.drawable.ic_default_user)
        }
    }

    /**
     * Returns null when no canvas has this id. When one matches, the !! throws if that canvas has
     * no author.
     */
    fun findCanvasAnnotation(id: String): ReplyAnnotationCanvasData? {
        val canvasAnnotation = mCanvasAnnotations.firstOrNull { it.id == id }
        return canvasAnnotation?.let { ReplyAnnotationCanvasData(it, canvasAnnotation.author!!) }
    }

    /**
     * Emits in a launched coroutine so that callers, including network callbacks, do not need to
     * suspend.
     */
    fun sendUiEvent(event: UiEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    fun setupInitialState(thread: Thread) {
        val previews = arrayListOf<AnnotationPreviewModel>()
        val drawAnnotations = arrayListOf<DrawAnnotation>()
        // Reset first, so reply lookups see only this thread's canvases.
        mCanvasAnnotations = arrayListOf()
        for (annotation in thread.threadContentVideo.annotations.items) {
            // The two checks are separate ifs, so one annotation is tested against both types
            // independently.
            if (annotation is DrawAnnotation) {
                drawAnnotations.add(annotation)
            }
            if (annotation is CanvasAnnotation) {
                mCanvasAnnotations.add(annotation)
            }
        }
        // Callouts come first so that a canvas gets its preview from its callout
        for (annotation in drawAnnotations) {
            if (annotation is CalloutAnnotation) {
                val canvasAnnotation = mCanvasAnnotations.firstOrNull { it.id == annotation.canvasId }
                if (canvasAnnotation != null) {
                    previews.add(createPreviewModel(annotation, canvasAnnotation, thread))
                }
            }
        }
        // Callouts without a matching canvas are skipped in the pass above. Here the other draw
        // annotations fill in canvases that still have no preview.
        for (annotation in drawAnnotations) {
            if (annotation !is CalloutAnnotation) {
                val canvasAnnotation = mCanvasAnnotations.firstOrNull { it.id == annotation.canvasId }
                if (canvasAnnotation != null) {
                    // Keeps one preview per canvas. For example, a canvas with one callout and two
                    // shapes yields a single preview built from the callout, and a canvas with
                    // only two shapes yields a preview from the first shape.
                    if (previews.any { it.canvasId == annotation.canvasId }) continue
                    previews.add(createPreviewModel(annotation, canvasAnnotation, thread))
                }
            }
        }
        // Newest first by creation value.
        previews.sortByDescending { it.created }
        // Only the list is replaced, and the changeHash is carried over from the old state.
        _uiState.update { old ->
            old.copy(annotations = previews)
        }
    }

    /**
     * Refetches the canvas so the opened list uses fresh counts. On success
     * openAnnotationRepliesList hides the loading indicator after the first page arrives. A failed
     * refetch hides it through onFailure.
     */
    fun updateAndOpenAnnotationRepliesList(
        annotationPreview: AnnotationPreviewModel,
        hli: ThreadPresenter.HideLoadingInterface?
    ) {
        viewModelScope.launch {
            fetchUpdatedAnnotationPreviewModelData({ canvasAnnotation ->
                openAnnotationRepliesList(annotationPreview, canvasAnnotation, hli)
            }, this@ThreadAnnotationsViewModel, annotationPreview, { hli?.hideLoading() })
        }
    }

    /**
     * Hides the loading indicator right after the next-page request is started, not after that
     * page arrives.
     */
    fun updateAndLoadMoreAnnotationReplies(
        annotationPreview: AnnotationPreviewModel,
        hli: ThreadPresenter.HideLoadingInterface?
    ) {
        viewModelScope.launch {
            fetchUpdatedAnnotationPreviewModelData({
                loadMoreAnnotationReplies(annotationPreview)
                hli?.hideLoading()
            }, this@ThreadAnnotationsViewModel, annotationPreview, { hli?.hideLoading() })
        }
    }

    /**
     * Acts only when the server reports zero replies, collapsing the row to an empty list. A 404
     * still removes the row and shows the deleted dialog through the shared handler.
     */
    fun checkAnnotationValidityForAnnotationClickCallback(annotationPreview: AnnotationPreviewModel) {
        viewModelScope.launch {
            fetchUpdatedAnnotationPreviewModelData({ canvasAnnotation ->
                if (canvasAnnotation.replyCount == 0) {
                    updateAnnotationAfterAllRepliesRemoved(annotationPreview, canvasAnnotation)
                }
            }, this@ThreadAnnotationsViewModel, annotationPreview)
        }
    }

    fun checkAnnotationValidityForAnnotationReplyItemClickedCallback(
        annotationPreviewId: String,
        annotationReplyId: String,
        time: Double
    ) {
        viewModelScope.launch {
            // Looks the row up by canvas id instead of equality, so the current stored row is used
            // even if it has changed since the click.
            val index = uiState.value.annotations.indexOfFirst { it.canvasId == annotationPreviewId }
            if (index < 0) return@launch
            val model = uiState.value.annotations[index]
            fetchUpdatedAnnotationPreviewModelData({ canvasAnnotation ->
                // The replies are fetched again (AnnotationRepliesLoader); the reply opens only when
                // its id is still among them, else the row drops it (AnnotationReplyLoadCallback).
                AnnotationRepliesLoader(this@ThreadAnnotationsViewModel, annotationPreviewId, model, annotationReplyId, time)
                    .invoke(canvasAnnotation)
            }, this@ThreadAnnotationsViewModel, model)
        }
    }

    fun checkValidityOfAnnotationReplyItem(
        annotationId: String,
        onResult: (response: AnnotationReplyResponse) -> Unit,
        replyCount: Int = 0
    ) {
        // Errors only produce a message, and onResult runs only when a body was received.
        val networkResultHandler = object : NetworkResultHandler<Void, AnnotationReplyResponse, RetrofitException> {
            var response: AnnotationReplyResponse? = null

            override fun onNext(result: AnnotationReplyResponse?): Void? {
                response = result
                return null
            }

            override fun onError(e: RetrofitException?): Void? {
                showNetworkError(this@ThreadAnnotationsViewModel, e)
                return null
            }

            override fun onSuccess(): Void? {
                response?.let { onResult(it) }
                return null
            }
        }
        // A new pager is used here, so the cached pager for this canvas keeps its place for
        // loadMoreAnnotationReplies. More than ten visible replies come in one request sized to the count.
        val pager = createReplyPager(annotationId)
        if (replyCount > 10) pager.getFirstWithCustomMax(replyCount, networkResultHandler) else pager.getFirst(networkResultHandler)
    }

    /**
     * On failure the caller's callback runs before the error message is sent. The default does
     * nothing.
     */
    private fun fetchPagerFirst(
        pager: ThreadAnnotationReplyPager,
        onFailure: () -> Unit = {},
        onResult: (response: AnnotationReplyResponse) -> Unit
    ) {
        val handler = object : NetworkResultHandler<Void, AnnotationReplyResponse, RetrofitException> {
            var response: AnnotationReplyResponse? = null

            override fun onNext(result: AnnotationReplyResponse?): Void? {
                response = result
                return null
            }

            override fun onError(e: RetrofitException?): Void? {
                onFailure()
                showNetworkError(this@ThreadAnnotationsViewModel, e)
                return null
            }

            override fun onSuccess(): Void? {
                response?.let { onResult(it) }
                return null
            }
        }
        pager.getFirst(handler)
    }

    /**
     * Asks the pager for its next page, so the result depends on the pages this pager has already
     * returned. Failures only show a message.
     */
    private fun fetchPagerNext(
        pager: ThreadAnnotationReplyPager,
        onResult: (response: AnnotationReplyResponse) -> Unit
    ) {
        val handler = object : NetworkResultHandler<Void, AnnotationReplyResponse, RetrofitException> {
            var response: AnnotationReplyResponse? = null

            override fun onNext(result: AnnotationReplyResponse?): Void? {
                response = result
                return null
            }

            override fun onError(e: RetrofitException?): Void? {
                showNetworkError(this@ThreadAnnotationsViewModel, e)
                return null
            }

            override fun onSuccess(): Void? {
                response?.let { onResult(it) }
                return null
            }
        }
        pager.getNext(handler)
    }

    /**
     * The default index is computed from the current state at call time by equality, and callers
     * may pass their own. The row becomes the passed model with fresh counts from the canvas
     * annotation, expanded, and with the first page as its only items.
     */
    fun openAnnotationRepliesList(
        annotationPreview: AnnotationPreviewModel,
        canvasAnnotation: CanvasAnnotation,
        hli: ThreadPresenter.HideLoadingInterface?,
        index: Int = uiState.value.annotations.indexOfFirst { it == annotationPreview }
    ) {
        val item = annotationPreview
        // A negative index means the model is no longer in the list, so nothing is fetched.
        if (index < 0) return
        // Reuses the canvas's cached pager, or creates and caches one, so later load-more calls
        // page from the same object.
        var pager = mAnnotationReplyPagers[item.canvasId]
        if (pager == null) {
            pager = createReplyPager(item.canvasId)
            mAnnotationReplyPagers[item.canvasId] = pager
        }
        viewModelScope.launch {
            fetchPagerFirst(pager!!, { hli?.hideLoading() }) { response ->
                _uiState.update { old ->
                    old.annotations[index] = item.copy(
                        replyCount = canvasAnnotation.replyCount,
                        visibleReplyCount = canvasAnnotation.visibleReplyCount,
                        isReplyListPublic = canvasAnnotation.replyVisibility == "Public",
                        isReplyListExpanded = true,
                        items = buildReplyPreviews(response.items)
                    )
                    val new = arrayListOf<AnnotationPreviewModel>()
                    new.addAll(old.annotations)
                    old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
                }
                hli?.hideLoading()
            }
        }
    }

    /**
     * Appends the pager's next page to the row's current items, skipping replies whose id is
     * already present. For example, current items r1, r2 and a page of r2, r3 give r1, r2, r3.
     */
    fun loadMoreAnnotationReplies(
        annotationPreview: AnnotationPreviewModel,
        index: Int = uiState.value.annotations.indexOfFirst { it == annotationPreview }
    ) {
        val item = annotationPreview
        if (index < 0) return
        var pager = mAnnotationReplyPagers[item.canvasId]
        if (pager == null) {
            pager = createReplyPager(item.canvasId)
            mAnnotationReplyPagers[item.canvasId] = pager
        }
        viewModelScope.launch {
            fetchPagerNext(pager!!) { response ->
                _uiState.update { old ->
                    val items = arrayListOf<AnnotationReplyPreviewModel>()
                    // Starts from the items in the current state, not from the passed model, so
                    // replies added since the model was taken are kept.
                    items.addAll(old.annotations[index].items)
                    items.addAll(
                        buildReplyPreviews(response.items.filter { model ->
                            items.indexOfFirst { it.id == model.id } < 0
                        })
                    )
                    // All other fields come from the passed model, only the items are merged.
                    old.annotations[index] = item.copy(items = items)
                    val new = arrayListOf<AnnotationPreviewModel>()
                    new.addAll(old.annotations)
                    old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
                }
            }
        }
    }

    /**
     * Empties the reply items and clears both loading flags. Other fields, including
     * isReplyListExpanded, come from the passed model, and the cached pager is kept.
     */
    fun closeAnnotationRepliesList(
        annotationPreview: AnnotationPreviewModel,
        index: Int = uiState.value.annotations.indexOfFirst { it == annotationPreview }
    ) {
        val item = annotationPreview
        if (index < 0) return
        viewModelScope.launch {
            _uiState.update { old ->
                old.annotations[index] = item.copy(
                    isLoadingMore = false,
                    isLoading = false,
                    items = buildReplyPreviews(arrayListOf())
                )
                val new = arrayListOf<AnnotationPreviewModel>()
                new.addAll(old.annotations)
                old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
            }
        }
    }

    /**
     * Removes one reply from the row's current items by id. The reply id is expected to be among
     * them.
     */
    fun updateAnnotationAfterOneReplyRemoved(
        annotationPreview: AnnotationPreviewModel,
        annotationReplyId: String,
        index: Int = uiState.value.annotations.indexOfFirst { it == annotationPreview }
    ) {
        val item = annotationPreview
        if (index < 0) return
        viewModelScope.launch {
            _uiState.update { old ->
                val items = arrayListOf<AnnotationReplyPreviewModel>()
                val annotations = old.annotations
                for (reply in annotations[index].items) {
                    items.add(reply)
                }
                val replyIndex = items.indexOfFirst { it.id == annotationReplyId }
                items.removeAt(replyIndex)
                // The visible count is derived from the passed model, for example 5 becomes 4,
                // while replyCount is left as it was and the row is marked loading.
                annotations[index] = item.copy(
                    visibleReplyCount = item.visibleReplyCount - 1,
                    isLoadingMore = false,
                    isLoading = true,
                    items = items
                )
                val new = arrayListOf<AnnotationPreviewModel>()
                new.addAll(annotations)
                old.copy(annotations = new, changeHash = IDGenerator.generateRandomId(4))
            }
        }
    }

}
