package com.galvano.spoch.utils.videos;

/**
 * Receives the rebuilt dual video params after a URI refresh.
 */
public interface VideoUriRefreshHandler {
    void onUriRefreshed(DualVideoParams params);
}
