/*
 * Reuses the base payload mapping unchanged, giving PayloadParser a distinct target type.
 */
package com.galvano.spoch.utils.gcm;

public class TeamNotificationPayload extends NotificationPayload {
}
