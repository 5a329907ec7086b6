/*
 * Receives the reply-setting sheet's result: a new team visibility or a cancel.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

interface ReplySettingListener {
    fun onVisibleToTeamChanged(visibleToTeam: Boolean)
    fun onSettingCancelled()
}
