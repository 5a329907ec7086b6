/*
 * Applies an animated scale to a graphics layer. Each invoke reads the current number from the
 * animated state and sets it as both scaleX and scaleY, with the transform origin set to the
 * center value from TransformOrigin.Companion through LibraryInternals.call. Both switch branches
 * set identical values, so mode does not change the result.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOrigin;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsScaleLayerBlock implements Function1 {
    public final int mode;
    /**
     * Typed as State, although the constructor takes an
     * InfiniteTransition.TransitionAnimationState. Its value must be a Number, otherwise the cast
     * throws ClassCastException.
     */
    public final State animatedValue;

    public GraphicsScaleLayerBlock(InfiniteTransition.TransitionAnimationState animatedValue, int mode) {
        this.mode = mode;
        this.animatedValue = animatedValue;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        int mode = this.mode;
        GraphicsLayerScope scope = (GraphicsLayerScope) scopeObj;
        switch (mode) {
            case 0:
                scope.getClass();
                State animatedValue = this.animatedValue;
                // Reading the value inside the block picks up the current animated value on each
                // call. For example, 1.15 scales both axes by 1.15 about the layer center.
                scope.setScaleX(((Number) animatedValue.getValue()).floatValue());
                scope.setScaleY(((Number) animatedValue.getValue()).floatValue());
                TransformOrigin.Companion.getClass();
                LibraryInternals.call(scope, GraphicsLayerScope.class, "setTransformOrigin-__ExYCQ",
                        LibraryInternals.<Long>call(TransformOrigin.Companion, TransformOrigin.Companion.class, "getCenter-SzJe1aQ"));
                return Unit.INSTANCE;
            default:
                scope.getClass();
                State animatedValue2 = this.animatedValue;
                scope.setScaleX(((Number) animatedValue2.getValue()).floatValue());
                scope.setScaleY(((Number) animatedValue2.getValue()).floatValue());
                TransformOrigin.Companion.getClass();
                LibraryInternals.call(scope, GraphicsLayerScope.class, "setTransformOrigin-__ExYCQ",
                        LibraryInternals.<Long>call(TransformOrigin.Companion, TransformOrigin.Companion.class, "getCenter-SzJe1aQ"));
                return Unit.INSTANCE;
        }
    }
}
