/*
 * Fills the edit-playlist view from its arguments. start parses the bundle into
 * UpdatePlaylistDetailArguments, takes the thread, sets the title and description, and hands the
 * thread to showThread.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.editdetail;

import android.os.Bundle;

public class UpdatePlaylistDetailPresenter implements UpdatePlaylistDetailContract.Presenter
{
    public UpdatePlaylistDetailContract.View view;
    public com.galvano.spoch.models.threads.Thread thread;

    public UpdatePlaylistDetailPresenter( UpdatePlaylistDetailContract.View view )
    {
        this.view = view;
    }

    @Override
    public void stop()
    {
        view = null;
    }

    @Override
    public void start()
    {

        // All the work sits inside this check, so a presenter fills the view only on its first
        // start that finds a thread.
        if( thread == null )
        {
            Bundle bundle = view.getBundle();

            if( bundle != null )
            {
                UpdatePlaylistDetailArguments fromBundle = UpdatePlaylistDetailArguments.Companion.fromBundle(bundle);
                thread = fromBundle.getThread();
            }

            // With no bundle or no thread, the view is left empty.
            if( thread == null )
            {
                return;
            }

            view.setTitle( thread.getTitle() );

            // A null description leaves the field's current text in place.
            if (thread.getDescription() != null)
            {
                view.setDescription( thread.getDescription().getText() );
            }

            view.showThread(thread);
        }
    }
}
