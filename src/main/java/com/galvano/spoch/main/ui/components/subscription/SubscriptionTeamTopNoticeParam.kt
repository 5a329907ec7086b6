/*
 * Bundles the banner's text with the action run on tap.
 */
package com.galvano.spoch.main.ui.components.subscription

data class SubscriptionTeamTopNoticeParam(
    val message: String,
    val onClick: () -> Unit
)
