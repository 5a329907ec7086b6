/*
 * Stores a color as three float channels in 0..1, built from 0..255 ints, from given floats, or
 * from a packed 0xRRGGBB int.
 */
package com.galvano.spoch.views.shapes.color;

public class RGB {

    public final float red;
    public final float green;
    public final float blue;

    public RGB(int r, int g, int b) {
        red = r / 255.0f;
        green = g / 255.0f;
        blue = b / 255.0f;
    }

    public RGB(float r, float g, Float b) {
        red = r;
        green = g;
        blue = b;
    }

    public RGB(int c) {
        // The top byte is ignored; 0x336699 unpacks to 51, 102, 153, which become 0.2, 0.4, 0.6.
        this(c >> 16 & 0xff, c >> 8 & 0xff, c & 0xff);
    }
}
