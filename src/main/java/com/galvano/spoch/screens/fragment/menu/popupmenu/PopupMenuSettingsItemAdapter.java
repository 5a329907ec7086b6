/*
 * Lists popup-menu settings rows from a list the caller supplies and reports row taps to an
 * ItemClickListener by position. Every row uses the same layout and holder. Only position 0 is
 * filled in: a pause icon, its label, and a summary of the enabled autoplay timers. That summary
 * is fetched from the server on each bind and written into the holder that started the fetch.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem;

import api.AppSettingsApi;

import java.util.ArrayList;

public class PopupMenuSettingsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private ArrayList<PopupMenuSettingsItem> items;
    private ItemClickListener itemClickListener;

    /**
     * Replaced by the server's list on each successful fetch.
     */
    private ArrayList<AutoplayTime> autoplayTimes;
    /**
     * Enabled timer values joined with " / ", rebuilt on each successful fetch.
     */
    String valuesSummary = "";

    /**
     * Keeps the caller's list itself, so changes the caller makes to it are seen here.
     */
    public PopupMenuSettingsItemAdapter(Context context, ArrayList<PopupMenuSettingsItem> items, ItemClickListener itemClickListener){
        this.context = context;
        this.items = new ArrayList<>();
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(items != null){
            return items.size();
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(items.size() == 0){
            return 1;
        }else {
            return 3;
        }
    }

    /**
     * Rows other than position 0 keep whatever the layout or a recycled holder had.
     */
    void bindItem(PopUpMenuSettingsItemHolder holder, int position){
        PopupMenuSettingsItem item = items.get(position);

        if(position == 0){
            holder.mItemIcon.setImageResource(R.drawable.icon_pen_pause);
            String label = item.getMenuItemLabel();
            holder.mItemLabel.setText(label);
            autoplayTimes = new ArrayList<>();

            //load autoplayTimes
            AppSettingsApi.getAppSettings(new NetworkResultHandler<Void, UserAppSettings, RetrofitException>() {
                UserAppSettings settings;

                @Override
                public Void onNext(UserAppSettings response) {
                    this.settings = response;
                    return null;
                }

                @Override
                public Void onSuccess() {
                    // A completed call without an onNext leaves the values text unchanged.
                    if(settings != null){
                        autoplayTimes.clear();
                        autoplayTimes = settings.getPlayback().getAutoPlay().getAutoplayTimes();
                        valuesSummary = "";
                        // Example: timers 5 (on), 10 (off) and 15 (on) give "5 / 15". With none
                        // enabled the text becomes empty.
                        for(int i = 0; i < autoplayTimes.size(); i++){
                            if(autoplayTimes.get(i).isEnabled()){
                                if(valuesSummary.isEmpty()){
                                    valuesSummary = String.valueOf(autoplayTimes.get(i).getAutoplayTimer());
                                }else {
                                    valuesSummary = valuesSummary.concat(" / " + autoplayTimes.get(i).getAutoplayTimer());
                                }
                            }
                        }
                        holder.mItemValues.setText(valuesSummary);
                    }

                    return null;
                }

                @Override
                public Void onError(RetrofitException error) {
                    return null;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PopUpMenuSettingsItemHolder){
            bindItem((PopUpMenuSettingsItemHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_menu_settings_item,parent,false);
        return new PopUpMenuSettingsItemHolder(view, itemClickListener);
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public static class PopUpMenuSettingsItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.popup_menu_settings_item_icon)
        ImageView mItemIcon;
        @BindView(R.id.popup_menu_settings_item_label)
        TextView mItemLabel;
        @BindView(R.id.popup_menu_settings_item_values)
        TextView mItemValues;

        ItemClickListener clickListener;

        public PopUpMenuSettingsItemHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.clickListener = clickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is RecyclerView.NO_POSITION (-1) when the row is no longer bound, and
            // it is passed on as is.
            clickListener.onItemClick(getAbsoluteAdapterPosition());
        }
    }
}
