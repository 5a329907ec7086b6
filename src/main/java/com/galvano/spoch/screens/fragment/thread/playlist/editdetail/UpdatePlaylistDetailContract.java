/*
 * Pairs the view and presenter interfaces of the edit-playlist-details screen. The view supplies
 * its argument bundle and shows the title, description and thread, while the presenter adds
 * nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.editdetail;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class UpdatePlaylistDetailContract
{
    public interface View extends BaseView<Presenter>
    {
        Bundle getBundle();

        void setTitle( String title );

        void setDescription( String description );

        void showThread(com.galvano.spoch.models.threads.Thread thread);
    }

    public interface Presenter extends BasePresenter
    {

    }
}
