/*
 * Defines the contract between the playlist video header screen and its presenter. The view
 * exposes its arguments bundle and the display states the presenter switches between: content, not
 * found, empty, current item, position and autoplay. The presenter interface adds nothing beyond
 * BasePresenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.threads.PlaylistContentItem;

import java.util.ArrayList;

public class PlaylistItemPlayerContract {
    public interface View extends BaseView<Presenter> {

        Bundle getBundle();

        void showContent();

        void showNotFound();

        void finishScreen();

        void showVideoItem(PlaylistContentItem selectedItem);

        void showEmptyState();

        void showCurrentItem(PlaylistContentItem selectedItem);

        /**
         * The presenter passes a 1-based position, and 0 and 0 when there is no item.
         */
        void setPlaylistPosition(int playlistPosition, int playlistSize);

        void showPlaylistItems(ArrayList<AutoplayTime> autoplayTimes);

        void setAutoplayEnabled(boolean isEnabled);
    }


    public interface Presenter extends BasePresenter {

    }

}
