/*
 * Shows the tag selection dialog inside its own activity and returns the dialog's outcome as the
 * activity's result. Callers set pendingConfig before the activity starts. onCreate moves it into
 * a view model so that it outlives recreation, then builds the dialog from it and shows it. Both
 * dialog callbacks write to or read changedResult.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.ui.common.ActivityResultService
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TagSelectionByVideoTimeFrameActivity : Hilt_TagSelectionByVideoTimeFrameActivity() {

	companion object {
		// Handed over to the view model in onCreate and cleared there
		var pendingConfig: Config? = null
	}

	data class Config(
		val bundle: Bundle,
		val annotationsDatabase: AnnotationsDatabase,
		val taggedUsers: List<User>,
		val showHours: Boolean,
		val timeDigitizer: TimeDigitizer
	)

	sealed class Result {
		class Changed(
			val nowSelectedTagsOnFrame: List<TagBase>,
			val originallySelectedTagsOnFrame: List<TagBase>,
			val timeId: Int
		) : Result()

		object Unchanged : Result()
	}

	class ArgumentsViewModel : ViewModel() {
		lateinit var config: Config
	}

	lateinit var activityResultService: ActivityResultService
	private val argumentsViewModel: ArgumentsViewModel by viewModels()

	var changedResult: Result.Changed? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// When this redirect happens, the saved state is dropped and no dialog is shown.
		if (redirectIfSessionNotInitialized()) {
			super.onCreate(null)
			return
		}

		super.onCreate(savedInstanceState)

		// On recreation this is normally already null, and the view model still holds the earlier
		// config.
		pendingConfig?.let {
			argumentsViewModel.config = it
			pendingConfig = null
		}

		val tagSelectionByVideoTimeFrame = TagSelectionByVideoTimeFrameDialogFragment()
		// This throws if no config was ever handed over, because config is lateinit.
		argumentsViewModel.config.let {
			tagSelectionByVideoTimeFrame.arguments = it.bundle
			tagSelectionByVideoTimeFrame.teamTags = it.taggedUsers
			tagSelectionByVideoTimeFrame.isSearchActive = it.showHours
			tagSelectionByVideoTimeFrame.annotationsDatabase = it.annotationsDatabase
			tagSelectionByVideoTimeFrame.timeDigitizer = it.timeDigitizer
		}
		// These are two separate listener objects, but they share state through changedResult on
		// this activity.
		tagSelectionByVideoTimeFrame.mOnFinishListener = ResultListener(this)
		tagSelectionByVideoTimeFrame.onTimeFrameTagsSelectedListener = ResultListener(this)
		val ft = this.supportFragmentManager.beginTransaction()
		// Removes any dialog left under the same tag, such as one the fragment manager restored,
		// before a new one is shown.
		val prev: Fragment? = this.supportFragmentManager.findFragmentByTag("TagSelectionByVideoTimeFrameDialogFragment")
		if (prev != null) ft.remove(prev)
		ft.commit()
		tagSelectionByVideoTimeFrame.show(this.supportFragmentManager, "TagSelectionByVideoTimeFrameDialogFragment")
	}
}
