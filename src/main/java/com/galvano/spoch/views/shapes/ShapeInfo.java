package com.galvano.spoch.views.shapes;

import com.google.api.client.repackaged.com.google.common.base.Optional;
import com.galvano.spoch.models.videos.annotations.Annotation;

/**
 * Pairs an annotation with the shape built from it. The raw Optional type accepts any Optional.
 */
public class ShapeInfo {
    public Annotation annotation;
    public Optional shape;

    /**
     * Leaves both fields null.
     */
    public ShapeInfo() {
    }

    public ShapeInfo(Annotation annotation, Optional<Shape> shape) {
        this.annotation = annotation;
        this.shape = shape;
    }
}
