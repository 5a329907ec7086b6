/*
 * Enumerates notification kinds, each tied to the identifier string that NotificationRealm stores
 * for it, with Unknown as the catch-all. createFrom turns a string into a constant, and getText or
 * toString turns it back, so every listed value round-trips.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.NonNull;

import java.io.Serializable;

public enum NotificationType implements Serializable {
    UserJoinedTeam("srn:spoch:notifications:types:user-join-team")
    ,ThreadCreated("srn:spoch:notifications:types:thread-created")
    ,ThreadUpdated("srn:spoch:notifications:types:thread-updated")
    ,SharedThreadUpdated("srn:spoch:notifications:types:share-thread-updated")
    ,CommentCreated("srn:spoch:notifications:types:comment-created")
    ,AnnotationReplyCreated("srn:spoch:notifications:types:annotationreply-created")
    ,VideoTagCreated("srn:spoch:notifications:types:tag-created")
    ,DrawingAnnotationCreated("srn:spoch:notifications:types:annotation-created")
    ,PlaylistCreated("srn:spoch:notifications:types:playlist-created")
    ,PlaylistUpdated("srn:spoch:notifications:types:playlist-updated")
    ,LiveTagCreated("srn:spoch:notifications:types:livetag-created")
    ,LiveTagUpdated("srn:spoch:notifications:types:livetag-updated")
    ,ReplySettingsUpdated("srn:spoch:notifications:types:reply-settings-updated")
    ,AccountStorageLow("srn:spoch:notifications:types:account-storage-low")
    ,Unknown("unknown")
    ;

    private final String text;

    NotificationType(String text){
        this.text = text;
    }

    /**
     * Scans the constants in turn and compares ignoring case, so
     * "SRN:SPOCH:NOTIFICATIONS:TYPES:PLAYLIST-CREATED" returns PlaylistCreated. Null, or any text
     * not listed, matches nothing and falls through to Unknown.
     */
    public static NotificationType createFrom(String text) {
        for (NotificationType e : values()) {
            if (e.text.equalsIgnoreCase(text)) {
                return e;
            }
        }
        return Unknown;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns the identifier rather than the constant name, so string concatenation shows
     * "unknown" rather than "Unknown".
     */
    @NonNull
    @Override
    public String toString() {
        return this.text;
    }
}
