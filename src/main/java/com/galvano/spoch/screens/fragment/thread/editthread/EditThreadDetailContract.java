/*
 * Declares the contract between the edit-thread-details presenter and its view. The presenter side
 * is an empty extension of BasePresenter. The view exposes what the presenter drives: filling
 * title, dates, description, file name and thumbnail, listing videos, switching edit mode, binding
 * watchers, showing or dismissing a dialog, and receiving the saved thread.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

import java.util.ArrayList;
import java.util.Date;

public class EditThreadDetailContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<Presenter> {
        void setTitle(String title);

        void setSortDate(Date date);

        void setDate(Date date);

        void setDescription(String description);

        void setFileName(String fileName);

        void loadThumbnail(String imagePath);

        void setVideos(ArrayList<EditThreadDetailPresenter.SingleVideo> arrayList);

        void setEditMode(EditThreadDetailPresenter.EditMode editMode);

        void bindTextWatchers();

        /**
         * Merge watchers are bound to one SingleMergeVideo at a time, while bindTextWatchers takes
         * no argument.
         */
        void bindMergeWatchers(EditThreadDetailPresenter.SingleMergeVideo singleMergeVideo);

        int getCurrentIndex();

        Bundle getBundle();

        void showDialog();

        void dismissDialog();

        /**
         * Hands the view the thread as it was saved, once saving finishes.
         */
        void onThreadSaved(com.galvano.spoch.models.threads.Thread thread);
    }
}
