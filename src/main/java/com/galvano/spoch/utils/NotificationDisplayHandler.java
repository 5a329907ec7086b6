/*
 * Builds and posts a system notification from a loaded notification and its icon bitmap. The
 * message text comes from NotificationHelper, using metadata built from a NotificationRealm copy
 * of the item. The title and icon are then chosen by notification type and by the first activity's
 * actor, and both go to PushNotificationHelper.showNotification with the notification id as an
 * extra.
 */
package com.galvano.spoch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.galvano.spoch.models.response.getNotifications.Activity;
import com.galvano.spoch.models.response.getNotifications.Actor;
import com.galvano.spoch.models.response.getNotifications.Notification;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;
import com.galvano.spoch.utils.notification.NotificationHelper;
import com.galvano.spoch.utils.notificationMessageMetaData.NotificationMessageMetaData;

import java.util.List;
import com.galvano.spoch.R;

/**
 * Shows a push notification once the details of a notification have been loaded.
 */

public final class NotificationDisplayHandler implements PushNotificationHelper.NotificationsDetailsHandlerCallback
{

    public final Context context;

    public NotificationDisplayHandler(Context context)
    {
        this.context = context;
    }

    /**
     * Title and icon follow the same rules. An AccountStorageLow item gets a fixed title string
     * and no icon. If the first activity's actor has user type "Hidden" (in any case), the title
     * is empty and the icon is the bundled placeholder drawable. Otherwise the actor's name and
     * the supplied icon are used.
     */
    @Override
    public void onDetailsLoaded(Notification theNotificationItem, Bitmap theNotificationIcon)
    {
        new NotificationHelper();
        NotificationRealm notificationRealm = new NotificationRealm();
        // createMessageMetaData takes the realm form, so the item's fields are first copied into a
        // fresh NotificationRealm.
        theNotificationItem.copyTo(notificationRealm);
        NotificationMessageMetaData messageMetaData = NotificationHelper.createMessageMetaData(notificationRealm);
        String message = NotificationHelper.getNotificationText(theNotificationItem, context, messageMetaData);
        // Set title
        String fromNotification = "";
        if (theNotificationItem.getType() == NotificationType.AccountStorageLow)
        {
            fromNotification = context.getString(2131951647);
        } else
        {
            List<Activity> activities = theNotificationItem.getActivity();
            // With a null or empty activity list the title stays empty.
            if (activities != null && activities.size() > 0)
            {
                Activity theActivity = activities.get(0);
                if(theActivity == null || theActivity.getActor() == null || theActivity.getActor().getUserType().equalsIgnoreCase("Hidden"))
                {
                    fromNotification = "";
                }
                else
                {
                    fromNotification = theActivity.getActor().getName();
                }
            }
        }
        PushNotificationHelper.NotificationMessageInfo messageInfo = new PushNotificationHelper.NotificationMessageInfo(fromNotification, message);
        Bitmap icon = theNotificationIcon;
        if (theNotificationItem.getType() == NotificationType.AccountStorageLow)
        {
            icon = null;
        }
        else if (theNotificationItem.getActivity() != null && !theNotificationItem.getActivity().isEmpty()
                && theNotificationItem.getActivity().get(0) != null)
        {
            Actor actor = theNotificationItem.getActivity().get(0).getActor();
            if (actor != null && actor.getUserType().equalsIgnoreCase("Hidden"))
            {
                // Hidden users get a generic drawable rendered as the icon
                Drawable d = context.getDrawable(R.drawable.d_image);
                // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap, so it can
                // go where a Bitmap icon is expected.
                Bitmap icon_bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                        d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon_bitmap);
                d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                d.draw(canvas);
                icon = icon_bitmap;
            }
        }

        // The title is passed as messageInfo's primary text and the body as its secondary text.
        // The item id is attached under the key NOTIFICATION_ID.
        PushNotificationHelper.showNotification(context, messageInfo.primaryText,
                messageInfo.secondaryText, new PushNotificationHelper.Extra("NOTIFICATION_ID",
                        theNotificationItem.getId()), icon);
    }
}
