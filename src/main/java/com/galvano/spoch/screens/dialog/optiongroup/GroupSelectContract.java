/*
 * Pairs the group selection view with its presenter: the view opens and closes a dialog around
 * requests and renders the group list, and the presenter adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.dialog.optiongroup;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

import java.util.List;

public class GroupSelectContract {
    public interface View extends BaseView<Presenter> {
        void openDialog();

        void closeDialog();

        void showGroups(List groups);
    }

    public interface Presenter extends BasePresenter {
    }
}
