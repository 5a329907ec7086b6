/*
 * Zero-argument callback that forwards a click on a thread to a HomeLatestClickListener, with the
 * variant fixing which handler runs. Variants 0 and 1 call the playlist or latest handler directly
 * with no null check. Variants 2 and 3 cast the listener to HomePlaylistClickedEvent and call its
 * playlist handler if it is non-null. Variant 4 calls the latest handler if non-null. Any other
 * variant picks the handler from the thread's content. Every path returns Unit.INSTANCE.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import com.galvano.spoch.models.threads.Content;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentVideo;
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener;
import com.galvano.spoch.screens.fragment.home.HomePlaylistClickedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeClickAction implements Function0<Unit> {
    public final int variant;
    public final HomeLatestClickListener listener;
    public final com.galvano.spoch.models.threads.Thread thread;

    public HomeClickAction(HomeLatestClickListener homeLatestClickListener, com.galvano.spoch.models.threads.Thread thread, int variant) {
        this.variant = variant;
        this.listener = homeLatestClickListener;
        this.thread = thread;
    }

    /**
     * This constructor fixes variant 5, which reaches the default branch and so dispatches by
     * content type.
     */
    public HomeClickAction(com.galvano.spoch.models.threads.Thread thread, HomeLatestClickListener homeLatestClickListener) {
        this.variant = 5;
        this.thread = thread;
        this.listener = homeLatestClickListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int variant = this.variant;
        com.galvano.spoch.models.threads.Thread thread = this.thread;
        HomeLatestClickListener homeLatestClickListener = this.listener;
        switch (variant) {
            case 0:
                homeLatestClickListener.onPlaylistThreadClicked(thread);
                return Unit.INSTANCE;
            case 1:
                homeLatestClickListener.onLatestThreadClicked(thread);
                return Unit.INSTANCE;
            case 2:
                // The cast throws ClassCastException if a non-null listener does not implement
                // HomePlaylistClickedEvent. A null listener passes the cast and is skipped.
                HomePlaylistClickedEvent homePlaylistClickedEvent = (HomePlaylistClickedEvent) homeLatestClickListener;
                if (homePlaylistClickedEvent != null) {
                    homePlaylistClickedEvent.onPlaylistThreadClicked(thread);
                }
                return Unit.INSTANCE;
            case 3:
                HomePlaylistClickedEvent homePlaylistClickedEvent2 = (HomePlaylistClickedEvent) homeLatestClickListener;
                if (homePlaylistClickedEvent2 != null) {
                    homePlaylistClickedEvent2.onPlaylistThreadClicked(thread);
                }
                return Unit.INSTANCE;
            case 4:
                if (homeLatestClickListener != null) {
                    homeLatestClickListener.onLatestThreadClicked(thread);
                }
                return Unit.INSTANCE;
            default:
                // Dispatches by the thread's content type
                Content content = thread.getContent();
                // Video content goes to the latest handler and playlist content to the playlist
                // handler. Other content, null content or a null listener does nothing, since
                // instanceof is false for null.
                boolean isVideo = content instanceof ThreadContentVideo;
                if (isVideo && homeLatestClickListener != null) {
                    homeLatestClickListener.onLatestThreadClicked(thread);
                } else if ((content instanceof ThreadContentPlaylist) && homeLatestClickListener != null) {
                    homeLatestClickListener.onPlaylistThreadClicked(thread);
                }
                return Unit.INSTANCE;
        }
    }
}
