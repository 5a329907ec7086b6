/*
 * Holds the loaded team tags and members and filters them in memory for the search dialog. The
 * dialog stores the loaded data in teamTagAndMember and calls filter. Later query changes come
 * through search, which updates the view state and filters only once data is loaded and the query
 * is non-empty. stop() clears view, and each view call checks for null first.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResource;
import com.galvano.spoch.main.domain.getTeamTagsAndMembers.TeamTagAndMember;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchPresenter implements HomeSearchContract.Presenter {

    public HomeSearchContract.View view;
    public final HomeSearchDialogArguments arguments;
    public TeamTagAndMember teamTagAndMember;
    /**
     * Reused across filters: cleared at the start of every filter call and passed to showResults,
     * which copies its elements.
     */
    public final ArrayList results;

    public HomeSearchPresenter(HomeSearchContract.View view, @NonNull HomeSearchDialogArguments arguments) {
        this.arguments = arguments;
        this.view = view;
        results = new ArrayList();
    }

    @Override
    public final void start() {
        // The dialog starts the load of the team's tags and members itself, in onViewCreated.
    }

    @Override
    public final void stop() {
        view = null;
    }

    /**
     * Case-insensitive substring match on names, tags first: query "des" matches tags named
     * "Design" and "Desk" and adds them before any matching members.
     */
    public final void filter(String query) {
        results.clear();
        // An empty or null query shows the placeholder instead of an empty result list.
        if (TextUtils.isEmpty(query)) {
            if (view != null) {
                view.showPlaceholder();
            }
        }
        else {
            if (teamTagAndMember != null) {
                List<TeamTagResource> tags = teamTagAndMember.getTags().items;
                if (tags != null) {
                    for (TeamTagResource tag : tags) {
                        if (tag.name != null && tag.name.toLowerCase().contains(query.toLowerCase())) {
                            results.add(tag);
                        }
                    }
                }
                TeamMemberResourceCollection members = teamTagAndMember.getMembers();
                if (members.getItems() != null) {
                    for (TeamMemberResource member : members.getItems()) {
                        if (member.getUser().getName() != null && member
                                .getUser()
                                .getName()
                                .toLowerCase()
                                .contains(query.toLowerCase())) {
                            results.add(member);
                        }
                    }
                }
            }
            // When teamTagAndMember is null, results stays empty and the view shows only the
            // trailing text row.
            if (view != null) {
                view.showResults(query, results);
            }
        }
    }

    public final void searchIfLoaded(String query) {
        if (teamTagAndMember != null) {
            filter(query);
        }
    }

    public final void search(int state, String query) {
        if (view != null) {
            view.showState(state);
        }

        // An empty query only changes the view state; no filter runs, so the placeholder is not
        // restored from here.
        if (!TextUtils.isEmpty(query)) {
            searchIfLoaded(query);
        }
    }


}
