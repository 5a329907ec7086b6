/*
 * Pairs the menu screen with its presenter: View holds what MenuPresenter drives once team data
 * and news state arrive, and Presenter adds nothing beyond BasePresenter's lifecycle.
 */
package com.galvano.spoch.screens.fragment.menu;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.models.customs.InvitationParam;
import com.galvano.spoch.utils.permissions.TeamPermissions;
import com.galvano.spoch.utils.permissions.UserTeamCollectionPermissions;

import java.util.List;

public class MenuContract {
    public interface View extends BaseView<MenuContract.Presenter> {

        void showContent();

        TeamManager getTeamManager();

        UserTeamRepository getUserTeamRepository();

        /**
         * On failure, or when there is no current team, the presenter passes an empty list and
         * null for both permission objects.
         */
        void showTeamMenu(
                List<UserTeamItemMenu> teams, TeamPermissions currentTeamPermissions, UserTeamCollectionPermissions userTeamCollectionPermissions);

        void finishScreen();

        void setProgressVisible(boolean isVisible);

        void showScanError();

        /**
         * Receives the raw new-item count; the view decides how to cap it for display.
         */
        void setBadgeCount(int newCount);

        void openInvitation(InvitationParam param);
    }

    public interface Presenter extends BasePresenter {
    }
}
