/*
 * Declares an interface with no methods.
 */
package com.galvano.spoch.utils.videos;

public interface SimpleVideoPlayer {
}
