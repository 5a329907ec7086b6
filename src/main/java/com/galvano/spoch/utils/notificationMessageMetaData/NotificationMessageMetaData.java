/*
 * Base for all notification metadata: subclasses supply isValid, and visibility decides whether
 * the notification counts as hidden.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

public abstract class NotificationMessageMetaData {
    public String visibility = "Normal";

    public abstract boolean isValid();

    public final Boolean isHidden()
    {
        // Visibility must be non-null here; the match ignores case, so "hidden" also counts.
        return this.visibility.equalsIgnoreCase("Hidden");
    }
}
