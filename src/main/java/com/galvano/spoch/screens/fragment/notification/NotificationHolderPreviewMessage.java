/*
 * Binds a simple preview row. It tints the body when the notification is newer than the last check
 * and shows the avatar or an anonymous image, a relative date, and the raw notification message as
 * the title. create is the only way to build one, because the constructor is private.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvano.spoch.R;
import com.galvano.spoch.databinding.LayoutNotificationItemNotificationBinding;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.TimeUtil;

import java.util.Date;
import java.util.IllegalFormatException;

class NotificationHolderPreviewMessage extends NotificationHolder {

  public final LayoutNotificationItemNotificationBinding binding;

  public static NotificationHolderPreviewMessage create(ViewGroup parent, Context context) {
    LayoutNotificationItemNotificationBinding binding = LayoutNotificationItemNotificationBinding.inflate(LayoutInflater.from(context), parent);
    return new NotificationHolderPreviewMessage(binding);
  }

  private NotificationHolderPreviewMessage(LayoutNotificationItemNotificationBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override
  public void bind(NotificationRealm notification, Date lastCheck) {
    // An invalid notification is skipped, leaving recycled views unchanged.
    if (notification.isValid()) {
      View customView = binding.getRoot();
      if (lastCheck != null && notification.getUpdated() != null ){
        // Newer than the last check means unread and gets the tinted body; equal, older or undated
        // notifications get white.
        if (lastCheck.compareTo(notification.getUpdated()) < 0) {
          binding.body.setBackgroundColor(0xFFE5E4F2);
        } else {
          binding.body.setBackgroundColor(0xFFFFFFFF);
        }
      } else {
        binding.body.setBackgroundColor(0xFFFFFFFF);
      }

      if (notification.getUserType().equalsIgnoreCase("Hidden")) {
        binding.avatar.setImageDrawable(customView.getContext().getDrawable(R.drawable.anonymous));
      }
      else {
        ImageUtil.loadImageWithAvatarPlaceholder(notification.getPictureUrl(), binding.avatar);
      }

      String timeText = "";
      // Format and null failures are logged and the date falls back to empty text; finally always
      // writes it.
      try {
        timeText = TimeUtil.getRelativeTimeString(notification.getUpdated());
      }
      catch (IllegalFormatException | NullPointerException e) {
        CrashlyticsLogUtil.logError("NotificationAdapter", "problem while getting time value : " + e.getMessage());
        CrashlyticsLogUtil.logException(null, e);
      }
      finally {
        binding.date.setText(timeText);
      }

      // The message is shown as given, with no styling.
      String message = notification.getNotificationMessage();
      binding.title.setText(message);
    }
  }
}
