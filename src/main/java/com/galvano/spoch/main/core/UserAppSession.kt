/*
 * Groups the services, databases and managers that are handed out together for a signed-in user.
 * It is an AppSession whose token is the user id, read from a copy of the UserSession data.
 */
package com.galvano.spoch.main.core

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.networks.downloads.SpochDownloadManager
import com.galvano.spoch.networks.services.NotificationSummaryService
import com.galvano.sso.core.SessionContainer
import io.realm.RealmConfiguration
import retrofit2.Retrofit

class UserAppSession(
    @JvmField val ssoSessionContainer: SessionContainer,
    @JvmField val userSession: UserSession,
    @JvmField val teamManager: TeamManager,
    @JvmField val selectedTeamManager: SelectedTeamManager,
    @JvmField val realmDownloadsDatabase: RealmConfiguration,
    @JvmField val downloadsManager: SpochDownloadManager,
    @JvmField val userRealmDatabase: RealmConfiguration,
    @JvmField val notificationSummaryService: NotificationSummaryService,
    @JvmField val retrofit: Retrofit,
) : AppSession() {
    /**
     * Each UserAppSession creates its own LazyContainer, which lives as long as this object.
     */
    @JvmField
    val lazyContainer = LazyContainer()
    override val token: String get() = userSession.copyData().userId
}
