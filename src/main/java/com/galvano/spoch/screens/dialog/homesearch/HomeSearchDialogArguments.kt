/*
 * Wraps the single team argument passed to the home search dialog and rebuilds it from a Bundle,
 * where the team is stored as a Serializable under TEAM_KEY.
 */
package com.galvano.spoch.screens.dialog.homesearch

import android.os.Build
import android.os.Bundle
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import java.util.Objects

data class HomeSearchDialogArguments(val team: TeamResource) {
    class Keys {
        companion object {
            const val TEAM_KEY = "TEAM_KEY"
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeSearchDialogArguments {
            // API 33 and later use the typed lookup and older versions cast; a missing entry
            // throws on either path instead of yielding null.
            val team =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                    Keys.TEAM_KEY,
                    TeamResource::class.java
                )
                else bundle.getSerializable(Keys.TEAM_KEY) as TeamResource
            return HomeSearchDialogArguments(Objects.requireNonNull(team)!!)
        }
    }
}
