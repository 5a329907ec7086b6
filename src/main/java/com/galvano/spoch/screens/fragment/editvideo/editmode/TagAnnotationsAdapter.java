/*
 * Shows a list of tags as rows with a title and an optional icon. Each row is bound by the tag's
 * concrete type: user tags get name and picture from the shared tag info provider, group tags
 * their own name, and team tags a name fetched through the repository. When a team fetch succeeds,
 * a TeamNameFetchResultHandler refreshes that row. A parallel list of selection flags picks each
 * row's colours. The adapter creates both lists empty, and callers fill them directly.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.applications.singletons.TagInfoManager;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TeamTag;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.screens.dialog.profile.ProfileStubClickListener;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.TagInfoProvider;

import java.util.ArrayList;

public class TagAnnotationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Sets item count and order; positions here index selectionStates too.
     */
    public final ArrayList<TagBase> tags;
    public final TagInfoProvider tagInfoProvider;

    public final UserTeamRepository userTeamRepository;

    /**
     * Matched to tags by index; it may be shorter, and any position past its end is drawn
     * unselected.
     */
    public final ArrayList<Boolean> selectionStates;

    public TagAnnotationsAdapter(UserTeamRepository userTeamRepository, Context context) {
        this.userTeamRepository = userTeamRepository;
        this.context = context;
        tags = new ArrayList<>();
        selectionStates = new ArrayList<>();


        // Taken from the singleton once, at construction, and shared by every bind.
        tagInfoProvider = TagInfoManager.getInstance().tagInfoProvider;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView iconView = ((TagViewHolder)holder).iconView;
        TextView titleView = ((TagViewHolder)holder).titleView;

        TagBase tag = tags.get(position);

        if (tag instanceof UserTag) {
            UserTag userTag = (UserTag) tag;
            User user = tagInfoProvider.getUser(userTag.getUserId());
            // A blank User stands in for an unknown id, so the row still binds without a null
            // check on every field below.
            if (user == null) {
                user = new User();
            }

            // No picture means the icon is hidden rather than left showing a recycled row's image.
            if (user.getPicture() != null) {
                ImageUtil.loadImageWithDefaultPlaceholder(user.getPicture().getUrl(), iconView);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }

            titleView.setText(user.getName());
        } else if (tag instanceof GroupTag) {
            GroupTag groupTag = (GroupTag) tag;

            iconView.setVisibility(View.GONE);
            titleView.setText(groupTag.getName());
        } else if (tag instanceof TeamTag) {
            TeamTag teamTag = (TeamTag) tag;

            iconView.setVisibility(View.GONE);
            // The returned text fills the row now; the handler captures this position so a later
            // successful fetch rebinds it, and that rebind calls fetchTeamName again.
            titleView.setText(tagInfoProvider
                    .fetchTeamName(userTeamRepository, teamTag.getTeamId(), new TeamNameFetchResultHandler(this, position)));
        }

        // For example, with two flags and position 3, the size test fails and the row gets light
        // grey text and the unselected background.
        if (selectionStates != null && selectionStates.size() > position && selectionStates.get(position)) {
            titleView.setTextColor(Color.WHITE);
            holder.itemView.setBackgroundResource(2131231479);
        } else {
            titleView.setTextColor(Color.LTGRAY);
            holder.itemView.setBackgroundResource(2131231475);
        }

        ((TagViewHolder)holder).itemView.setOnClickListener(new ProfileStubClickListener(this, tag));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false gives correct layout params while leaving
        // attachment to RecyclerView.
        View tagView = inflater.inflate(2131558545, parent, false);

        return new TagViewHolder(tagView);
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    /**
     * Looks up the title and icon views once per holder, so binds avoid repeated findViewById.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public TagViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tag_title);
            iconView = itemView.findViewById(R.id.tag_icon);
        }
    }

    public interface OnTagClickedListener {}
}
