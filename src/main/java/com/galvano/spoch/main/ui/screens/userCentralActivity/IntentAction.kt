/*
 * Sealed set of destinations an opened intent can lead to, each carrying the ids it needs;
 * OpenedIntentParser builds Invitation, ResetPassword and Browser from deep links, ThreadDetails
 * from either source, and the rest only from notifications.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import com.galvano.spoch.models.response.getNotifications.Actor

sealed class IntentAction {
    class Invitation(val invitationId: String, val invitationToken: String, val reseller: String) : IntentAction() {
    }

    class ResetPassword(val userId: String, val resetCode: String) : IntentAction() {
    }
    class UserProfile(val actor: Actor, val teamId: String) : IntentAction() {

    }
    class ThreadDetails(val teamId: String, val roomId: String, val threadId: String) : IntentAction()
    class PlaylistDetails(val teamId: String, val roomId: String, val playlistId: String) : IntentAction()
    class AnnotationReply(val teamId: String, val roomId: String, val threadId: String, val canvasId: String) : IntentAction()
    class Browser(val url: String) : IntentAction()
    object OpenNotificationList : IntentAction()
}
