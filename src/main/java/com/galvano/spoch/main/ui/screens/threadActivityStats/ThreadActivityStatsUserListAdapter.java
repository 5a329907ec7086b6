/*
 * Lists a thread's activity-stats users in a RecyclerView, keeping the full list and a filtered
 * list, and binding only the filtered one. filterUsers rebuilds the filtered list from the full
 * list by a case-insensitive name match, sorts it and redraws every row. Each row shows the user's
 * name and profile image, and whether avatarUrl is set decides if the status icon shows and which
 * colors the row uses. Callers fill allUsers and then call filterUsers before anything appears.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadActivityStatsUserModel;
import com.galvano.spoch.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ThreadActivityStatsUserListAdapter extends RecyclerView.Adapter<ThreadActivityStatsUserListAdapter.VideoStatsUserViewHolder> {
    /**
     * Only read in this class; rows appear only after filterUsers copies entries into
     * filteredUsers.
     */
    public final ArrayList<ThreadActivityStatsUserModel> allUsers;
    public final Context context;
    public final ArrayList<ThreadActivityStatsUserModel> filteredUsers;

    public static class VideoStatsUserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final View container;
        public final TextView nameView;
        public final ImageView statusIcon;

        /**
         * Any of the four views may be absent from the inflated layout, which is why binding
         * checks each for null before use.
         */
        public VideoStatsUserViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.avatarView = (ImageView) view.findViewById(R.id.avatarView);
            this.statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
            this.container = view.findViewById(R.id.container);
        }
    }

    public ThreadActivityStatsUserListAdapter(Context context) {
        this.context = context;
        this.allUsers = new ArrayList<>();
        this.filteredUsers = new ArrayList<>();
    }

    /**
     * An empty or null query copies every user; otherwise a user is kept when the lowercased
     * display name contains the lowercased query, so "ann" matches "Joanna". In both cases the
     * result is sorted by the model's natural order.
     */
    public final void filterUsers(String query) {
        this.filteredUsers.clear();
        if (TextUtils.isEmpty(query)) {
            this.filteredUsers.addAll(this.allUsers);
        } else {
            Iterator<ThreadActivityStatsUserModel> it = this.allUsers.iterator();
            while (it.hasNext()) {
                ThreadActivityStatsUserModel next = it.next();
                if (next.displayName.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredUsers.add(next);
                }
            }
        }
        Collections.sort(this.filteredUsers);
        // The whole list is redrawn because one filter pass can add, remove and reorder rows at
        // once.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.filteredUsers.size();
    }

    @Override
    public final void onBindViewHolder(VideoStatsUserViewHolder videoStatsUserViewHolder, int i) {
        if (this.filteredUsers != null) {
            ThreadActivityStatsUserModel threadActivityStatsUserModel = this.filteredUsers.get(i);
            if (videoStatsUserViewHolder.nameView != null) {
                videoStatsUserViewHolder.nameView.setText(threadActivityStatsUserModel.displayName);
            }
            if (videoStatsUserViewHolder.avatarView != null) {
                ImageUtil.loadImageWithErrorPlaceholder(threadActivityStatsUserModel.profileUrl == null ? "" : threadActivityStatsUserModel.profileUrl, videoStatsUserViewHolder.avatarView);
            }
            // A non-empty avatarUrl gives the hidden-icon look with the first color pair;
            // otherwise the icon shows with the second pair. Both branches set all three views,
            // which matters because recycled holders keep the look of the row they last showed.
            if (!TextUtils.isEmpty(threadActivityStatsUserModel.avatarUrl)) {
                if (videoStatsUserViewHolder.statusIcon != null) {
                    videoStatsUserViewHolder.statusIcon.setVisibility(View.GONE);
                }
                if (videoStatsUserViewHolder.nameView != null) {
                    videoStatsUserViewHolder.nameView.setTextColor(this.context.getColor(2131100806));
                }
                if (videoStatsUserViewHolder.container != null) {
                    videoStatsUserViewHolder.container.setBackgroundColor(this.context.getColor(2131100805));
                    return;
                }
                return;
            }
            if (videoStatsUserViewHolder.statusIcon != null) {
                videoStatsUserViewHolder.statusIcon.setVisibility(View.VISIBLE);
            }
            if (videoStatsUserViewHolder.nameView != null) {
                videoStatsUserViewHolder.nameView.setTextColor(this.context.getColor(2131100808));
            }
            if (videoStatsUserViewHolder.container != null) {
                videoStatsUserViewHolder.container.setBackgroundColor(this.context.getColor(2131100807));
            }
        }
    }

    @Override
    public final VideoStatsUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        return new VideoStatsUserViewHolder(LayoutInflater.from(this.context).inflate(R.layout.threadactivitystats_item_user, viewGroup, false));
    }
}
