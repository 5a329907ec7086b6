/*
 * Shows in a recycler list the teams the user may upload to, loading them through the presenter
 * and reloading whenever the selected team changes. onCreateView inflates the layout, registers on
 * the event bus and makes the presenter. onViewCreated then builds the adapter over teamItems,
 * starts the first load and subscribes to the selected-team flow. Results come back through
 * showTeams or the error methods, which refill the shared list or pass messages to listenerRef.
 * onDestroyView ends the subscription and unregisters, and onDestroy also stops the presenter so
 * late load callbacks are dropped.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.utils.OnItemActionListener;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.views.adapters.TeamSelectionListViewAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

@AndroidEntryPoint
public class ReceivingShareTeamSelectionFragment extends Hilt_ReceivingShareTeamSelectionFragment implements ReceivingShareTeamSelectionContract.View {
    @Inject
    public UserTeamRepository userTeamRepository;

    @Inject
    public SelectedTeamManager selectedTeamManager;

    public ReceivingShareTeamSelectionPresenter presenter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TeamSelectionListViewAdapter adapter;
    /**
     * Handed to the adapter once in onViewCreated; showTeams refills this same instance and then
     * notifies the adapter.
     */
    public final ArrayList<TeamResource> teamItems = new ArrayList<>() ;

    /**
     * Set in onViewCreated and released in both onDestroyView and onDestroy.
     */
    public Subscription subscription;
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a container, contextRef keeps its previous value; onViewCreated reads it for the
        // layout manager and the adapter.
        if (container != null) {
            contextRef = new WeakReference<>(container.getContext());
        }

        View view = inflater.inflate(R.layout.receiving_share_team_selection_fragment, container, false);
        recyclerView = view.findViewById(R.id.team_selection_recycler_view);

        view.findViewById(R.id.back_image_button)
                .setOnClickListener(
                        new DialogClickHandler(this, 8)
                );

        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        presenter = new ReceivingShareTeamSelectionPresenter(this);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(subscription != null)subscription.unsubscribe();
        // Nulls the presenter's view, so a team load still in flight finishes without touching
        // this fragment.
        this.presenter.stop();
    }

    @Override
    public final void onDestroyView() {
        if(subscription != null)subscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(contextRef.get());
        adapter = new TeamSelectionListViewAdapter(contextRef.get(), teamItems, new OnItemActionListener<TeamResource>() {
            @Override
            public void onItemAction(Object item) {
                // Item selection is not handled on this screen.
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The first load runs straight away; later loads come from the selected-team subscription
        // below.
        presenter.loadTeams();

        // Reload the team list whenever the selected team changes.
        subscription = ReactiveInteropUtil.toObservable(selectedTeamManager.getSelectedTeamFlow())
                .subscribe(team -> {
                    if (presenter != null) {
                        presenter.loadTeams();
                    }
                });
    }

    @Override
    public final void showErrorMessage(String errorMessage) {
        // Errors reach the user only when a listener was set; otherwise they are dropped.
        if(listenerRef != null) listenerRef.get().onShowError(errorMessage);
    }

    @Override
    public final void showError(int error) {
        // The code passed in is not read; every call shows the connectivity message.
        if(listenerRef != null) listenerRef.get().onShowError(R.string.error_message_in_connectivity);
    }

    @Override
    public final void showTeams(UserTeamResourceCollection teams) {
        // Keeps each entry's team in order: entries A, B and C become the teams of A, B and C.
        List<TeamResource> teamList = teams.getItems().stream().map(it -> it.getTeam()).collect(Collectors.toList());
        this.teamItems.clear();
        this.teamItems.addAll(teamList);
        // Redraws the whole list, since the contents were replaced wholesale.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final UserTeamRepository getUserTeamRepository() {
        return userTeamRepository;
    }

    public interface OnTeamItemSelectedListener {

    }
}
