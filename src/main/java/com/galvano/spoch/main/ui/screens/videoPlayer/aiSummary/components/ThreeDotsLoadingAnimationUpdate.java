/*
 * Re-runs the ThreeDotsLoadingAnimation composable with the font weight, font size, line height
 * and color captured at construction. invoke casts its first argument to a Composer and ignores
 * the second. It forwards the stored values with an adjusted change mask, and passes the stored
 * defaults mask as the last argument.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeDotsLoadingAnimationUpdate implements Function2 {
    public final int changed;
    public final long color;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final long lineHeight;
    /**
     * This field is filled from the constructor's defaultFlags parameter and is passed on
     * unchanged, unlike changed.
     */
    public final int defaults;

    public ThreeDotsLoadingAnimationUpdate(FontWeight fontWeight, long fontSize, long lineHeight, long color,
            int changed, int defaultFlags) {
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.color = color;
        this.changed = changed;
        this.defaults = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed in so that, under Compose's change-mask convention, the animation's body
        // runs again rather than being skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ThreeDotsLoadingAnimationKt.ThreeDotsLoadingAnimation(this.fontWeight, this.fontSize, this.lineHeight, this.color, composer,
                flags, this.defaults);
        return Unit.INSTANCE;
    }
}
