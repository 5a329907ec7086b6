/*
 * RecyclerView adapter for the ordinary rows of the popup menu. Each row shows a title and an
 * icon. Enabled rows get a click listener, while disabled rows lose it and are drawn with a
 * highlight color and a check icon. The holder records the layout's default color and icon when it
 * is inflated, so rebinding an enabled row restores them on a recycled view. Clicks reach
 * MenuItemAdapterClickListener, which the fragment sets to a PopupMenuTouchForwarder.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;

import java.util.ArrayList;

public class VideoPlaybackPopupMenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Raw list that is cast to PopupMenuItem on each bind. Null is allowed and counts as empty.
     */
    public final ArrayList items;
    public final MenuItemAdapterClickListener clickListener;
    /**
     * Used only to resolve the disabled title color.
     */
    public final Context context;

    public VideoPlaybackPopupMenuItemAdapter(
            Context context,
            ArrayList<PopupMenuItem> items,
            MenuItemAdapterClickListener clickListener
    ) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;

        // Holders are created only when the parent is the rVPopupMenuItems list. Any other parent
        // makes this method return null.
        if (parent.getId() == R.id.rVPopupMenuItems)
        {
            View popUpMenuItemHolderView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_model_popup_menu_item,
                    parent,
                    false
            );

            holder = new PopUpMenuItemHolder(popUpMenuItemHolderView);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Gives 1 for an empty list and 2 otherwise. onCreateViewHolder does not consult the view
        // type.
        if (this.items.size() == 0)
        {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PopUpMenuItemHolder)
        {
            PopUpMenuItemHolder objectHolder = (PopUpMenuItemHolder) holder;

            // The cast throws ClassCastException if the list holds anything other than
            // PopupMenuItem.
            final PopupMenuItem item = (PopupMenuItem) this.items.get(position);
            final String menuItemTitle = item.menuItemTitle;
            TextView titleView = objectHolder.titleView;

            if (titleView != null)
            {
                titleView.setText(menuItemTitle);
            }

            if (item.isEnabled)
            {
                // Each bind installs a new listener that holds this adapter, the position and the
                // item.
                objectHolder.itemView.setOnClickListener(new VideoPlaybackClickListener(this, position, item));

                if (titleView != null)
                {
                    // Restores the colors captured at inflation, because a recycled holder may
                    // still show the disabled styling.
                    titleView.setTextColor(objectHolder.defaultTitleColors);
                }

                if (objectHolder.iconView != null)
                {
                    objectHolder.iconView.setImageDrawable(objectHolder.defaultIcon);
                }
            }
            else
            {
                objectHolder.itemView.setOnClickListener(null);
                // Clearing the listener alone makes the view clickable again in the framework, so
                // clickable is turned off afterwards.
                objectHolder.itemView.setClickable(false);
                if (titleView != null)
                {
                    titleView.setTextColor(
                            this.context.getColor(R.color.main_transparent_highlighted)
                    );
                }

                ImageView iconView = objectHolder.iconView;

                if (iconView != null)
                {
                    iconView.setImageResource(
                            R.drawable.ic_check_dark
                    );
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return this.items == null ? 0 : this.items.size();
    }

    public static class PopUpMenuItemHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleView;
        public final ImageView iconView;
        private final ColorStateList defaultTitleColors;
        private final Drawable defaultIcon;

        public PopUpMenuItemHolder(@NonNull View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView32);
            iconView = itemView.findViewById(R.id.imageView50);
            // The defaults are read once, before any binding changes them. They are null when the
            // view is missing from the layout.
            defaultTitleColors = titleView != null ? titleView.getTextColors() : null;
            defaultIcon = iconView != null ? iconView.getDrawable() : null;
        }
    }

    public interface MenuItemAdapterClickListener
    {
        void onItemClick(final int position, final PopupMenuItem item);
    }
}
