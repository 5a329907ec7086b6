/*
 * Base view holder for notification rows; each subclass fills its views from one notification and
 * the user's last-check time.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.response.getNotifications.NotificationRealm;

import java.util.Date;

abstract class NotificationHolder extends RecyclerView.ViewHolder {
  public NotificationHolder(@NonNull View itemView) {
    super(itemView);
  }

  public abstract void bind(NotificationRealm notification, Date lastCheck);
}
