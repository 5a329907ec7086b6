/*
 * Builds one shared GsonFireBuilder that teaches Gson to turn polymorphic JSON into concrete model
 * classes, and to clean up or cache some models right after they are parsed. Type selectors read
 * each object's "type" string through typeOf and pick a subclass for annotations, geometries,
 * reply items, charts, thread content, actions, tags, preview items and revision content.
 * Post-processors then run on the finished objects. They check annotation and time-frame keys,
 * merge callouts per canvas, type revision content, cache users and teams, fill group-tag names
 * and drop HEVC playbacks. getFireBuilder creates all this lazily, once.
 */
package com.galvano.spoch.main.core

import com.galvano.spoch.models.videos.annotations.editreply.TextReplyItem
import com.galvano.spoch.models.videos.annotations.editreply.PolygonGeometry
import com.galvano.spoch.models.videos.annotations.editreply.PolyLineGeometry
import com.galvano.spoch.models.videos.annotations.editreply.PointGeometry
import com.galvano.spoch.models.videos.annotations.editreply.LineGeometry
import com.galvano.spoch.models.videos.annotations.editreply.GeometryType
import com.galvano.spoch.models.videos.annotations.editreply.EllipseGeometry
import com.galvano.spoch.models.videos.annotations.editreply.DrawReplyItem
import com.galvano.spoch.models.videos.annotations.editreply.CircleGeometry
import com.galvano.spoch.models.videos.annotations.editreply.BoxGeometry
import com.galvano.spoch.models.videos.annotations.editreply.BezierCurveGeometry
import com.galvano.spoch.models.videos.annotations.editreply.AnnotationReplyItemType
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation
import com.galvano.spoch.models.videos.annotations.TeamUserTagAnnotation
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation
import com.galvano.spoch.models.videos.annotations.PolygonAnnotation
import com.galvano.spoch.models.videos.annotations.PolyLineAnnotation
import com.galvano.spoch.models.videos.annotations.PointAnnotation
import com.galvano.spoch.models.videos.annotations.LineAnnotation
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation
import com.galvano.spoch.models.videos.annotations.CircleAnnotation
import com.galvano.spoch.models.videos.annotations.BoxAnnotation
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation
import com.galvano.spoch.models.videos.PlaybackPauseAction
import com.galvano.spoch.models.threads.previewitems.ItemType
import com.galvano.spoch.models.threads.previewitems.CommentPreviewType
import com.galvano.spoch.models.threads.previewitems.AnnotationPreviewType
import com.galvano.spoch.models.threads.ThreadContentVideo
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.threads.ThreadContentShare
import com.galvano.spoch.models.threads.ThreadContentPlaylist
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.models.tags.refactor.TeamUserTag
import com.galvano.spoch.models.tags.refactor.TeamTag
import com.galvano.spoch.models.tags.refactor.TagType
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.UserChartResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TeamChartResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.GroupChartResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.CanvasOwnerChartResource
import io.gsonfire.TypeSelector
import com.google.api.client.repackaged.com.google.common.base.Strings
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.galvano.spoch.applications.singletons.TagInfoManager
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResource
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentLiveTagResource
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentResource
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentResourceWildcard
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentType
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentVideoResource
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionResource
import com.galvano.spoch.models.media.Playbacks
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.threads.Content
import com.galvano.spoch.models.threads.previewitems.Item
import com.galvano.spoch.models.videos.Action
import com.galvano.spoch.models.videos.TimeFrame
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationType
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.DrawAnnotation
import com.galvano.spoch.models.videos.annotations.editreply.AnnotationReplyItem
import com.galvano.spoch.models.videos.annotations.editreply.Geometry
import io.gsonfire.GsonFireBuilder
import io.gsonfire.PostProcessor
import java.util.stream.Collectors

/**
 * This class is just to ease the read & write of JSON properties & data classes
 */
class GSonDataTypesParser {

    companion object {

        @Volatile
        private var fireBuilder: GsonFireBuilder?  = null

        @JvmStatic
        fun getFireBuilder() : GsonFireBuilder {
            // Double-checked locking: the unlocked check skips synchronization once the builder
            // exists, and the second check inside the lock stops two racing threads from both
            // running createFireBuilder. Every caller gets the same instance, so anything
            // registered on it later applies to all of them.
            if (fireBuilder == null) {
                synchronized(GSonDataTypesParser::class.java) {
                    if (fireBuilder == null) {
                        fireBuilder = createFireBuilder()
                    }
                }
            }

            return fireBuilder!!
        }

        /**
         * The "type" string of a JSON object, or null when there is none.
         */
        private fun typeOf(element: JsonElement): String? {
            // Yields null for arrays, primitives and JSON null, for objects without a "type"
            // member, and when "type" is itself an object, array or JSON null; a numeric type
            // comes back in string form, so 3 becomes "3".
            val type = if (element.isJsonObject) element.asJsonObject.get("type") else null
            return if (type != null && type.isJsonPrimitive) type.asString else null
        }

        private fun createFireBuilder() : GsonFireBuilder {
            val builder = GsonFireBuilder()

            // Each registerTypeSelector lets gson-fire choose a concrete subclass whenever the
            // given base type is deserialized.
            // The "type" value picks the class; an unknown type (null) keeps the declared base class.
            builder.registerTypeSelector(Annotation::class.java, TypeSelector { element ->
                when (typeOf(element)) {
                    // Each branch compares against the enum's value string, so matching is exact
                    // and case-sensitive. Callout must resolve to CalloutAnnotation here, or the
                    // Annotations post-processor below never sees callouts to merge.
                    AnnotationType.Line.value -> LineAnnotation::class.java
                    AnnotationType.Circle.value -> CircleAnnotation::class.java
                    AnnotationType.Point.value -> PointAnnotation::class.java
                    AnnotationType.Box.value -> BoxAnnotation::class.java
                    AnnotationType.Callout.value -> CalloutAnnotation::class.java
                    AnnotationType.Polyline.value -> PolyLineAnnotation::class.java
                    AnnotationType.Ellipse.value -> EllipseAnnotation::class.java
                    AnnotationType.Polygon.value -> PolygonAnnotation::class.java
                    AnnotationType.BezierCurve.value -> BezierCurveAnnotation::class.java
                    AnnotationType.GroupTag.value -> GroupTagAnnotation::class.java
                    AnnotationType.TeamTag.value -> TeamTagAnnotation::class.java
                    AnnotationType.UserTag.value -> UserTagAnnotation::class.java
                    AnnotationType.TeamUserTag.value -> TeamUserTagAnnotation::class.java
                    AnnotationType.Canvas.value -> CanvasAnnotation::class.java
                    else -> null
                }
            })
            // Same value-string matching as for annotations, over the eight drawable shapes only;
            // there are no callout, tag or canvas kinds here.
            builder.registerTypeSelector(Geometry::class.java, TypeSelector { element ->
                when (typeOf(element)) {
                    GeometryType.Line.value -> LineGeometry::class.java
                    GeometryType.Circle.value -> CircleGeometry::class.java
                    GeometryType.Point.value -> PointGeometry::class.java
                    GeometryType.Box.value -> BoxGeometry::class.java
                    GeometryType.Polyline.value -> PolyLineGeometry::class.java
                    GeometryType.Ellipse.value -> EllipseGeometry::class.java
                    GeometryType.Polygon.value -> PolygonGeometry::class.java
                    GeometryType.BezierCurve.value -> BezierCurveGeometry::class.java
                    else -> null
                }
            })
            builder.registerTypeSelector(AnnotationReplyItem::class.java, TypeSelector { element ->
                when (typeOf(element)) {
                    AnnotationReplyItemType.Drawing.value -> DrawReplyItem::class.java
                    AnnotationReplyItemType.Text.value -> TextReplyItem::class.java
                    else -> null
                }
            })
            // Chart kinds match on the enum's text property, not on value as the selectors above
            // do.
            builder.registerTypeSelector(ChartResource::class.java, TypeSelector { element ->
                when (typeOf(element)) {
                    TagAnalysisResourceType.GroupTag.text -> GroupChartResource::class.java
                    TagAnalysisResourceType.User.text -> UserChartResource::class.java
                    TagAnalysisResourceType.Team.text -> TeamChartResource::class.java
                    TagAnalysisResourceType.CanvasOwner.text -> CanvasOwnerChartResource::class.java
                    else -> null
                }
            })
            builder.registerTypeSelector(Content::class.java, TypeSelector { element ->
                when (typeOf(element)) {
                    // Content and Item kinds compare against the enum's toString() result, so the
                    // way those enums render as strings decides which JSON is recognized.
                    ThreadContentType.Video.toString() -> ThreadContentVideo::class.java
                    ThreadContentType.Playlist.toString() -> ThreadContentPlaylist::class.java
                    ThreadContentType.Share.toString() -> ThreadContentShare::class.java
                    else -> null
                }
            })
            // Only the one playback type is recognized; every other Action stays the base class.
            builder.registerTypeSelector(Action::class.java, TypeSelector { element ->
                if (typeOf(element) == Action.TYPE_PLAYBACK_ACTION) PlaybackPauseAction::class.java else null
            })
            // Tags come as "GroupTag" from the API and as the TagType name ("Group") from local caches.
            builder.registerTypeSelector(TagBase::class.java, TypeSelector { element ->
                when (typeOf(element)?.removeSuffix("Tag")) {
                    TagType.Group.name -> GroupTag::class.java
                    TagType.User.name -> UserTag::class.java
                    TagType.Team.name -> TeamTag::class.java
                    TagType.TeamUser.name -> TeamUserTag::class.java
                    else -> null
                }
            })
            builder.registerTypeSelector(Item::class.java, TypeSelector { element ->
                when (typeOf(element)) {
                    ItemType.Comment.toString() -> CommentPreviewType::class.java
                    ItemType.Annotation.toString() -> AnnotationPreviewType::class.java
                    else -> null
                }
            })
            // Revision content comes in one shape; the post-processor below turns it into the typed resource.
            builder.registerTypeSelector(ThreadRevisionContentResource::class.java, TypeSelector { _ ->
                ThreadRevisionContentResourceWildcard::class.java
            })

            // The casts below rely on the selector above: content is always parsed as
            // ThreadRevisionContentResourceWildcard, which carries the fields that any content
            // type may need. This runs after the whole ThreadRevisionResource, content included,
            // is parsed, and it chooses the typed resource by contentType.
            builder.registerPostProcessor(ThreadRevisionResource::class.java, object : PostProcessor<ThreadRevisionResource> {
                override fun postDeserialize(
                    result: ThreadRevisionResource,
                    src: JsonElement,
                    gson: Gson
                ) {
                    // Replace the wildcard content with the resource for its content type
                    when(result.contentType) {
                        ThreadRevisionContentType.Video -> {
                            val temp = result.content as ThreadRevisionContentResourceWildcard
                            // Video content needs tags, viewInfo and recorded. A null in any of
                            // them makes !! throw NullPointerException and fails the parse;
                            // annotations is passed on as it is.
                            result.content = ThreadRevisionContentVideoResource(temp.annotations, temp.tags!!, temp.viewInfo!!, temp.recorded!!)
                        }
                        ThreadRevisionContentType.Playlist -> {
                            throw NotImplementedError()
                        }
                        ThreadRevisionContentType.LiveTag -> {
                            val temp = result.content as ThreadRevisionContentResourceWildcard
                            // LiveTag content needs only annotations and a non-null gameDate.
                            result.content = ThreadRevisionContentLiveTagResource(temp.annotations, temp.gameDate!!)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                override fun postSerialize(
                    result: JsonElement,
                    src: ThreadRevisionResource,
                    gson: Gson
                ) {

                }
            })

            // Marks annotations whose raw JSON keys don't fit the model's declared key sets. It
            // only ever clears the flag and never sets it back to true, and models with no
            // required keys skip the check.
            builder.registerPostProcessor(Annotation::class.java, object : PostProcessor<Annotation> {
                override fun postDeserialize(result: Annotation, src: JsonElement, gson: Gson) {
                    if (!result.getValidModelRequiredProperties().isEmpty()) {
                        // Copied into a separate set so that the removeAll below works on the copy
                        // and not on the JsonObject's own key view.
                        val jsonKeys = src.asJsonObject.keySet().stream().collect(Collectors.toSet())

                        // For example, required keys {"type","id"} against JSON keys
                        // {"type","color"} are invalid because "id" is missing.
                        if (!jsonKeys.containsAll(result.getValidModelRequiredProperties())) {
                            result.setAreRawDataKeysValid(false)
                        } else {
                            jsonKeys.removeAll(result.getValidModelRequiredProperties())

                            // Leftover keys are accepted when none remain or when the model
                            // declares no optional keys; otherwise each leftover must be optional.
                            // For example, required {"type","id"}, optional {"color"} and keys
                            // {"type","id","color","width"} leave {"color","width"}, and "width"
                            // makes the annotation invalid.
                            if (!jsonKeys.isEmpty() &&
                                !result.getValidModelOptionalProperties().isEmpty() &&
                                !result.getValidModelOptionalProperties().containsAll(jsonKeys)
                            ) {
                                result.setAreRawDataKeysValid(false)
                            }
                        }
                    }
                }

                override fun postSerialize(result: JsonElement, src: Annotation, gson: Gson) {
                }
            })

            // Reshapes the parsed list in two passes. The first rebuilds it with callouts reduced
            // to one per canvas, and the second strips unknown types and invalid drawings.
            builder.registerPostProcessor(Annotations::class.java, object : PostProcessor<Annotations> {
                override fun postDeserialize(result: Annotations, src: JsonElement, gson: Gson) {
                    // Image callout merged.
                    val items = result.getItems()
                    val all = ArrayList<Annotation?>()
                    val canvasList = ArrayList<Annotation?>()
                    val calloutList = ArrayList<CalloutAnnotation>()
                    // Non-callout items keep their original order; callouts are held back and
                    // appended after them, so callouts always end up at the tail of the list.
                    for (item in items) {
                        if (item is CalloutAnnotation) {
                            calloutList.add(item)
                            continue
                        }

                        if (item is CanvasAnnotation) {
                            canvasList.add(item)
                        }

                        all.add(item)
                    }

                    val singleList = ArrayList<CalloutAnnotation>()
                    for (item in calloutList) {
                        var position = -1

                        // Linear search over the callouts kept so far, grouping by canvasId
                        // equality; callouts with a null canvasId therefore form one group of
                        // their own.
                        for (j in singleList.indices) {
                            val singleItem = singleList[j]

                            if (singleItem.canvasId == item.canvasId) {
                                position = j
                                break
                            }
                        }

                        if (position < 0) {
                            singleList.add(item)
                        } else {
                            val singleItem = singleList[position]

                            // Keep the earliest callout of each canvas
                            if (!singleItem.created!!.before(item.created)) {
                                singleList.removeAt(position)
                                // The replacement moves to the end, so merged callouts end up
                                // ordered by when each canvas last changed its winner, not by
                                // first appearance.
                                singleList.add(item)
                            }
                        }
                    }

                    all.addAll(singleList)

                    result.setItems(all)

                    // The second pass removes through the iterator, so the list that getItems
                    // returns must support removal.
                    val iterator = result.getItems().iterator()

                    while (iterator.hasNext()) {
                        val item = iterator.next()

                        // A null or empty type is kept, and a non-empty type that AnnotationType
                        // does not contain is dropped. A DrawAnnotation whose isValid is false is
                        // also dropped, while invalid annotations of other kinds stay.
                        if (!Strings.isNullOrEmpty(item.type) && !AnnotationType.contains(item.type)) {
                            iterator.remove()
                        } else if (!item.isValid  && item is DrawAnnotation) {
                            iterator.remove()
                        }
                    }
                }

                override fun postSerialize(result: JsonElement, src: Annotations, gson: Gson) {

                }
            })

            // Same key check as for Annotation, but the outcome is recorded through
            // setAreRawModelPropertiesValid.
            builder.registerPostProcessor(TimeFrame::class.java, object : PostProcessor<TimeFrame> {
                override fun postDeserialize(result: TimeFrame, src: JsonElement, gson: Gson) {
                    if (!result.getValidModelRequiredProperties().isEmpty()) {
                        val jsonKeys = src.asJsonObject.keySet().stream().collect(Collectors.toSet())

                        if (!jsonKeys.containsAll(result.getValidModelRequiredProperties())) {
                            result.setAreRawModelPropertiesValid(false)
                        } else {
                            jsonKeys.removeAll(result.getValidModelRequiredProperties())

                            if (!jsonKeys.isEmpty() &&
                                !result.getValidModelOptionalProperties().isEmpty() &&
                                !result.getValidModelOptionalProperties().containsAll(jsonKeys)
                            ) {
                                result.setAreRawModelPropertiesValid(false)
                            }
                        }
                    }
                }

                override fun postSerialize(result: JsonElement, src: TimeFrame, gson: Gson) {

                }
            })

            // Runs on every parsed User, so parsing fills TagInfoManager's user cache as a side
            // effect. The first instance seen for an id stays cached, and later ones only supply a
            // name when the cached name is null or empty. The parsed result itself is left
            // unchanged.
            builder.registerPostProcessor(User::class.java, object : PostProcessor<User> {
                override fun postDeserialize(result: User, src: JsonElement, gson: Gson) {
                    // Cache the user, or fill in the missing name of the cached one
                    val manager = TagInfoManager.getInstance()
                    val unit = manager.tagInfoProvider
                    val user = unit.getUser(result.id)

                    if (user == null) {
                        unit.putUser(result.id, result)
                    } else if (Strings.isNullOrEmpty(user.name)) {
                        user.name = result.name
                    }
                }

                override fun postSerialize(result: JsonElement, src: User, gson: Gson) {
                }
            })

            // Teams are cached by id on first sight only; later copies never replace or update the
            // cached team.
            builder.registerPostProcessor(TeamResource::class.java, object : PostProcessor<TeamResource> {
                override fun postDeserialize(result: TeamResource, src: JsonElement, gson: Gson) {
                    val manager = TagInfoManager.getInstance()
                    val unit = manager.tagInfoProvider
                    val team = unit.getTeam(result.id)
                    if (team == null) unit.putTeam(result.id, result)
                }

                override fun postSerialize(result: JsonElement, src: TeamResource, gson: Gson) {
                }
            })

            builder.registerPostProcessor(GroupTag::class.java, object : PostProcessor<GroupTag> {
                override fun postDeserialize(result: GroupTag, src: JsonElement, gson: Gson) {
                    // Falls back to text only when name is null or empty and text is non-null; a
                    // non-empty name is never overwritten.
                    if ((result.name == null || Strings.isNullOrEmpty(result.name)) && result.text != null) {
                        result.name = result.text
                    }
                }

                override fun postSerialize(result: JsonElement, src: GroupTag, gson: Gson) {
                }
            })

            builder.registerPostProcessor(Playbacks::class.java, object : PostProcessor<Playbacks> {
                override fun postDeserialize(result: Playbacks, src: JsonElement, gson: Gson) {
                    // Removes in place, so items must be a mutable list; if every playback is
                    // HEVC, the list ends up empty.
                    val iterator = result.items.iterator()

                    // Drop HEVC (h265) streams
                    while (iterator.hasNext()) {
                        val playback = iterator.next()

                        // Compares ignoring case, so "HEVC" and "Hevc" are removed; any other
                        // codec string stays.
                        if (playback.videoCodec.compareTo("hevc", ignoreCase = true) == 0) {
                            iterator.remove()
                        }
                    }
                }

                override fun postSerialize(result: JsonElement, src: Playbacks, gson: Gson) {
                }
            })

            return builder
        }
    }
}
