/*
 * Kinds of reply items, each with the text used for it in data, plus a case-insensitive check of
 * whether a string is one of those texts.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import java.io.Serializable;

public enum AnnotationReplyItemType implements Serializable {
    Drawing("Drawing"),
    Text("Text"),
    Unknown("unknown");

    private final String value;

    AnnotationReplyItemType(String value) {
        this.value = value;
    }

    /**
     * Matches any value ignoring case, so "drawing" and "UNKNOWN" both return true, while a null
     * name returns false.
     */
    public static boolean contains(String name) {
        for (AnnotationReplyItemType annotationReplyItemType : values()) {
            if (annotationReplyItemType.value.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
