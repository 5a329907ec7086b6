/*
 * Runs one of two actions chosen by kind. Kind 0 treats the receiver as the view model and the
 * argument as a Function0, resetting the expanded id and then calling the function. Any other kind
 * returns a callbackFlow that fetches reply details from the use case for the argument String.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class ReplyActionLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ReplyActionLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    public final Object invoke() {
        if (this.kind != 0) {
            return FlowKt.callbackFlow(new AnnotationsRepliesDataUseCase$getAnnotationReplyDetailsImpl$1((AnnotationsRepliesDataUseCase) this.receiver, (String) this.argument, null));
        }
        VideoAnnotationReplyViewModel videoAnnotationReplyViewModel = (VideoAnnotationReplyViewModel) this.receiver;
        Function0 function0 = (Function0) this.argument;
        // Clears the expanded id in the view model scope, then runs the callback
        UpdateExpandedIdKt.updateExpandedId(videoAnnotationReplyViewModel, "");
        function0.invoke();
        return Unit.INSTANCE;
    }
}
