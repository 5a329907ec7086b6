package com.galvano.media.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.R;
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationFragment;
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;

/**
 * kind picks the button action on the fragment that showed the dialog: 3 leaves an invitation
 * that could not be read for team selection, any other kind confirms leaving the playlist player.
 */
public final class ControllerDialogActionListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final int kind;

    public ControllerDialogActionListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
                // Same way out as declining the invitation.
                FragmentTransaction transaction =
                        ((AcceptInvitationFragment) fragment).getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new TeamSelectionFragment());
                transaction.commit();
                break;
            default:
                ((PlaylistPlayerFragment) fragment).exitPlayer();
        }
    }
}
