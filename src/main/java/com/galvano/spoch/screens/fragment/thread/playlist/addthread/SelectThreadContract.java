/*
 * Declares the two roles of the thread selection screen: the view renders threads, finishes the
 * screen and switches the loading row, while the presenter adds nothing beyond its base type.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.threads.Thread;

import java.util.List;

public class SelectThreadContract {

    public interface View extends BaseView<SelectThreadContract.Presenter> {

        void showContent();

        void finishScreen();

        void setLoadMoreEnabled(boolean enabled);

        void showThreads(List<Thread> threads);

    }

    public interface Presenter extends BasePresenter {

    }

}
