/*
 * Converts a playlist content item into the VideoParams needed to play its thread video.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.threads.PlaylistContentItem;

public class PlaylistItemHelper {

    public static VideoParams toVideoParams(PlaylistContentItem item) {
        VideoParams p = new VideoParams();
        p.roomId = item.getThread().getContext().id;
        p.viewInfo = item.getThread().getThreadContentVideo().getViewInfo();
        // Seconds become milliseconds, truncated: a start of 12.3456 s gives 12345 ms, used both
        // as the start and as the position when resolution changes.
        p.positionWhenChangingResolution = p.startPosition = (long)(item.getTimeRange().getStart() * 1000);
        p.resolutionHeight = 0;
        p.duration = (long)(item.getTimeRange().getDuration() * 1000);
        p.threadId = item.getThreadId();
        p.annotations.clear();
        // With no annotations the list stays empty after the clear.
        if (item.getThread().getThreadContentVideo().getAnnotations() != null)
            p.annotations.addAll(item.getThread().getThreadContentVideo().getAnnotations().getItems());
        return p;
    }
}
