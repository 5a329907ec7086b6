/*
 * Feeds a searchable, sorted list of users into a RecyclerView. setStatUsers replaces the master
 * list without notifying the view. filterUsers then rebuilds the shown list from it, sorts that
 * list and refreshes every row, so new data appears only after filterUsers runs. Each bind sets
 * the row's name and image, then styles the row by the user's selection state.
 */
package com.galvano.spoch.screens.dialog.videostatuserlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import image.ImageLoader2;
import model.StatUserListModel;

public class VideoStatUserListAdapter extends RecyclerView.Adapter<VideoStatUserListAdapter.VideoStatsUserViewHolder> {
    /**
     * Full user set from the last setStatUsers call; only filterUsers reads it.
     */
    private final List<UserStatItem> allUsers;
    /**
     * Rows currently shown; its size is the item count and adapter positions index into it.
     */
    private final List<UserStatItem> filteredUsers;
    private final Context context;

    public VideoStatUserListAdapter(Context context) {
        this.context = context;
        allUsers = new ArrayList<>();
        filteredUsers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return filteredUsers.size();
    }

    /**
     * A null or empty selectionState counts as unselected, so the mask is shown and the unselected
     * colors apply. Both branches set all three views because recycled holders keep the styling of
     * the row they last showed.
     */
    private void applySelectionStyle(@NonNull VideoStatsUserViewHolder holder, String selectionState) {
        if (TextUtils.isEmpty(selectionState)) {
            holder.mImageViewMask.setVisibility(View.VISIBLE);
            holder.mTextName.setTextColor(ContextCompat.getColor(context, R.color.user_stat_unselected_text));
            holder.mViewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.user_stat_unselected_bg));
        } else {
            holder.mImageViewMask.setVisibility(View.GONE);
            holder.mTextName.setTextColor(ContextCompat.getColor(context, R.color.user_stat_selected_text));
            holder.mViewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.user_stat_selected_bg));
        }
    }

    private void bindUserItem(@NonNull VideoStatsUserViewHolder holder, UserStatItem user) {
        holder.mTextName.setText(user.getName());

        // A missing image URL becomes an empty string, and the loader is still called, so every
        // bind issues a load into this holder's image view.
        String profilePictureURL = "";
        if (user.getImageUrl() != null) {
            profilePictureURL = user.getImageUrl();
        }
        ImageLoader2.load(profilePictureURL, holder.mImageView);
    }

    public void filterUsers(String query) {
        filteredUsers.clear();
        if (TextUtils.isEmpty(query)) {
            filteredUsers.addAll(allUsers);
        } else {
            // This is a case-insensitive substring match on the name. For example, query "PH"
            // keeps "alpha", since "alpha" contains "ph", but drops "beta".
            for (UserStatItem user : allUsers) {
                String userName = user.getName().toLowerCase();
                if (userName.contains(query.toLowerCase())) {
                    filteredUsers.add(user);
                }
            }
        }
        // Sorting uses UserStatItem's natural ordering. A full refresh follows because any rows
        // may have been added, removed or reordered.
        Collections.sort(filteredUsers);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoStatsUserViewHolder holder, int position) {
        if (filteredUsers == null) {
            return;
        }

        UserStatItem user = filteredUsers.get(position);
        bindUserItem(holder, user);
        applySelectionStyle(holder, user.getSelectionState());
    }

    @NonNull
    @Override
    public VideoStatsUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.layout_user_unread_item;
        // The row is inflated against the parent for its layout params but left unattached, since
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(layoutId, parent, false);
        return new VideoStatsUserViewHolder(view);
    }

    public void setStatUsers(StatUserListModel statUsers) {
        this.allUsers.clear();
        this.allUsers.addAll(statUsers.getUsers());
    }

    static class VideoStatsUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_user) ImageView mImageView;
        @BindView(R.id.textview_user_name) TextView mTextName;
        @BindView(R.id.image_user_mask) ImageView mImageViewMask;
        @BindView(R.id.view_line) View mViewLine;

        public VideoStatsUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
