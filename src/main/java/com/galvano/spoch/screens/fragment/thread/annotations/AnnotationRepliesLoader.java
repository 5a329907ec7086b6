/*
 * Callback that, given a CanvasAnnotation, starts a reply check for the annotation id captured at
 * construction. It looks up the reply item on the view model and stops quietly if there is none.
 * Otherwise it passes the view model an AnnotationReplyLoadCallback that bundles the captured
 * model, thread key, offset and found item, along with the annotation's visible reply count.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class AnnotationRepliesLoader implements Function1 {
    public final ThreadAnnotationsViewModel viewModel;
    public final String annotationId;
    public final AnnotationPreviewModel model;
    public final String threadKey;
    public final double offsetSeconds;

    public AnnotationRepliesLoader(ThreadAnnotationsViewModel viewModel, String annotationId, AnnotationPreviewModel model, String threadKey, double offsetSeconds) {
        this.viewModel = viewModel;
        this.annotationId = annotationId;
        this.model = model;
        this.threadKey = threadKey;
        this.offsetSeconds = offsetSeconds;
    }

    @Override
    public final Object invoke(Object annotation) {

        CanvasAnnotation annotationData = (CanvasAnnotation) annotation;
        ThreadAnnotationsViewModel viewModel = this.viewModel;
        String annotationId = this.annotationId;
        ReplyAnnotationCanvasData annotationReplyItem = viewModel.findCanvasAnnotation(annotationId);
        // When no item is found, the method returns before any callback is built, so the view
        // model is not asked to check anything.
        if (annotationReplyItem == null) {
            return Unit.INSTANCE;
        }

        // The count comes from the annotation passed to invoke, not from the captured model.
        int replyCount = annotationData.getVisibleReplyCount();

        AnnotationReplyLoadCallback replyLoadCallback = new AnnotationReplyLoadCallback(
                viewModel, model, annotationData, threadKey, annotationId, offsetSeconds, annotationReplyItem);

        viewModel.checkValidityOfAnnotationReplyItem(annotationId, replyLoadCallback, replyCount);
        return Unit.INSTANCE;
    }
}
