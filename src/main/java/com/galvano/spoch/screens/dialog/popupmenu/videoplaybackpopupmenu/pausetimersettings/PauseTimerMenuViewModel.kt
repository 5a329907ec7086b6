package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PauseTimerMenuViewModel @Inject constructor() : ViewModel() {

    /**
     * Plain flags with no reset here; SaveResultHandler sets saved only on success.
     */
    var saved = false
    var loading = false
    var changed = false

    /**
     * Set once the dialog has handed its arguments over, so a recreated dialog keeps the edits.
     */
    var initialized = false

    /**
     * Both lists start empty and are filled by callers.
     */
    var pauseTimerOptions: ArrayList<AutoplayTimeExtended> = ArrayList()
    var selectedOptions: ArrayList<AutoplayTimeExtended> = ArrayList()
}
