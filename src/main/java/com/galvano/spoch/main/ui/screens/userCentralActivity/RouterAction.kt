/*
 * Models the navigation requests a router can act on as a sealed set of variants, so a Kotlin
 * `when` over RouterAction can be exhaustive without an else branch. Most variants pair a user or
 * user-and-team context with the data their destination needs, but DisplayThreadError and
 * OpenNotificationList carry no context.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.response.getNotifications.Actor
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import java.util.Date

sealed class RouterAction() {

    data class DisplayAnnotationReply(
        val context: RouterActionUserTeamContext,
        val thread: Thread,
        val canvasAnnotation: CanvasAnnotation,
        val canvasOwner: User?,
    ) : RouterAction()

    /**
     * Takes only a user context, unlike the team-scoped variants, plus three invite strings.
     */
    data class DisplayInviteAcceptance(
        val context: RouterActionUserContext,
        val id: String,
        val token: String,
        val reseller: String,
    ) : RouterAction()

    data class DisplayPlaylist(
        val context: RouterActionUserTeamContext,
        val thread: Thread
    ) : RouterAction()


    data class DisplayResetPassword(
        val context: RouterActionUserTeamContext,
        val userId: String,
        val resetCode: String
    ) : RouterAction()

    data class DisplayTeamHome(
        val context: RouterActionUserTeamContext,
    ) : RouterAction()

    data class DisplayTeamSelector(
        val context: RouterActionUserContext,
    ) : RouterAction()

    /**
     * Same payload as DisplayPlaylist plus the clearBackState flag.
     */
    data class DisplayThread(
        val context: RouterActionUserTeamContext,
        val thread: Thread,
        val clearBackState: Boolean
    ) : RouterAction()

    /**
     * Declared as an object since it holds no data, so every use is one shared instance.
     */
    object DisplayThreadError : RouterAction()

    data class DisplayUserProfile(
        val context: RouterActionUserTeamContext,
        val actor: Actor
    ) : RouterAction()

    data class OpenInBrowser(
        val context: RouterActionUserContext,
        val url: String
    ) : RouterAction()

    /**
     * lastCheckNotification is nullable, so a handler must cope with no recorded check.
     */
    data class OpenNotificationList(
        val uploadPermission: Boolean,
        val lastCheckNotification: Date?
    ) : RouterAction()

}
