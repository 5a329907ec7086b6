/*
 * Shows the playlist creation form. It inflates the layout, keeps its text fields public so
 * CreatePlaylistClickListener can read them, and wires one listener for create and one for cancel.
 * A presenter is built with each view and detached on destroy. The action bar is hidden while the
 * form is resumed and shown again on pause. Hilt injects the selected team manager, whose team id
 * picks the rooms offered after a valid create.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvano.spoch.R;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreatePlaylistFragment extends Hilt_CreatePlaylistFragment implements CreatePlaylistContract.View {

    public TextView nameView;

    public ImageView createButton;

    public TextView descriptionView;

    /**
     * Must be set by the caller before create is clicked; when it is null, a create with a valid
     * name throws.
     */
    public SelectPlaylistFragment.Delegate delegate;

    public CreatePlaylistPresenter presenter;

    @Inject
    public SelectedTeamManager selectedTeamManager;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View v = inflater.inflate(R.layout.fragment_create_playlist, container, false);

        createButton = v.findViewById(R.id.create_playlist_add_button);

        nameView = v.findViewById(R.id.playlist_name_edittext);
        descriptionView = v.findViewById(R.id.playlist_desc_edittext);

        // The view with this id acts as the create button; the cancel_create_room view gets the
        // cancel listener.
        v.findViewById(R.id.on_click_to_deactivate_account).setOnClickListener(new CreatePlaylistClickListener(this, CreatePlaylistClickListener.CREATE));

        v.findViewById(R.id.cancel_create_room).setOnClickListener(new CreatePlaylistClickListener(this, CreatePlaylistClickListener.CANCEL));

        presenter = new CreatePlaylistPresenter(this);

        return v;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Detaches the view, so the presenter holds no reference to this fragment after destroy.
        presenter.view = null;
    }

    @Override
    public final void onResume() {
        UserCentralActivityActionBarHelper.hideActionBar(CreatePlaylistFragment.this);
        super.onResume();
    }

    @Override
    public final void onPause() {
       UserCentralActivityActionBarHelper.showActionBar(CreatePlaylistFragment.this);
        super.onPause();
    }

    @Override
    public final void showError(int message) {
        onShowError(message);
    }


    public interface Delegate {
    }

    public interface OnFinishCreating {
        void onPlaylistCreated(String roomId, String name, String desc);
    }

    /**
     * Called with the chosen room id, the name and the description once a room is picked; when it
     * is null, picking a room still closes the form.
     */
    public OnFinishCreating onFinishCreating;
}
