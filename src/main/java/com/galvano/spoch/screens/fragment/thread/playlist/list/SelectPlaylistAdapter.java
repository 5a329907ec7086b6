/*
 * Adapter for the playlist picker list, mapping the items list to three view types. Type 2 is a
 * single empty-state row used when items is empty, type 1 is a playlist row, and type 3 is a
 * trailing loading row added only while hasMore is set. Binding a playlist row fills its count,
 * marks it when it matches selectedThread, and disables clicks when the playlist already contains
 * unselectableThreadId. Binding the loading row asks the presenter for the previous page.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackClickListener;
import com.galvano.spoch.screens.fragment.home.LoadingHolder;
import com.galvano.spoch.screens.fragment.home.OnNeedLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.galvano.spoch.R;

public class SelectPlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the fragment from the presenter; decides whether one extra loading row is appended
     * after the items.
     */
    public final AtomicBoolean hasMore = new AtomicBoolean(false);
    public final Context context;
    public final ArrayList<Thread> items;
    public Thread selectedThread;
    /**
     * Playlists containing this thread id are shown but cannot be clicked; a null or empty value
     * turns the check off.
     */
    public String unselectableThreadId = "";
    public OnNeedLoadMoreListener loadMoreListener;

    public SelectPlaylistAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && items.size() == 0) {
            return 2;
        } else if (position == items.size()) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the empty-state holder shows; the loading row is
        // added only when there is at least one item.
        if (items.size() > 0) {
            if (hasMore.get()) {
                return items.size() + 1;
            }
            return items.size();
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new EmptyPlaylistHolder(LayoutInflater.from(context)
                    .inflate(2131558593, parent, false));
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(2131558707, parent, false);
            return new SelectPlaylistItemHolder(view);
        } else if (viewType == 3) {
            return new LoadingHolder(LayoutInflater.from(context)
                    .inflate(2131558735, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyPlaylistHolder) {

        } else if (holder instanceof SelectPlaylistItemHolder) {
            SelectPlaylistItemHolder viewHolder = (SelectPlaylistItemHolder) holder;
            View contentView = viewHolder.contentView;
            View selectedIcon = viewHolder.selectedIcon;
            View selectedOverlay = viewHolder.selectedOverlay;
            Thread item = items.get(position);
            if (item != null) {
                viewHolder.bind(item);
                String format = context.getString(R.string.format_text);
                ThreadContentPlaylist threadContentPlaylist = item.getThreadContentPlaylist();
                if (threadContentPlaylist != null) {
                    // The badge shows the playlist's reported total, formatted with the
                    // format_text string, not the size of its items list.
                    int total = threadContentPlaylist.getPlaylistThreadsTotal().getTotal();
                    if (viewHolder.countContainer != null) {
                        viewHolder.countContainer.setVisibility(View.VISIBLE);
                    }
                    if (viewHolder.countText != null) {
                        viewHolder.countText.setText(String.format(format, total));
                    }
                }
                // Selection is matched by thread id, so a different Thread object with the same id
                // still shows as selected.
                if (selectedThread != null && selectedThread.getId().equals(items.get(position).getId())) {
                    selectedOverlay.setVisibility(View.VISIBLE);
                    selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    selectedOverlay.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                }
                ThreadContentPlaylist threadContentPlaylist1 = item.getThreadContentPlaylist();
                // Scans the playlist's items for unselectableThreadId. On a match the row loses
                // its click listener and gets the alternate background, and the early return keeps
                // the default listener from being set.
                if (!Strings.isNullOrEmpty(unselectableThreadId) && threadContentPlaylist1 != null) {
                    List<PlaylistContentItem> items = threadContentPlaylist1.getPlaylistThreadsTotal().getItems();
                    boolean isSelected = false;
                    for (PlaylistContentItem ci : items) {
                        if (unselectableThreadId.compareTo(ci.getThreadId()) == 0) {
                            viewHolder.itemView.setOnClickListener(null);
                            contentView.setBackgroundResource(2131099692);
                            isSelected = true;
                            break;
                        }
                    }
                    if (isSelected) return;
                }
                // Both branches set the listener and background on every bind, so a recycled
                // holder never keeps the state of its previous row.
                viewHolder.itemView.setOnClickListener(new VideoPlaybackClickListener(this, item, position, 4));
                contentView.setBackgroundResource(2131100794);
            }
        } else if (holder instanceof LoadingHolder) {
            if (loadMoreListener != null) {
                // This cast requires loadMoreListener to be a PlaylistLoadMoreListener; any other
                // listener throws ClassCastException.
                SelectThreadPlaylistPresenter presenter = ((PlaylistLoadMoreListener) loadMoreListener).fragment.presenter;
                // Binding the loading row starts the next fetch; isLoadingMore is set before the
                // request so rebinding that row does not start a second one.
                if (!presenter.isLoadingMore && presenter.hasPreviousPage()) {
                    presenter.isLoadingMore = true;
                    TeamService service = TeamService.getInstance();
                    service.fetchThreads(presenter.previousPageUrl, new PlaylistNextPageResultHandler(presenter));
                }
            }
        }
    }

}
