/*
 * Supplies the rows of the tag search list for whichever of two tabs tabIndex selects, each tab
 * with its own thread list, has-more flag and loaded flag. When a tab has more pages, one extra
 * loading row follows its threads. Binding that row asks TeamService for the next page using the
 * URL held by the dialog's presenter, appends the page to the presenter's list and pushes it back
 * through the dialog's setters. Those setters copy the list into this adapter and call
 * refreshEmptyView, which needs callback to be set.
 */
package com.galvano.spoch.screens.dialog.tagsearch;

import app.callbacks.MultiCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.screens.dialog.profile.ProfileAdapter;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;

import java.util.ArrayList;
import java.util.Date;
import com.galvano.spoch.R;

public class TagSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final DeviceInfo deviceInfo;
    public TagSearchDialog dialog;
    /**
     * 0 selects the first list and flags; any other value selects the second ones, in every method
     * below.
     */
    public int tabIndex;
    /**
     * Adapter-side copies of the presenter's lists, refilled by the dialog's setters; the items
     * are cast to the thread model when bound.
     */
    public final ArrayList firstThreads;
    public final ArrayList secondThreads;
    /**
     * When true, getItemCount adds one loading row after that tab's threads.
     */
    public boolean firstHasMore;
    public boolean secondHasMore;
    /**
     * Set once the dialog has received a list for that tab; until then refreshEmptyView never
     * reports the tab as empty.
     */
    public boolean firstLoaded;
    public boolean secondLoaded;
    public MultiCallback callback;
    /**
     * Stops a second page request from starting while one for the same tab is in flight; every
     * callback path clears it.
     */
    private boolean firstLoading;
    private boolean secondLoading;

    public TagSearchAdapter(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        firstThreads = new ArrayList<>();
        secondThreads = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // View type 1 produces this holder, so anything else reaching this method is the loading
        // row.
        if (viewHolder instanceof ProfileAdapter.VideoHolder) {
            // Fully qualified so the model type does not collide with java.lang.Thread.
            com.galvano.spoch.models.threads.Thread thread;
            if (tabIndex == 0) {
                thread = (com.galvano.spoch.models.threads.Thread) firstThreads.get(position);
            } else {
                thread = (com.galvano.spoch.models.threads.Thread) secondThreads.get(position);
            }
            ProfileAdapter.VideoHolder holder = (ProfileAdapter.VideoHolder) viewHolder;

            // Stays empty unless the video, its thumbnail and a non-empty item list all exist, in
            // which case the first item's URL is used.
            String thumbnailUrl = "";
            if (thread.getThreadContentVideo() != null
                    && thread.getThreadContentVideo().getRealThumbnail() != null
                    && thread.getThreadContentVideo().getRealThumbnail().getItems() != null
                    && thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
                thumbnailUrl = thread.getThreadContentVideo().getRealThumbnail().getItems().get(0).getUrl();
            }
            ImageUtil.loadImageWithErrorPlaceholder(thumbnailUrl, holder.thumbnailView);

            holder.titleText.setText(thread.getTitle());

            Date date = thread.getUpdatedOrCreated();
            // A null date leaves the text blank instead of being formatted.
            String dateString = date != null ? MyDateFormat.format("yyyy/MM/dd HH:mm", date) : "";
            holder.dateText.setText(dateString);

            if (thread.getThreadOriginAuthor() != null) {
                holder.authorNameText.setText(thread.getThreadOriginAuthor().getName());
                String avatarUrl = "";
                if (thread.getThreadOriginAuthor().getPicture() != null) {
                    avatarUrl = thread.getThreadOriginAuthor().getPicture().getUrl();
                }
                ImageUtil.loadImageWithDefaultPlaceholder(avatarUrl, holder.authorAvatar);
            } else {
                holder.authorNameText.setText("");
            }
            holder.bindThread(thread);
            holder.itemView.setOnClickListener(new ActionClickListener(3, this, thread));
        } else {
            // The loading row was reached: request the next page of the current tab
            if (dialog != null) {
                // The page URLs live on the presenter, so paging continues from wherever the
                // initial search or the previous page left off.
                final TagSearchPresenter presenter = dialog.presenter;
                if (tabIndex == 0) {
                    // A null URL means no further page is known. The loading flag keeps repeated
                    // binds of the same row from firing duplicate requests.
                    if (presenter.firstNextUrl != null && !firstLoading) {
                        firstLoading = true;
                        TeamService.getInstance().fetchThreads(presenter.firstNextUrl, new NetworkResultHandler<Void, Threads, RetrofitException>() {
                            @Override
                            public final Void onSuccess() {
                                firstLoading = false;
                                return null;
                            }

                            @Override
                            public final Void onError(RetrofitException error) {
                                firstLoading = false;
                                return null;
                            }

                            @Override
                            public final Void onNext(Threads next) {
                                // Updates happen only while the presenter still has a view and
                                // that view is active; after the dialog's onDestroy the view is
                                // null and the page is dropped.
                                if ((presenter.view == null || presenter.view.isActive()) && presenter.view != null) {
                                    if (next.getItems() != null) {
                                        // Appends to the presenter's list and hands the whole list
                                        // back; the dialog clears its copy and re-adds everything,
                                        // so the adapter list ends up matching the presenter's.
                                        presenter.firstThreads.addAll(next.getItems());
                                        presenter.view.setFirstThreads(presenter.firstThreads);
                                    }

                                    if (next.getLinks() != null) {
                                        // The flag is set when the list holds a next or previous
                                        // link, and the URL is the href of the last such link.
                                        boolean hasNext = false;
                                        for (Link link : next.getLinks()) {
                                            if (link != null && ("next".equals(link.getRel()) || "previous".equals(link.getRel()))) {
                                                presenter.firstNextUrl = link.getHref();
                                                hasNext = true;
                                            }
                                        }
                                        // If the links are non-null but none match, hasMore
                                        // becomes false and the loading row disappears; null links
                                        // leave the flag as it was.
                                        presenter.view.setFirstHasMore(hasNext);
                                    }
                                }
                                // Cleared here as well as in onSuccess and onError, so the flag is
                                // reset whichever callbacks the handler invokes.
                                firstLoading = false;
                                return null;
                            }
                        });
                    }
                } else {
                    // Same flow as the first tab, using the second URL, list, loading flag and
                    // setters.
                    if (presenter.secondNextUrl != null && !secondLoading) {
                        secondLoading = true;
                        TeamService.getInstance().fetchThreads(presenter.secondNextUrl, new NetworkResultHandler<Void, Threads, RetrofitException>() {
                            @Override
                            public final Void onSuccess() {
                                secondLoading = false;
                                return null;
                            }

                            @Override
                            public final Void onError(RetrofitException error) {
                                secondLoading = false;
                                return null;
                            }

                            @Override
                            public final Void onNext(Threads next) {
                                if ((presenter.view == null || presenter.view.isActive()) && presenter.view != null) {
                                    if (next.getItems() != null) {
                                        presenter.secondThreads.addAll(next.getItems());
                                        presenter.view.setSecondThreads(presenter.secondThreads);
                                    }

                                    if (next.getLinks() != null) {
                                        boolean hasNext = false;
                                        for (Link link : next.getLinks()) {
                                            if (link != null && ("next".equals(link.getRel()) || "previous".equals(link.getRel()))) {
                                                presenter.secondNextUrl = link.getHref();
                                                hasNext = true;
                                            }
                                        }
                                        presenter.view.setSecondHasMore(hasNext);
                                    }
                                }
                                secondLoading = false;
                                return null;
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (position) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(2131558760, viewGroup, false);
                viewHolder = new ProfileAdapter.VideoHolder(view, deviceInfo);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(context).inflate(2131558735, viewGroup, false);
                viewHolder = new ProfileAdapter.LoadingHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    public interface OnVideoClickListener {}

    /**
     * Receives true when the current tab has loaded and holds no threads, and false otherwise.
     */
    public interface OnEmptyViewListener {
        void updateEmptyState(boolean isEmpty);
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final View overlayView;

        public VideoHolder(View itemView) {
            super(itemView);
            TextView titleText = itemView.findViewById(R.id.title_text_058c);
            TextView uploadDateText = itemView.findViewById(R.id.date_text);
            TextView viewCountText = itemView.findViewById(R.id.author_name_text);
            ImageView thumbnailImage = itemView.findViewById(R.id.author_avatar);
            ImageView avatarImage = itemView.findViewById(R.id.thumbnail_view_0268);
            overlayView = itemView.findViewById(R.id.overlay_view_036f);
            TextView commentCountText = itemView.findViewById(R.id.duration_text_0660);
        }
    }

    public static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Resets the empty state to false first, then reports true only for a loaded tab with no
     * threads, so a tab that is not yet loaded is never shown as empty. It always ends with
     * notifyDataSetChanged, so every setter that calls it redraws the whole list.
     */
    public final void refreshEmptyView() {
        callback.updateEmptyState(false);
        if (tabIndex == 0) {
            if (firstLoaded) {
                if (firstThreads.size() <= 0) {
                    callback.updateEmptyState(true);
                } else {
                    callback.updateEmptyState(false);
                }
            }
        } else {
            if (secondLoaded) {
                if (secondThreads.size() <= 0) {
                    callback.updateEmptyState(true);
                } else {
                    callback.updateEmptyState(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (tabIndex == 0) {
            if (!firstHasMore) {
                return firstThreads.size();
            } else {
                return firstThreads.size() + 1;
            }
        } else {
            if (!secondHasMore) {
                return secondThreads.size();
            } else {
                return secondThreads.size() + 1;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (tabIndex == 0) {
            return (firstHasMore && position >= firstThreads.size()) ? 2 : 1;
        } else {
            return (secondHasMore && position >= secondThreads.size()) ? 2 : 1;
        }
    }
}
