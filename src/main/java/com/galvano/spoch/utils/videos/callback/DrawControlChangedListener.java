/*
 * Callbacks from the drawing controls: draw mode closing, draw type changes, and an edit starting,
 * finishing or being cancelled.
 */
package com.galvano.spoch.utils.videos.callback;

import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;

public interface DrawControlChangedListener {
	void onDrawModeClosed();

    void onDrawTypeChanged(AnnotationDrawType annotationDrawType);

    void onEditCancelled();

    void onEditFinished();

    void onEditStarted();
}
