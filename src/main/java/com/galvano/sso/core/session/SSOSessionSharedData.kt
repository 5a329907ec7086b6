/*
 * Reads the last login provider and epoch time from the GalvanoSSOSharedData preferences file into
 * an immutable value.
 */
package com.galvano.sso.core.session

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.google.gson.annotations.SerializedName

data class SSOSessionSharedData(
    @SerializedName("lastLoginProvider")
    val lastLoginProvider: String,
    @SerializedName("lastLoginEpocTime")
    val lastLoginEpocTime: Long
) {
    companion object {
        fun load(context: Context): SSOSessionSharedData {
            // Key names sit in a local anonymous object used only inside load.
            val keys = object {
                val lastLoginProvider = "lastLoginProvider"
                val lastLoginEpocTime = "lastLoginEpocTime"

                val sharedPrefBasePath: String = "GalvanoSSOSharedData"
            }

            val pref = context.getSharedPreferences(keys.sharedPrefBasePath, MODE_PRIVATE)
            val lastLoginProvider = pref.getString(keys.lastLoginProvider, "")!!
            // Missing keys load as an empty provider and -1, so a caller can tell nothing was
            // stored.
            val lastLoginEpocTime = pref.getLong(keys.lastLoginEpocTime, -1)

            return SSOSessionSharedData(lastLoginProvider, lastLoginEpocTime)
        }
    }
}
