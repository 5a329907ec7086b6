package com.galvano.spoch.utils;

public class ColorUtil {

    /**
     * Background colours of tag chips, picked by a hash of the tag's group (#RRGGBB).
     */
    public static final String[] PALETTE = {
            "#E57373",
            "#64B5F6",
            "#81C784",
            "#FFB74D",
            "#BA68C8",
            "#4DB6AC"
    };
}
