/*
 * Handles the two buttons of the playlist creation form, with one instance per button told apart
 * by its action code. Cancel hides the keyboard and goes back. Create checks the name, then opens
 * ChooseRoomFragment for the selected team's id and gives it listeners that finish the flow once a
 * room is picked.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment;

public final class CreatePlaylistClickListener implements View.OnClickListener {

    /**
     * These are the action codes passed to the constructor; any value other than CREATE is handled
     * as CANCEL by the switch default.
     */
    static final int CANCEL = 1;
    static final int CREATE = 0;

    public final int action;
    public final CreatePlaylistFragment fragment;

    public CreatePlaylistClickListener(CreatePlaylistFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // The default label shares the cancel branch, so an unknown code such as 5 also closes
            // the screen.
            default:
            case CANCEL: {
                fragment.hideKeyboard(fragment.requireView());
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
            }
            break;
            case CREATE: {
                String name = fragment.nameView.getText().toString().trim();

                String description = fragment.descriptionView.getText().toString().trim();

                CreatePlaylistPresenter presenter = fragment.presenter;
                // A name made only of spaces trims to empty and just shows an error; the
                // description may be empty.
                if (TextUtils.isEmpty(name.trim())) {
                    presenter.view.showError(R.string.create_playlist_error_name_empty);
                } else {

                    // The delegate supplies the container id for the room chooser; without it a
                    // valid name ends in a RuntimeException instead of an error message.
                    if (fragment.delegate != null) {
                        fragment.hideKeyboard(fragment.nameView);
                        fragment.hideKeyboard(fragment.descriptionView);
                        // show rooms list to choose, and add to the correct team
                        ChooseRoomFragment chooseRoomFragment = ChooseRoomFragment.newInstance(fragment.selectedTeamManager.getTeamResource().getId());
                        chooseRoomFragment.finishListener = new PlaylistRoomChosenListener(fragment, name, description);
                        chooseRoomFragment.resumeStopListener = new RoomChooserActionBarHider(fragment);

                        FragmentTransaction ft = fragment.createTransaction();
                        // The chooser is added over the form rather than replacing it, and the
                        // back stack entry lets onBackPressed return to the form.
                        ft.add(fragment.delegate.getValue(), chooseRoomFragment, null);
                        ft.addToBackStack(null);
                        ft.commit();
                    } else {
                        throw new RuntimeException("Need container id for adding create playlist fragment");
                    }
                }
            }
            break;
        }
    }
}
