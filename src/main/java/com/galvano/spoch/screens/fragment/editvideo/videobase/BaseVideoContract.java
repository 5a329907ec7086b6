/*
 * Declares the contract for the video-editing screens. The View exposes the UI actions, arguments
 * bundle and download manager that presenters call, and the Presenter adds refresh to the base
 * lifecycle.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import java.util.ArrayList;

public class BaseVideoContract {
    public interface View extends BaseView<Presenter> {
        void selectPosition(int position);

        /**
         * Receives the presenter's own autoPlayTimes list, not a copy, after each successful
         * settings load.
         */
        void setAutoPlayTimes(ArrayList times);

        void showMessage(int resId);

        void showDeleteDialog();

        void showLoading();

        void openDialog();

        void closeDialog();

        void finishActivity();

        void resetPlayback();

        Bundle getBundle();

        SpochDownloadManager getDownloadManager();
    }

    public interface Presenter extends BasePresenter {
        void refresh();
    }
}
