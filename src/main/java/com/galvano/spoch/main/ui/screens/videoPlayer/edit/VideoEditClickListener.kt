/*
 * Maps a tap on a video edit button to the action chosen by the constructor's integer: 0 opens
 * drawing annotation, 1 opens tag selection, 2 saves the edits, and any other value exits.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.view.View
import androidx.lifecycle.coroutineScope

class VideoEditClickListener(val fragment: VideoEditFragmentNew, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = this.fragment
        when (this.action) {
            0 -> {
                // Each guarded action passes clickGuard its own string key and the fragment's
                // lifecycle coroutine scope, so the three buttons use separate keys.
                fragment.clickGuard.handleClick("DrawAnnotateBtnClick", fragment.lifecycle.coroutineScope) {
                    OpenDrawAnnotation(fragment).invoke()
                }
            }
            1 -> {
                fragment.clickGuard.handleClick("EditTagBtnClick", fragment.lifecycle.coroutineScope) {
                    OpenTagSelection(fragment).invoke()
                }
            }
            2 -> {
                fragment.clickGuard.handleClick("SaveVideoBtnClick", fragment.lifecycle.coroutineScope) {
                    SaveVideoEdits(fragment).invoke()
                }
            }
            else -> {
                // Exit is not routed through clickGuard, so every tap calls exitEditing.
                fragment.exitEditing()
            }
        }
    }
}
