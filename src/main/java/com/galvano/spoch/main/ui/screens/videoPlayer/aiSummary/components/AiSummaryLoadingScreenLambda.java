/*
 * Wraps a call to ShimmerLine as a Function2 so it can be invoked again with a new Composer: the
 * three stored floats are passed through in constructor order, with flags computed from the fixed
 * value 439.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiSummaryLoadingScreenLambda implements Function2 {
    public final float firstDimension;
    public final float secondDimension;
    public final float thirdDimension;

    /**
     * The changed argument is accepted but not stored; invoke derives its flags from a constant
     * instead.
     */
    public AiSummaryLoadingScreenLambda(float firstDimension, float secondDimension, float thirdDimension, int changed) {
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.thirdDimension = thirdDimension;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(439);
        AiSummaryLoadingScreenKt.ShimmerLine(this.firstDimension, this.secondDimension, this.thirdDimension, (Composer) composerArg, changedFlags);
        return Unit.INSTANCE;
    }
}
