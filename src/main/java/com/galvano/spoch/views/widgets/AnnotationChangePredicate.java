/*
 * Predicate that accepts an annotation when the wrapped change set marks it deleted or updated;
 * the argument is cast to Annotation, so any other object type throws ClassCastException.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;

import java.util.function.Predicate;

public final class AnnotationChangePredicate implements Predicate {
    public final AnnotationChangeSet changeSet;

    public AnnotationChangePredicate(AnnotationChangeSet changeSet) {
        this.changeSet = changeSet;
    }

    @Override
    final public boolean test(Object annotation) {
        return changeSet.isDeleted(((Annotation)annotation)) || changeSet.isUpdated(((Annotation)annotation));
    }
}
