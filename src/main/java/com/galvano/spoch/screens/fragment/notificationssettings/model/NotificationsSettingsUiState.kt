/*
 * Holds one Boolean per notification switch plus a stopAll flag and a generated hash. A secondary
 * constructor sets every switch at once, Properties names the switches as string ids, and
 * areAllDisabled reads the fields by reflection.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.model

import com.galvano.spoch.views.shapes.IDGenerator
import kotlin.reflect.full.memberProperties

/**
 * hash takes part in equals; copy() keeps it, but each new instance that omits it gets a freshly
 * generated default.
 */
data class NotificationsSettingsUiState(
        val uploadVideo: Boolean = false,
        val accountStorageLow: Boolean = false,
        val commentVideo: Boolean = false,
        val tagVideo: Boolean = false,
        val annotateVideo: Boolean = false,
        val replyAnnotation: Boolean = false,
        val changeReplyVisibility: Boolean = false,
        val createPlaylist: Boolean = false,
        val updatePlaylist: Boolean = false,
        val createLiveTag: Boolean = false,
        val updateLiveTag: Boolean = false,
        val joinTeam: Boolean = false,
        val stopAll: Boolean = true,
        val hash: String = IDGenerator.generateRandomId(3),
) {
    /**
     * Passes the flag positionally to all twelve switches and its negation to stopAll, e.g. true
     * turns every switch on and stopAll off.
     */
    constructor(enableAllNotifications: Boolean) : this(
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        enableAllNotifications,
        !enableAllNotifications
    )

    /**
     * Each id equals its property name, matching the names that memberProperties reports.
     */
    enum class Properties(val id: String) {
        uploadVideo("uploadVideo"),
        accountStorageLow("accountStorageLow"),
        commentVideo("commentVideo"),
        tagVideo("tagVideo"),
        annotateVideo("annotateVideo"),
        replyAnnotation("replyAnnotation"),
        changeReplyVisibility("changeReplyVisibility"),
        createPlaylist("createPlaylist"),
        updatePlaylist("updatePlaylist"),
        createLiveTag("createLiveTag"),
        updateLiveTag("updateLiveTag"),
        joinTeam("joinTeam"),
        stopAll("stopAll"),
    }

    fun areAllDisabled(): Boolean {
        // Returns true even when stopAll is false, as long as every remaining switch is false.
        return NotificationsSettingsUiState::class.memberProperties
                .filterNot { it.name == "hash" }
                .filterNot { it.name == "stopAll" }
                .all { it.get(this) != true } // チェック対象items
    }
}
