/*
 * Defines the home screen's view and presenter interfaces. HomePresenter calls the View both to
 * draw results (header, user team, members, renewal notice, news, new-item count, errors) and to
 * get the services it loads data with, so the View also acts as its source of dependencies.
 */
package com.galvano.spoch.screens.fragment.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.networks.services.NotificationSummaryService;

import io.realm.RealmConfiguration;

public class HomeContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Takes a string resource id, not text; HomePresenter passes the same id for failed and
         * unsuccessful team loads.
         */
        void showError(@StringRes int errorRes);

        void showUserTeam(@NonNull UserTeamResource userTeam);

        void hideRenewalNotice();

        /**
         * HomePresenter builds both values during a successful team load: the formatted notice
         * text and a team subscription payment URL.
         */
        void showRenewalNotice(String renewalText, String paymentLink);

        void showHeader(@NonNull HomePresenter.HeaderData teamHeader);

        /**
         * A null date means there is no next update to show for this team.
         */
        void showNextUpdate(@Nullable String date);

        void showTeamMembers();

        void showNewsItem(@NonNull NewsItem newsItem);

        void showNewsLoading();

        void hideNewsLoading();

        void showNewCount(Integer count);

        /**
         * HomePresenter calls this only once isDataLoaded is true and the view is active.
         */
        void finishScreen();

        /**
         * The presenter fetches these services each time it needs them instead of holding them.
         */
        GetTeamAndMembersDataService getTeamAndMembersService();

        RealmConfiguration getRealmConfiguration();

        NotificationSummaryService getNotificationService();

        Context getContext();

        UserSession getUserSession();

        SelectedTeamManager getSelectedTeamManager();

        /**
         * Called at the start of every full team load, before any data arrives.
         */
        void showContent();
    }

    /**
     * Adds nothing to BasePresenter; HomePresenter implements its start and stop.
     */
    public interface Presenter extends BasePresenter {

    }
}
