/*
 * Supplies the two halves of a row item, a label and a star icon, as a Function3 over a RowScope,
 * a Composer and a changed int; the active flag fixed at construction styles both. The label reads
 * R.string.all_screenshots and dims its color when inactive. The icon swaps between the featured
 * and plain star drawables. Each variant checks the changed bits first and calls composer.F()
 * instead of drawing when that check returns false.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RowIconTextLambda implements Function3 {
    public final int variant;
    /**
     * Controls appearance only; both variants draw whether it is true or false.
     */
    public final boolean active;

    public RowIconTextLambda(boolean active, int variant) {
        this.variant = variant;
        this.active = active;
    }

    // Variant 0 draws the label text, the other variant the star icon.
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int intValue;
        int variant = this.variant;
        boolean active = this.active;
        switch (variant) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                intValue = ((Number) changedArg).intValue();
                rowScope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear: changed
                // = 16 gives false, while 0, 1 and 17 give true.
                if (composer.q(1 & intValue, ((intValue & 17) ^ 16) != 0)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    String label = StringResources_androidKt.b(composer, R.string.all_screenshots);
                    TextStyle textStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    long color;
                    // Active text uses Color.e as it is; inactive text passes Color.e with 0.3f to
                    // Color.c.
                    if (active) {
                        Color.b.getClass();
                        color = Color.e;
                    } else {
                        Color.b.getClass();
                        color = Color.c(Color.e, 0.3f);
                    }
                    // Font size 16, weight 400 and line height 24 are fixed; only the color
                    // depends on active.
                    TextKt.b(label, null, color, TextUnitKt.d(16), new FontWeight(400), 0L, null, TextUnitKt.d(24), 0, false, 0, 0, null, textStyle, composer, 199680, 6, 64466);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                intValue = ((Number) changedArg).intValue();
                rowScope2.getClass();
                if (composer2.q(intValue & 1, ((intValue & 17) ^ 16) != 0 ? true : false)) {
                    OpaqueKey opaqueKey2 = ComposerKt.a;
                    Modifier iconModifier = SizeKt.l(Modifier.i, 20.0f);
                    int iconRes;
                    // Each branch opens its own composer.N group before the painter loads, and
                    // composer.H closes it after the load, so only the drawable id differs between
                    // the paths.
                    if (active) {
                        composer2.N(2056666249);
                        iconRes = R.drawable.featured_star;
                    } else {
                        composer2.N(2056667907);
                        iconRes = R.drawable.star;
                    }
                    Painter painter = PainterResources_androidKt.a(iconRes, composer2, 6);
                    composer2.H();
                    Color.b.getClass();
                    // The tint is always Color.e and the size 20, so active changes the icon image
                    // but not its color or size.
                    IconKt.a(painter, null, iconModifier, Color.e, composer2, 3512);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
