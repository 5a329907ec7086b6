/*
 * Passes the literal "." to the Material text helper, styled with a color, font size, font weight
 * and line height captured at construction. As a three-argument function it receives an
 * AnimatedVisibilityScope, which is cast but never read, and a Composer.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DotSeparator implements Function3 {
    public final long $color;
    public final long $fontSize;
    public final FontWeight $fontWeight;
    public final long $lineHeight;

    public DotSeparator(long color, long fontSize, FontWeight fontWeight, long lineHeight) {
        this.$color = color;
        this.$fontSize = fontSize;
        this.$fontWeight = fontWeight;
        this.$lineHeight = lineHeight;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // PlatformTextStyle(false) is the only non-default piece of this style; it turns off
        // platform font padding so the dot's height follows the given line height instead of extra
        // font padding.
        TextStyle textStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
        TextKt.b(".", null, this.$color, $fontSize, $fontWeight, 0L, null, $lineHeight, 0, false, 1, 0, null, textStyle,
                composer, 6, 3072, 56274);
        return Unit.INSTANCE;
    }
}
