/*
 * Holds a modifier, thickness and color so that invoke can call
 * ShareVideoScreenKt.RoundedBackgroundBox again with the given Composer, then return Unit.INSTANCE
 * as Function2 requires.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerContent implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    public final long color;

    /**
     * The changed argument is not stored; invoke ignores both it and its own changedArg and always
     * passes updateChangedFlags(7).
     */
    public DividerContent(Modifier modifier, float thickness, long color, int changed) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        ShareVideoScreenKt.RoundedBackgroundBox(this.modifier, this.thickness, this.color, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
