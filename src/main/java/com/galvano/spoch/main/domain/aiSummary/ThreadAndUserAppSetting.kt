/*
 * Pairs a thread with the user's app settings so one result carries both.
 */
package com.galvano.spoch.main.domain.aiSummary

import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.threads.Thread

data class ThreadAndUserAppSetting(
    val thread: Thread,
    val userAppSettings: UserAppSettings,
)
