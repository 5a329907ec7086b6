/*
 * Maps a notification to the action its tap should trigger, using its type and, for thread
 * notifications, the content type stored in its activity data. The result is null when no action
 * applies.
 */
package com.galvano.spoch.utils.notification;

import com.galvano.spoch.models.response.getNotifications.ActivityRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationDataContentType;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;

public class NotificationClickHandler {

    public static NotificationAction resolveAction(NotificationRealm notificationRealm) {
        NotificationType notificationType = notificationRealm.getType();
        // A switch on a null enum throws NullPointerException, so a missing type becomes a null
        // result first.
        if (notificationType == null) {
            return null;
        }

        switch (notificationType) {
            case ReplySettingsUpdated:
            case AnnotationReplyCreated:
                return NotificationAction.OpenAnnotationReplyScreen;

            case CommentCreated:
            case DrawingAnnotationCreated:
            case VideoTagCreated:
                return NotificationAction.OpenThreadScreen;

            case UserJoinedTeam:
                return NotificationAction.OpenUserProfile;

            // Thread notifications open the thread screen for video content and the playlist
            // screen for playlist content; a missing activity, data or content type counts as
            // Unknown.
            case ThreadCreated:
            case ThreadUpdated:
                new NotificationHelper();
                // Resolve the thread's content type from the activity data
                ActivityRealm activity = notificationRealm.getActivity();
                String threadContentType;
                NotificationDataContentType type;
                if (activity != null && activity.getData() != null
                        && (threadContentType = activity.getData().getThreadContentType()) != null) {
                    type = NotificationDataContentType.from(threadContentType);
                } else {
                    type = NotificationDataContentType.Unknown;
                }
                switch (type) {
                    case Video:
                        return NotificationAction.OpenThreadScreen;
                    case Playlist:
                        return NotificationAction.OpenPlaylistScreen;
                }
                // Any content type other than Video or Playlist, Unknown included, falls through
                // to the null result below.
                break;

            case PlaylistCreated:
            case PlaylistUpdated:
                return NotificationAction.OpenPlaylistScreen;

            case AccountStorageLow:
                return NotificationAction.RequireCustomHandling;

        }

        // Reached for types with no case above and for thread notifications with other content
        // types.
        return null;
    }

}
