/*
 * Marker interface with no methods, implemented by PlaylistAbstractModifier so that playlist
 * operations share a common type.
 */
package com.galvano.spoch.utils.playlist;

public interface PlaylistModifier {
}
