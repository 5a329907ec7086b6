/*
 * Gson model of a colour whose four int channels are 0 when absent from the JSON; the setters
 * store values as given.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * A colour as its red, green, blue and alpha channels, each 0..255.
 */
public class RGBAColor extends BaseModel {

    @SerializedName("r")
    private int r;

    @SerializedName("g")
    private int g;

    @SerializedName("b")
    private int b;

    @SerializedName("a")
    private int a;

    @Override
    public RGBAColor clone() {
        RGBAColor copy = new RGBAColor();
        copy.r = r;
        copy.g = g;
        copy.b = b;
        copy.a = a;
        return copy;
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }

    public int getA() {
        return a;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setG(int g) {
        this.g = g;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setA(int a) {
        this.a = a;
    }
}
