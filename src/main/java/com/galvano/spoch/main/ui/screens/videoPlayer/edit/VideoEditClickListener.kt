package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.view.View
import androidx.lifecycle.coroutineScope

/**
 * Dispatches on the integer action: 0 opens drawing, 1 the tag editor, 2 saves, and any other
 * value exits the editor.
 */
class VideoEditClickListener(val fragment: VideoEditFragmentNew, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = this.fragment
        when (this.action) {
            0 -> {
                fragment.clickGuard.runGuarded("DrawAnnotateBtnClick", fragment.lifecycle.coroutineScope) {
                    fragment.openDrawAnnotation()
                }
            }
            1 -> {
                fragment.clickGuard.runGuarded("EditTagBtnClick", fragment.lifecycle.coroutineScope) {
                    fragment.openTagEditor()
                }
            }
            2 -> {
                fragment.clickGuard.runGuarded("SaveVideoBtnClick", fragment.lifecycle.coroutineScope) {
                    fragment.saveVideo()
                }
            }
            else -> {
                // Exit is not routed through clickGuard, so every tap calls exitEditor.
                fragment.exitEditor()
            }
        }
    }
}
