/*
 * Dispatches item clicks from four RecyclerView adapters on a kind code and the clicked position,
 * both fixed at construction. Kind 0 opens a tag search or a profile dialog for a home search
 * result and logs a search analytics event. Kind 1 opens the member editor in the home fragment's
 * dashboard container. Kind 2 toggles a video tag filter in the thread analysis adapter and
 * reloads the analysis. Any other kind reports the position as a removed annotation tag. The
 * adapter is cast by kind, so a mismatched kind throws ClassCastException.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.screens.dialog.tagsearch.TagSearchDialog;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.screens.fragment.home.HomeMemberListAdapter;
import com.galvano.spoch.screens.fragment.home.MemberClickListener;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.TagActionListener;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisAdapter;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisPresenter;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.VideoSelectedTagsAdapter;
import com.galvano.spoch.utils.permissions.TeamPermissions;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import java.util.List;

/**
 * Click listener shared by several adapters, keyed by `kind`:
 * home search results, home member list, selected video tags and annotation list items
 */

public final class SearchResultClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    /**
     * The index is read when the click happens, not when the listener is built, so if the
     * adapter's list changes without a rebind it picks whatever item now sits there, or throws
     * IndexOutOfBoundsException if the list has shrunk.
     */
    public final int position;
    public final int kind;

    public SearchResultClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                HomeSearchAdapter searchAdapter = (HomeSearchAdapter) adapter;

                // Without a host dialog there is no fragment manager to show the next dialog in,
                // so the click is ignored.
                if (searchAdapter.dialog == null) return;

                // Get the result item
                Object item = searchAdapter.items.get(position);

                // Null entries in the result list are ignored.
                if (item == null) return;

                // If the result is a tag, quickview the tag search
                // if it's a member, quickview the profile
                if (item instanceof TeamTagResource) {
                    TeamTagResource tag = (TeamTagResource) item;

                    // A tag without a name has nothing to search for, so no dialog opens and
                    // nothing is logged.
                    if (tag.name == null) return;

                    TagSearchDialog searchDialog = new TagSearchDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCHED_TAG", tag.name);

                    searchDialog.setArguments(bundle);
                    searchDialog.show(searchAdapter.dialog.getFragmentManager(), null);

                    // The logged term is the TagName format string with the tag name filled in.
                    searchAdapter.dialog.analyticsLogger.logEventWithProperty(AnalyticsEventType.Search,
                            AnalyticsEventProperty.Term, String.format(AnalyticsEventValue.TagName.getValue(), tag.name));

                } else if (item instanceof TeamMemberResource) {
                    TeamMemberResource member = (TeamMemberResource) item;

                    ProfileDialog profileDialog = new ProfileDialog();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_MEMBER", member);
                    profileDialog.setArguments(bundle);

                    profileDialog.show(searchAdapter.dialog.getFragmentManager(), null);
                    // Member results log the member's user id through the TagUserId format; items
                    // of any other type match neither branch and do nothing.
                    searchAdapter.dialog.analyticsLogger.logEventWithProperty(AnalyticsEventType.Search,
                            AnalyticsEventProperty.Term, String.format(AnalyticsEventValue.TagUserId.getValue(), member.getUser().getId()));

                }

                break;
            }
            case 1: {
                HomeMemberListAdapter memberAdapter = (HomeMemberListAdapter) adapter;

                // Without a member click listener there is no home fragment to navigate from, so
                // the click does nothing.
                if (memberAdapter.memberClickListener != null) {
                    TeamMemberResource item = (TeamMemberResource) memberAdapter.members.get(position);
                    MemberClickListener clickListener = memberAdapter.memberClickListener;

                    HomeFragment homeFragment = clickListener.fragment;

                    TeamResource team = homeFragment.selectedTeamManager.getTeamResource();
                    TeamPermissions permissions = new TeamPermissions(team);

                    Bundle bundle = new Bundle();
                    // The editor opens as editable only if the selected team's permissions allow
                    // managing members.
                    bundle.putBoolean("EXTRA_EDITABLE", permissions.getCanManageMembers());
                    bundle.putParcelable("EXTRA_DEFAULT_MEMBER", item);

                    Fragment fragment = new EditMemberFragment();

                    fragment.setArguments(bundle);

                    FragmentTransaction transaction = homeFragment.createTransaction();
                    transaction.replace(R.id.dashboard_container, fragment, null);
                    // Adding the replace to the back stack lets back navigation restore the
                    // previous dashboard content.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

                break;
            }

            case 2: {
                VideoSelectedTagsAdapter selectedTagsAdapter = (VideoSelectedTagsAdapter) adapter;

                if (selectedTagsAdapter.actionListener != null) {
                    ThreadAnalysisFilterResource filterResource =
                            (ThreadAnalysisFilterResource) selectedTagsAdapter.items.get(position);

                    TagActionListener clickListener = selectedTagsAdapter.actionListener;

                    ThreadAnalysisAdapter analysisAdapter = clickListener.adapter;
                    List<ThreadAnalysisFilterResource> selectedFilters = analysisAdapter.filters;

                    // Toggle the filter
                    if (selectedFilters.contains(filterResource)) {
                        selectedFilters.remove(filterResource);
                    } else {
                        selectedFilters.add(filterResource);
                    }

                    if (analysisAdapter.listener != null) {

                        ThreadAnalysisPresenter presenter = analysisAdapter.listener.fragment.presenter;

                        if (presenter != null) {
                            // The reload gets the whole updated selection, and it runs only when
                            // both the adapter's listener and its fragment's presenter exist.
                            presenter.loadAnalysis(selectedFilters);
                        }
                    }
                }
                break;
            }

            default:
                AnnotationListViewAdapter annotationListViewAdapter = (AnnotationListViewAdapter) adapter;
                int pos = position;

                // The removed tag is identified only by its position in the annotation list.
                annotationListViewAdapter.itemClickListener.onTagRemoved(pos);
        }
    }
}
