/*
 * Gives group-chart tags value semantics by text alone, so two tags with equal text count as one
 * in a HashSet or as a map key.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A tag of a group chart, named by its text.
 */
public class GroupTagAnalysis extends TagAnalysis {
    @SerializedName("text")
    private String text;

    @Override
    public String toString() {
        // Returns null when the JSON had no text.
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null and admits subclasses.
        if (!(o instanceof GroupTagAnalysis)) return false;
        GroupTagAnalysis that = (GroupTagAnalysis) o;
        return Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text);
    }
}
