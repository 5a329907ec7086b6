/*
 * Handles results returning to the tablet playlist player from launched activities and from dialog
 * fragments. onActivityResult refreshes the presenter, or relaunches the returned intent when it
 * is flagged as coming from the video edit screen. onFragmentResult uses the index to pick between
 * a popup menu choice (index 0) and the pause timer dialog's reply (any other index). Opening the
 * pause timer registers a new instance with index 1, so its reply reaches the default branch.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment;
import com.galvano.spoch.utils.videos.callback.SourceType;

import java.util.ArrayList;

public final class TabletPlaylistItemPlayerResultListener implements FragmentResultListener, ActivityResultCallback {
    /**
     * 0 selects the popup menu branch of onFragmentResult and any other value the pause timer
     * branch; onActivityResult does not read it.
     */
    public final int index;
    public final TabletPlaylistItemPlayerFragment fragment;

    public TabletPlaylistItemPlayerResultListener(TabletPlaylistItemPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // An unchecked cast that requires registration with a contract delivering ActivityResult
        // objects.
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        boolean resultOk = true;
        TabletPlaylistItemPlayerFragment tabletPlaylistItemPlayerFragment = this.fragment;
        // Only an OK result enables autoplay and passes true as the
        // second refreshAfterChange argument.
        if (resultCode == Activity.RESULT_OK) {
            tabletPlaylistItemPlayerFragment.pendingAutoPlay = Boolean.TRUE;
            // An OK result flagged ARG_IS_FROM_VIDEO_EDIT_FRAGMENT is relaunched through
            // resultLauncher and returns early, so the refresh below is skipped.
            if (intent.getBooleanExtra("ARG_IS_FROM_VIDEO_EDIT_FRAGMENT", false)) {
                tabletPlaylistItemPlayerFragment.resultLauncher.launch(intent);
                return;
            } else {
                // For other OK results, autoplay progress is hidden and the start position is
                // reset to 0 before the refresh.
                tabletPlaylistItemPlayerFragment.videoController.hideAutoPlayProgress();
                tabletPlaylistItemPlayerFragment.videoParams.startPosition = 0L;
            }
        } else {
            // A non-OK code leaves pendingAutoPlay and the start position untouched and passes
            // false as the second refresh argument.
            resultOk = false;
        }
        // An absent intent or extra counts as false. For example, RESULT_OK without the
        // pause-timer extra gives refreshAfterChange(false, true).
        tabletPlaylistItemPlayerFragment.presenter.refreshAfterChange(intent != null && intent.getBooleanExtra("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false), resultOk);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        int i = this.index;
        TabletPlaylistItemPlayerFragment tabletPlaylistItemPlayerFragment = this.fragment;
        // requestKey is checked only in the default branch; index 0 relies on having been
        // registered for the popup menu.
        switch (i) {
            case 0:
                // A missing or other-typed result under Result_key fails both instanceof checks
                // and returns without action.
                VideoPlaybackPopupMenuDialogFragment.Result result = (VideoPlaybackPopupMenuDialogFragment.Result) bundle.getSerializable("Result_key");
                if (result instanceof VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch) {
                    // Only the settings row at position 0, with an attached activity, opens the
                    // pause timer dialog.
                    if (((VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch) result).position == 0 && tabletPlaylistItemPlayerFragment.getActivity() != null) {
                        tabletPlaylistItemPlayerFragment.popupMenu.dismiss();
                        tabletPlaylistItemPlayerFragment.pauseTimerDialog = null;
                        PlaylistItemPlayerPresenter playlistItemPlayerPresenter = tabletPlaylistItemPlayerFragment.presenter;
                        // getClass only makes a null presenter throw before the dialog is built.
                        playlistItemPlayerPresenter.getClass();
                        // The dialog gets a new list copied from the presenter's autoplay times,
                        // kept apart from the presenter's own list.
                        tabletPlaylistItemPlayerFragment.pauseTimerDialog = PauseTimerPopupMenuDialogFragment.newInstance(new ArrayList<>(playlistItemPlayerPresenter.autoplayTimes));
                        // Index 1 sends the reply to the default branch, and the fragment as
                        // lifecycle owner removes this listener when the fragment is destroyed.
                        tabletPlaylistItemPlayerFragment.getParentFragmentManager().setFragmentResultListener("PAUSE_TIMER_FRAGMENT", tabletPlaylistItemPlayerFragment, new TabletPlaylistItemPlayerResultListener(tabletPlaylistItemPlayerFragment, 1));
                        tabletPlaylistItemPlayerFragment.pauseTimerDialog.show(tabletPlaylistItemPlayerFragment.getParentFragmentManager(), "POPUP_MENU_PAUSE_TIMER_MENU");
                        tabletPlaylistItemPlayerFragment.requireActivity().getWindow().clearFlags(8);
                        return;
                    }
                    return;
                } else if (result instanceof VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch) {
                    // Only POPUP_MENU_OPEN_ORIGINAL_VIDEO, with an attached activity, opens the
                    // video; other items are ignored.
                    if (((VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch) result).item.key.equals("POPUP_MENU_OPEN_ORIGINAL_VIDEO") && tabletPlaylistItemPlayerFragment.getActivity() != null) {
                        tabletPlaylistItemPlayerFragment.popupMenu.dismiss();
                        // Source type, thread and room ids and the current position travel in one
                        // bundle so the opened screen can find the video and start there.
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("video_source", SourceType.THREAD_HEADER_SOURCE);
                        bundle2.putSerializable("thread_id", tabletPlaylistItemPlayerFragment.videoParams.threadId);
                        bundle2.putSerializable("room_id", tabletPlaylistItemPlayerFragment.videoParams.roomId);
                        bundle2.putLong("StartPosition", tabletPlaylistItemPlayerFragment.dualVideosView.getCurrentPosition());
                        Intent intent = new Intent(tabletPlaylistItemPlayerFragment.getContext(), VideoEditorActivity.class);
                        intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
                        intent.putExtra("ARG_IS_FROM_PLAYLIST", true);
                        intent.putExtras(bundle2);
                        if (tabletPlaylistItemPlayerFragment.getActivity() != null) {
                            // PREVIEW is added to the bundle before it is copied into the viewer
                            // intent, which is started through the context, so no activity result
                            // comes back here.
                            Intent intent2 = new Intent(tabletPlaylistItemPlayerFragment.requireContext(), VideoActivity.class);
                            bundle2.putSerializable("videoDestination", VideoDestination.PREVIEW);
                            intent2.putExtras(bundle2);
                            tabletPlaylistItemPlayerFragment.requireContext().startActivity(intent2);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Any non-zero index acts only for the PAUSE_TIMER_FRAGMENT key with a true
                // changed flag; a false flag does nothing.
                if (requestKey.equals("PAUSE_TIMER_FRAGMENT")) {
                    if (bundle.getBoolean("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false)) {
                        // The same argument pair that onActivityResult passes for a non-OK result
                        // whose pause-timer extra is true.
                        tabletPlaylistItemPlayerFragment.presenter.refreshAfterChange(true, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
