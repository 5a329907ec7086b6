/*
 * Pairs a styled title with a styled description for explanation content.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.models

import androidx.compose.ui.text.AnnotatedString

data class InvitationExplanation(
    val title: AnnotatedString,
    val description: AnnotatedString,
)
