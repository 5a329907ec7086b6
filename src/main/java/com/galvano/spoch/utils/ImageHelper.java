package com.galvano.spoch.utils;

public class ImageHelper {

    /**
     * How an image is fitted into a square: whole inside it, stretched to it, or enlarged to cover
     * it and centred.
     */
    public enum ScaleOptions {
        AspectFit,
        ScaleToFill,
        AspectFill
    }
}
