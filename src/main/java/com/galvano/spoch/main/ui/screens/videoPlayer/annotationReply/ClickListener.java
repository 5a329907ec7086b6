/*
 * Wraps a one-argument function so it returns Unit. Every kind, 0 through 3 and any other value,
 * passes the argument to the wrapped function and discards its result, so the kind changes nothing
 * in behaviour.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickListener implements Function1 {
    public final int kind;
    public final Function1 function;

    public ClickListener(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Any exception from the wrapped function propagates unchanged.
                this.function.invoke(value);
                return Unit.INSTANCE;
            case 1:
                this.function.invoke(value);
                return Unit.INSTANCE;
            case 2:
                this.function.invoke(value);
                return Unit.INSTANCE;
            case 3:
                this.function.invoke(value);
                return Unit.INSTANCE;
            default:
                this.function.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
