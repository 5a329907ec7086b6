package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Defers building the create-reply flow until invoked. Each invoke builds a new flow from the same
 * annotations and lifeTime.
 */
public final class AddReplyRequestFlow implements Function0 {
    public final List annotations;
    public final double lifeTime;
    public final AnnotationsRepliesDataUseCase useCase;

    public AddReplyRequestFlow(AnnotationsRepliesDataUseCase annotationsRepliesDataUseCase, double d, List list) {
        this.useCase = annotationsRepliesDataUseCase;
        this.lifeTime = d;
        this.annotations = list;
    }

    public final Object invoke() {
        return FlowKt.e(new AnnotationsRepliesDataUseCase$createAnnotationReplyImpl$1(this.annotations, this.lifeTime, this.useCase, null));
    }
}
