/*
 * Pairs the playlist tab's view and presenter: the presenter reads arguments through getBundle and
 * hands back the selected key and items through showPlaylist.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.threads.PlaylistContentItem;

import java.util.List;

public class TabPlaylistContract {

    public interface View extends BaseView<Presenter> {

        void showPlaylist(String selectedItemKey, List<PlaylistContentItem> playlist);

        Bundle getBundle();
    }

    public interface Presenter extends BasePresenter {

    }
}
