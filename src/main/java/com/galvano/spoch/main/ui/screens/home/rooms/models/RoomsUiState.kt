/*
 * Holds the rooms screen state, which starts out loading with no data, and works out the sort
 * order from the user's interface settings.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.models

import com.galvano.spoch.main.domain.rooms.models.RoomsData
import com.galvano.spoch.models.playbacksettings.UserAppSettings

data class RoomsUiState(
    val roomsData: RoomsData? = null,
    val isLoading: Boolean = true,
    val userAppSettings: UserAppSettings? = null
) {

    /**
     * Null when there are no settings or when the stored order matches no RoomsOrder value,
     * compared ignoring case, so "Created" gives DATE.
     */
    val sortOrder: RoomsOrder? = userAppSettings?.let {
        it.userInterfaceSettings.roomSortOrder.let { order ->
            RoomsOrder.values().firstNotNullOfOrNull { rOrder ->
                if (rOrder.value.equals(
                        order,
                        ignoreCase = true
                    )
                ) rOrder else null
            }
        }
    }
}
