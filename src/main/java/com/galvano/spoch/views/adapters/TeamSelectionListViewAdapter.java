/*
 * RecyclerView adapter listing teams: each row shows the team's name and picture and, when
 * clicked, passes the team with action code 13 to the listener. Rows use a DisposableViewHolder,
 * and each bind calls the holder's unsubscribe before it starts the image load for the new
 * position.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.adapter.DisposableViewHolder;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.OnItemActionListener;

import java.util.ArrayList;

public class TeamSelectionListViewAdapter extends AbstractRecycleAdapter<TeamResource> {

    public TeamSelectionListViewAdapter(final Context context,
                                        final ArrayList<TeamResource> items,
                                        final OnItemActionListener<TeamResource> listener) {
        super(context, items, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_team_selection, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final TextView nameText = holder.nameText;
        final ImageView avatarImage = holder.avatarImage;

        nameText.setText(((TeamResource) items.get(position)).getName());

        // A team without a picture gets an empty URL, and the URL is stored as the avatar view's
        // tag before the load, so the view records the address it was last asked to show.
        String imageUrl = ((TeamResource) items.get(position)).getPicture() != null ? ((TeamResource) items.get(position)).getPicture().getUrl() : "";
        avatarImage.setTag(imageUrl);
        // Called on each bind after the tag is updated and before loadImageIntoView; the holder
        // may come from another position, since RecyclerView recycles holders.
        holder.unsubscribe();
        ImageUtil.loadImageIntoView(imageUrl, avatarImage);
        holder.itemView.setOnClickListener(
                new ActionClickListener(13, listener, (TeamResource) items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends DisposableViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final TextView nameText;
        public final ImageView avatarImage;

        public ViewHolder(final View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            avatarImage = itemView.findViewById(R.id.teamImage);
        }
    }
}
