/*
 * Gives code that cannot take constructor injection access to app-wide singletons through a Hilt
 * entry point. Each property looks the entry point up again from the application instance on every
 * read, so none of them caches a value.
 */
package com.galvano.spoch.main.utils.legacy

import com.galvano.spoch.main.core.AppManager
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.main.core.TeamManager
import com.galvano.spoch.main.core.UserSession
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This is the legacy user session class
 */
class LegacyUserSession {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LegacyUserSessionInterface {
        fun appManager(): AppManager
        fun teamManager(): TeamManager
        fun deviceInfo(): DeviceInfo
        fun getUserSession(): UserSession
    }

    companion object {
        @JvmStatic
        val appManager: AppManager
            get() = hiltEntryPoint.appManager()

        @JvmStatic
        val teamManager: TeamManager
            get() = hiltEntryPoint.teamManager()

        /**
         * Throws NullPointerException when there is no current team or its id is null.
         */
        @JvmStatic
        val currentTeamId: String
            get() = teamManager.currentTeam!!.id!!

        /**
         * JvmName makes Java callers see hasAppManager() instead of getHasAppManager().
         */
        @JvmStatic
        @get:JvmName("hasAppManager")
        val hasAppManager: Boolean
            get() = appManager.currentSession != null

        @JvmStatic
        val userSession: UserSession
            get() = hiltEntryPoint.getUserSession()


        /**
         * Requires SpochApplication.getInstance() to be available when read.
         */
        private val hiltEntryPoint: LegacyUserSessionInterface
            get() {
                return EntryPoints.get(
                    SpochApplication.getInstance(),
                    LegacyUserSessionInterface::class.java
                )
            }
    }
}
