package com.galvano.spoch.utils.videos.callback;

import java.io.Serializable;

/**
 * Where the video screen was opened from (the thread header or a video comment); passed under
 * "video_source".
 */
public enum SourceType implements Serializable {
    THREAD_HEADER_SOURCE,
    VIDEO_COMMENT_SOURCE
}
