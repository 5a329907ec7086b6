/*
 * Re-runs ThreeDotsLoadingAnimationKt.AnimatedDot with the stored visibility flag, font weight,
 * font size, line height and color. invoke casts its first argument to a Composer and ignores the
 * second. Unlike the other update callbacks, this one carries only a single change mask and no
 * second mask.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeDotsVisibilityUpdate implements Function2 {
    /**
     * This is the change mask from the original AnimatedDot call. It is stored as given and
     * adjusted only when invoke runs.
     */
    public final int dirty;
    public final long color;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final boolean isVisible;
    public final long lineHeight;

    public ThreeDotsVisibilityUpdate(boolean isVisible, FontWeight fontWeight, long fontSize, long lineHeight,
            long color, int dirty) {
        this.isVisible = isVisible;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.color = color;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The force bit is set before updateChangedFlags, so the dot is composed again with the
        // stored isVisible value even when nothing else changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
        ThreeDotsLoadingAnimationKt.AnimatedDot(this.isVisible, this.fontWeight, this.fontSize, this.lineHeight, this.color, composer,
                flags);
        return Unit.INSTANCE;
    }
}
