/*
 * Pairs the upload tab's view and presenter interfaces: the view supplies a team repository plus
 * message and progress callbacks, and the presenter adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

public class UploadTabContract {

    public interface View extends BaseView<UploadTabContract.Presenter> {
        UserTeamRepository getUserTeamRepository();

        void showError2(String errorMsg);

        void showSuccess(String message);

        void showWarning(String message);

        void updateProgress(float progress);
    }


    public interface Presenter extends BasePresenter {

    }
}
