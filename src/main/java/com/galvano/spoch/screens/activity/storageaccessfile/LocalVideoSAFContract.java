/*
 * Pairs an empty view interface and an empty presenter interface for the local videos screen; each
 * adds nothing to its base type.
 */
package com.galvano.spoch.screens.activity.storageaccessfile;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class LocalVideoSAFContract {
    public interface View extends BaseView<Presenter> {
    }

    public interface Presenter extends BasePresenter {
    }
}
