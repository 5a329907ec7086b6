/*
 * Converts a possibly null list of tags into request body parameter objects, in input order. Each
 * tag is matched by its type string against a TagType value's string form, then cast to the
 * matching subclass whose ids fill the parameter object; tags matching no branch are dropped.
 */
package com.galvano.spoch.main.utils.conversions

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.TagParams
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.GroupTagParams
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.TeamTagParams
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.TeamUserTagParams
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.UserTagParams
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.TagType
import com.galvano.spoch.models.tags.refactor.TeamTag
import com.galvano.spoch.models.tags.refactor.TeamUserTag
import com.galvano.spoch.models.tags.refactor.UserTag

fun List<TagBase>?.toTagParams(): ArrayList<TagParams> {
    val tagParams = ArrayList<TagParams>()
    // A null or empty list returns an empty list rather than throwing.
    if (this != null && isNotEmpty()) {
        forEach { tag ->
            when {
                // If the type string and the runtime class disagree, the cast throws
                // ClassCastException; a null id throws NullPointerException.
                tag.type == TagType.TeamUser.toString() -> {
                    tagParams.add(
                        TeamUserTagParams(
                            (tag as TeamUserTag).teamId!!,
                            tag.userId!!
                        )
                    )
                }

                tag.type == TagType.User.toString() -> {
                    tagParams.add(
                        UserTagParams(
                            (tag as UserTag).userId!!
                        )
                    )
                }

                // The second value prefers name, then text, e.g. name "" and text "ops" gives
                // "ops"; when both are null or empty it falls back to name, which throws if null.
                tag.type == TagType.Group.toString() -> {
                    tagParams.add(
                        GroupTagParams(
                            (tag as GroupTag).groupName!!,
                            if (tag.name.isNullOrEmpty().not()) tag.name!!
                            else if (tag.text.isNullOrEmpty().not()) (tag.text)!!
                            else tag.name!!
                        )
                    )
                }

                tag.type == TagType.Team.toString() -> {
                    tagParams.add(
                        TeamTagParams(
                            (tag as TeamTag).teamId!!
                        )
                    )
                }
            }
        }
    }
    return tagParams
}
