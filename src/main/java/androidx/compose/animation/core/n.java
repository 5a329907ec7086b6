package androidx.compose.animation.core;

import androidx.activity.p;

import kotlin.jvm.functions.Function1;

/**
 * Builds the onDispose result for a transition: kind 0 for rememberTransition, any other kind for
 * updateTransition.
 */
public final class n implements Function1 {
    // Selects which dispose result this lambda builds.
    public final int kind;
    public final Transition transition;

    public n(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object scope) {
        p holder = TransitionKt.a;
        switch (kind) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1(transition);
            default:
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(transition);
        }
    }
}
