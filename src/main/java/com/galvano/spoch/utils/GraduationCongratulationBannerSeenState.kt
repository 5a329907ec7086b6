/*
 * Ties a team and user to a private shared-preferences file, named by PREF and opened through the
 * application singleton when the object is built.
 */
package com.galvano.spoch.utils

import android.content.Context
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.models.members.User

class GraduationCongratulationBannerSeenState(
    team: TeamResource,
    user: User
) {
    private val preferences = SpochApplication.getInstance().getSharedPreferences(PREF, Context.MODE_PRIVATE)

    companion object {
        private const val PREF = "Galvano_Spoch_Graduation_Congrt"
    }
}
