/*
 * Turns the Intent that opened the activity into an IntentData, or null when nothing usable is
 * found. parse tries the notification path first: a NOTIFICATION_ID extra is looked up in the
 * current user's Realm, and the stored notification is mapped to an IntentAction through the
 * NotificationAction resolved for it. Only if that gives null is the DEEP_LINK_URL extra matched
 * against known URL shapes, filled into a HyperLinkData subtype and mapped to an action. Most
 * parse failures end in null; the non-null checks and the explicit throws are the exceptions.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import android.content.Intent
import android.util.Base64
import android.util.Log
import android.webkit.URLUtil
import com.google.api.client.repackaged.com.google.common.base.Strings
import com.galvano.spoch.main.core.AppManager
import com.galvano.spoch.main.core.UserAppSession
import com.galvano.spoch.models.customs.HyperLinkData
import com.galvano.spoch.models.customs.InvitationParam
import com.galvano.spoch.models.customs.ResetPassParam
import com.galvano.spoch.models.customs.SharingVideoParam
import com.galvano.spoch.models.customs.ThreadUrlParam
import com.galvano.spoch.models.response.getNotifications.NotificationRealm
import com.galvano.spoch.models.response.getNotifications.NotificationType
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.InvitationParamExtractor
import com.galvano.spoch.utils.PushNotificationHelper
import com.galvano.spoch.utils.ResetPassParamExtractor
import com.galvano.spoch.utils.SharingVideoParamExtractor
import com.galvano.spoch.utils.ThreadParamExtractor
import com.galvano.spoch.utils.notification.NotificationAction
import com.galvano.spoch.utils.notification.NotificationClickHandler
import com.galvano.spoch.utils.notification.NotificationHelper
import com.galvano.spoch.utils.notificationMessageMetaData.ICanvasidMetaData
import io.realm.Realm
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Objects
import java.util.regex.Pattern
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The current session from appManager must be a UserAppSession, since the Realm lookup casts it.
 */
class OpenedIntentParser @Inject constructor(val appManager: AppManager) {

    /**
     * Only metadata implementing ICanvasidMetaData has a canvas id; every other kind gives null,
     * which makes the annotation-reply branch give up.
     */
    private fun getCanvasId(notification: NotificationRealm): String? {
        NotificationHelper()
        val metaData = NotificationHelper.createMessageMetaData(notification)
        return if (metaData is ICanvasidMetaData) metaData.canvasId else null
    }

    /**
     * URL shapes are tried in order and the first whose substring test passes wins, even if that
     * branch then fails to fill its fields; the browser fallback is reached only when no earlier
     * test passed.
     */
    private fun parseAsDeepLink(intent: Intent?) : IntentData.DeepLink?{
        if (intent == null) {
            return null
        }

        // A missing, null or empty extra leaves hyperLinkData null, so the method returns null.
        val url = intent.getStringExtra("DEEP_LINK_URL")
        var hyperLinkData: HyperLinkData? = null
        if (!Strings.isNullOrEmpty(url)) {
            if (url!!.contains("/ti/")) {
                val urlParamHandler = InvitationParamExtractor()
                try {
                    // A malformed invitation URL throws InvitationUrlException, which is
                    // swallowed, leaving hyperLinkData null.
                    urlParamHandler.extractInvitationParams(url)
                    hyperLinkData = urlParamHandler.value as HyperLinkData?
                } catch (e: InvitationParamExtractor.InvitationUrlException) {
                    // invalid invitation url, no deep link
                }

            } else if (url.contains("users") && url.contains("pwdreset")) {
                // Group 1 must be exactly 24 lowercase hex characters after users/, and group 2 is
                // everything after pwdreset?code= to the end, so users/<24 hex>/pwdreset?code=ab12
                // gives resetCode ab12. Without a match the extractor's param keeps its unset
                // fields and isValid decides.
                val urlParamHandler = ResetPassParamExtractor()
                val resetPassPattern = Pattern.compile("users/([a-f0-9]{24})/pwdreset\\?code=(.*)\$")
                val resetPassMatcher = resetPassPattern.matcher(url)
                if (resetPassMatcher.find()) {
                    try {
                        val userId = resetPassMatcher.group(1)
                        val resetCode = resetPassMatcher.group(2)
                        val resetPassParam = urlParamHandler.value as ResetPassParam
                        resetPassParam.userId = userId
                        resetPassParam.resetCode = resetCode
                    } catch (e: IllegalStateException) {
                        Log.e("ResetPassParamExtractor", e.message.toString())
                    } catch (e: IndexOutOfBoundsException) {
                        Log.e("ResetPassParamExtractor", e.message.toString())
                    }

                }
                hyperLinkData = urlParamHandler.value as HyperLinkData?
            } else if (url.contains("/ts/") && Pattern.compile("/ts/([a-zA-Z0-9_\\-]+)\$").matcher(url).find()) {
                // The last path segment after ts/, made of letters, digits, underscore and hyphen,
                // is read as URL-safe Base64 of a UTF-8 JSON object whose shareId and token
                // strings are copied into the SharingVideoParam.
                val urlParamHandler = SharingVideoParamExtractor()
                val sharingPattern = Pattern.compile("ts/([a-zA-Z0-9_\\-]+)\$")
                val sharingMatcher = sharingPattern.matcher(url)
                if (sharingMatcher.find()) {
                    val encodeStr = sharingMatcher.group(1)
                    try {
                        // Bad Base64, non-JSON text or a missing shareId or token key each land in
                        // a catch below and leave the fields unset.
                        val decodedBytes = Base64.decode(encodeStr, Base64.URL_SAFE)
                        val decodeStr = String(decodedBytes, StandardCharsets.UTF_8)
                        val decodeJson = JSONObject(decodeStr)

                        val sharingVideoParam = urlParamHandler.value as SharingVideoParam
                        sharingVideoParam.shareId = decodeJson.getString("shareId")
                        sharingVideoParam.token = decodeJson.getString("token")

                    } catch (e: IllegalArgumentException) {
                        // invalid Base64 token, no deep link
                    } catch (e: UnsupportedEncodingException) {
                        // invalid sharing url, no deep link
                    } catch (e: JSONException) {
                        // invalid sharing url, no deep link
                    }

                } else {
                    throw SharingVideoParamExtractor.SharingUrlException("regex not found")
                }
                hyperLinkData = urlParamHandler.value as HyperLinkData?
            } else if (url.contains("teams/") && url.contains("rooms/") && url.contains("topics/")) {
                // The URL must end in teams/, content/rooms/ and topics/, each followed by a
                // 24-character lowercase hex id; groups 1 to 3 become teamId, roomId and threadId.
                // A URL that passes the substring test but not this pattern still stays in this
                // branch and never reaches the browser fallback.
                val urlParamHandler = ThreadParamExtractor()
                val redirectPattern = Pattern.compile("teams/([a-f0-9]{24})/content/rooms/([a-f0-9]{24})/topics/([a-f0-9]{24})$")
                val matcher = redirectPattern.matcher(url)
                if (matcher.find()) {
                    try {
                        val teamId = matcher.group(1)
                        val roomId = matcher.group(2)
                        val threadId = matcher.group(3)

                        val threadUrlParam = urlParamHandler.value as ThreadUrlParam
                        threadUrlParam.teamId = teamId
                        threadUrlParam.roomId = roomId
                        threadUrlParam.threadId = threadId

                    } catch (e: IllegalStateException) {
                        Log.e("ThreadParamExtractor", e.message.toString())
                    } catch (e: IndexOutOfBoundsException) {
                        Log.e("ThreadParamExtractor", e.message.toString())
                    }

                }
                hyperLinkData = urlParamHandler.value as HyperLinkData?
            } else if (URLUtil.isValidUrl(url)) {
                // Any other URL that URLUtil accepts is opened as a plain browser link.
                hyperLinkData = OpenBrowserLink(url)
            }
        }

        // isValid on the subtype gates the mapping; only the four types checked below produce an
        // action, and anything else falls through to null.
        if (hyperLinkData != null && hyperLinkData.isValid()) {
            if (hyperLinkData is InvitationParam) {
                // Objects.requireNonNull throws NullPointerException on a null field, so a param
                // that passed isValid with a null field fails here instead of returning null.
                return IntentData.DeepLink(IntentAction.Invitation(Objects.requireNonNull(hyperLinkData.invitationId)!!,
                        Objects.requireNonNull(hyperLinkData.invitationToken)!!,
                        Objects.requireNonNull(hyperLinkData.reseller)!!))
            } else if (hyperLinkData is ResetPassParam) {
                return IntentData.DeepLink(IntentAction.ResetPassword(Objects.requireNonNull(hyperLinkData.userId)!!,
                        Objects.requireNonNull(hyperLinkData.resetCode)!!))
            } else if (hyperLinkData is ThreadUrlParam) {
                return IntentData.DeepLink(IntentAction.ThreadDetails(Objects.requireNonNull(hyperLinkData.teamId)!!,
                        Objects.requireNonNull(hyperLinkData.roomId)!!,
                        Objects.requireNonNull(hyperLinkData.threadId)!!))
            } else if (hyperLinkData is OpenBrowserLink) {
                return IntentData.DeepLink(IntentAction.Browser(hyperLinkData.url))
            }
        }
        return null
    }

    /**
     * Needs a non-empty NOTIFICATION_ID extra, matched against the id field of stored
     * NotificationRealm rows; only the first match is used.
     */
    private fun parseAsPushNotification(intent: Intent?) : IntentData.PushNotification?{
        if (intent != null && intent.hasExtra("NOTIFICATION_ID")) {
            val notificationId  = intent.getStringExtra("NOTIFICATION_ID")
            if(!Strings.isNullOrEmpty(notificationId)) {
                // Opens the Realm configured for the signed-in user's database; it is closed on
                // both the found and the not-found paths below.
                val notificationRealm = Realm.getInstance((appManager.currentSession as UserAppSession).userRealmDatabase)

                val notification = notificationRealm.where(NotificationRealm::class.java).equalTo("id", notificationId).findFirst() as NotificationRealm?

                if (notification != null) {
                    // finally closes Realm after parseNotification has read the managed object,
                    // even when parsing throws, so all reads must happen inside that call; a null
                    // action falls through to the final null.
                    val action = try {
                        parseNotification(notification)
                    } finally {
                        notificationRealm.close()
                    }
                    if (action != null) {
                        return IntentData.PushNotification(action)
                    }
                } else {
                    notificationRealm.close()
                }
            }
        }
        return null
    }

    /**
     * Maps a stored notification by the action NotificationClickHandler resolves for it; a null
     * notification, a null resolved action or a branch that bails out all give null.
     */
    private fun parseNotification(notification: NotificationRealm?): IntentAction? {
        if (notification != null) {
            NotificationClickHandler()
            val action = NotificationClickHandler.resolveAction(notification)
            if(action != null) {
                when (action) {
                    // Only AccountStorageLow is handled here, opening the notification list; any
                    // other type leaves the when and returns null at the end.
                    NotificationAction.RequireCustomHandling -> {
                        if(notification.type == NotificationType.AccountStorageLow) {
                            return IntentAction.OpenNotificationList
                        }
                    }
                    NotificationAction.OpenAnnotationReplyScreen -> {
                        // Room id comes from thread.context.id and thread id from the parsed
                        // thread; a missing thread or canvas id is logged to Crashlytics and gives
                        // null instead of a half-filled action.
                        val thread = PushNotificationHelper.parseThread(notification)
                        val canvasId = getCanvasId(notification)
                        if (thread == null) {
                            CrashlyticsLogUtil.logException(null, Exception("Notification:OpenAnnotationReplyScreen: Thread is null"))
                            return null
                        }
                        if(canvasId == null) {
                            CrashlyticsLogUtil.logException(null, Exception("Notification:OpenAnnotationReplyScreen: canvasId is null"))
                            return null
                        }
                        return IntentAction.AnnotationReply(notification.teamId, thread.context.id, thread.id, canvasId)
                    }
                    // Playlist and thread branches differ only in the action built: both take
                    // teamId from the notification and room and thread ids from the parsed thread.
                    NotificationAction.OpenPlaylistScreen -> {
                        val thread = PushNotificationHelper.parseThread(notification)
                        if (thread == null) {
                            CrashlyticsLogUtil.logException(null, Exception("Notification:OpenPlaylistScreen: Thread is null"))
                            return null
                        }
                        return IntentAction.PlaylistDetails(notification.teamId, thread.context.id,  thread.id)
                    }
                    NotificationAction.OpenThreadScreen -> {
                        val thread = PushNotificationHelper.parseThread(notification)
                        if (thread == null) {
                            CrashlyticsLogUtil.logException(null, Exception("Notification:OpenThreadScreen: Thread is null"))
                            return null
                        }
                        return IntentAction.ThreadDetails(notification.teamId, thread.context.id,  thread.id)
                    }
                    NotificationAction.OpenUserProfile -> {
                        // teamId goes through requireNonNull, so a notification without a team id
                        // throws instead of giving a profile action.
                        val userData = PushNotificationHelper.toActor(notification)
                        return IntentAction.UserProfile(userData, Objects.requireNonNull(notification.teamId))
                    }
                    else -> {
                        // Every NotificationAction has its branch above; any other value is a fault.
                        throw NoWhenBranchMatchedException()
                    }

                }
            }

        }
        return null
    }

    /**
     * An intent carrying both NOTIFICATION_ID and DEEP_LINK_URL resolves from the notification;
     * the URL is parsed only when that path gives null, for example when the id is not found in
     * Realm.
     */
    fun parse(intent: Intent?) : IntentData? {
        var intentData: IntentData? = parseAsPushNotification(intent)
        if(intentData != null) {
            return intentData
        }
        intentData = parseAsDeepLink(intent)
        if(intentData != null) {
            return intentData
        }
        return null

    }

}
