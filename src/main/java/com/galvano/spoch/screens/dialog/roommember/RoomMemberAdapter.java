/*
 * Backs the member-picker list with one flat list of rows. Each row's type string picks one of
 * four holders: section header, group, member with avatar, or role. Rows come from filteredItems
 * when it holds anything and from items otherwise. getItemCount, getItemViewType and
 * onBindViewHolder must all read the same list so that a position resolves to the same row. A
 * row's icon shows only while its item is enabled, and every bound row gets a click listener
 * carrying the adapter and the item.
 */
package com.galvano.spoch.screens.dialog.roommember;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static class RoomHeaderHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public RoomHeaderHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
        }
    }

    public static class RoomGroupHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageView iconView;

        public RoomGroupHolder(@NonNull View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.name);
            this.iconView = itemView.findViewById(R.id.icon);
        }
    }

    public static class RoomRoleHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageView iconView;

        public RoomRoleHolder(@NonNull View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.name);
            this.iconView = itemView.findViewById(R.id.icon);
        }
    }

    public static class RoomMemberHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageView avatarView;
        public final ImageView iconView;

        public RoomMemberHolder(@NonNull View itemView) {
            super(itemView);

            TextView titleView = itemView.findViewById(R.id.title);
            this.nameView = itemView.findViewById(R.id.name);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.iconView = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Kept final, so showMembers in the dialog refills it in place with clear and addAll instead
     * of swapping in a new list.
     */
    public final List items;
    /**
     * Search results; while this is empty the adapter falls back to items, so an empty filter
     * means every row is shown.
     */
    public ArrayList filteredItems;

    public final Context context;


    public RoomMemberAdapter(Context context, List<RoomMemberAdapterItem> items) {
        this.items = items;
        this.filteredItems = new ArrayList();
        this.context = context;
    }

    public RoomMemberAdapter(Context context) {
        this.items = new ArrayList();
        this.filteredItems = new ArrayList();
        this.context = context;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Codes come from getItemViewType: 1 header, 2 group, 3 user. Role (4) and any
        // unrecognised type (0) both reach the last branch, which reuses the group layout with a
        // RoomRoleHolder.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_room_member_header, parent, false);
            return new RoomHeaderHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_room_member_group, parent, false);
            return new RoomGroupHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_room_member, parent, false);
            return new RoomMemberHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_room_member_group, parent, false);
            return new RoomRoleHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final RoomMemberAdapterItem item;
        // Must pick the list by the same test as getItemCount and getItemViewType, or position
        // would index a different list than the one the count came from.
        if (filteredItems.size() > 0)
            item = (RoomMemberAdapterItem) filteredItems.get(position);
        else
            item = (RoomMemberAdapterItem) items.get(position);

        // Stays null for header rows, which have no icon, so the visibility step is skipped for
        // them.
        ImageView iconView = null;
        if (holder instanceof RoomHeaderHolder) {
            ((RoomHeaderHolder) holder).titleView.setText(item.name);
        } else if (holder instanceof RoomGroupHolder) {
            RoomGroupHolder groupHolder = ((RoomGroupHolder) holder);
            groupHolder.nameView.setText(item.name);
            iconView = groupHolder.iconView;
        } else if (holder instanceof RoomMemberHolder) {
            RoomMemberHolder memberHolder = ((RoomMemberHolder) holder);
            memberHolder.nameView.setText(item.name);
            ImageUtil.loadImageWithErrorPlaceholder(item.image, memberHolder.avatarView);
            iconView = memberHolder.iconView;
        } else if (holder instanceof RoomRoleHolder) {
            RoomRoleHolder roleHolder = ((RoomRoleHolder) holder);
            roleHolder.nameView.setText(item.name);
            iconView = roleHolder.iconView;
        }

        // The icon reflects the selection flag: enable true shows it, false removes it from the
        // layout with GONE.
        if (iconView != null)
            iconView.setVisibility(item.enable ? View.VISIBLE : View.GONE);

        // setOnClickListener replaces the listener from the holder's previous row, so a recycled
        // view acts on the item it now shows; header rows get a listener too.
        holder.itemView.setOnClickListener(new ActionClickListener(2, this, item));
    }

    @Override
    public final int getItemCount() {
        // Once search text is entered, the filter keeps the header rows, so filteredItems is
        // non-empty whenever items is; clearing the text empties it and restores the full list.
        if (filteredItems.size() > 0)
            return filteredItems.size();
        else
            return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        final RoomMemberAdapterItem item;
        if (filteredItems.size() > 0) {
            item = (RoomMemberAdapterItem) filteredItems.get(position);
        } else {
            item = (RoomMemberAdapterItem) items.get(position);
        }

        // An empty or null type marks a header, since buildItems leaves type unset on its section
        // titles; for example "role" gives 4, "group" 2, "user" 3, and anything else 0.
        if (TextUtils.isEmpty(item.type))
            return 1;
        else if ("user".equals(item.type))
            return 3;
        else if ("group".equals(item.type))
            return 2;
        else if ("role".equals(item.type))
            return 4;
        else
            return 0;
    }
}
