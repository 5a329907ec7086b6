/*
 * Edit screen for a playlist's title and description. onCreateView inflates the layout, binds its
 * views, wires the back and save buttons to UpdatePlaylistDetailClickListener with actions 0 and
 * 1, relabels the save button and hint, and creates a fresh presenter. onViewCreated starts that
 * presenter, which fills the fields from the thread in the arguments and calls showThread. The
 * action bar is hidden while the screen is resumed and shown again on pause. The presenter is
 * stopped in onDestroy.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.editdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ActivityTaskRunnable;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

public class UpdatePlaylistDetailFragment extends AppAbstractFragment implements UpdatePlaylistDetailContract.View
{
    @Nullable
    public RelativeLayout container;

    @Nullable
    public TextView titleView;

    @Nullable
    public TextView descriptionView;

    @Nullable
    public TextView hintLabel;

    @Nullable
    public TextView saveButton;

    public UpdatePlaylistDetailPresenter presenter;

    /**
     * Playlist fragment and thread read by the save click. While this is null, saving only closes
     * the screen.
     */
    public Pair<PlaylistFragment, com.galvano.spoch.models.threads.Thread> eventTime;

    public UpdatePlaylistDetailFragment() {}

    @Override
    public void setTitle( String title )
    {
        titleView.setText( title );
    }

    @Override
    public void setDescription( String description )
    {
        descriptionView.setText( description );
    }

    @Override
    public void showThread(com.galvano.spoch.models.threads.Thread thread)
    {
        // Only Playlist content triggers the posted task, and other types leave the fields as
        // already set.
        if( thread.getContentType() == ThreadContentType.Playlist )
        {
            // Posting defers the task to the view's message queue on the main thread instead of
            // running it inside start.
            container.post(new ActivityTaskRunnable(29, this, thread));
        }
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View v = inflater.inflate(R.layout.add_playlist, container, false);

        this.container = v.findViewById(R.id.root);
        this.titleView = v.findViewById(R.id.title);
        this.descriptionView = v.findViewById(R.id.description);
        this.hintLabel = v.findViewById(R.id.hint);
        this.saveButton = v.findViewById(R.id.add_action_button);
        v.findViewById(R.id.back_button_container).setOnClickListener(new UpdatePlaylistDetailClickListener(this, 0));
        v.findViewById(R.id.add_action_button).setOnClickListener(new UpdatePlaylistDetailClickListener(this, 1));

        // The button and hint texts are replaced in code after inflation.
        saveButton.setText( R.string.button_save_changes );
        hintLabel.setText( R.string.ENTER_NEW_PLAYLIST_NAME);

        // A new presenter per view means the thread is read from the arguments again each time the
        // view is built.
        presenter = new UpdatePlaylistDetailPresenter( this );

        return v;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // stop drops the presenter's reference to this view.
        presenter.stop();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        UserCentralActivityActionBarHelper.showActionBar( this );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The action bar stays hidden while this screen is in the foreground. onPause shows it
        // again, so the next screen gets it back.
        UserCentralActivityActionBarHelper.hideActionBar( this );
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
    {
        presenter.start();
    }

    public interface OnFinishCreating
    {
    }
}
