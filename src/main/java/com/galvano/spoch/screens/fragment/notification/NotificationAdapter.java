/*
 * Shows notifications in a RecyclerView using three cell kinds. getItemViewType classifies each
 * entry. onCreateViewHolder turns that value back into a holder with the matching binding.
 * onBindViewHolder routes the holder to bindNotificationHolder, which binds the entry against
 * currentDate and attaches a click listener. The notifications list is owned by the adapter and
 * starts empty.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.databinding.LayoutNotificationCellDetailedBinding;
import com.galvano.spoch.databinding.LayoutNotificationCellNoticeBinding;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;
import com.galvano.spoch.utils.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<NotificationRealm> notifications;
    public NotificationFragment notificationFragment;
    /**
     * Handed unchanged to every holder's bind; the constructor does not set it, so it stays null
     * until a caller assigns it.
     */
    public Date currentDate;

    public NotificationAdapter(Context context) {
        super();
        this.context = context;
        this.notifications = new ArrayList<>();
    }

    /**
     * Holders are matched by class. Any other holder is refused with an exception.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationHolderPreviewMessage) {
            bindNotificationHolder((NotificationHolderPreviewMessage)holder, position);
        } else if (holder instanceof NotificationHolderCustomMessage) {
            bindNotificationHolder((NotificationHolderCustomMessage)holder, position);
        } else if (holder instanceof NotificationHolderNoticeMessage) {
            bindNotificationHolder((NotificationHolderNoticeMessage)holder, position);
        } else {
            throw new IllegalStateException("This kind of notificationHolder is not supported");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int comes from getItemViewType, so each value returned there must map back through
        // NotificationMessageType.from.
        NotificationMessageType type = NotificationMessageType.from(viewType);
        switch (type) {
            case CUSTOM:
                int customViewType = NotificationHolderCustomMessage.CUSTOM_VIEW_TYPE;
                LayoutNotificationCellDetailedBinding binding = LayoutNotificationCellDetailedBinding.inflate(LayoutInflater.from(this.context), parent);
                return new NotificationHolderCustomMessage(binding);
            case NOTICE:
                int noticeViewType = NotificationHolderNoticeMessage.NOTICE_VIEW_TYPE;
                LayoutNotificationCellNoticeBinding noticeBinding = LayoutNotificationCellNoticeBinding.inflate(LayoutInflater.from(this.context), parent);
                return new NotificationHolderNoticeMessage(noticeBinding, this.context);
            default:
                // PREVIEW, and any type without its own case, falls through to the preview holder.
                return NotificationHolderPreviewMessage.create(parent, this.context);
        }
    }

    public final void bindNotificationHolder(NotificationHolder holder, int position) {
        NotificationRealm notification = notifications.get(position);

        // Null or invalid entries are skipped: nothing is bound and no listener is set for that
        // position.
        if (notification == null || !notification.isValid()) {
            return;
        }

        holder.bind(notification, this.currentDate);
        // A new listener is set on each bind, carrying this adapter and the bound notification.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, notification));
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public final int getItemViewType(int position) {
        NotificationRealm notification = this.notifications.get(position);

        NotificationMessageType type = NotificationMessageType.PREVIEW;
        // Null or invalid entries still get a type, PREVIEW, so a holder can be created for them.
        if (notification == null || !notification.isValid()) {
            return type.getValue();
        }
        // The storage-low check comes first, so an AccountStorageLow entry is NOTICE even if
        // message metadata could be built for it. Any other entry is CUSTOM when
        // createMessageMetaData returns something and PREVIEW when it returns null.
        if (notification.getType() == NotificationType.AccountStorageLow) {
            type = NotificationMessageType.NOTICE;
        } else {
            NotificationHelper notificationHelper = new NotificationHelper();
            if (NotificationHelper.createMessageMetaData(notification) != null) {
                type = NotificationMessageType.CUSTOM;
            }
        }
        return type.getValue();
    }

    public interface OnNotificationItemClickedListener {

    }
}
