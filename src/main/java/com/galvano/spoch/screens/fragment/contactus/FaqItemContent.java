package com.galvano.spoch.screens.fragment.contactus;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Row content for an FAQ entry. text and icon are resource ids drawn inside one filling box.
 */
public final class FaqItemContent implements Function3<RowScope, Composer, Integer, Unit> {
        public final int text;
        public final int icon;

        public FaqItemContent(int text, int icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            invoke(rowScope, composer, num.intValue());
            return Unit.a;
        }

        public final void invoke(RowScope rowScope, Composer composer, int changedFlags) {
            // When this check fails, the whole body is skipped and only composer.F() runs.
            if (composer.q(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                OpaqueKey key = ComposerKt.a;
                Modifier.Companion companion = Modifier.i;
                FillElement fillElement = SizeKt.a;
                companion.g1(fillElement);
                Alignment contentAlignment = Alignment.Companion.b;
                MeasurePolicy measurePolicy = BoxKt.d(contentAlignment, false);
                int compositeKeyHash = Long.hashCode(composer.m());
                PersistentCompositionLocalMap currentCompositionLocalMap = composer.o();
                Modifier modifierMaterialized = ComposedModifierKt.c(composer, fillElement);
                Function0 factory = ComposeUiNode.Companion.b;
                // If ComposablesKt.b() returns, throw null still ends the call with a
                // NullPointerException.
                if (composer.k() == null) {
                    ComposablesKt.b();
                    throw null;
                }
                // Everything from here to composer.s() belongs to the box. Keep that pairing when
                // adding children.
                composer.D();
                // composer.g() decides between building the node with factory and calling
                // composer.p().
                if (composer.g()) {
                    composer.E(factory);
                } else {
                    composer.p();
                }
                // Each Updater call binds one box property to its ComposeUiNode.Companion slot
                // before the children run.
                Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
                Updater.d(composer, currentCompositionLocalMap, ComposeUiNode.Companion.e);
                Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                Updater.c(composer, ComposeUiNode.Companion.h);
                Updater.d(composer, modifierMaterialized, ComposeUiNode.Companion.d);
                BoxScopeInstance boxScope = BoxScopeInstance.a;
                // The text and the image are children of the same box, positioned with different
                // alignments.
                Modifier textModifier = boxScope.e(companion, Alignment.Companion.f);
                long textColor = ColorKt.d(4282466625L);
                // Text is 18 sp with a 26 sp line height and weight 400, in a fixed color. The
                // trailing integers go with this exact argument list, so change them whenever
                // arguments change.
                TextKt.b(StringResources_androidKt.b(composer, this.text), textModifier, textColor, TextUnitKt.d(18), new FontWeight(400), 0L, null, TextUnitKt.d(26), 0, false, 0, 0, null, new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null), composer, 200064, 6, 64464);
                Dp.Companion dp = Dp.b;
                // The icon size is 24, and the content description "faq" is the same for every
                // item.
                ImageKt.a(PainterResources_androidKt.a(this.icon, composer, 0), "faq", SizeKt.l(boxScope.e(companion, Alignment.Companion.e), 24), null, null, 0.0f, null, composer, 56, 120);
                composer.s();
                return;
            }
            composer.F();
        }
}
