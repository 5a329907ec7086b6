package com.galvano.spoch.utils.videos.callback;

/**
 * Refreshes the annotation times (and, when asked, the annotation views) after the tags of the
 * current frame changed.
 */
public interface TagsOnCurrentFrameUpdater {
    void updateAnnotationTimes(boolean refreshAnnotationsView, boolean includeAnnotationSelectionPanel);
}
