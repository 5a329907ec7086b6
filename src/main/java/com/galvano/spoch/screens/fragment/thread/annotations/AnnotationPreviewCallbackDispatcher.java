/*
 * Function object that routes a preview model to one of three action handlers on the adapter,
 * chosen by the kind fixed at construction. Kind 0 goes to closeRequest, 1 to loadingRequest, and
 * any other value to openRequest. Each branch casts the argument to AnnotationPreviewModel, skips
 * the call when the chosen handler is null, and returns Unit.INSTANCE.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnnotationPreviewCallbackDispatcher implements Function1 {
    public final int kind;
    public final ThreadAnnotationsPreviewAdapter adapter;

    public AnnotationPreviewCallbackDispatcher(ThreadAnnotationsPreviewAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object model) {
        switch (kind) {
            case 0: {
                ((AnnotationPreviewModel) model).getClass();
                // The handler is read from the adapter on each call rather than at construction,
                // so a handler assigned to the adapter later is still used.
                AnnotationPreviewActionHandler loadingRequest = this.adapter.closeRequest;
                if (loadingRequest != null) {
                    loadingRequest.invoke(((AnnotationPreviewModel) model));
                }
                    return Unit.INSTANCE;
            }
            case 1: {
                ((AnnotationPreviewModel) model).getClass();
                AnnotationPreviewActionHandler loadingRequest = this.adapter.loadingRequest;
                if (loadingRequest != null) {
                    loadingRequest.invoke(((AnnotationPreviewModel) model));
                }
                return Unit.INSTANCE;
            }
            default: {
                ((AnnotationPreviewModel) model).getClass();
                AnnotationPreviewActionHandler loadingRequest = this.adapter.openRequest;
                if (loadingRequest != null) {
                    loadingRequest.invoke(((AnnotationPreviewModel) model));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
