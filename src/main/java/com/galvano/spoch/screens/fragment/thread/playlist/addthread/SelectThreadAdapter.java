/*
 * Feeds a RecyclerView with three kinds of rows: a notice row when there are no threads, one row
 * per thread with a selection highlight, and a trailing loading row while more pages exist. The
 * fragment fills threads and toggles loading. Binding the loading row starts the next-page fetch
 * through the presenter. The presenter's handler later replaces this list through the fragment's
 * showThreads.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackClickListener;
import com.galvano.spoch.screens.fragment.home.LoadingHolder;
import com.galvano.spoch.screens.fragment.home.OnNeedLoadMoreListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    // Members

    public final Context context;
    /**
     * The fragment replaces these contents and calls notifyDataSetChanged, so getItemViewType and
     * getItemCount are always computed from this list's current size.
     */
    public final ArrayList<Thread> threads;
    /**
     * When true and threads exist, getItemCount adds one extra row at index threads.size(), and
     * that row becomes the loading row.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Ids of threads drawn as selected; binding checks membership by getId to show or hide the
     * overlay and icon.
     */
    public final ArrayList<String> selectedIds;
    public OnNeedLoadMoreListener loadMoreListener;


    public SelectThreadAdapter(Context context) {
        super();
        this.context = context;
        this.threads = new ArrayList<>();
        this.selectedIds = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyThreadHolder) {
            // nothing to bind
        } else if (holder instanceof SelectThreadItemHolder) {
            SelectThreadItemHolder itemHolder = (SelectThreadItemHolder) holder;
            View selectedIcon = itemHolder.selectedIcon;

            Thread thread = threads.get(position);
            if (thread != null) {
                itemHolder.bind(thread);

                // Selection is matched by id rather than position, so a thread stays highlighted
                // wherever it moves in the list.
                String threadId = threads.get(position).getId();
                if (selectedIds.contains(threadId)) {
                    itemHolder.selectedOverlay.setVisibility(View.VISIBLE);
                    selectedIcon.setVisibility(View.VISIBLE);

                } else {
                    itemHolder.selectedOverlay.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                }
                itemHolder.itemView.setOnClickListener(
                    new VideoPlaybackClickListener(this, thread, position, 3)
                );
            }
        } else if (holder instanceof LoadingHolder) {
            if (loadMoreListener != null) {
                // load the next page when the loading row gets shown
                SelectThreadPresenter presenter = ((SelectThreadLoadMoreListener) loadMoreListener).fragment.presenter;
                // loadingMore keeps repeated binds of the loading row from starting parallel
                // fetches: it is set before the request and cleared by LoadMoreThreadsHandler.
                if (!presenter.loadingMore && presenter.hasNextPage()) {
                    presenter.loadingMore = true;
                    TeamService.getInstance().fetchThreads(presenter.nextPageUrl, new LoadMoreThreadsHandler(presenter));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null for any viewType other than 1, 2 or 3; getItemViewType only returns those
        // three.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.thread_notice, parent, false);
            viewHolder = new EmptyThreadHolder(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.thread_item, parent, false);
            viewHolder = new SelectThreadItemHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.loading_spinner_view, parent, false);
            viewHolder = new LoadingHolder(view);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 0 threads, position 0 gives 2 (notice). With 5 threads and loading true,
        // the count is 6, positions 0 to 4 give 1 and position 5 gives 3.
        if (position == 0 && threads.size() == 0) {
            return 2;
        }
        if (position == threads.size()) {
            return 3;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the notice can appear; the loading row is never
        // added while the list is empty.
        if (threads.size() > 0) {
            if (loading.get()) {
                return threads.size() + 1;
            }
            return threads.size();
        }
        return 1;

    }

}
