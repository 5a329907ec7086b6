/*
 * Backs the search results list. items holds the matching team tags and members, and each row type
 * is chosen from showPlaceholder, the item count and the class of the item at a position. While
 * showPlaceholder is true the list shows a single neutral empty row. Once results are shown it has
 * one row per item plus a trailing text row that formats query into noResultsFormat. The owning
 * dialog sets items, query and showPlaceholder and then calls notifyDataSetChanged.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResource;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.models.adapter.DisposableViewHolder;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.permissions.TeamPermissions;

import java.util.ArrayList;

public class HomeSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_MEMBER = 2;
    private static final int VIEW_TYPE_GROUP = 1;
    private static final int VIEW_TYPE_TEXT = 3;
    private static final int VIEW_TYPE_NEUTRAL = 4;
    /**
     * Holds TeamTagResource and TeamMemberResource objects in the presenter's order, tags first.
     * getItemViewType treats anything that is not a TeamTagResource as a member.
     */
    public final ArrayList items;
    public final Context context;

    public HomeSearchDialog dialog;
    public final TeamPermissions permissions;
    /**
     * Query shown in the trailing text row; the dialog sets it just before it replaces items.
     */
    public String query;
    public final String noResultsFormat;
    /**
     * Starts true so the list shows the neutral row until the first results arrive.
     */
    public boolean showPlaceholder = true;


    public HomeSearchAdapter(@NonNull Context context, @NonNull TeamResource team) {
        this.context = context;
        items = new ArrayList();
        noResultsFormat = context.getResources().getString(R.string.home_search_no_results_label);
        permissions = new TeamPermissions(team);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            // The bounds and type checks skip binding when the holder type and the item at
            // position disagree, which leaves the row as it was.
            if (position < items.size() && items.get(position) instanceof TeamTagResource) {
                TeamTagResource group = (TeamTagResource) items.get(position);
                GroupViewHolder groupViewHolder = ((GroupViewHolder) holder);
                String name = group.name;
                if (groupViewHolder.titleView != null) {
                    groupViewHolder.titleView.setText(name);
                }
            }
        }
        else if (holder instanceof MemberViewHolder) {
            if (position < items.size() && items.get(position) instanceof TeamMemberResource) {
                TeamMemberResource member = (TeamMemberResource) items.get(position);
                MemberViewHolder memberViewHolder = ((MemberViewHolder) holder);

                // unsubscribe runs on every member rebind, before the new user's name and avatar
                // are applied.
                memberViewHolder.unsubscribe();
                if (member.getUser() != null) {
                    if (memberViewHolder.nameView != null) {
                        memberViewHolder.nameView.setText(member.getUser().getName());
                    }
                    // An empty URL is passed to ImageUtil when the user has no picture.
                    String imageUrl = "";
                    if (member.getUser().getPicture() != null) {
                        imageUrl = member.getUser().getPicture().getUrl();
                    }
                    if (memberViewHolder.avatarView != null) {
                        ImageUtil.loadImageIntoView(imageUrl, memberViewHolder.avatarView);
                    }
                }
            }
        }
        else if (holder instanceof TextViewHolder) {
            if (((TextViewHolder) holder).textView != null) {
                ((TextViewHolder) holder).textView.setText(
                        String.format(noResultsFormat, query));
            }
            ((TextViewHolder) holder).itemView.setOnClickListener(new DialogClickHandler(this, 1));
        }


        // Every row whose position indexes into items gets a SearchResultClickListener carrying
        // that position. This runs after the type-specific binding above.
        if (position >= 0 && position < items.size()) {
            holder.itemView.setOnClickListener(new SearchResultClickListener(this, position, 0));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_GROUP) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_home_search_group, parent, false);
            return new GroupViewHolder(view);
        }
        else if (viewType == VIEW_TYPE_MEMBER) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_home_search_member, parent, false);
            return new MemberViewHolder(view);
        }
        else if (viewType == VIEW_TYPE_TEXT) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_home_search_text, parent, false);
            return new TextViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_active_area_empty, parent, false);

            // The neutral row uses the shared empty layout and swaps in a different text when the
            // team's permissions don't allow listing members.
            if (!permissions.getCanListMembers()) {
                TextView textViewEmpty = view.findViewById(R.id.textViewEmpty);
                if (textViewEmpty != null) {
                    textViewEmpty.setText(R.string.text_empty_no_members);
                }
            }

            return new EmptyHolder(view);
        }
    }

    @Override
    public final int getItemCount() {
        // Example: with showPlaceholder false, two tags and three members give 6 rows: positions 0
        // to 4 for the items and 5 for the text row. With no items the count is 1, the text row
        // alone.
        if (showPlaceholder || items.size() <= 0) {
            return 1;
        }
        else {
            return items.size() + 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (showPlaceholder) {
            return VIEW_TYPE_NEUTRAL;
        }
        else {
            // position == items.size() picks out the trailing text row; with an empty item list,
            // position 0 is the text row.
            if (items.size() <= 0 || position == items.size()) {
                return VIEW_TYPE_TEXT;
            }
            else if (items.get(position) instanceof TeamTagResource) {
                return VIEW_TYPE_GROUP;
            }
            else {
                return VIEW_TYPE_MEMBER;
            }
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public GroupViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.textViewTitle);
        }
    }

    public static class MemberViewHolder extends DisposableViewHolder {
        public final TextView nameView;
        public final ImageView avatarView;

        public MemberViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.textViewTitle);
            avatarView = view.findViewById(R.id.imageViewAvatar);
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_view);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View view) {
            super(view);
        }
    }

    public interface OnSearchItemClickListener {
    }

}
