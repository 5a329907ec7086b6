/*
 * Holds a width and height as floats; the int constructor widens its arguments to float.
 */
package com.galvano.spoch.views.shapes;

public class SizeF {
    public final float width;
    public final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public SizeF(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
