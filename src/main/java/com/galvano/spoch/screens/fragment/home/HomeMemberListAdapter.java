/*
 * RecyclerView adapter that shows team members as avatar tiles. Every position reports view type
 * 1, which onCreateViewHolder turns into a MemberHolder; onBindViewHolder reads the member at that
 * position, loads its picture into the avatar and sets a SearchResultClickListener built with this
 * adapter, the position and 1. The members list starts empty and the item count follows its size.
 */
package com.galvano.spoch.screens.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.screens.dialog.homesearch.SearchResultClickListener;
import com.galvano.spoch.utils.ImageUtil;

import java.util.ArrayList;
import com.galvano.spoch.R;

public class HomeMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Untyped list; onBindViewHolder casts each element to TeamMemberResource, so any other type
     * added here fails when its row is bound.
     */
    public final ArrayList members;
    public MemberClickListener memberClickListener;

    public HomeMemberListAdapter(Context context) {
        this.context = context;
        this.members = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 is handled, and getItemViewType returns 1 for every position.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(2131558731, parent, false);
                return new MemberHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberHolder) {
            MemberHolder memberHolder = (MemberHolder) holder;
            TeamMemberResource member = (TeamMemberResource) members.get(position);
            // When the user has no picture object, the URL argument is an empty string and
            // ImageUtil's error-placeholder loading takes over.
            ImageUtil.loadImageWithErrorPlaceholder(member.getUser().getPicture() != null ? member.getUser().getPicture().getUrl() : "", memberHolder.avatar);
            // The listener captures the bound position, so the click reports the position the row
            // had when it was last bound.
            holder.itemView.setOnClickListener(new SearchResultClickListener(this, position, 1));
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class MemberHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            // The avatar view is looked up once per holder, not on every bind.
            avatar = (ImageView) itemView.findViewById(R.id.author_avatar);
        }
    }

    public interface OnItemClickListener {

    }

}
