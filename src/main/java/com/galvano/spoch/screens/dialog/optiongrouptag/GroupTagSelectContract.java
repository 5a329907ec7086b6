/*
 * Pairs the tag-to-group view with its presenter: the view renders groups, opens a dialog for
 * requests and receives each move result, and the presenter adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.dialog.optiongrouptag;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

import java.util.List;

public class GroupTagSelectContract {
    public interface View extends BaseView<Presenter> {

        void onTagUpdateResult(boolean viewsChange);

        void showGroupTags(List tags);

        void openDialog();
    }

    public interface Presenter extends BasePresenter {
    }
}
