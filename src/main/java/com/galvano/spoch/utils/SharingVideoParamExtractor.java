/*
 * Extractor from a String to a SharingVideoParam whose initialize replaces value with a new, empty
 * SharingVideoParam; SharingUrlException is an IllegalArgumentException carrying a message and
 * optional cause.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.models.customs.SharingVideoParam;

public class SharingVideoParamExtractor extends AbstractExtractor<String, SharingVideoParam> {

    @Override
    public final void initialize() {
        this.value = new SharingVideoParam();
    }

    public static class SharingUrlException extends IllegalArgumentException {
        public SharingUrlException(String s) {
            super(s);
        }

        public SharingUrlException(String s, Throwable cause) {
            super(s, cause);
        }
    }
}
