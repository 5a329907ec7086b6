/*
 * Reads a Compose State each time it is invoked: kind 0 returns the held value as a RippleAlpha,
 * and any other kind returns the size of the held List, boxed as an Integer.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RippleStateReader implements Function0 {
    public final int kind;
    public final State state;

    public RippleStateReader(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (RippleAlpha) this.state.getValue();
            default:
                return Integer.valueOf(((List) this.state.getValue()).size());
        }
    }
}
