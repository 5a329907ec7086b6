/*
 * Outcomes a notification tap resolves to: four screens or custom handling.
 */
package com.galvano.spoch.utils.notification;

public enum NotificationAction {
    OpenThreadScreen,
    OpenPlaylistScreen,
    OpenAnnotationReplyScreen,
    OpenUserProfile,
    RequireCustomHandling
}
