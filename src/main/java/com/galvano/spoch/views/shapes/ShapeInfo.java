/*
 * Pairs an annotation with the shape built from it; the shape is absent when the annotation type
 * has no drawable form, and the no-argument constructor leaves both fields null.
 */
package com.galvano.spoch.views.shapes;

import com.google.api.client.repackaged.com.google.common.base.Optional;
import com.galvano.spoch.models.videos.annotations.Annotation;

public class ShapeInfo {
    public Annotation annotation;
    public Optional<Shape> shape;

    public ShapeInfo() {
    }

    @SuppressWarnings("unchecked")
    public ShapeInfo(Annotation annotation, Optional<? extends Shape> shape) {
        this.annotation = annotation;
        this.shape = (Optional<Shape>) shape;
    }
}
