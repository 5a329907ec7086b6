/*
 * Declares a class whose only constructor takes three floats, h, s and v, and keeps none of them.
 */
package com.galvano.spoch.views.shapes.color;

public class HSV {

    public HSV(float h, float s, float v) {
    }
}
