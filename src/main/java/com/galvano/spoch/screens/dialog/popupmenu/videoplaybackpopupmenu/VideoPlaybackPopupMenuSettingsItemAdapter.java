/*
 * RecyclerView adapter for the settings rows of the popup menu. Only the row at position 0 is
 * filled: it gets a language icon, its label, and a subtitle built from the user's autoplay
 * settings. UserService loads those settings asynchronously each time that row is bound. The
 * result first lands in onNext and is then applied in onSuccess. Every row's holder reports taps
 * twice, first to OnPopupMenuSettingsItemTouchListener and then as an event on VideoEventManager.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem;
import com.galvano.spoch.networks.services.UserService;

import java.util.ArrayList;

public class VideoPlaybackPopupMenuSettingsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final OnPopupMenuSettingsItemTouchListener touchListener;
    /**
     * Raw list that is cast to PopupMenuSettingsItem on each bind. Null counts as empty.
     */
    public final ArrayList items;
    /**
     * Replaced by a new empty list on every bind of row 0, then by the loaded settings' list when
     * the request succeeds.
     */
    public ArrayList autoplayTimes;
    /**
     * Enabled autoplay timers joined with " / ", rebuilt on each successful load.
     */
    public String autoplaySummary = "";
    public final VideoEventManager videoEventManager;

    public VideoPlaybackPopupMenuSettingsItemAdapter(
            Context context,
            ArrayList<PopupMenuSettingsItem> items,
            OnPopupMenuSettingsItemTouchListener touchListener,
            VideoEventManager videoEventManager
    ) {
        this.items = items;
        this.touchListener = touchListener;
        this.videoEventManager = videoEventManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_model_popup_menu_settings_item,
                parent,
                false
        );

        return new PopUpMenuSettingsItemHolder(view, this.touchListener, videoEventManager);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Gives 1 for an empty list and 3 otherwise. onCreateViewHolder ignores the view type and
        // always inflates the same layout.
        if (this.items.size() == 0)
        {
            return 1;
        }

        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PopUpMenuSettingsItemHolder)
        {
            PopUpMenuSettingsItemHolder objectHolder = (PopUpMenuSettingsItemHolder) holder;
            PopupMenuSettingsItem item = (PopupMenuSettingsItem) this.items.get(position);

            // Only row 0 is filled in. Other rows keep whatever the layout or an earlier binding
            // left on them.
            if (position == 0)
            {
                ImageView iconView = objectHolder.iconView;

                if (iconView != null)
                {
                    iconView.setImageResource(
                            R.drawable.ic_language
                    );
                }

                final String menuItemLabel = item.getMenuItemLabel();
                TextView titleView = objectHolder.titleView;

                if (titleView != null)
                {
                    titleView.setText(menuItemLabel);
                }

                this.autoplayTimes = new ArrayList();

                // Each bind of row 0 starts a new settings request, so scrolling or rebinding
                // repeats the load.
                UserService.loadAppSettings(
                        new NetworkResultHandler<Void, UserAppSettings, RetrofitException>()
                        {
                            // Keeps the holder bound at request time. The subtitle is written to
                            // this view when the request succeeds.
                            final PopUpMenuSettingsItemHolder holder = objectHolder;
                            private UserAppSettings userSettings;

                            final VideoPlaybackPopupMenuSettingsItemAdapter adapter = VideoPlaybackPopupMenuSettingsItemAdapter.this;

                            @Override
                            public Void onError(final RetrofitException error)
                            {
                                // Failures are ignored and the subtitle keeps its previous text.
                                return null;
                            }

                            @Override
                            public Void onNext(final UserAppSettings result)
                            {
                                // Holds the value until onSuccess applies it. onSuccess does
                                // nothing if onNext was never called.
                                this.userSettings = result;
                                return null;
                            }

                            @Override
                            public Void onSuccess()
                            {
                                if (this.userSettings != null)
                                {
                                    if (holder.subtitleView != null)
                                    {
                                        this.adapter.autoplayTimes.clear();
                                        // After clearing the list created at bind time, the
                                        // adapter uses the settings object's own list of timers.
                                        this.adapter.autoplayTimes = this.userSettings.getPlayback().getAutoPlay().getAutoplayTimes();
                                        this.adapter.autoplaySummary = "";

                                        // Builds the summary from enabled entries in order. For
                                        // example, timers 5 (enabled), 10 (disabled) and 15
                                        // (enabled) give "5 / 15". If no entry is enabled, the
                                        // result is an empty string.
                                        for (int x = 0; x < this.adapter.autoplayTimes.size(); x++)
                                        {
                                            if (((AutoplayTime) this.adapter.autoplayTimes.get(x)).isEnabled())
                                            {
                                                if (this.adapter.autoplaySummary.isEmpty())
                                                {
                                                    this.adapter.autoplaySummary =
                                                            String.valueOf(((AutoplayTime) this.adapter.autoplayTimes.get(x)).getAutoplayTimer());
                                                }
                                                else
                                                {
                                                    this.adapter.autoplaySummary =
                                                            this.adapter.autoplaySummary.concat(
                                                                    " / " +
                                                                            ((AutoplayTime) this.adapter.autoplayTimes.get(x)).getAutoplayTimer()
                                                            );
                                                }
                                            }
                                        }


                                        // Runs after the whole list is scanned, so the subtitle
                                        // always shows the complete summary.
                                        this.holder.subtitleView.setText(this.adapter.autoplaySummary);
                                    }
                                }

                                return null;
                            }
                        }
                );
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return this.items != null ? this.items.size() : 0;
    }

    public static class PopUpMenuSettingsItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        public final TextView titleView;
        public final ImageView iconView;
        public final TextView subtitleView;
        public final OnPopupMenuSettingsItemTouchListener touchListener;
        public final VideoEventManager videoEventManager;

        public PopUpMenuSettingsItemHolder(
                @NonNull View itemView,
                OnPopupMenuSettingsItemTouchListener touchListener,
                VideoEventManager videoEventManager
        ) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.ivLang);
            this.titleView = itemView.findViewById(R.id.tvLang);
            this.subtitleView = itemView.findViewById(R.id.tvAutoplayTime);

            this.touchListener = touchListener;
            // The holder listens to its own root view, so the whole row is the touch target.
            itemView.setOnClickListener(this);

            this.videoEventManager = videoEventManager;
        }

        @Override
        public void onClick(View view)
        {
            // The touch listener is optional, but the event below is always sent, so
            // videoEventManager must be non-null.
            if (this.touchListener != null)
            {
                // The absolute position is the row's index in this adapter. When the listener is
                // the fragment's forwarder, this call also dismisses the dialog.
                this.touchListener.onSettingsItemTouch(getAbsoluteAdapterPosition());
            }

            VideoEvent.PopupMenuEvent.PopupMenuSettingsItemTouchEvent event =
                    new VideoEvent.PopupMenuEvent.PopupMenuSettingsItemTouchEvent(getAbsoluteAdapterPosition());

            // Sent after the listener call, so the event carries the same position as the touch
            // result.
            this.videoEventManager.sendEvent(event);
        }
    }

    public interface OnPopupMenuSettingsItemTouchListener
    {
        void onSettingsItemTouch(final int position);
    }
}
