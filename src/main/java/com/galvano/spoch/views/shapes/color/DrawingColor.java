/*
 * Holds a color-type enum and one shared red constant, RGBA(255, 4, 0, 255), for drawing code.
 */
package com.galvano.spoch.views.shapes.color;

public class DrawingColor {

    public enum ColorType {
        color0,
        color1,
        color2,
        color3,
        unknown
    }

    public static final RGBA red = new RGBA(255, 4, 0, 255);

    static {
        new RGBA(10, 0, 23, 255);
        new RGBA(15, 35, 243, 255);
        new RGBA(255, 240, 0, 255);
    }

}
