/*
 * Declares the tag search dialog's contracts: the view toggles progress and the empty view and
 * takes each tab's threads and has-more flag; the presenter adds nothing to its base.
 */
package com.galvano.spoch.screens.dialog.tagsearch;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

import java.util.ArrayList;

public class TagSearchContact {

    public interface View extends BaseView<Presenter> {
        void showDialog();
        void dismissDialog();
        void setFirstThreads(ArrayList data);
        void setFirstHasMore(boolean hasMore);
        void setSecondThreads(ArrayList data);
        void setSecondHasMore(boolean hasMore);
        void hideEmptyView();
    }

    public interface Presenter extends BasePresenter {}

}
