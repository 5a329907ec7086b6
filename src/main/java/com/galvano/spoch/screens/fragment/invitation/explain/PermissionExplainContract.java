/*
 * Declares an empty view interface typed to its presenter and an empty presenter interface,
 * linking fragment and presenter.
 */
package com.galvano.spoch.screens.fragment.invitation.explain;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class PermissionExplainContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }

}
