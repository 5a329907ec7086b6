/*
 * Links the search dialog to its presenter: the presenter pushes result lists, the has-more flag
 * and progress show and hide calls through the View methods.
 */
package com.galvano.spoch.screens.dialog.textsearch;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.threads.Thread;

import java.util.ArrayList;

public class TextSearchContact {
    public interface Presenter extends BasePresenter {

    }
    public interface View extends BaseView<TextSearchContact.Presenter> {
        void showItems(ArrayList<Thread> items);

        void setHasMore(boolean hasMore);

        /**
         * The dialog implements this by hiding only its progress bar.
         */
        void dismissDialog();

        void showDialog();
    }
}
