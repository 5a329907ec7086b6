/*
 * Contract that pairs the playlist videos view, which shows a list of videos and exposes a Bundle,
 * with a presenter that adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

import java.util.List;

public class PlaylistVideosContract {

    public interface View extends BaseView<Presenter> {

        void showVideos(List videos);

        Bundle getBundle();
    }

    public interface Presenter extends BasePresenter {

    }
}
