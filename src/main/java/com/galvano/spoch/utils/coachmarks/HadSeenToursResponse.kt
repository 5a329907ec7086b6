/*
 * Carries whether every tour was seen, plus the ids not yet seen.
 */
package com.galvano.spoch.utils.coachmarks

data class HadSeenToursResponse(
    val hadSeenAll: Boolean,
    val notSeen: List<CoachMarksIds>
)
