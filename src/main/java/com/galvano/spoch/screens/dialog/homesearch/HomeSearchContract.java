/*
 * Defines what the search presenter may ask of its view: read the query, switch between progress,
 * empty and error states, show results or the placeholder, and get the data service.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.domain.getTeamTagsAndMembers.GetTeamTagsAndMembersDataService;

import java.util.ArrayList;

public class HomeSearchContract {

    public interface View extends BaseView<Presenter> {
        String getQuery();

        void showState(int state);

        void showError(int message);

        GetTeamTagsAndMembersDataService getDataService();

        void showResults(String query, ArrayList results);

        void showPlaceholder();
    }

    public interface Presenter extends BasePresenter {
    }
}
