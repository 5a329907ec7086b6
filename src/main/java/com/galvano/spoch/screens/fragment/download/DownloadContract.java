/*
 * Pairs the download screen's view and presenter: the view shows thread lists, exposes the
 * download manager and redraws rows when media change, while the presenter adds nothing beyond
 * BasePresenter.
 */
package com.galvano.spoch.screens.fragment.download;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadContract {
    public interface View extends BaseView<Presenter> {
        void showThreads(ArrayList downloadThreads);
        SpochDownloadManager getDownloadManager();

        void refreshAdapter(HashMap downloadMediaMap);
    }
    public interface Presenter extends BasePresenter {
    }
}
