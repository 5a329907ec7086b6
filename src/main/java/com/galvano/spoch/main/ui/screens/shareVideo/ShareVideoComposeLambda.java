/*
 * Runs the Compose bodies of the share-video screen through a single Function3.invoke, switching
 * on variant. Variants 0 to 4 cast captured to the String they display and return Unit. Variants 0
 * and 4 lay text out in a row, 1 in a box, and 2 and 3 in a column below a spacer. Any other
 * variant value reads captured as a Function0 and the receiver as a Modifier, and returns a
 * Modifier built with a stored draw block. The flag picks per-variant options: the loading
 * indicator, font weight, color, alignment, or the input to the alpha block.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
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
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.AlphaLayerBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* Composable lambdas of the share video screen; the variant picks which one runs. */
public final class ShareVideoComposeLambda implements Function3 {
    /**
     * Values 0 to 4 each have their own case; every other value, negative ones included, runs the
     * default body.
     */
    public final int variant;
    /**
     * Holds a String for variants 0 to 4 and a Function0 for the default body. A value of the
     * wrong type fails with ClassCastException at the cast in invoke.
     */
    public final Object captured;
    /**
     * Read only inside invoke, where each variant uses it for a different choice.
     */
    public final boolean flag;

    /**
     * Takes a String and stores it as captured; the argument order differs from the other
     * constructor, which accepts any captured object.
     */
    public ShareVideoComposeLambda(boolean flag, String text, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.captured = text;
    }

    public ShareVideoComposeLambda(int variant, Object captured, boolean flag) {
        this.variant = variant;
        this.captured = captured;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Used only by variant 1, as the weight when flag is false; FontWeight(400) is the normal
        // weight.
        int normalWeight = 400;
        boolean flag = this.flag;
        Object captured = this.captured;
        switch (this.variant) {
            case 0:
                {
                    String text = (String) captured;
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The first argument is bit 0 of changed; the second is false only when bits 0
                    // and 4 together equal 16. For example, changed 16 gives (0, false) and
                    // changed 17 gives (1, true). When q returns false, only composer.F() runs.
                    if (composer.q(changed & 1, (changed & 0x11) != 16)) {
                        OpaqueKey key = ComposerKt.a;
                        // When flag is true, LoadingIndicator is emitted instead of the text, so
                        // the text string is never used on this path.
                        if (flag) {
                            composer.N(1940760568);
                            ShareVideoScreenKt.LoadingIndicator(composer, 0);
                            composer.H();
                        } else {
                            composer.N(1940848174);
                            // Every text body builds the same TextStyle, differing only in that it
                            // is created anew each time; PlatformTextStyle(false) is the only
                            // argument that is not zero or null.
                            TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                    0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0,
                                    null, 16252927, null);
                            int overflow = TextOverflow.d;
                            FontWeight weight = new FontWeight(400);
                            // Font size 14 with line height 22 here and in variant 1; variants 2
                            // to 4 use 16 and 24 instead.
                            long fontSize = TextUnitKt.d(14);
                            long lineHeight = TextUnitKt.d(22);
                            TextKt.b(text, null, Color.e, fontSize, null, weight, 0L, null, lineHeight, overflow, false,
                                    1, 0, style, composer, 1597824, 25008, 108458);
                            composer.H();
                        }
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) captured;
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip test as variant 0; when it fails, only composer.F() runs and
                    // nothing is emitted.
                    if (composer.q(changed & 1, (changed & 0x11) != 16)) {
                        OpaqueKey key = ComposerKt.a;
                        Modifier.Companion base = Modifier.Companion;
                        FillElement fill = SizeKt.c;
                        // The result of g1 is discarded, and fill itself is what gets materialized
                        // below.
                        base.g1(fill);
                        MeasurePolicy policy = BoxKt.d(Alignment.Companion.f, false);
                        int hashCode = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap locals = composer.o();
                        Modifier materialized = ComposedModifierKt.c(composer, fill);
                        Function0 nodeFactory = ComposeUiNode.Companion.b;
                        // If composer.k() returns null, ComposablesKt.b() runs and then throw null
                        // raises a NullPointerException, so the node is never emitted. Each body
                        // that emits a node repeats this guard.
                        if (composer.k() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        // Emit the box node and apply its policy, locals, key and modifier.
                        composer.D();
                        // composer.g() picks between E(nodeFactory) and p(); the Updater calls
                        // that follow run on both paths.
                        if (composer.g()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        Updater.d(composer, policy, ComposeUiNode.Companion.f);
                        Updater.d(composer, locals, ComposeUiNode.Companion.e);
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                        Updater.c(composer, ComposeUiNode.Companion.h);
                        Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null,
                                16252927, null);
                        int overflow = TextOverflow.d;
                        // Weight 700 (bold) when flag is true, 400 otherwise. The color below
                        // follows the same flag: Color.e as it is, or Color.c applied to Color.e
                        // with 0.6.
                        FontWeight weight = new FontWeight(flag ? 700 : normalWeight);
                        long fontSize = TextUnitKt.d(14);
                        long lineHeight = TextUnitKt.d(22);
                        long color;
                        if (flag) {
                            color = Color.e;
                        } else {
                            color = Color.c(Color.e, 0.6F);
                        }
                        // Unlike variants 0, 2 and 3, this body calls the TextKt.b from the
                        // androidx.compose.material package; variant 4 does the same.
                        androidx.compose.material.TextKt.b(text, null, color, fontSize, weight, 0L, null, lineHeight,
                                overflow, false, 1, 0, null, style, composer, 3072, 3126, 54226);
                        // Each body that calls composer.D() for a node calls composer.s() after
                        // that node's children.
                        composer.s();
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String text = (String) captured;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                    // Unlike variants 0, 1 and 4, this body never reads changedArg and has no skip
                    // test, so it runs in full on every invoke.
                    Composer composer = (Composer) composerArg;
                    OpaqueKey key = ComposerKt.a;
                    Modifier.Companion base = Modifier.Companion;
                    Arrangement.Vertical arrangement = Arrangement.d;
                    ColumnMeasurePolicy policy = ColumnKt.a(arrangement, Alignment.Companion.n, composer, 0);
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap locals = composer.o();
                    Modifier materialized = ComposedModifierKt.c(composer, base);
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    // Emit the column node and apply its policy, locals, key and modifier.
                    composer.D();
                    if (composer.g()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.d(composer, policy, ComposeUiNode.Companion.f);
                    Updater.d(composer, locals, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    Dp.Companion dp = Dp.Companion;
                    // A spacer built from SizeKt.c(base, 4) is emitted before the text, inside the
                    // column.
                    SpacerKt.a(composer, SizeKt.c(base, 4));
                    Modifier padded = PaddingKt.k(base, 20, 0.0F, 2).g1(SizeKt.a);
                    // The alpha block is rebuilt only when composer.b(flag) returns true, or when
                    // composer.y() yields the Composer.Companion.b marker, as on the first pass.
                    // Otherwise the stored instance is reused, so it keeps its identity while both
                    // conditions stay false.
                    boolean flagChanged = composer.b(flag);
                    Object alphaBlock = composer.y();
                    remember: {
                        if (!flagChanged) {
                            if (alphaBlock != Composer.Companion.b) {
                                break remember;
                            }
                        }
                        // The second argument, 4 here and 5 in variant 3, is the only difference
                        // between the bodies of variants 2 and 3. The new block is stored through
                        // composer.r so that later passes can reuse it.
                        alphaBlock = new AlphaLayerBlock(flag, 4);
                        composer.r(alphaBlock);
                    }
                    // The cast assumes that AlphaLayerBlock implements Function1. The text below
                    // receives the result as its modifier.
                    Modifier layered = GraphicsLayerModifierKt.a(padded, (Function1) alphaBlock);
                    TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927,
                            null);
                    long color = Color.e;
                    int align = TextAlign.g;
                    FontWeight weight = new FontWeight(400);
                    long fontSize = TextUnitKt.d(16);
                    long lineHeight = TextUnitKt.d(24);
                    // Text at size 16 with line height 24 and alignment TextAlign.g; the overflow
                    // argument is 0 here, where variants 0, 1 and 4 pass TextOverflow.d.
                    TextKt.b(text, layered, color, fontSize, null, weight, 0L, TextAlign.a(align), lineHeight, 0, false,
                            0, 0, style, composer, 1597824, 48, 127912);
                    composer.s();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) captured;
                    // Same as variant 2, including the missing skip test, except that the alpha
                    // block is built with 5.
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                    Composer composer = (Composer) composerArg;
                    OpaqueKey key = ComposerKt.a;
                    Modifier.Companion base = Modifier.Companion;
                    Arrangement.Vertical arrangement = Arrangement.d;
                    ColumnMeasurePolicy policy = ColumnKt.a(arrangement, Alignment.Companion.n, composer, 0);
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap locals = composer.o();
                    Modifier materialized = ComposedModifierKt.c(composer, base);
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    // Emit the column node and apply its policy, locals, key and modifier.
                    composer.D();
                    if (composer.g()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.d(composer, policy, ComposeUiNode.Companion.f);
                    Updater.d(composer, locals, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    Dp.Companion dp = Dp.Companion;
                    SpacerKt.a(composer, SizeKt.c(base, 4));
                    Modifier padded = PaddingKt.k(base, 20, 0.0F, 2).g1(SizeKt.a);
                    // Same rebuild rule as in variant 2; a change in flag produces a new
                    // AlphaLayerBlock with the new value.
                    boolean flagChanged = composer.b(flag);
                    Object alphaBlock = composer.y();
                    remember: {
                        if (!flagChanged) {
                            if (alphaBlock != Composer.Companion.b) {
                                break remember;
                            }
                        }
                        alphaBlock = new AlphaLayerBlock(flag, 5);
                        composer.r(alphaBlock);
                    }
                    Modifier layered = GraphicsLayerModifierKt.a(padded, (Function1) alphaBlock);
                    TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927,
                            null);
                    long color = Color.e;
                    int align = TextAlign.g;
                    FontWeight weight = new FontWeight(400);
                    long fontSize = TextUnitKt.d(16);
                    long lineHeight = TextUnitKt.d(24);
                    TextKt.b(text, layered, color, fontSize, null, weight, 0L, TextAlign.a(align), lineHeight, 0, false,
                            0, 0, style, composer, 1597824, 48, 127912);
                    composer.s();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) captured;
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.q(changed & 1, (changed & 0x11) != 16)) {
                        OpaqueKey key = ComposerKt.a;
                        BiasAlignment.Vertical verticalAlignment = Alignment.Companion.l;
                        Arrangement.Horizontal arrangement = Arrangement.b;
                        Modifier.Companion base = Modifier.Companion;
                        Dp.Companion dp = Dp.Companion;
                        // This padded modifier is materialized onto the row node itself, so it
                        // wraps all of the row's content.
                        Modifier padded = PaddingKt.m(base, 16, 0.0F, 8, 0.0F, 10);
                        // 54 is passed as the last argument here, where the column variants pass
                        // 0.
                        RowMeasurePolicy policy = RowKt.a(arrangement, verticalAlignment, composer, 54);
                        int hashCode = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap locals = composer.o();
                        Modifier materialized = ComposedModifierKt.c(composer, padded);
                        Function0 nodeFactory = ComposeUiNode.Companion.b;
                        if (composer.k() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        // Emit the row node and apply its policy, locals, key and modifier.
                        composer.D();
                        if (composer.g()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        Updater.d(composer, policy, ComposeUiNode.Companion.f);
                        Updater.d(composer, locals, ComposeUiNode.Companion.e);
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                        Updater.c(composer, ComposeUiNode.Companion.h);
                        Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null,
                                16252927, null);
                        int overflow = TextOverflow.d;
                        int align;
                        // Flag true picks TextAlign.e; otherwise TextAlign.g, the value that
                        // variants 2 and 3 always use.
                        if (flag) {
                            align = TextAlign.e;
                        } else {
                            align = TextAlign.g;
                        }
                        FontWeight weight = new FontWeight(400);
                        long fontSize = TextUnitKt.d(16);
                        long lineHeight = TextUnitKt.d(24);
                        // A fixed color from ColorKt.d, where every other text body uses Color.e.
                        long color = ColorKt.d(4282466625L);
                        // The text's modifier is rowScope.a(base, 1.0F, true), so its sizing is
                        // governed by the row scope rather than by padded.
                        androidx.compose.material.TextKt.b(text, rowScope.a(base, 1.0F, true), color, fontSize, weight,
                                0L, TextAlign.a(align), lineHeight, overflow, false, 1, 0, null, style, composer, 200064,
                                3126, 53712);
                        composer.s();
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any variant outside 0 to 4. The receiver must be a Modifier and
                    // captured a Function0, and the return value is a Modifier rather than Unit.
                    Function0 onClick = (Function0) captured;
                    Modifier modifier = (Modifier) receiver;
                    Composer composer = (Composer) composerArg;
                    composer.N(-196777734);
                    OpaqueKey key = ComposerKt.a;
                    // The color comes from the TextSelectionColors found in the composition under
                    // TextSelectionColorsKt.a; its field a is the value used.
                    long selectionColor = ((TextSelectionColors) composer.l(TextSelectionColorsKt.a)).a;
                    // Non-short-circuit | makes all three composer checks run on every pass, in
                    // the same order, even when an earlier one already returned true.
                    boolean changed = composer.e(selectionColor) | composer.M(onClick) | composer.b(flag);
                    Object drawBlock = composer.y();
                    // Fast path: with no input changed and a stored block present, that block is
                    // reused and applied to the incoming modifier without allocation.
                    if (!changed) {
                        if (drawBlock != Composer.Companion.b) {
                            Modifier result = DrawModifierKt.c(modifier, (Function1) drawBlock);
                            composer.H();
                            return result;
                        }
                    }
                    // The new block captures the selection color, onClick and flag. It is stored
                    // with composer.r and then applied exactly as on the fast path.
                    drawBlock = new androidx.compose.foundation.text.selection.a(selectionColor, onClick, flag);
                    composer.r(drawBlock);
                    Modifier result = DrawModifierKt.c(modifier, (Function1) drawBlock);
                    // Both return paths call composer.H() after the composer.N(-196777734) at the
                    // start, so the pair stays balanced.
                    composer.H();
                    return result;
                }
        }
    }
}
