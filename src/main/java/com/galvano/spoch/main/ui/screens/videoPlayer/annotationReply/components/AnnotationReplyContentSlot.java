/*
 * Supplies the body of a three-argument composable lambda that shows an annotation-reply text in
 * one of two layouts. Variant 0 emits a column holding a spacer given 16, the padded text and a
 * spacer given 8. Any other variant emits a padded row in which the text takes the remaining width
 * and a cached forward-arrow icon follows it. Both bodies build their layout node by hand in the
 * same order: measure policy, local map, hash and modifier first, then node creation through the
 * composer, then the Updater writes, then the children, and finally composer.s.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ArrowForwardIosKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AnnotationReplyContentSlot implements Function3 {
    // Selects which of the two composable bodies is run
    public final int variant;
    /**
     * Both variants display this text. Only variant 0 replaces null with an empty string.
     */
    public final String text;

    public AnnotationReplyContentSlot(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 builds the column and never reads obj3. Every other value builds the row,
        // which tests obj3 first.
        switch (this.variant) {
            case 0:
                {
                    // Case 0 has no composer.q test, so every invocation builds the column.
                    Composer composer = (Composer) obj2;
                    OpaqueKey opaqueKey = ComposerKt.a;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Arrangement.Vertical verticalArrangement = Arrangement.d;
                    ColumnMeasurePolicy policy = ColumnKt.a(verticalArrangement, Alignment.Companion.n, composer, 0);
                    // Long.hashCode folds the long into an int by XORing its two 32-bit halves;
                    // for example 0x100000002 gives 1 ^ 2 = 3. The result goes to Updater.a below.
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap map = composer.o();
                    Modifier modifier = ComposedModifierKt.c(composer, modifierCompanion);
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // When composer.k returns null, ComposablesKt.b is called and throw null ends
                    // the method, so node creation is never reached.
                    if (composer.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    // composer.g decides whether composer.E runs with the node factory or
                    // composer.p runs. Exactly one of them runs per invocation.
                    if (composer.g()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    // Every value computed before composer.D is written here through an Updater
                    // call, so the policy, local map, hash and modifier must all be ready by this
                    // point.
                    Updater.d(composer, policy, ComposeUiNode.Companion.f);
                    Updater.d(composer, map, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, modifier, ComposeUiNode.Companion.d);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    Dp.Companion dpCompanion = Dp.Companion;
                    // Children are emitted top to bottom: a spacer given 16, the text, then a
                    // spacer given 8.
                    SpacerKt.a(composer, SizeKt.c(modifierCompanion, 16));
                    String text = this.text;
                    String displayText = text == null ? "" : text;
                    TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927,
                            null);
                    long textColor = Color.e;
                    int textAlign = TextAlign.g;
                    // FontWeight(400) is the normal weight. Both branches pair it with
                    // TextUnitKt.d(16) and TextUnitKt.d(24).
                    FontWeight weight = new FontWeight(400);
                    long fontSize = TextUnitKt.d(16);
                    long lineHeight = TextUnitKt.d(24);
                    // This is the material3 TextKt.b, while the default branch calls
                    // androidx.compose.material.TextKt.b. Their argument positions differ: for
                    // example, weight is sixth here and fifth there. Edits cannot be copied
                    // between the two calls as-is.
                    TextKt.b(displayText, PaddingKt.k(modifierCompanion, 20, 0.0F, 2), textColor, fontSize, null,
                            weight, 0L, TextAlign.a(textAlign), lineHeight, 0, false, 0, 0, style, composer, 1597872,
                            48, 127912);
                    SpacerKt.a(composer, SizeKt.c(modifierCompanion, 8));
                    // Every child call of the column must sit between composer.D and this
                    // composer.s call.
                    composer.s();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // This is the same bit test as the other files use: a value such as 16 or 18,
                    // with bit 4 set and bit 0 clear, skips the whole row.
                    if (composer.q(intValue & 1, (intValue & 0x11) != 16)) {
                        OpaqueKey opaqueKey = ComposerKt.a;
                        BiasAlignment.Vertical verticalAlignment = Alignment.Companion.l;
                        Arrangement.Horizontal horizontalArrangement = Arrangement.b;
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // baseSize is used both as the first padding value and as the icon size,
                        // so changing it moves both.
                        float baseSize = 16;
                        Dp.Companion dpCompanion = Dp.Companion;
                        Modifier modifier = PaddingKt.m(modifierCompanion, baseSize, 0.0F, 8, 0.0F, 10);
                        RowMeasurePolicy policy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 54);
                        int hashCode = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap map = composer.o();
                        Modifier rowModifier = ComposedModifierKt.c(composer, modifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.b;
                        if (composer.k() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        if (composer.g()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        Updater.d(composer, policy, ComposeUiNode.Companion.f);
                        Updater.d(composer, map, ComposeUiNode.Companion.e);
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                        Updater.c(composer, ComposeUiNode.Companion.h);
                        Updater.d(composer, rowModifier, ComposeUiNode.Companion.d);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null,
                                16252927, null);
                        int overflow = TextOverflow.d;
                        FontWeight weight = new FontWeight(400);
                        long fontSize = TextUnitKt.d(16);
                        long lineHeight = TextUnitKt.d(24);
                        long textColor = ColorKt.d(4282466625L);
                        // Weight 1.0 with fill true lets the text take all the row width left
                        // after the fixed-size icon, which keeps the arrow at the end.
                        Modifier textModifier = rowScope.weight(modifierCompanion, 1.0F, true);
                        androidx.compose.material.TextKt.b(this.text, textModifier, textColor, fontSize, weight, 0L,
                                null, lineHeight, overflow, false, 1, 0, null, style, composer, 200064, 3126, 54224);
                        int outlinedIcons = Icons.Outlined.a;
                        // ArrowForwardIosKt.a is a static field, so every instance and every other
                        // reader of that field share one icon.
                        ImageVector icon = ArrowForwardIosKt.a;
                        // Builds the arrow icon on first use and caches it
                        if (icon == null) {
                            // The default size and the viewport are both 24 by 24, so the path
                            // coordinates below lie in that 0 to 24 space.
                            ImageVector.Builder builder = new ImageVector.Builder("Outlined.ArrowForwardIos", 24.0F,
                                    24.0F, 24.0F, 24.0F, 0L, 0, false, 96, null);
                            EmptyList emptyPath = VectorKt.a;
                            long fillColor = Color.c_2;
                            SolidColor fill = new SolidColor(fillColor, null);
                            int strokeJoin = StrokeJoin.d;
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.h(6.23F, 20.23F);
                            pathBuilder.g(1.77F, 1.77F);
                            pathBuilder.g(10.0F, -10.0F);
                            pathBuilder.g(-10.0F, -10.0F);
                            pathBuilder.g(-1.77F, 1.77F);
                            pathBuilder.g(8.23F, 8.23F);
                            pathBuilder.b();
                            ImageVector.Builder.c(builder, pathBuilder.a, fill, strokeJoin);
                            icon = builder.d();
                            // Once this assignment runs, the null check above fails on later
                            // calls, so the path is built only while the field is null.
                            ArrowForwardIosKt.a = icon;
                        }
                        // The tint literal is separate from the row's text color, so the two can
                        // be changed independently.
                        long iconTint = ColorKt.d(4287466893L);
                        // The content description is the fixed string "Localized description" and
                        // does not come from text.
                        IconKt.b(icon, "Localized description", SizeKt.l(modifierCompanion, baseSize), iconTint,
                                composer, 3504, 0);
                        // Pairs with this branch's composer.D call, enclosing the text and the
                        // icon.
                        composer.s();
                    } else {
                        // When the test is false, the row, text and icon are all skipped and only
                        // composer.F runs.
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
