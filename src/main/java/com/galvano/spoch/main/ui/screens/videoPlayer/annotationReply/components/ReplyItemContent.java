/*
 * Picks its body from the kind fixed at construction and runs it against the scope, Composer and
 * flags passed to invoke. The text body receives a RowScope and makes one TextKt.b call with the
 * R.string.message__no_reply resource and a weight 400 FontWeight. The other body receives a
 * LazyItemScope, sets up a layout node from a BoxKt.d measure policy, then emits a
 * ProgressIndicatorKt indicator before composer.s(). Every branch first passes two values derived
 * from the flags to composer.q and calls composer.F() instead of its body when q returns false.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Composable content shared by several singletons: a text row (kinds 0 and 1)
 * or a centered progress indicator list item (kinds 2 and above).
 */
public final class ReplyItemContent implements Function3 {

    /**
     * 0 and 1 select the text body; 2 and every other int, negatives included, select the progress
     * body. Each pair runs the same calls and differs only in which ComposableSingletons INSTANCE
     * it reads.
     */
    public final int kind;

    public ReplyItemContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first argument is cast by kind: RowScope for kinds 0 and 1, LazyItemScope
                // otherwise. A caller that passes the wrong scope type for its kind fails here
                // with ClassCastException.
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument carries the flags as an Integer; only bits 0 and 4 are read
                // below.
                int intValue = ((Integer) obj3).intValue();
                ComposableSingletons$AnnotationListItemLandscapeKt composableSingletons$AnnotationListItemLandscapeKt = ComposableSingletons$AnnotationListItemLandscapeKt.INSTANCE;
                rowScope.getClass();
                // Worked values: flags 16 give q(0, false), flags 17 give q(1, true) and flags 0
                // give q(0, true). The text is produced only when q returns true.
                if (composer.q(intValue & 1, (intValue & 17) != 16)) {
                    String text = StringResources_androidKt.b(composer, R.string.message__no_reply);
                    // Apart from PlatformTextStyle(false) and the trailing int, every TextStyle
                    // argument is 0, 0L or null.
                    TextStyle textStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    Color.b.getClass();
                    long color = Color.e;
                    TextAlign.b.getClass();
                    int i = TextAlign.e;
                    // Weight 400 and the two TextUnitKt.d values, 14 and 22, are repeated in the
                    // kind 1 branch, so a change made here must be copied there to keep both rows
                    // alike.
                    FontWeight fontWeight = new FontWeight(400);
                    long fontSize = TextUnitKt.d(14);
                    long lineHeight = TextUnitKt.d(22);
                    Modifier.Companion companion = Modifier.Companion;
                    Dp.Companion companion2 = Dp.Companion;
                    // The padded Modifier from PaddingKt.k with 16, the color, the TextAlign value
                    // and the style built above all go into this single TextKt.b call.
                    TextKt.b(text, PaddingKt.k(companion, 16, 0.0f, 2), color, fontSize, null, fontWeight, 0L, TextAlign.a(i), lineHeight, 0, false, 1, 0, textStyle, composer, 1597872, 24624, 111528);
                } else {
                    // Runs when q returns false; no text call is made on this pass.
                    composer.F();
                }
                return Unit.INSTANCE;

            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                ComposableSingletons$DrawerInfoRowKt composableSingletons$DrawerInfoRowKt = ComposableSingletons$DrawerInfoRowKt.INSTANCE;
                rowScope2.getClass();
                // Kind 1 repeats kind 0 line for line, differing only in its
                // ComposableSingletons$DrawerInfoRowKt reference, so edits to the message must
                // land in both branches.
                if (composer2.q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String text2 = StringResources_androidKt.b(composer2, R.string.message__no_reply);
                    TextStyle textStyle2 = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    Color.b.getClass();
                    long color2 = Color.e;
                    TextAlign.b.getClass();
                    int i2 = TextAlign.e;
                    FontWeight fontWeight2 = new FontWeight(400);
                    long fontSize2 = TextUnitKt.d(14);
                    long lineHeight2 = TextUnitKt.d(22);
                    Modifier.Companion companion3 = Modifier.Companion;
                    Dp.Companion companion4 = Dp.Companion;
                    TextKt.b(text2, PaddingKt.k(companion3, 16, 0.0f, 2), color2, fontSize2, null, fontWeight2, 0L, TextAlign.a(i2), lineHeight2, 0, false, 1, 0, textStyle2, composer2, 1597872, 24624, 111528);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;

            case 2:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ComposableSingletons$LandscapeAnnotationReplyViewKt composableSingletons$LandscapeAnnotationReplyViewKt = ComposableSingletons$LandscapeAnnotationReplyViewKt.INSTANCE;
                lazyItemScope.getClass();
                // Same flag test as the text branches; for example, flags 16 lead straight to
                // composer3.F() when q returns false.
                if (composer3.q(intValue3 & 1, (intValue3 & 17) != 16)) {
                    Modifier.Companion companion5 = Modifier.Companion;
                    // This Modifier.Companion chain with SizeKt.a is passed through
                    // ComposedModifierKt.c against composer3 before it is written to the node.
                    Modifier fillModifier = companion5.then(SizeKt.a);
                    Alignment.a.getClass();
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.f, false);
                    // The hash of composer3.m() and the local map from composer3.o() are read
                    // before composer3.D(), then written to the node by the Updater calls below.
                    int hashCode = Long.hashCode(composer3.m());
                    PersistentCompositionLocalMap localMap = composer3.o();
                    Modifier materialized = ComposedModifierKt.c(composer3, fillModifier);
                    ComposeUiNode.m.getClass();
                    Function0 function0 = ComposeUiNode.Companion.b;
                    // When composer3.k() is null the branch calls ComposablesKt.b() and then
                    // throws, so none of the node calls below run.
                    if (composer3.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer3.D();
                    // composer3.g() chooses between E(function0), where function0 is
                    // ComposeUiNode.Companion.b, and p(); exactly one of them runs after D().
                    if (composer3.g()) {
                        composer3.E(function0);
                    } else {
                        composer3.p();
                    }
                    // Five Updater calls pass, in order, the measure policy, the local map, the
                    // hash, an entry with no value and the materialized modifier to
                    // ComposeUiNode.Companion members. They run after the E or p choice and before
                    // the indicator.
                    Updater.d(composer3, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer3, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer3, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(composer3, ComposeUiNode.Companion.h);
                    Updater.d(composer3, materialized, ComposeUiNode.Companion.d);
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    Dp.Companion companion7 = Dp.Companion;
                    // The indicator gets SizeKt.q(companion5, 36), a color from ColorKt.d and
                    // otherwise 0 or 0L values. It is emitted before composer3.s(), the last
                    // composer call in this branch.
                    ProgressIndicatorKt.a(SizeKt.q(companion5, 36), ColorKt.d(4282269439L), 0.0f, 0L, 0, 0.0f, composer3, 54, 60);
                    composer3.s();
                } else {
                    // Reached when q returns false; neither the node nor the indicator is emitted.
                    composer3.F();
                }
                return Unit.INSTANCE;

            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                ComposableSingletons$PortraitAnnotationReplyViewKt composableSingletons$PortraitAnnotationReplyViewKt = ComposableSingletons$PortraitAnnotationReplyViewKt.INSTANCE;
                lazyItemScope2.getClass();
                // The default branch mirrors kind 2 except for its
                // ComposableSingletons$PortraitAnnotationReplyViewKt reference, so any change to
                // the loading node or indicator must be copied between the two.
                if (composer4.q(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Modifier.Companion companion8 = Modifier.Companion;
                    Modifier fillModifier2 = companion8.then(SizeKt.a);
                    Alignment.a.getClass();
                    MeasurePolicy measurePolicy2 = BoxKt.d(Alignment.Companion.f, false);
                    int hashCode2 = Long.hashCode(composer4.m());
                    PersistentCompositionLocalMap localMap2 = composer4.o();
                    Modifier materialized2 = ComposedModifierKt.c(composer4, fillModifier2);
                    ComposeUiNode.m.getClass();
                    Function0 function02 = ComposeUiNode.Companion.b;
                    if (composer4.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer4.D();
                    if (composer4.g()) {
                        composer4.E(function02);
                    } else {
                        composer4.p();
                    }
                    Updater.d(composer4, measurePolicy2, ComposeUiNode.Companion.f);
                    Updater.d(composer4, localMap2, ComposeUiNode.Companion.e);
                    Updater.a(composer4, hashCode2, ComposeUiNode.Companion.g);
                    Updater.c(composer4, ComposeUiNode.Companion.h);
                    Updater.d(composer4, materialized2, ComposeUiNode.Companion.d);
                    BoxScopeInstance boxScopeInstance2 = BoxScopeInstance.INSTANCE;
                    Dp.Companion companion10 = Dp.Companion;
                    ProgressIndicatorKt.a(SizeKt.q(companion8, 36), ColorKt.d(4282269439L), 0.0f, 0L, 0, 0.0f, composer4, 54, 60);
                    composer4.s();
                } else {
                    composer4.F();
                }
                return Unit.INSTANCE;
        }
    }
}
