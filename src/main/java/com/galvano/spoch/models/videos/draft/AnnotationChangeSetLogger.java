/*
 * Walks the added, updated and deleted annotations of a change set, in that order, and reads each
 * id without keeping it; a null change set returns at once.
 */
package com.galvano.spoch.models.videos.draft;

import com.galvano.spoch.models.videos.annotations.Annotation;

public class AnnotationChangeSetLogger {

    private static final String TAG = "AnnotationChangeSetLogger";

    public static void log(AnnotationChangeSet changeSet) {
        if (changeSet == null) {
            return;
        }

        for (Annotation annotation : changeSet.addedAnnotations()) {
            annotation.getId();
        }

        for (Annotation annotation : changeSet.updatedAnnotations()) {
            annotation.getId();
        }

        for (Annotation annotation : changeSet.deletedAnnotations()) {
            annotation.getId();
        }
    }
}
