/*
 * Contract between the playlist detail screen and its presenter. The view side covers loading,
 * content, empty and error states. It shows a header fragment and either a tablet or a phone
 * player fragment, shows thread details, analysis and the playlist thread, and can finish the
 * screen or toggle its options menu. Presenter declares nothing and, unlike the view, extends no
 * base interface.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;

public class PlaylistContract {

    public interface View extends BaseView<Presenter>{

        void showTabletPlayer(TabletPlaylistPlayerFragment playerFragment);

        void showThreadAnalysis(Thread thread);

        /**
         * Takes a string resource id, not text.
         */
        void showError(@StringRes int res);

        void showThreadInfo(@NonNull Thread thread);

        void showEmptyState();

        void showThreadDetails(@NonNull Thread thread);

        void hideLoading2();

        void showContent();

        Context getContext();

        void showHeader(ThreadHeaderFragment headerFragment);

        UserSession getUserSession();

        void showPhonePlayer(PlaylistPlayerFragment headerFragment);

        void showPlaylistThread(Thread thread);

        void hidePlayer();

        void showLoading();

        void finishScreen();

        void setOptionsMenuVisible(boolean visible);
    }

    public interface Presenter{

    }
}
