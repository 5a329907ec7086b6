/*
 * Shows a list of column options in a popup menu, each as a row with a title, a check mark and a
 * divider. The adapter keeps the list passed to its constructor. On each bind it casts the entry
 * to ColumnSettingsOptionItemModel, so every entry must be of that type. The holder looks up its
 * views once from popup_menu_option_item. Each bind then hands the row's click to an
 * ActionClickListener built from the adapter and that row's model.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.galvano.spoch.R;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;

import java.util.ArrayList;

public class ColumnSettingsAdapter extends RecyclerView.Adapter<ColumnSettingsAdapter.PopupMenuTagListColumnSettingsItemHolder> {

    /**
     * Holds the list reference given to the constructor, and getItemCount reads its size directly.
     */
    public final ArrayList items;
    public ColumnSettingsPopupWindow popupWindow;

    public ColumnSettingsAdapter(ArrayList<ColumnSettingsOptionItemModel> arrayList) {
        this.items = arrayList;
    }

    @NonNull
    @Override
    public PopupMenuTagListColumnSettingsItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.popup_menu_option_item, viewGroup, false);
        return new PopupMenuTagListColumnSettingsItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopupMenuTagListColumnSettingsItemHolder popupMenuOptionItemHolder, int position) {
        ColumnSettingsOptionItemModel model = (ColumnSettingsOptionItemModel) items.get(position);
        popupMenuOptionItemHolder.titleText.setText(model.title);
        // INVISIBLE rather than GONE keeps the icon's space, so the titles of checked and
        // unchecked rows line up.
        popupMenuOptionItemHolder.checkIcon.setVisibility(model.selected ? View.VISIBLE : View.INVISIBLE);

        // The last row has no divider below it.
        if (items.size() == position + 1) {
            popupMenuOptionItemHolder.divider.setVisibility(View.GONE);
        } else {
            popupMenuOptionItemHolder.divider.setVisibility(View.VISIBLE);
        }
        // A fresh listener is made on every bind, so a recycled row's click carries the model now
        // shown in it, not the one it showed before.
        popupMenuOptionItemHolder.root.setOnClickListener(new ActionClickListener(17, this, model));
    }

    @Override public int getItemCount() { return items.size(); }

    public static class PopupMenuTagListColumnSettingsItemHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout root;
        public final ImageView checkIcon;
        public final TextView titleText;
        public final View divider;

        public PopupMenuTagListColumnSettingsItemHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.popup_menu_option_root);
            checkIcon = itemView.findViewById(R.id.popup_menu_option_icon);
            titleText = itemView.findViewById(R.id.popup_menu_option_title);
            divider = itemView.findViewById(R.id.popup_menu_item_divider);
        }
    }

    public interface OnActionListener {}
}
