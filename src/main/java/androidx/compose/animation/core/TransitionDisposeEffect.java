package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * Builds the onDispose result for a transition: kind 0 for rememberTransition, any other kind for
 * updateTransition.
 */
public final class TransitionDisposeEffect implements Function1 {
    // Selects which dispose result this lambda builds.
    public final int kind;
    public final Transition transition;

    public TransitionDisposeEffect(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object scope) {
        // Both dispose results tell the transition it is disposed.
        switch (kind) {
            case 0:
                return (DisposableEffectResult) () -> transition.onDisposed$animation_core();
            default:
                return (DisposableEffectResult) () -> transition.onDisposed$animation_core();
        }
    }
}
