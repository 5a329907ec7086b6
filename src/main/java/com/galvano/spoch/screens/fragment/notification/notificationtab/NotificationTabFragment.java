/*
 * Shows one tab of notifications for the current team from the local Realm store and refreshes
 * that store from the network. onCreateView builds the views, creates and starts the presenter,
 * and loads the stored notifications newest first. It then registers a change listener, shows the
 * first result, and starts a fetch whose completion or failure hides the progress bar. The
 * presenter's Realm and results are released in onDestroyView, and onDestroy detaches the view
 * from the presenter.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.networks.services.NotificationService;
import com.galvano.spoch.networks.services.NotificationSummaryService;
import com.galvano.spoch.screens.fragment.notification.NotificationAdapter;
import com.galvano.spoch.screens.fragment.notification.NotificationFragment;
import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationTabFragment extends Hilt_NotificationTabFragment implements NotificationTabContract.View {
    public NotificationAdapter adapter;
    @Inject
    public RealmConfiguration realmConfiguration;
    public RecyclerViewWithEmptyView recyclerView;
    public NotificationFragment parentFragment;
    public NotificationTabPresenter presenter;
    public ProgressBar progressBar;
    public View emptyView;
    @Inject
    public NotificationSummaryService summaryService;

    @Override
    public final NotificationSummaryService getSummaryService() {
        return this.summaryService;
    }

    @Override
    public final RealmConfiguration getRealmConfiguration() {
        return this.realmConfiguration;
    }

    @Override
    public final void showNotifications(List list, Date date) {
        NotificationAdapter adapter = this.adapter;
        // The adapter's list is refilled in place with null entries dropped; a null list leaves
        // both the adapter's items and its date unchanged.
        ArrayList items = adapter.notifications;
        if (list != null) {
            items.clear();
            items.addAll((List) list.stream().filter(Objects::nonNull)
                    .collect(Collectors.toList()));
            adapter.currentDate = date;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void finishScreen() {
        if (this.progressBar != null) {
            // Runs once the fetch completes or fails: the spinner goes and the list shows.
            this.progressBar.setVisibility(View.GONE);
        }
        if (this.recyclerView != null) {
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view makes the change listener and the fetch callbacks skip
        // their UI work after the fragment is gone.
        this.presenter.view = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_notification_tab, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.notification_tab_recyclerview);
        this.emptyView = view.findViewById(R.id.notification_tab_emptyview);
        this.progressBar = view.findViewById(R.id.notification_tab_progress);
        // The presenter must be started before the query below, because start opens the Realm that
        // presenter.realm refers to.
        this.presenter = new NotificationTabPresenter(this);
        this.presenter.start();
        this.adapter = new NotificationAdapter((Context) this.contextRef.get());
        this.adapter.notificationFragment = this.parentFragment;
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager((Context) this.contextRef.get()));
            this.recyclerView.setEmptyView(this.emptyView);
            this.recyclerView.setAdapter(this.adapter);
        }
        final NotificationTabPresenter presenter = this.presenter;
        Bundle arguments = this.getArguments();
        // getArguments must be non-null here. EXTRA_LAST_CHECK is optional, and when it is missing
        // lastCheck stays null for a new presenter.
        if (arguments.getSerializable("EXTRA_LAST_CHECK") != null) {
            presenter.lastCheck = (Date) arguments.getSerializable("EXTRA_LAST_CHECK");
        }
        String teamId = LegacyUserSession.getCurrentTeamId();
        RealmQuery query = presenter.realm.where(NotificationRealm.class);
        query.equalTo("teamId", teamId);
        query.sort("updated", Sort.DESCENDING);
        // These results are live: Realm keeps them updated, and the listener registered below
        // receives their change sets.
        RealmResults results = presenter.realmRealmResults = query.findAll();
        presenter.notifications.addAll(results);
        // Show at most 30 notifications
        if (presenter.notifications.size() > 30) {
            // subList returns a view over the first 30 items, so later inserts by
            // NotificationChangeListener go into that view and through to the backing list. For
            // example, 45 stored rows give a list of 30, and an insertion at index 0 then makes 31
            // shown.
            presenter.notifications = presenter.notifications.subList(0, 30);
        }
        presenter.realmRealmResults.addChangeListener(new NotificationChangeListener(presenter));
        NotificationTabContract.View presenterView = presenter.view;
        if (presenterView != null) {
            presenterView.showNotifications(presenter.notifications, presenter.lastCheck);
        }
        // The fetch gets the same Realm configuration. Both callbacks only end the loading state,
        // and only while a view is still attached and active.
        NotificationService.fetchNotifications(teamId, presenter.view.getRealmConfiguration(), new NotificationService.FetchCompletionHandler() {

            @Override
            public void onComplete() {
                if (presenter.view != null && presenter.view.isActive()) {
                    presenter.view.finishScreen();
                }
            }

            @Override
            public void onError() {
                if (presenter.view != null && presenter.view.isActive()) {
                    presenter.view.finishScreen();
                }
            }
        });
        // The empty view starts hidden while the fetch runs.
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        NotificationTabPresenter presenter = this.presenter;
        // Listeners are removed before the Realm is closed, because the results belong to that
        // Realm instance.
        presenter.realmRealmResults.removeAllChangeListeners();
        presenter.realm.close();
        super.onDestroyView();
    }
}
