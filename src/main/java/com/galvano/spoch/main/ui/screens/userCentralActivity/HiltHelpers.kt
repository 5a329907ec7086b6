/*
 * Declares Hilt entry points so code that Hilt does not inject can fetch bindings directly:
 * AppManager, DeviceInfo and TeamManager from the singleton graph, and Router from an activity's
 * component, where one instance is shared per activity.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import com.galvano.spoch.main.core.AppManager
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.TeamManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import dagger.hilt.components.SingletonComponent

class HiltHelpers {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApplicationEntryPoint {
        fun appManager(): AppManager
        fun deviceInfo(): DeviceInfo
        fun teamManager(): TeamManager
    }

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface ActivityComponentEntryPoint {
        @ActivityScoped
        fun router(): Router
    }
}
