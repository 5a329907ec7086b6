/*
 * Turns a one-argument callback plus one AnnotationRepliesModel into a no-argument action. Kinds 0
 * to 4 give the callback the whole reply object, while the default branch gives it the reply's id
 * from getId().
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured reply to the callback; the default kind passes only its id.
 */
public final class ModelCallback implements Function0 {

    public final Function1 model;
    public final AnnotationRepliesModel reply;

    /**
     * Any value outside 0 to 4, such as 5 or -1, reaches the default branch, so the callback then
     * receives a String id rather than the model.
     */
    public final int kind;

    public ModelCallback(final Function1 function1, final AnnotationRepliesModel annotationRepliesModel, int i) {
        this.kind = i;
        this.model = function1;
        this.reply = annotationRepliesModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.model.invoke(this.reply);
                return Unit.INSTANCE;

            case 1:
                this.model.invoke(this.reply);
                return Unit.INSTANCE;

            case 2:
                this.model.invoke(this.reply);
                return Unit.INSTANCE;

            case 3:
                this.model.invoke(this.reply);
                return Unit.INSTANCE;

            case 4:
                this.model.invoke(this.reply);
                return Unit.INSTANCE;

            default:
                // The id is read when invoke runs, not when the action is built.
                final String id = this.reply.getId();
                this.model.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
