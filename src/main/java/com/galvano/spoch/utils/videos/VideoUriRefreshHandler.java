package com.galvano.spoch.utils.videos;

/**
 * Receives the rebuilt dual video params after a URI refresh, or the failure of the refresh
 * (callers that only resume playback ignore the failure).
 */
public interface VideoUriRefreshHandler {
    void onUriRefreshed(DualVideoParams params);

    default void onUriRefreshError() {
    }
}
