/*
 * Draws one annotated string with a Material3 text call from inside a three-argument composable
 * lambda, and reads only the composer and the int argument. invoke branches on variant. All three
 * branches build the same style, alignment and 22 line-height value, and differ only in the text
 * color. Each branch first hands composer.q the low bit of the int and a bit test on it, and draws
 * only when that returns true.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AnnotatedTextRow implements Function3 {
    // Variant 0 draws the text in Color.e, the others in a fixed dark color
    public final int variant;
    /**
     * Fixed at construction and drawn unchanged by every branch.
     */
    public final AnnotatedString text;

    /**
     * Arguments come as text then variant, the reverse of the field order, so callers must pass
     * them that way round.
     */
    public AnnotatedTextRow(AnnotatedString text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    // obj is never read. obj2 must be a Composer and obj3 an Integer, or these
                    // casts throw ClassCastException.
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // (intValue & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear.
                    // For example 16 gives false, while 17 or 0 give true.
                    if (composer.q(intValue & 1, (intValue & 0x11) != 16)) {
                        OpaqueKey opaqueKey = ComposerKt.a;
                        // Only PlatformTextStyle(false) is set explicitly. Every other constructor
                        // argument is zero, null or the trailing int, and the style is rebuilt on
                        // every pass.
                        TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null,
                                16252927, null);
                        long textColor = Color.e;
                        int alignValue = TextAlign.e;
                        long lineHeight = TextUnitKt.d(22);
                        TextAlign align = TextAlign.a(alignValue);
                        TextKt.c(text, null, textColor, 0L, null, 0L, align, lineHeight, 0, false, 1, 0, null, null,
                                style, composer, 384, 24624, 242682);
                    } else {
                        // When composer.q returns false, no text is drawn and composer.F runs
                        // instead. The branch still returns Unit.
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    if (composer.q(intValue & 1, (intValue & 0x11) != 16)) {
                        OpaqueKey opaqueKey = ComposerKt.a;
                        TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null,
                                16252927, null);
                        // Variant 1 and the default branch use the same color literal, so they
                        // render identically. Change both together to keep them in step.
                        long textColor = ColorKt.d(4279703319L);
                        int alignValue = TextAlign.e;
                        long lineHeight = TextUnitKt.d(22);
                        TextAlign align = TextAlign.a(alignValue);
                        TextKt.c(text, null, textColor, 0L, null, 0L, align, lineHeight, 0, false, 1, 0, null, null,
                                style, composer, 384, 24624, 242682);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 or 1, negatives included, lands here and behaves exactly
            // like case 1.
            default:
                {
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    if (composer.q(intValue & 1, (intValue & 0x11) != 16)) {
                        OpaqueKey opaqueKey = ComposerKt.a;
                        TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null,
                                16252927, null);
                        long textColor = ColorKt.d(4279703319L);
                        int alignValue = TextAlign.e;
                        long lineHeight = TextUnitKt.d(22);
                        TextAlign align = TextAlign.a(alignValue);
                        TextKt.c(text, null, textColor, 0L, null, 0L, align, lineHeight, 0, false, 1, 0, null, null,
                                style, composer, 384, 24624, 242682);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
