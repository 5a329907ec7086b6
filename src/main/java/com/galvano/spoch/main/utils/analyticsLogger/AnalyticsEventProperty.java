/*
 * Enum of analytics property keys. Each constant stores a lowercase string that getValue and
 * toString both return, so TagCount turns into "tag_count" when concatenated or formatted.
 */
package com.galvano.spoch.main.utils.analyticsLogger;

import java.io.Serializable;

/** @noinspection SpellCheckingInspection*/
public enum AnalyticsEventProperty implements Serializable {
    Type("type"),
    Direction("direction"),
    Speed("speed"),
    Rate("rate"),
    Quality("quality"),
    Enabled("enabled"),
    Identifier("identifier"),
    Term("term"),
    Badge("badge"),
    Length("length"),
    TagCount("tag_count"),
    DrawCount("draw_count"),
    CalloutCount("callout_count"),
    Description("description"),
    Unknown("unknown");

    private final String value;
    AnalyticsEventProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * name() still gives the constant's own name, e.g. "TagCount", unlike toString.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
