/*
 * Shows a team's latest threads in a RecyclerView and connects a presenter to a thread adapter.
 * onCreateView binds the views, creates the presenter or reattaches the one it kept, and builds a
 * grid with one column on phones or two on tablets. It also creates the adapter, whose clicks go
 * to an outside listener and whose load-more requests go to the presenter. onViewCreated starts
 * the presenter and onDestroyView stops it. showThreads and setRefreshing use the adapter, so they
 * work only after onCreateView has run.
 */
package com.galvano.spoch.screens.fragment.home.latest;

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
import com.galvano.spoch.screens.fragment.home.playlist.HomePlaylistFragment;

import listeners.PagingListener;

import java.util.List;

import scroll.ImageScrollListener;

import decoration.SpacingItemDecoration;

public class HomeLatestFragment extends base.BaseFragment
        implements HomeLatestView {

    // Constants
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    // UI
    @BindView(R.id.recyclerview_home_latest)
    RecyclerView mLatestRecycler;

    // Member variables
    private HomeLatestPresenter presenter;
    /**
     * Created in onCreateView and replaced on each view recreation; showThreads, setRefreshing and
     * the span lookup dereference it without a null check.
     */
    private LatestThreadAdapter threadAdapter;
    private GridLayoutManager layoutManager;
    /**
     * May stay null; the adapter callbacks read this field at click time, so a listener set after
     * the view exists still receives clicks.
     */
    private LatestThreadListener threadListener;
    private Unbinder unbinder;

    // New Instance
    public static HomeLatestFragment newInstance(String teamId) {
        // The team id goes into the arguments Bundle so it survives fragment recreation; getBundle
        // hands that Bundle back.
        HomeLatestFragment fragment = new HomeLatestFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TEAM_ID, teamId);

        fragment.setArguments(bundle);
        return fragment;
    }

    // Lists

    public void onThreadAction(Thread thread) {
        // The presenter is null until the first onCreateView, so an earlier call is dropped.
        if (presenter != null) {
            presenter.onThreadClicked(thread);
        }
    }

    public void setThreadListener(LatestThreadListener listener) {
        threadListener = listener;
    }

    // Presenter

    @Override
    public void setPresenter(HomeLatestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showThreads(List<Thread> threadList) {
        threadAdapter.setThreads(threadList);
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
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_home_latest, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view field.
        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // Create a presenter or reattach the existing one.
        if (presenter == null) {
            // The presenter field outlives the view, so a second onCreateView reattaches the same
            // presenter instead of losing its state.
            setPresenter(new HomeLatestPresenterImpl(this));
        } else {
            presenter.attachView(this);
        }

        // Set up grid layout manager.
        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            // Two spans on tablets; the lookup below decides per item whether it takes one or
            // both.
            layoutManager = new GridLayoutManager(mContext.get(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View types 1 and 4 fill one column; all others span both.
                    int viewType = threadAdapter.getItemViewType(position);
                    // Example: with types 1, 1, 2, 4 the first two items share one row, type 2
                    // fills the next row, and type 4 takes half of the row after it.
                    if  (viewType == 1
                            || viewType == 4) {
                        return 1;
                    }
                    return 2;
                }
            });
            // Spacing decoration is added only in the two-column case; the single-column layout
            // gets none.
            mLatestRecycler.addItemDecoration(new SpacingItemDecoration(2,
                    8, 8, 14, true, true,
                    false));
        } else {
            layoutManager = new GridLayoutManager(mContext.get(), 1);
        }
        mLatestRecycler.setLayoutManager(layoutManager);

        // Create thread adapter.
        threadAdapter = new LatestThreadAdapter(mContext.get());
        // Both callbacks forward only when an outside listener is set, and they map to the two
        // methods of LatestThreadListener.
        threadAdapter.setThreadClickListener(new LatestThreadAdapter.ThreadClickListener() {
            @Override
            public void onThreadClicked(Thread thread) {
                if (threadListener != null) {
                    threadListener.onThreadClicked(thread);
                }
            }

            @Override
            public void onThreadSelected(Thread thread) {
                if (threadListener != null) {
                    threadListener.onThreadSelected(thread);
                }
            }
        });
        threadAdapter.setPagingListener(new PagingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The presenter is already set earlier in this method, so it is non-null when the
                // adapter asks for more.
                presenter.loadMore();
            }
        });

        // Update loading state.
        threadAdapter.setLoading(presenter.isRefreshing());

        // The loading state is copied from the presenter before the adapter is attached, because a
        // reattached presenter may already be refreshing.
        mLatestRecycler.setAdapter(threadAdapter);
        mLatestRecycler.setNestedScrollingEnabled(true);

        ImageScrollListener scrollListener = new ImageScrollListener(ImageLoader.getInstance(), false, true);
        mLatestRecycler.addOnScrollListener(scrollListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stop the presenter when the view is destroyed.
        presenter.stop();
        // The presenter is stopped before unbinding and is not cleared, so the next onCreateView
        // reattaches it.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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

    public void refreshThreads() {
        // No null guard, unlike onThreadFavorite, so this needs a presenter from an earlier
        // onCreateView.
        presenter.loadThreads();
    }

    public void filterThreads(String searchTerm) {
        presenter.filter(searchTerm);
    }

    public void reloadThreads() {
        // Does the same as refreshThreads: both reload through presenter.loadThreads.
        presenter.loadThreads();
    }

    public void onThreadRemove(Thread thread) {
        if (presenter != null) {
            // Removal is by thread id, whereas the playlist fragment passes the whole thread.
            presenter.removeThread(thread.getId());
        }
    }

    // Listener
    public interface LatestThreadListener
            extends HomePlaylistFragment.PlaylistThreadListener {
        /**
         * Extends PlaylistThreadListener, so an implementer handles both onThreadClicked and
         * onThreadSelected.
         */
        void onThreadSelected(Thread thread);
    }
}
