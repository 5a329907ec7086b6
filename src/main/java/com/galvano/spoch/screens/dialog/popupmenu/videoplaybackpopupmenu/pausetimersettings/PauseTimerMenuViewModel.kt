package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

import androidx.lifecycle.ViewModel
import com.galvano.spoch.models.playbacksettings.AutoplayTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PauseTimerMenuViewModel @Inject constructor() : ViewModel() {

    /**
     * Plain flags with no reset here; SaveResultHandler sets saved only on success.
     */
    @JvmField
    var saved = false
    @JvmField
    var loading = false
    @JvmField
    var changed = false

    /**
     * Set once the dialog has handed its arguments over, so a recreated dialog keeps the edits.
     */
    @JvmField
    var initialized = false

    /**
     * Both lists start empty and are filled by callers.
     */
    @JvmField
    var pauseTimerOptions: ArrayList<AutoplayTime> = ArrayList()
    @JvmField
    var selectedOptions: ArrayList<AutoplayTimeExtended> = ArrayList()
}
