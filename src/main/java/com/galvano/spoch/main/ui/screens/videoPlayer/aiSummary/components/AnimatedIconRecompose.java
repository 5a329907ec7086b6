/*
 * Reruns AiSummaryAnimatedIconKt.animatedIcon with the active flag and size captured at
 * construction, passing updateChangedFlags of the stored flags with bit 1 set.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedIconRecompose implements Function2 {
    public final boolean isActive;
    public final float size;
    public final int changedFlags;

    /**
     * The parameter order is changedFlags, size, isActive, the reverse of the animatedIcon call
     * order, so callers must not match them by position.
     */
    public AnimatedIconRecompose(int changedFlags, float size, boolean isActive) {
        this.isActive = isActive;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AiSummaryAnimatedIconKt.animatedIcon(this.isActive, this.size, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
