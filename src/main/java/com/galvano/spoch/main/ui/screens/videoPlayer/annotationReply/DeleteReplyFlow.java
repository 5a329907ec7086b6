/*
 * Defers one of three reply use-case calls until invoke, chosen by kind. Kind 0 deletes a reply
 * and wraps the resulting flow in ReplyIdFlow with the text. Kind 1 updates a reply from the text
 * and a List. Any other kind fetches thread details from the text and a String. The request field
 * holds whichever object the chosen call needs and is cast on invoke.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import com.galvano.spoch.models.reply.ThreadAnnotationReplyRequest;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class DeleteReplyFlow implements Function0<Flow<?>> {
    public final int kind;
    public final Object request;
    public final String text;
    public final AnnotationsRepliesDataUseCase useCase;

    public DeleteReplyFlow(AnnotationsRepliesDataUseCase annotationsRepliesDataUseCase, String text, Object request, int kind) {
        this.kind = kind;
        this.useCase = annotationsRepliesDataUseCase;
        this.text = text;
        this.request = request;
    }

    /**
     * Unlike the four-argument constructor, this one takes the request before the text and fixes
     * kind 0.
     */
    public DeleteReplyFlow(AnnotationsRepliesDataUseCase annotationsRepliesDataUseCase, ThreadAnnotationReplyRequest threadAnnotationReplyRequest, String text) {
        this.kind = 0;
        this.useCase = annotationsRepliesDataUseCase;
        this.request = threadAnnotationReplyRequest;
        this.text = text;
    }

    public final Flow<?> invoke() {
        switch (this.kind) {
            case 0:
                return new ReplyIdFlow(this.useCase.deleteAnnotationReplyImpl((ThreadAnnotationReplyRequest) this.request), this.text);
            case 1:
                return this.useCase.updateAnnotationReplyImpl(this.text, (List) this.request);
            default:
                return this.useCase.getThreadDetailsImpl(this.text, (String) this.request);
        }
    }
}
