/*
 * Single-method contract for refreshing video URIs, with results reported through
 * VideoUriRefreshHandler.
 */
package com.galvano.spoch.utils.videos;

public interface VideoUriRefresher {
    void refresh(VideoUriRefreshHandler handler);
}
