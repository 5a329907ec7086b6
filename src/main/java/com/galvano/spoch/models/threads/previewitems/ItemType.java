/*
 * Names the kinds of preview item; Gson maps the JSON strings Comment and Annotation to the first
 * two constants, and toString gives back the stored label.
 */
package com.galvano.spoch.models.threads.previewitems;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Signifies type of a preview item.
 */
public enum ItemType implements Serializable {
    @SerializedName("Comment")
    Comment("Comment"),
    @SerializedName("Annotation")
    Annotation("Annotation"),
    Unknown("Unknown");

    private String value;

    ItemType(String s) {
        value = s;
    }

    @Override
    @NonNull
    public String toString() {
        return value;
    }
}
