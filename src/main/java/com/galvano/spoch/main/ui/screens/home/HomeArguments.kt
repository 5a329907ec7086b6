/*
 * Rebuilds home screen arguments from a Bundle, throwing IllegalArgumentException when the
 * "teamId" string is missing.
 */
package com.galvano.spoch.main.ui.screens.home

import android.os.Bundle

data class HomeArguments(val teamId: String) {
    companion object {

        fun fromBundle(bundle:  Bundle): HomeArguments {
            val teamId = bundle.getString("teamId")
            if (teamId == null) {
                throw IllegalArgumentException("teamId is null in HomeArguments bundle")
            }
            return HomeArguments(teamId)
        }
    }

}
