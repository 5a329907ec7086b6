/*
 * Binds a detailed notification cell. It tints the header when the notification is newer than the
 * last check and shows an avatar or anonymous image, a relative timestamp, a status icon and a
 * styled title built through NotificationHelper. A body is shown only for comment metadata.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.text.SpannableString;
import android.view.View;

import com.galvano.spoch.R;
import com.galvano.spoch.databinding.LayoutNotificationCellDetailedBinding;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.notification.NotificationHelper;
import com.galvano.spoch.utils.notificationMessageMetaData.CommentMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.NotificationMessageMetaData;

import java.util.Date;
import java.util.IllegalFormatException;

class NotificationHolderCustomMessage extends NotificationHolder {

  public final LayoutNotificationCellDetailedBinding binding;

  public static final int CUSTOM_VIEW_TYPE = 0;

  public NotificationHolderCustomMessage(LayoutNotificationCellDetailedBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override
  public void bind(NotificationRealm notification, Date lastCheck) {
    // An invalid notification leaves the recycled views as the previous bind left them.
    if (notification.isValid()) {
      View customView = binding.getRoot();
      if (lastCheck != null && notification.getUpdated() != null ){
        // Unread rule: for a last check at 10:00 and an update at 10:05, compareTo is negative and
        // the header is tinted; equal times or a missing date give white.
        if (lastCheck.compareTo(notification.getUpdated()) < 0) {
          binding.header.setBackgroundColor(0xFFE5E4F2);
        } else {
          binding.header.setBackgroundColor(0xFFFFFFFF);
        }
      } else {
        binding.header.setBackgroundColor(0xFFFFFFFF);
      }

      // A Hidden user type, in any letter case, shows the anonymous drawable instead of loading
      // the picture URL.
      if (notification.getUserType().equalsIgnoreCase("Hidden")) {
        binding.avatar.setImageDrawable(customView.getContext().getDrawable(R.drawable.anonymous));
      }
      else {
        ImageUtil.loadImageWithAvatarPlaceholder(notification.getPictureUrl(), binding.avatar);
      }

      String timeText = "";
      // A format or null failure is logged and the timestamp falls back to empty text; the finally
      // block always writes the text, so stale values are cleared.
      try {
        timeText = TimeUtil.getRelativeTimeString(notification.getUpdated());
      }
      catch (IllegalFormatException | NullPointerException e) {
        CrashlyticsLogUtil.logError("NotificationAdapter", "problem while getting time value : " + e.getMessage());
        CrashlyticsLogUtil.logException(null, e);
      }
      finally {
        binding.timestamp.setText(timeText);
      }

      NotificationHelper notificationHandler = new NotificationHelper();
      int imageResourceId = notificationHandler.getNotificationIconResId(notification);
      binding.status.setImageResource(imageResourceId);

      NotificationMessageMetaData messageMetaData = notificationHandler.createMessageMetaData(notification);
      SpannableString nameString = notificationHandler.buildStyledMessage(this.itemView.getContext(), messageMetaData);
      binding.title.setText(nameString);

      String comment = null;
      // Only comment metadata supplies body text, which is taken from its roomId field.
      if (messageMetaData instanceof CommentMessageMetaData) {
        CommentMessageMetaData commentMessageMetaData = (CommentMessageMetaData) messageMetaData;
        comment = commentMessageMetaData.roomId;
      }

      View bodyView = binding.body;
      // Visibility is set on both branches so that a recycled cell never keeps an earlier body.
      if (comment != null) {
        bodyView.setVisibility(View.VISIBLE);
        binding.message.setText(comment);
      } else {
        bodyView.setVisibility(View.GONE);
      }
    }
  }
}
