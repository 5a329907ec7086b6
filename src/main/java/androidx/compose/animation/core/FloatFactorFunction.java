/*
 * Wraps a float factor and one target object in a one-argument callback whose behaviour kind
 * selects. It can drive a Transition from frame times, scale a Size into a MutableState, or set a
 * graphics layer's shadow, shape and clip. It can also place drawer anchors, or copy a keyline
 * list with every size shrunk by the factor's magnitude. invoke casts target and its argument to
 * the types of the chosen case and returns Unit. Both constructors store the same three values;
 * only their parameter order differs.
 */
package androidx.compose.animation.core;

import app.util.ComposeCalls;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.carousel.Keyline;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class FloatFactorFunction implements Function1 {
    // Selects which action this lambda performs.
    public final int kind;
    public final float factor;
    public final Object target;

    public FloatFactorFunction(Object target, float factor, int kind) {
        this.kind = kind;
        this.target = target;
        this.factor = factor;
    }

    public FloatFactorFunction(float factor, Object target, int kind) {
        this.kind = kind;
        this.factor = factor;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    Transition transition = (Transition) target;
                    // The argument is unboxed from Long, so a null frame time throws a
                    // NullPointerException before the seeking check.
                    long frameTimeNanos = (Long) argument;
                    // Outside seeking, the frame starts the transition on its first frame (start time
                    // unspecified) and plays it at the frame's time since the start, divided by
                    // factor (a zero factor plays to the end).
                    if (!transition.isSeeking()) {
                        transition.onFrame$animation_core(frameTimeNanos, factor);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState state = (MutableState) target;
                    Size size = (Size) argument;
                    // Size packs width in the high 32 bits and height in the low 32 bits
                    float width = Float.intBitsToFloat((int) (ComposeCalls.sizePackedValue(size) >> 32)) * factor;
                    float height = Float.intBitsToFloat((int) (ComposeCalls.sizePackedValue(size) & 0xffffffffL)) * factor;
                    // The state is written only when a scaled dimension differs, so an unchanged
                    // size causes no state write. For example, a 100 by 50 size with factor 0.5
                    // becomes 50 by 25; if the state already holds that, it is left alone.
                    if (Float.intBitsToFloat((int) (ComposeCalls.sizePackedValue(state.getValue()) >> 32)) != width
                            || Float.intBitsToFloat((int) (ComposeCalls.sizePackedValue(state.getValue()) & 0xffffffffL)) != height) {
                        // The height bits are masked to 32 bits before the OR, so a negative int
                        // bit pattern cannot sign-extend into the width's high half.
                        state.setValue(ComposeCalls.sizeOfPacked((long) Float.floatToRawIntBits(width) << 32
                                | Float.floatToRawIntBits(height) & 0xffffffffL));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Shape shape = (Shape) target;
                    GraphicsLayerScope scope = (GraphicsLayerScope) argument;
                    scope.setShadowElevation(factor);
                    scope.setShape(shape);
                    scope.setClip(true);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    FloatState state = (MutableFloatState) target;
                    DraggableAnchorsConfig config = (DraggableAnchorsConfig) argument;
                    DrawerValue closed = DrawerValue.Closed;
                    // Closed sits at the state's value as read when the anchors are configured,
                    // and Open sits at factor. For example, a state of -300 and factor 0 give
                    // Closed at -300 and Open at 0.
                    config.at(closed, state.getFloatValue());
                    config.at(DrawerValue.Open, factor);
                    return Unit.INSTANCE;
                }
            default:
                {
                    KeylineList keylineList = (KeylineList) target;
                    KeylineListScope scope = (KeylineListScope) argument;
                    int size = keylineList.size();
                    for (int index = 0; index < size; index++) {
                        Keyline keyline = keylineList.get(index);
                        // Only the magnitude of factor counts, so factors of -20 and 20 both turn
                        // a keyline of size 120 into 100. Anchor flags are kept, and an empty list
                        // adds nothing.
                        scope.add(keyline.getSize() - Math.abs(factor), keyline.isAnchor());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
