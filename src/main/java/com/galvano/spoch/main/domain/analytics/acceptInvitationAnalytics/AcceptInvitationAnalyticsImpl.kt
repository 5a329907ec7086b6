/*
 * Turns an invitation response into a Bundle and sends it through the Firebase analytics logger as
 * an InvitationResponded event.
 */
package com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics

import androidx.core.os.bundleOf
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import javax.inject.Inject

class AcceptInvitationAnalyticsImpl @Inject constructor(
    private val analyticsLogger: FirebaseAnalyticsLogger
) : AcceptInvitationAnalytics {

    override fun logInvitationResponse(invitationId: String, teamId: String?, accepted: Boolean) {
        // The accepted flag is sent as the integer 1 or 0 rather than a boolean. A null teamId is
        // still put into the bundle, as a null value.
        val bundle = bundleOf(
            "invitation_id" to invitationId,
            "team_id" to teamId,
            "accepted" to if (accepted) 1 else 0
        )
        analyticsLogger.logEventWithBundle(AnalyticsEventType.InvitationResponded, bundle)
    }
}
