/*
 * Pairs an RGB with a float alpha in 0..1, and converts between packed ARGB ints, 0..255 channel
 * ints and the model's RGBAColor. Channels go in as 0..255 values divided by 255 and come back out
 * multiplied by 255 and rounded, so a round trip through toArgb or toRgbaColor returns the
 * original bytes.
 */
package com.galvano.spoch.views.shapes.color;

import com.galvano.spoch.models.videos.RGBAColor;

public class RGBA {
    public final RGB rgb;
    public final float alpha;

    public RGBA(int r, int g, int b, int a) {
        rgb = new RGB(r, g, b);
        alpha = a / 255.0f;
    }

    /**
     * Builds a new RGB from the given channels, so later reads of this.rgb do not go through the
     * caller's RGB object.
     */
    public RGBA(RGB rgb, float alpha) {
        this.rgb = new RGB(
                rgb.red,
                rgb.green,
                rgb.blue
        );
        this.alpha = alpha;
    }

    public RGBA(int c) {
        // A constructor cannot call a static factory through this(...), so the parsed result is
        // built first and its fields are copied.
        RGBA RGBA = fromArgb(c);
        this.rgb = RGBA.rgb;
        this.alpha = RGBA.alpha;
    }

    public RGBA(float red, float green, float blue, float alpha) {
        rgb = new RGB(red, green, blue);
        this.alpha = alpha;
    }

    public RGBA(RGBAColor c) {
        rgb = new RGB(c.getR(), c.getG(), c.getB());
        alpha = c.getA() / 255.0f;
    }

    public static RGBA fromArgb(int argb) {
        // argb >>> 24 is an unsigned shift, so the top byte comes out as 0..255; a zero top byte
        // (as in a plain 0xRRGGBB value) gives alpha 255.
        return new RGBA(argb >> 16 & 0xff, argb >> 8 & 0xff, argb & 0xff, argb >>> 24 == 0 ? 255 : argb >>> 24);
    }

    public static int toArgb(RGBA rgba) {
        // The alpha term is multiplied by 2^24 in int arithmetic; for alpha 255 it wraps to a
        // negative value with the same bits as 0xFF000000, so the red constant gives 0xFFFF0400.
        return (int) Math.round((rgba.alpha) * 255.0) * 256 * 256 * 256 + (int) Math.round((rgba.rgb.red) * 255.0) * 256 * 256 + (int) Math.round((rgba.rgb.green) * 255.0) * 256 + (int) Math.round((rgba.rgb.blue) * 255.0);
    }

    public final RGBAColor toRgbaColor() {
        final RGBAColor rgbaColor = new RGBAColor();
        rgbaColor.setR((int) Math.round((rgb.red) * 255.0));
        rgbaColor.setG((int) Math.round((rgb.green) * 255.0));
        rgbaColor.setB((int) Math.round((rgb.blue) * 255.0));
        rgbaColor.setA((int) Math.round((alpha) * 255.0));
        return rgbaColor;
    }
}
