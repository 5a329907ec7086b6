/*
 * Holds the create-invitation screen state, keeping member and supporter counts as strings that
 * feed a summary line and capacity flags. The flags are computed once in init from constructor
 * values, and the summary on first read, so changed counts need a new copy.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.models

import com.galvano.spoch.main.domain.invitation.models.InvitationRole

data class CreateInvitationState(
    val roleNames: List<InvitationRole> = emptyList(),
    val currentMembers: String = "",
    val limitMembers: String = "",
    val currentSupporters: String = "",
    val limitSupporters: String = "",
    val isLoading: Boolean = true,
    val selectedRoleDisplayName: String? = null,
    val teamName: String? = null,
    val invitationUrl: String? = null,
) {
    /**
     * Body properties like this are left out of equals, hashCode, toString and copy.
     */
    val accentColor: Long = 0xFF007AFFL

    val summaryText: String by lazy {
        buildString {
            val memberStatus =
                if (currentMembers.isNotBlank() && limitMembers.isNotBlank()) {
                    "$currentMembers von $limitMembers Mitglieder"
                } else {
                    "Mitglieder"
                }
            // A limit of "0" means no supporter limit, so current "2" with limit "0" gives
            // "Supporter aktiv".
            val supporterStatus =
                if (currentSupporters.isNotBlank() && limitSupporters.isNotBlank() && limitSupporters != "0") {
                    "$currentSupporters von $limitSupporters Supporter"
                } else {
                    "Supporter"
                }

            append("$memberStatus aktiv")
            append(" | ")
            append("$supporterStatus aktiv")
        }
    }

    val hasCapacity: Boolean

    /**
     * Must stay above init, which reads it, since body initialisers run in order.
     */
    val hasSupporterLimit: Boolean =
        limitSupporters != "0" && limitSupporters.isNotBlank()

    val isAtCapacity: Boolean

    init {
        // toInt throws NumberFormatException for non-blank text that is not an integer.
        val hasMemberCapacity =
            currentMembers.isNotBlank() && limitMembers.isNotBlank() &&
                currentMembers.toInt() < limitMembers.toInt()
        val hasSupporterCapacity =
            currentSupporters.isNotBlank() && limitSupporters.isNotBlank() &&
                (!hasSupporterLimit || currentSupporters.toInt() < limitSupporters.toInt())

        hasCapacity = hasMemberCapacity || hasSupporterCapacity
        // Example: members 10 of 10 with supporters 1 of 5 gives both hasCapacity and isAtCapacity
        // true.
        isAtCapacity = !hasMemberCapacity || (!hasSupporterCapacity && hasSupporterLimit)
    }
}
