/*
 * Declares an object with no members in the subscription components package.
 */
package com.galvano.spoch.main.ui.components.subscription

object SubscriptionTeamTopNoticeContent
