/*
 * One click listener class serves several buttons, with id picking the action. Ids 0 and 1 run
 * through the fragment's clickGuard under their own keys, 2 exits the fragment, and any other id
 * cancels an AlertDialog. The owner's real type must match the id, or the cast throws.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add

import android.app.AlertDialog
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.galvano.spoch.main.ui.common.ClickGuard

class AddVideoCommentClickListener(
    val owner: View.OnCreateContextMenuListener,
    val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = owner as AddVideoCommentFragment
                fragment.clickGuard.handleClick("SaveVideoBtnClick", fragment.lifecycleScope) {
                    fragment.showPostCommentDialog()
                }
            }
            1 -> {
                val fragment = owner as AddVideoCommentFragment
                fragment.clickGuard.handleClick("DrawAnnotateBtnClick", fragment.lifecycleScope) {
                    fragment.restorePlaybackState()
                }
            }
            2 -> (owner as AddVideoCommentFragment).exitFragment()
            else -> (owner as AlertDialog).cancel()
        }
    }
}
