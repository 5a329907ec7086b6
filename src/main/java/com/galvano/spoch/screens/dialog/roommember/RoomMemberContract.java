/*
 * Pairs the member dialog's view, which can show a built row list and dismiss a dialog, with a
 * presenter that adds nothing beyond the base presenter.
 */
package com.galvano.spoch.screens.dialog.roommember;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

import java.util.ArrayList;

public class RoomMemberContract {

    public interface View extends BaseView<Presenter> {
        void showMembers(ArrayList items);

        void dismissDialog();
    }

    public interface Presenter extends BasePresenter {

    }
}
