/*
 * Derives video editor state from a thread's video content and from fragment arguments, and uses
 * it to drive playback and annotation replies. A caller typically builds VideoEditorParams with
 * paramsFromBundle and then fills it from a loaded thread with populateParams, which must run
 * before anything reads originalAnnotations or duration. The filter conditions stored in the
 * params are then compared against the thread's annotations to find the earliest matching start
 * time and a canvas creator. Annotation start times are snapped to whole frames through
 * TimeDigitizer, so keys and results line up with frame boundaries. Playback entries from every
 * view are flattened into one list of sources.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyFragment
import com.galvano.spoch.models.adapter.AnnotationAdapterItem
import com.galvano.spoch.models.adapter.CreatorWrapper
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.View
import com.galvano.spoch.models.videos.ViewInfo
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationType
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation
import com.galvano.spoch.models.videos.annotations.TeamUserTagAnnotation
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation
import com.galvano.spoch.utils.videos.callback.EditActionMode
import kotlin.math.roundToLong

fun findFirstMatchingStart(
    params: VideoEditorParams,
    timeDigitizer: TimeDigitizer,
    thread: Thread?
): Long? {
    // Returns null when there are no filters or the thread has no annotation items, but 0 when
    // items exist and none match.
    val filters = params.filterConditions ?: return null
    if (filters.isEmpty()) return null
    thread?.threadContentVideo?.annotations?.items?.let { items ->
        val times = mutableListOf<Double>()
        items.forEach { annotation ->
            filters.forEach { item ->
                val matches = when (annotation) {
                    is TeamUserTagAnnotation -> !item.isCanvas && annotation.userId == item.user?.id && annotation.teamId == item.teamId
                    is UserTagAnnotation -> !item.isCanvas && annotation.userId == item.user?.id
                    is CanvasAnnotation -> item.isCanvas && annotation.createdByUser == item.user?.id
                    is GroupTagAnnotation -> annotation.name == item.text
                    is TeamTagAnnotation -> annotation.teamId == item.teamId
                    else -> false
                }

                if (matches) {
                    // Throws if a matching annotation has no start time.
                    times.add(annotation.lifeTime.start!!)
                }
            }
        }
        if (times.isEmpty())
            return 0L
        // Sorting and taking the first gives the minimum, e.g. starts 12.4 and 3.1 give 3.1, which
        // is converted to a frame and back to milliseconds.
        times.sort()
        return timeDigitizer.frameToMillis(timeDigitizer.toFrame(times.first()))
    }
    return null
}

fun populateParams(params: VideoEditorParams, thread: Thread) {
    val content = thread.threadContentVideo
    params.hasEditMode = thread.hasUpdateLink
    // Converts seconds to milliseconds with rounding, e.g. 12.3456 becomes 12346; a missing
    // duration gives 0.
    params.duration = thread.threadContentVideo?.duration?.let { (it * 1000).roundToLong() } ?: 0
    params.viewInfo = content.viewInfo
    params.taggedUsers = content.taggedUsers
    params.annotations = content.annotations
    // Builds a new list holding the same annotation objects, so later changes to the annotations
    // list do not change this snapshot.
    params.originalAnnotations =
        content.annotations?.items?.let { ArrayList<Annotation>(it) } ?: ArrayList()
}


fun mapCanvasFlagsByTime(
    timeDigitizer: TimeDigitizer,
    annotations: List<Annotation>
): LinkedHashMap<Long, Boolean> {
    // Sizes the map so that all entries fit under the default 0.75 load factor without rehashing,
    // e.g. 30 annotations give 41, and never below 16.
    val capacity = ((annotations.size / 0.75f) + 1).toInt()
    val initialCapacity = Integer.max(capacity, 16)
    val map = LinkedHashMap<Long, Boolean>(initialCapacity)

    for (annotation in annotations) {
        val startTime = annotation.lifeTime.start!!
        // Annotations on the same frame share a key, so the last one sets the flag while the key
        // keeps its first insertion position.
        val timeKey = timeDigitizer.frameToMillis(timeDigitizer.toFrame(startTime))
        // The type string is matched case-insensitively against the canvas value.
        val isCanvas = annotation.type.equals(AnnotationType.Canvas.value, ignoreCase = true)
        map[timeKey] = isCanvas
    }

    return map
}


/**
 * Missing keys fall back to the Bundle defaults of 0, false or null.
 */
fun paramsFromBundle(args: Bundle): VideoEditorParams {
    val params = VideoEditorParams()
    params.startPosition = args.getLong("StartPosition")
    params.roomId = args.getString("room_id")
    params.threadId = args.getString("thread_id")
    params.hasEditMode = args.getBoolean("ARG_HAS_EDIT_MODE", false)
    params.isEditMode = args.getBoolean("ARG_IS_THREAD_EDIT_MODE")
    params.isEditThreadMode = args.getBoolean("ARG_IS_EDIT_THREAD_HEADER")
    // The duration is stored as an Int in the arguments and widened here.
    params.duration = args.getInt("ARG_DATA_DURATION").toLong()
    params.isCreateVideoCommentMode = args.getBoolean("ARG_IS_VIDEO_COMMENT", false)
    params.isCommentVideo = args.getBoolean("ARG_IS_CREATE_VIDEO_COMMEND_MODE", false)
    params.hasEditMode = args.getBoolean("ARG_HAS_EDIT_MODE", false)
    params.editMode = args.getSerializable("ARG_DATA_EDIT_MODE") as EditActionMode?
    params.viewInfo = args.getSerializable("ARG_DATA_VIEW_INFO") as ViewInfo?
    params.filterConditions = args.getSerializable("ARG_FILTERED_TAGS") as List<AnnotationAdapterItem>?
    params.filterCreator = args.getSerializable("ARG_FILTERED_CREATORS") as CreatorWrapper?
    params.annotationReplyCreatorWrapper = args.getSerializable("creator_wrapper") as CreatorWrapper?
    return params
}

/**
 * True only for a non-null thread with a link whose rel is exactly "update"; a null thread or null
 * links give false.
 */
val Thread?.hasUpdateLink: Boolean
    get() {
        this?.let {
            return it.links?.let { links ->
                for (link in links) {
                    if (link.rel == "update")
                        return true
                }
                false
            } ?: false
        }
        return false
    }


fun findCanvasCreatorWrapper(
    params: VideoEditorParams,
    thread: Thread?
): CreatorWrapper? {
    val filters = params.filterConditions ?: return null
    if (filters.isEmpty()) return null

    // Only the first canvas filter is considered, even if several are present.
    val canvas = filters.firstOrNull { it.isCanvas } ?: return null
    val authorId = canvas.user?.id

    val foundCreator = thread?.threadContentVideo?.annotations?.items
        ?.filterIsInstance<CanvasAnnotation>()
        ?.firstOrNull { it.createdByUser == authorId }

    return if (foundCreator != null) {
        CreatorWrapper(canvas.user, foundCreator, "")
    } else {
        null
    }
}

/**
 * Views without playbacks add nothing; any playback missing a required field throws.
 */
fun getVideoSources(thread: Thread): ArrayList<VideoSource> {
    val items: List<View> =
        thread.threadContentVideo.viewInfo?.views?.items ?: listOf()

    // Sources keep view order, and within each view the playback order.
    return items.map { viewsItem ->
        viewsItem.media.playbacks?.items?.map { playbackItem ->
            VideoSource(
                key = playbackItem.key!!.toInt(),
                type = playbackItem.type!!,
                videoCodec = playbackItem.videoCodec!!,
                url = playbackItem.url!!,
                width = playbackItem.width!!.toInt(),
                height = playbackItem.height!!.toInt(),
                duration = playbackItem.duration!!.toDouble(),
                fps = playbackItem.fps!!.toDouble(),
                frameCount = playbackItem.frameCount!!.toInt(),
                fileSize = playbackItem.fileSize,
            )
        } ?: listOf()
    }
        .flatten()
        .let {
            ArrayList(it)
        }
}


fun showAnnotationReply(
    creatorWrapper: CreatorWrapper,
    params: Bundle,
    supportFragmentManager: FragmentManager
) {
    // Writes into the caller's bundle, so these flags stay in it after the call.
    params.apply {
        putBoolean("ARG_IS_THREAD_EDIT_MODE", false)
        putBoolean("ARG_IS_THREAD_ANNOTATION_REPLY_MODE", true)
        putSerializable("creator_wrapper", creatorWrapper)
        putBoolean("ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT", true)
        putSerializable(
            "videoDestination",
            VideoDestination.REPLY
        )
    }
    val fragment = VideoAnnotationReplyFragment().apply {
        // The arguments are nested under the "bundle" key, so the reply fragment has to unwrap
        // them with VideoPlayerArguments.fromBundle.
        arguments = VideoPlayerArguments(params).toBundle()
    }
    supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_out_down,
            R.anim.slide_up,
            R.anim.slide_out_down
        )
        // Adding instead of replacing keeps the current fragment beneath, and the back stack entry
        // lets the back action remove the reply with its slide-out animation.
        add(R.id.fragmentContainerView, fragment, null)
        setReorderingAllowed(true)
        addToBackStack(VideoAnnotationReplyFragment::class.java.name)
        commit()
    }

}
