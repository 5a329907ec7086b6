/*
 * Handles results that come back to the phone playlist player from launched activities and from
 * dialog fragments. onActivityResult turns an activity result into a presenter refresh, or
 * relaunches the returned intent when it is flagged as coming from the video edit screen.
 * onFragmentResult, chosen by the index, handles either a popup menu choice (index 0) or the pause
 * timer dialog's reply (any other index). Choosing the pause timer entry in the popup registers a
 * new instance with index 2 under "PAUSE_TIMER_FRAGMENT", so that dialog's reply lands in the
 * default branch.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment;
import com.galvano.spoch.utils.videos.callback.SourceType;

import java.util.ArrayList;

public final class PlaylistItemPlayerResultListener implements FragmentResultListener, ActivityResultCallback {
    /**
     * Selects the fragment-result branch: 0 for the popup menu, anything else for the pause timer.
     * onActivityResult does not read it.
     */
    public final int index;
    public final PlaylistItemPlayerFragment fragment;

    public PlaylistItemPlayerResultListener(PlaylistItemPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast unchecked to ActivityResult, so this callback may only be registered
        // with a contract that delivers ActivityResult objects.
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        // resultOk starts true and is cleared only for a non-OK code; it becomes the second
        // argument of refreshAfterChange.
        boolean resultOk = true;
        PlaylistItemPlayerFragment playlistItemPlayerFragment = this.fragment;
        // Only an OK result turns autoplay on and passes true as the
        // second refreshAfterChange argument.
        if (resultCode == Activity.RESULT_OK) {
            playlistItemPlayerFragment.autoPlayFlag = Boolean.TRUE;
            // An OK result whose intent carries ARG_IS_FROM_VIDEO_EDIT_FRAGMENT is launched again
            // through the fragment's launcher and returns early, skipping the refresh below.
            if (intent.getBooleanExtra("ARG_IS_FROM_VIDEO_EDIT_FRAGMENT", false)) {
                playlistItemPlayerFragment.activityResultLauncher.launch(intent);
                return;
            } else {
                // Otherwise the autoplay progress is hidden and the start position is reset to 0,
                // so the next load begins at position 0.
                playlistItemPlayerFragment.videoController.hideAutoPlayProgress();
                playlistItemPlayerFragment.videoParams.startPosition = 0L;
            }
        } else {
            // A non-OK code, such as a cancelled activity, leaves autoplay and the start position
            // alone. For example, RESULT_CANCELED with a returned pause-timer extra of true still
            // calls refreshAfterChange(true, false).
            resultOk = false;
        }
        // The pause-timer flag is read from the returned intent for every result code; an absent
        // intent or extra counts as false.
        playlistItemPlayerFragment.presenter.refreshAfterChange(intent != null && intent.getBooleanExtra("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false), resultOk);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        int i = this.index;
        PlaylistItemPlayerFragment playlistItemPlayerFragment = this.fragment;
        // requestKey is checked only in the default branch; index 0 relies on having been
        // registered for the popup menu alone.
        switch (i) {
            case 0:
                // The popup stores its choice as a Serializable under Result_key. A missing or
                // other-typed result fails both instanceof checks and returns with no action.
                VideoPlaybackPopupMenuDialogFragment.Result result = (VideoPlaybackPopupMenuDialogFragment.Result) bundle.getSerializable("Result_key");
                if (result instanceof VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch) {
                    // Only the settings row at position 0 opens the pause timer dialog, and only
                    // while the fragment is attached to an activity.
                    if (((VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch) result).position == 0 && playlistItemPlayerFragment.getActivity() != null) {
                        // A held popup menu is dismissed first, so only the pause timer dialog
                        // remains shown.
                        DialogFragment dialogFragment = playlistItemPlayerFragment.popupMenuDialog;
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        playlistItemPlayerFragment.pauseTimerDialog = null;
                        PlaylistItemPlayerPresenter playlistItemPlayerPresenter = playlistItemPlayerFragment.presenter;
                        // getClass here only makes a null presenter throw NullPointerException
                        // before the dialog is built.
                        playlistItemPlayerPresenter.getClass();
                        // The dialog gets a new list copied from the presenter's autoplay times,
                        // so adding or removing entries in it leaves the presenter's list
                        // unchanged.
                        playlistItemPlayerFragment.pauseTimerDialog = PauseTimerPopupMenuDialogFragment.newInstance(new ArrayList<>(playlistItemPlayerPresenter.autoplayTimes));
                        // The reply key matches the one the default branch checks, and index 2
                        // routes the reply there. Passing this fragment as lifecycle owner removes
                        // the listener when the fragment is destroyed.
                        playlistItemPlayerFragment.getParentFragmentManager().setFragmentResultListener("PAUSE_TIMER_FRAGMENT", playlistItemPlayerFragment, new PlaylistItemPlayerResultListener(playlistItemPlayerFragment, 2));
                        playlistItemPlayerFragment.pauseTimerDialog.show(playlistItemPlayerFragment.getParentFragmentManager(), "POPUP_MENU_PAUSE_TIMER_MENU");
                        playlistItemPlayerFragment.requireActivity().getWindow().clearFlags(8);
                        return;
                    }
                    return;
                } else if (result instanceof VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch) {
                    // The menu item is matched by its key string; only
                    // POPUP_MENU_OPEN_ORIGINAL_VIDEO is handled and every other item is ignored.
                    if (((VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch) result).item.key.equals("POPUP_MENU_OPEN_ORIGINAL_VIDEO")) {
                        if (playlistItemPlayerFragment.getActivity() != null) {
                            DialogFragment dialogFragment2 = playlistItemPlayerFragment.popupMenuDialog;
                            if (dialogFragment2 != null) {
                                dialogFragment2.dismiss();
                            }
                            // The bundle carries the source type, the thread and room ids and the
                            // current playback position, letting the opened screen find the video
                            // and start at that position.
                            Bundle bundle2 = new Bundle();
                            bundle2.putSerializable("video_source", SourceType.THREAD_HEADER_SOURCE);
                            bundle2.putSerializable("thread_id", playlistItemPlayerFragment.videoParams.threadId);
                            bundle2.putSerializable("room_id", playlistItemPlayerFragment.videoParams.roomId);
                            bundle2.putLong("StartPosition", playlistItemPlayerFragment.videosView.getCurrentPosition());
                            Intent intent = new Intent(playlistItemPlayerFragment.getContext(), VideoEditorActivity.class);
                            intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
                            intent.putExtra("ARG_IS_FROM_PLAYLIST", true);
                            intent.putExtras(bundle2);
                            if (playlistItemPlayerFragment.getActivity() != null) {
                                // videoDestination is set to PREVIEW before the bundle is copied
                                // into the viewer intent. Starting it through the context rather
                                // than a result launcher means no result comes back to
                                // onActivityResult.
                                Intent intent2 = new Intent(playlistItemPlayerFragment.requireContext(), VideoActivity.class);
                                bundle2.putSerializable("videoDestination", VideoDestination.PREVIEW);
                                intent2.putExtras(bundle2);
                                playlistItemPlayerFragment.requireContext().startActivity(intent2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Any index other than 0 lands here but acts only for the PAUSE_TIMER_FRAGMENT key
                // with a true changed flag; a reply whose flag is false does nothing.
                if (requestKey.equals("PAUSE_TIMER_FRAGMENT")) {
                    if (bundle.getBoolean("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false)) {
                        // The same argument pair onActivityResult passes for a non-OK result whose
                        // pause-timer extra is true.
                        playlistItemPlayerFragment.presenter.refreshAfterChange(true, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
