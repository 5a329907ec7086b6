/*
 * One click handler serves both buttons of the edit-playlist screen, chosen by the action code
 * given at construction. Action 0 goes back. Any other code saves: it hides the keyboard, trims
 * both fields and requires a non-empty title, showing an error otherwise. With a title, it
 * schedules a PlaylistUpdateTask for the stored playlist fragment and thread, then goes back.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.editdetail;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistUpdateTask;

public final class UpdatePlaylistDetailClickListener implements View.OnClickListener
{
    public final int action;
    public final UpdatePlaylistDetailFragment fragment;

    public UpdatePlaylistDetailClickListener( UpdatePlaylistDetailFragment fragment, int action )
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment passes 0 for the back button and 1 for save, and every non-zero code saves.
        switch (this.action) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                    return;
                }
                return;
            default:
                fragment.hideKeyboard(fragment.titleView);
                fragment.hideKeyboard(fragment.descriptionView);
                String title = fragment.titleView.getText().toString().trim();
                String description = fragment.descriptionView.getText().toString().trim();
                // A title made only of spaces trims to empty and takes the error path, which keeps
                // the screen open.
                if (!TextUtils.isEmpty(title.trim())) {
                    Pair<PlaylistFragment, com.galvano.spoch.models.threads.Thread> fragmentEventTime = fragment.eventTime;
                    // Without a stored pair nothing is updated, yet the screen still closes.
                    if (fragmentEventTime != null) {
                        // The Handler binds to the calling main thread's looper, and postDelayed
                        // returns at once. The update therefore runs 500 ms later, after back
                        // navigation has already been requested.
                        new Handler().postDelayed(new PlaylistUpdateTask((PlaylistFragment) fragmentEventTime.first, (com.galvano.spoch.models.threads.Thread) fragmentEventTime.second, title, description), 500);
                    }
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                    return;
                }

                fragment.onShowError(R.string.ERROR_REQUIRES_TITLE);
                return;
        }
    }

}
