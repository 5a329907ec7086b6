/*
 * Turns a boxed list index into the id of the AnnotationRepliesModel at that position of the
 * state's reply list. getReplyItems() is read afresh on each call.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState;
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel;

import kotlin.jvm.functions.Function1;

/**
 * Maps a list index to the id of the reply at that index.
 */
public final class ReplyIdAccessor implements Function1 {

    public final ReplyListState state;

    /**
     * Selects a branch in invoke; every value, 0 or otherwise, performs the same lookup.
     */
    public final int kind;

    public ReplyIdAccessor(final ReplyListState replyListState, int kind) {
        this.kind = kind;
        this.state = replyListState;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The index must lie between 0 and the reply list's size minus one when invoke runs; for
        // example, with 3 replies, index 3 is out of range for get.
        int intValue = ((Integer) indexArg).intValue();
        switch (kind) {
            case 0:
                final AnnotationRepliesModel annotationRepliesModel = (AnnotationRepliesModel) this.state.getReplyItems().get(intValue);

                return annotationRepliesModel.getId();

            default:
                final AnnotationRepliesModel annotationRepliesModel2 = (AnnotationRepliesModel) this.state.getReplyItems().get(intValue);

                return annotationRepliesModel2.getId();
        }
    }
}
