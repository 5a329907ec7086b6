package com.galvano.spoch.main.core

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.networks.downloads.SpochDownloadManager
import com.galvano.spoch.networks.services.NotificationSummaryService
import com.galvano.sso.core.SessionContainer
import io.realm.RealmConfiguration
import retrofit2.Retrofit

/**
 * Groups one user's session, team state, databases and services behind AppSession.
 */
class UserAppSession(
    val ssoSessionContainer: SessionContainer,
    val userSession: UserSession,
    val teamManager: TeamManager,
    val selectedTeamManager: SelectedTeamManager,
    val realmDownloadsDatabase: RealmConfiguration,
    val downloadsManager: SpochDownloadManager,
    val userRealmDatabase: RealmConfiguration,
    val notificationSummaryService: NotificationSummaryService,
    val retrofit: Retrofit,
) : AppSession() {
    val lazyContainer = LazyContainer()
    /**
     * The token is the session's user id, read from a copy of the data.
     */
    override val token: String get() = userSession.copyData().userId
}
