/*
 * Screen where the user picks a playlist to add a thread to. onCreateView wires the views and
 * creates or reattaches the presenter. It then builds the adapter with an optional unselectable
 * thread id from the arguments, picks a two-column grid on tablets or a linear list otherwise, and
 * starts loading. The presenter calls back through the contract to show playlists, set hasMore and
 * report a chosen thread; choosing one hands it to threadDetailDelegate and leaves the screen. The
 * action bar is hidden on resume and shown again on stop.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragmentCallbacks;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SelectPlaylistFragment extends Hilt_SelectPlaylistFragment implements SelectThreadPlaylistContract.View {

    /**
     * Kept across view recreation: onCreateView creates a presenter only when this is null,
     * otherwise it points the existing one at this fragment.
     */
    public SelectThreadPlaylistPresenter presenter;

    public SelectPlaylistAdapter adapter;

    public ThreadFragmentCallbacks threadDetailDelegate;

    public RecyclerView recyclerView;

    public TextView messageView;

    public TextView titleView;

    @Inject
    public SelectedTeamManager selectedTeamManager;
    @Inject
    public DeviceInfo deviceInfo;

    public ServiceResultMapper serviceClient;

    @Override
    public SelectedTeamManager getSelectedTeamManager() {
        return selectedTeamManager;
    }

    public interface Delegate {
        int getValue();
    }

    public interface OnFinishSelecting {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // The adapter is created in onCreateView, so this must not be called before that.
        adapter.hasMore.set(hasMore);
    }


    @Override
    public void onThreadChosen(Thread thread) {
        if (threadDetailDelegate != null) {
            threadDetailDelegate.addThreadToPlaylist(thread);
        }

        // The delegate may be null; the screen still closes through the activity's back handling.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showPlaylists(List<Thread> teams) {
        ArrayList<Thread> threadList = adapter.items;
        // A null list leaves the current rows as they are; otherwise the adapter's own list is
        // replaced in place and the whole adapter is refreshed.
        if (teams != null) {
            threadList.clear();
            threadList.addAll(teams);
            adapter.notifyDataSetChanged();
        }
    }

    public SelectPlaylistFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131558531, container, false);

        titleView = view.findViewById(R.id.title_view);
        recyclerView = view.findViewById(R.id.content_list);
        messageView = view.findViewById(R.id.message_view);

        // The three click targets share one listener class, told apart by the integer passed in.
        view.findViewById(R.id.create_first_playlist).setOnClickListener(new PlaylistClickListener(this, 2));
        view.findViewById(R.id.action_video_playlist_new).setOnClickListener(new PlaylistClickListener(this, 0));
        view.findViewById(R.id.message_view).setOnClickListener(new PlaylistClickListener(this, 1));

        if (presenter == null) {
            presenter = new SelectThreadPlaylistPresenter(this);
        } else {
            presenter.view = this;
        }

        adapter = new SelectPlaylistAdapter(contextRef.get());

        if (getArguments() != null) {
            // Playlists that already contain this thread id will be shown as not selectable.
            adapter.unselectableThreadId = getArguments().getString("UNSELECTABLE_THREAD_ID");
        }

        // Seeds the loading row from the presenter, so a presenter kept from an earlier view
        // starts with the matching state.
        adapter.hasMore.set(presenter.hasPreviousPage());
        adapter.loadMoreListener = new PlaylistLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager;
        if (deviceInfo.isTablet) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(contextRef.get(), 2);
            // The lookup reads the fragment's adapter, which is set just above, before the grid
            // lays out any rows.
            gridLayoutManager.setSpanSizeLookup(new PlaylistGridSpanSizeLookup(this));
            layoutManager = gridLayoutManager;
        } else {
            layoutManager = new LinearLayoutManager(contextRef.get());
        }
        recyclerView.setLayoutManager(layoutManager);
        presenter.loadThreads();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this fragment once the fragment is destroyed.
        presenter.view = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserCentralActivityActionBarHelper.hideActionBar(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserCentralActivityActionBarHelper.showActionBar(this);
    }

    @Override
    public void setMessageVisibility(int visible) {
        // The view is null until onCreateView has run.
        if (messageView != null) {
            messageView.setVisibility(visible);
        }
    }
}
