package com.galvano.spoch.models.analysis;

/**
 * Kinds of tag analysis filters, with the type text sent in a filter.
 */
public enum TagAnalysisType {
    User("User"),
    GroupTag("GroupTag"),
    Team("Team");

    private final String text;

    TagAnalysisType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
