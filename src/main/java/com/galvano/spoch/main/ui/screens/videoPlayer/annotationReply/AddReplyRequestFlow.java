/*
 * Defers creating an annotation reply. The constructor only stores the use case, the lifetime
 * value and the annotation list, and each invoke call asks the use case for a new Flow of
 * AnnotationRepliesModel.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class AddReplyRequestFlow implements Function0<Flow<AnnotationRepliesModel>> {
    public final List annotations;
    public final double lifeTime;
    public final AnnotationsRepliesDataUseCase useCase;

    public AddReplyRequestFlow(AnnotationsRepliesDataUseCase annotationsRepliesDataUseCase, double d, List list) {
        this.useCase = annotationsRepliesDataUseCase;
        this.lifeTime = d;
        this.annotations = list;
    }

    public final Flow<AnnotationRepliesModel> invoke() {
        // Arguments go in list-then-lifetime order, the reverse of the constructor's.
        return this.useCase.createAnnotationReplyImpl(this.annotations, this.lifeTime);
    }
}
