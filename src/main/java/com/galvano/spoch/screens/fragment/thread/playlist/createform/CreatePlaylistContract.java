/*
 * Pairs the playlist creation view, which only needs to show an error given as a string resource
 * id, with a presenter that adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import androidx.annotation.StringRes;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class CreatePlaylistContract {

    public interface View extends BaseView<Presenter> {
        void showError(@StringRes int message);
    }

    public interface Presenter extends BasePresenter {

    }
}
