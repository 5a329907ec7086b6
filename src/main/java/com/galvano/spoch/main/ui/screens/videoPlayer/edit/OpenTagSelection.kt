/*
 * Pauses playback, records the current position on the view model and opens the tag selection
 * screen for the current frame. The settings go into a Bundle, which is wrapped with the
 * annotations, tagged users, duration flag and time digitizer into a Config. That Config is placed
 * in the activity's shared pendingConfig slot before the intent is launched, so the slot is filled
 * by the time the screen starts. The launch goes through the fragment's result launcher.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity
import com.galvano.spoch.utils.TimeUtil
import java.io.Serializable

internal class OpenTagSelection(
    private val fragment: VideoEditFragmentNew
) {

    operator fun invoke() {
        // The player is paused before its position is read on the next lines. That position is
        // stored on the view model and also sent to the selection screen as a frame.
        fragment.player.pause()

        val vm = fragment.viewModel
        vm.setStartPosition(fragment.player.currentPosition)

        val bundle = Bundle().apply {
            putString(
                "content_type",
                "edit video"
            )
            putString(
                "item_name",
                "tag an user"
            )
        }

        // These two fragment calls run before tagInfoCollection is read below, so the selected
        // tags passed on are read after the refresh.
        fragment.updateTagsForCurrentTime()
        fragment.clearStaleSelection()

        val config = Bundle()

        // The tag list is cast to Serializable, and the cast throws ClassCastException if the
        // collection's runtime type is not serializable.
        config.putSerializable(
            "EXTRA_CURRENT_SELECTED_TAGS",
            vm.tagInfoCollection.tagBases as Serializable
        )
        config.putInt(
            "EXTRA_LAST_OPENED_TAB",
            1
        )
        config.putBoolean("EXTRA_LOAD_TEAM_TAGS", true)
        // The frame index comes from the paused position. timeDigitizer must be non-null, or the
        // !! throws before anything is launched.
        config.putInt(
            "EXTRA_CURRENT_VIDEO_TIME_ID",
            vm.timeDigitizer!!.millisToFrame(fragment.player.currentPosition)
        )
        config.putInt(
            "EXTRA_REQUESTED_SCREEN_ORIENTATION",
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        )

        val context = fragment.requireContext()
        val annotations = vm.annotationsDatabase

        // annotationsDatabase, taggedUsers and timeDigitizer are all required here, and any null
        // one throws before pendingConfig is set. The over-one-hour flag is derived from the
        // editor's duration.
        val payload = TagSelectionByVideoTimeFrameActivity.Config(
            config,
            annotations!!,
            vm.videoEditorParams.taggedUsers!!,
            TimeUtil.isOverOneHour(
                vm.videoEditorParams.duration
            ),
            vm.timeDigitizer!!
        )

        // the selection screen picks up its configuration from this shared slot
        TagSelectionByVideoTimeFrameActivity.pendingConfig = payload

        val intent = Intent(context, TagSelectionByVideoTimeFrameActivity::class.java)
        fragment.resultLauncher!!.launch(
            fragment.requireContext(),
            intent
        )
    }
}
