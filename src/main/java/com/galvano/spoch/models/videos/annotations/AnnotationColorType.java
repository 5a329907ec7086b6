/*
 * Four annotation colors, each carrying the lowercase color name returned by getValue; for
 * example, AnnotationTypeRed gives "red".
 */
package com.galvano.spoch.models.videos.annotations;

import java.io.Serializable;

public enum AnnotationColorType implements Serializable {
    AnnotationTypeRed("red"),
    AnnotationTypeBlue("blue"),
    AnnotationTypeBlack("black"),
    AnnotationTypeYellow("yellow");

    private final String value;

    AnnotationColorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
