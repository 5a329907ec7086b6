/*
 * Supplies the videos list with a playlist thread's items. start reads the thread once from the
 * view's bundle under EXTRA_THREAD_ITEM and caches it. When the content is a playlist, it passes
 * the thread's items to showVideos.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.os.Bundle;

import com.galvano.spoch.models.threads.ThreadContentPlaylist;

public class PlaylistVideosPresenter implements PlaylistVideosContract.Presenter
{
    public PlaylistVideosContract.View view;

    public com.galvano.spoch.models.threads.Thread thread;

    public PlaylistVideosPresenter( PlaylistVideosContract.View view )
    {
        this.view = view;
    }

    @Override
    public void stop()
    {
        throw null;
    }

    @Override
    public void start()
    {
        // The bundle is read only while nothing is cached, so a reused presenter skips it on later
        // starts.
        if( thread == null )
        {
            Bundle bundle = view.getBundle();

            if( bundle != null )
            {
                thread = ( com.galvano.spoch.models.threads.Thread ) bundle.getSerializable( "EXTRA_THREAD_ITEM" );
            }
        }

        if( thread != null )
        {
            // For any other content type nothing is shown, and the list stays empty.
            if( thread.getContent() instanceof ThreadContentPlaylist)
            {
                ThreadContentPlaylist threadContentPlaylist = thread.getThreadContentPlaylist();

                view.showVideos( threadContentPlaylist.getPlaylistThreadsTotal().getItems() );
            }
        }
    }
}
