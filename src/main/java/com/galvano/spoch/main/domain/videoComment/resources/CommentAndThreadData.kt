/*
 * Immutable holder that keeps a comment together with its thread and user app setting, so both
 * travel as one value.
 */
package com.galvano.spoch.main.domain.videoComment.resources

import com.galvano.spoch.main.domain.aiSummary.ThreadAndUserAppSetting
import com.galvano.spoch.models.comment.Comment

data class CommentAndThreadData(
  val comment: Comment,
  val threadAndUserAppSetting: ThreadAndUserAppSetting
)
