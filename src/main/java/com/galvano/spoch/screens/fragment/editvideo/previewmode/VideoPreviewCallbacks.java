/*
 * Gathers the preview fragment's callbacks in one class: the editor activity result, the
 * resolution dialog dismissal, the tag visibility toggle and fragment results. Only
 * onFragmentResult uses requestCode. Code 0 handles the playback popup menu, and any other code
 * handles the pause timer dialog. The code-0 path opens the pause timer dialog and registers a
 * code-4 instance for its result, and it launches the editor, whose result arrives in
 * onActivityResult. That method forwards an OK result to the host activity and finishes it, and it
 * reloads auto-play times when pause timer settings changed.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;

import java.util.Objects;

public final class VideoPreviewCallbacks implements FragmentResultListener, CustomVideoControllerView.OnResolutionDialogDismissedListener, CustomVideoControllerView.OnShowHideTagListener, ActivityResultCallback {
	public final int requestCode;
	public final VideoPreviewFragment fragment;

	public VideoPreviewCallbacks(VideoPreviewFragment fragment, int requestCode) {
		this.requestCode = requestCode;
		this.fragment = fragment;
	}

	@Override
	public void onActivityResult(Object obj) {
		ActivityResult activityResult = (ActivityResult) obj;
		Intent data = activityResult.getData();
		if (data != null) {
			VideoPreviewFragment fragment = this.fragment;
			// -1 is Activity.RESULT_OK. A copy of the activity's own intent is tagged as edited
			// with the returned position, set as the result, and relaunched after finishing unless
			// the fragment came from a playlist.
			if (activityResult.getResultCode() == -1 && fragment.presenter != null) {
				Boolean fromPlaylist = fragment.isFromPlaylist;
				fragment.lastPosition = data.getLongExtra("StartPosition", 0L);
				boolean booleanExtra = data.getBooleanExtra("ARG_IS_FROM_VIDEO_EDIT_FRAGMENT", false);
				Intent intent = new Intent(fragment.getActivity().getIntent());
				intent.putExtra("ARG_IS_VIDEO_EDITED", true);
				intent.putExtra("StartPosition", fragment.lastPosition);
				intent.putExtra("ARG_IS_FROM_VIDEO_EDIT_FRAGMENT", booleanExtra);
				fragment.getActivity().setResult(-1, intent);
				fragment.finishActivity();
				if (!fromPlaylist) {
					fragment.startActivity(intent);
				}
			}
			// Checked apart from the result code, so changed pause timer settings are picked up
			// even when the editor did not return OK.
			if (activityResult.getData().getBooleanExtra("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false) && fragment.presenter != null) {
				fragment.presenter.loadAutoPlayTimes();
				fragment.controllerView.setAutoPlayTimerChanged(true);
			}
		}
	}

	@Override
	public void onResolutionDialogDismissed() {
		this.fragment.resolutionTextView.setEnabled(true);
	}

	@Override
	public void onTagVisibilityToggled() {
		VideoPreviewFragment fragment = this.fragment;
		View topBar = fragment.topBar;
		if (topBar != null) {
			// 0 is View.VISIBLE and 8 is View.GONE, so any bar that is not visible, including an
			// invisible one, is shown; a visible bar is hidden.
			if (topBar.getVisibility() != 0) {
				View topBar2 = fragment.topBar;
				if (topBar2 != null) {
					topBar2.setVisibility(0);
				}
				fragment.annotationsController.show();
				// With dual video enabled and getOrientation returning 1, showing the bar hides
				// the resolution button, and hiding the bar shows it again except on tablets.
				if (fragment.presenter.params.getDualVideoParams().isEnabled() && fragment.getOrientation() == 1) {
					fragment.setResolutionButtonVisible(false);
					return;
				}
				return;
			}
			View topBar3 = fragment.topBar;
			if (topBar3 != null) {
				topBar3.setVisibility(8);
			}
			fragment.annotationsController.hide();
			if (fragment.presenter.params.getDualVideoParams().isEnabled() && fragment.getOrientation() == 1) {
				fragment.setResolutionButtonVisible(!fragment.deviceInfo.isTablet);
			}
		}
	}

	@Override
	public void onFragmentResult(String str, Bundle bundle) {
		VideoPlaybackPopupMenuDialogFragment.Result result;
		switch (this.requestCode) {
			case 0:
				// Code 0 reads the popup menu result stored under "Result_key".
				result = (VideoPlaybackPopupMenuDialogFragment.Result) bundle.getSerializable("Result_key");
				if (result instanceof VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch) {
					// The settings item at position 0 replaces the popup with the pause timer
					// dialog. Its result is routed to a new instance with code 4, which
					// onFragmentResult sends to the default branch.
					if (((VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch) result).position == 0) {
						VideoPreviewFragment fragment = this.fragment;
						if (fragment.getActivity() != null) {
							DialogFragment dialogFragment = fragment.videoPlaybackPopupMenuDialog;
							if (dialogFragment != null) {
								dialogFragment.Y3(false, false);
							}
							fragment.pauseTimerPopupMenuDialog = null;
							fragment.pauseTimerPopupMenuDialog = PauseTimerPopupMenuDialogFragment.newInstance(fragment.presenter.autoPlayTimes);
							fragment.getParentFragmentManager().setFragmentResultListener("PAUSE_TIMER_FRAGMENT", fragment, new VideoPreviewCallbacks(fragment, 4));
							fragment.pauseTimerPopupMenuDialog.d4(fragment.getParentFragmentManager(), "POPUP_MENU_PAUSE_TIMER_MENU");
							fragment.requireActivity().getWindow().clearFlags(8);
						}
					}
				} else if (result instanceof VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch
						&& ((VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch) result).item.key.equals("EDIT_VIDEO_EDIT_TAGS")) {
					VideoPreviewFragment fragment2 = this.fragment;
					BaseBundle arguments = fragment2.getArguments();
					// Throws if the fragment has no arguments. Editing tags happens only when the
					// arguments allow edit mode.
					Objects.requireNonNull(arguments);
					if (arguments.getBoolean("ARG_HAS_EDIT_MODE")) {
						// The flag is true only while the editor intent is built and is written
						// into the arguments. It is reset to false below whether or not an
						// activity was present.
						fragment2.isReplyingToAnnotation = true;
						if (fragment2.getActivity() != null) {
							fragment2.lastPosition = fragment2.videosView.getCurrentPosition();
							DialogFragment dialogFragment2 = fragment2.videoPlaybackPopupMenuDialog;
							if (dialogFragment2 != null) {
								dialogFragment2.Y3(false, false);
							}
							Intent intent = new Intent(fragment2.getContext(), VideoEditorActivity.class);
							intent.putExtra("ARG_IS_THREAD_EDIT_MODE", true);
							// The fragment's own arguments are updated and then copied whole into
							// the intent, so the editor gets the start position, source flag and
							// requested orientation with every other argument.
							fragment2.getArguments().putLong("StartPosition", fragment2.lastPosition);
							fragment2.getArguments().putBoolean("ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT", fragment2.isReplyingToAnnotation);
							fragment2.getArguments().putInt("ARG_CURRENT_REQUESTED_ORIENTATION", fragment2.requireActivity().getRequestedOrientation());
							intent.putExtras(fragment2.getArguments());
							fragment2.activityResultLauncher.launch(intent);
						}
						fragment2.isReplyingToAnnotation = false;
					}
				}
				return;
			default:
				// Any requestCode other than 0 lands here, and it acts only on the pause timer key
				// when the settings-changed flag is true.
				if (str.equals("PAUSE_TIMER_FRAGMENT") && bundle.getBoolean("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false)) {
					this.fragment.isPauseTimerSettingsChanged = Boolean.TRUE;
					this.fragment.presenter.loadAutoPlayTimes();
				}
		}
	}
}
