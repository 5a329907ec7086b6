/*
 * Tells whether the edit-team screen creates a new team or edits one.
 */
package com.galvano.spoch.main.ui.screens.editTeam

enum class EditTeamMode {
    CREATE,
    EDIT
}
