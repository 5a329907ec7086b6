/*
 * Declares only OnThumbnailCompleteListener, a nested interface with no methods.
 */
package com.galvano.spoch.main.utils;

public class MediaThumbnailGenerator {
    public interface OnThumbnailCompleteListener {
    }
}
