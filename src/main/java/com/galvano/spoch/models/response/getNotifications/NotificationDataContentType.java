/*
 * Parses content-type strings into a closed set of values.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.Nullable;

public enum  NotificationDataContentType {
    Video
    ,Playlist
    ,LiveTag
    ,Unknown
    ;

    /**
     * Matching is exact and case-sensitive: "Video" gives Video, but "video", null or any other
     * text gives Unknown, so callers never receive null.
     */
    public static NotificationDataContentType from(@Nullable  String input) {
        if (input == null) return Unknown;
        switch(input){
            case "Video":
                return Video;
            case "Playlist":
                return Playlist;
            case "LiveTag":
                return LiveTag;
            default:
                return Unknown;
        }
    }

}
