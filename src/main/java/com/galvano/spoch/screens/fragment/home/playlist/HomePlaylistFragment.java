/*
 * Shows a team's playlist threads in a RecyclerView, with the presenter and adapter wired the same
 * way as in the latest-threads fragment. onCreateView binds the view, creates or reattaches the
 * presenter, and sets a one- or two-column grid. It then creates the adapter, whose clicks go to
 * an outside listener and whose refresh requests go to presenter.refresh. onViewCreated starts the
 * presenter and onDestroyView stops it. Unlike the latest fragment, it does not copy the
 * presenter's loading state into a new adapter.
 */
package com.galvano.spoch.screens.fragment.home.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Thread;

import listeners.PagingListener;

import java.util.List;

import scroll.ImageScrollListener;

import decoration.SpacingItemDecoration;

public class HomePlaylistFragment extends base.BaseFragment
        implements HomePlaylistView {

    // Constants
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    // UI
    @BindView(R.id.recyclerview_home_playlist)
    RecyclerView mPlaylistRecycler;

    // Member variables
    private HomePlaylistPresenter presenter;
    /**
     * Built in onCreateView; showThreads, setRefreshing and the span lookup need it to exist.
     */
    private PlaylistThreadAdapter threadAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Nullable; it is read only when a click arrives.
     */
    private PlaylistThreadListener threadListener;
    private Unbinder unbinder;

    // New Instance
    public static HomePlaylistFragment newInstance(String teamId) {
        HomePlaylistFragment fragment = new HomePlaylistFragment();

        Bundle bundle = new Bundle();
        // The team id is kept in the arguments so it survives recreation and is returned through
        // getBundle.
        bundle.putSerializable(EXTRA_TEAM_ID, teamId);

        fragment.setArguments(bundle);
        return fragment;
    }

    // Lists

    @Override
    public void showThreads(List<Thread> threadList) {
        // Needs onCreateView to have run, because threadAdapter is null before that.
        threadAdapter.setThreads(threadList);
    }

    public void setThreadListener(PlaylistThreadListener listener) {
        threadListener = listener;
    }

    @Override
    public void setPresenter(HomePlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        threadAdapter.setLoading(refreshing);
    }

    // BaseFragment

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    // Fragment

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_fragment_home_playlist, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Create a presenter or reattach the existing one.
        if (presenter == null) {
            // The presenter field is kept across view destruction, so a recreated view reattaches
            // the existing presenter.
            setPresenter(new HomePlaylistPresenterImpl(this));
        } else {
            presenter.attachView(this);
        }

        // Set up grid layout manager.

        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            layoutManager = new GridLayoutManager(mContext.get(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only view type 1 fills one column; all others span both.
                    int viewType = threadAdapter.getItemViewType(position);
                    // Example: with types 1, 1, 3 the two type-1 items share a row and the type-3
                    // item takes the whole next row.
                    return viewType != 1 ? 2 : 1;
                }
            });
            // Two-column spacing is added only on tablets.
            mPlaylistRecycler.addItemDecoration(new SpacingItemDecoration(2,
                    11, 14, 14, true, true,
                    false));
        } else {
            layoutManager = new GridLayoutManager(mContext.get(), 1);
        }
        mPlaylistRecycler.setLayoutManager(layoutManager);

        // Create thread adapter.
        threadAdapter = new PlaylistThreadAdapter(mContext.get());
        threadAdapter.setThreadClickListener(new PlaylistThreadAdapter.ThreadClickListener() {
            @Override
            public void onThreadClicked(Thread thread) {
                // Clicks are dropped while no outside listener is set.
                if (threadListener != null)
                    threadListener.onThreadClicked(thread);
            }
        });
        threadAdapter.setPagingListener(new PagingListener() {
            @Override
            public void onRefresh() {
                // A refresh request from the adapter goes to the presenter; load-more requests do
                // nothing here.
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mPlaylistRecycler.setAdapter(threadAdapter);

        ImageScrollListener scrollListener = new ImageScrollListener(ImageLoader.getInstance(), false, true);
        mPlaylistRecycler.addOnScrollListener(scrollListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stop the presenter when the view is destroyed.
        presenter.stop();
        // The presenter is stopped but kept, so onCreateView can reattach it later.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // start runs after onCreateView has built the adapter that the presenter's callbacks use.
        super.onViewCreated(view, savedInstanceState);

        // Start the presenter.
        presenter.start();
    }

    // Events
    public void onThreadFavorite(Thread thread) {
        if (presenter != null) {
            presenter.loadThreads();
        }
    }

    public void onThreadRemove(Thread thread) {
        if (presenter != null) {
            // Passes the whole Thread to the presenter, not its id.
            presenter.removeThread(thread);
        }
    }

    public void refreshThreads() {
        // The guard makes this safe to call before the first onCreateView.
        if (presenter != null) {
            presenter.loadThreads();
        }
    }

    public void filterThreads(String searchTerm) {
        // No null guard, so the presenter must already exist.
        presenter.filter(searchTerm);
    }

    public void onThreadSelectedAction(Thread thread) {
        if (presenter != null) {
            // Selection is by thread id and does nothing before a presenter exists.
            presenter.selectThread(thread.getId());
        }
    }

    // Listeners
    public interface PlaylistThreadListener {
        /**
         * Extended by HomeLatestFragment.LatestThreadListener, so it serves both fragments.
         */
        void onThreadClicked(Thread thread);
    }
}
