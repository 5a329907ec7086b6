/*
 * Builds a status line for the AI summary screen. An optional spinning "updating" icon is stacked
 * with a row that holds an optional sync icon, a label and optional loading dots. One animated
 * rotation value is shared by both icons. Its target flips between 0 and 360 whenever the boolean
 * in the shared MutableState changes, so the owner of that state restarts the spin by toggling it.
 * The Box node is emitted first and the Row is nested inside it. The Row gets zero alpha while
 * updating, so the updating icon appears in place of the sync content.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SyncStatusRow implements Function3 {
    /**
     * This holds a Boolean that is read on every run. Only its changes matter: true targets 0
     * degrees and false targets 360, so each toggle animates the rotation toward the other end.
     */
    public final MutableState $isSpinning$delegate;
    public final boolean $isUpdating;
    public final String $label;
    /**
     * This is a drawable resource id. When it is null, a spacer of the same 8 spacing is put where
     * the icon would be.
     */
    public final Integer $syncIconRes;
    public final boolean $isSyncing;
    public final boolean $showDots;

    public SyncStatusRow(MutableState isSpinningDelegate, boolean isUpdating, Integer syncIconRes, boolean isSyncing,
            String label, boolean showDots) {
        this.$isSpinning$delegate = isSpinningDelegate;
        this.$isUpdating = isUpdating;
        this.$syncIconRes = syncIconRes;
        this.$isSyncing = isSyncing;
        this.$label = label;
        this.$showDots = showDots;
    }

    @Override
    public final Object A(Object rowScopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) rowScopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.q(changed & 1, (changed & 0x11) != 16)) {
            // The rotation state is created before any layout node is emitted. The updating icon
            // and the sync icon both read this one instance, so they turn in step. Its spec is
            // built from a 2000 duration and RepeatMode.Restart.
            State rotation = AnimateAsStateKt.b(
                    ((Boolean) this.$isSpinning$delegate.getValue()).booleanValue() ? 0.0F : 360.0F,
                    AnimationSpecKt.a(4, AnimationSpecKt.d(2000, 0, 2, EasingKt.c), RepeatMode.Restart, 0L), composer,
                    3136, 20);
            BiasAlignment biasAlignment = Alignment.Companion.f;
            Modifier.Companion companion = Modifier.i;
            MeasurePolicy measurePolicy = BoxKt.d(biasAlignment, false);
            int keyHash = Long.hashCode(composer.m());
            PersistentCompositionLocalMap compositionLocalMap = composer.o();
            Modifier boxModifier = ComposedModifierKt.c(composer, companion);
            Function0 constructor = ComposeUiNode.Companion.b;
            // Emits the Box layout node
            if (composer.k() == null) {
                ComposablesKt.b();
                throw null;
            }
            composer.D();
            if (composer.g()) {
                composer.E(constructor);
            } else {
                composer.p();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, measurePolicy, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, compositionLocalMap, setCompositionLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, keyHashValue, setCompositeKeyHash);
            Function1 initNode = ComposeUiNode.Companion.h;
            Updater.c(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, boxModifier, setModifier);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            boolean isUpdating = this.$isUpdating;
            // Only while isUpdating is true, the fixed drawable resource is loaded and given a
            // modifier built from 16, the box alignment and the current rotation value. Its
            // content description is "updating".
            if (isUpdating) {
                composer.N(969935506);
                Painter painterResource = PainterResources_androidKt.a(2131231358, composer, 6);
                Modifier iconModifier = RotateKt.a(boxScopeInstance.e(SizeKt.l(companion, 16), biasAlignment),
                        ((Number) rotation.getValue()).floatValue());
                IconKt.a(painterResource, "updating", iconModifier, Color.c_2, composer, 3128);
                composer.H();
            } else {
                composer.N(970390059);
                composer.H();
            }
            BiasAlignment.Vertical vertical = Alignment.Companion.l;
            // The row stays in the layout while updating, but its alpha drops to 0.0, so it keeps
            // its space while the updating icon is drawn over it. Otherwise the alpha is 1.0.
            Modifier alphaModifier = AlphaKt.a(companion, isUpdating ? 0.0F : 1.0F);
            RowMeasurePolicy rowMeasurePolicy = RowKt.a(Arrangement.b, vertical, composer, 48);
            int rowKeyHash = Long.hashCode(composer.m());
            PersistentCompositionLocalMap rowCompositionLocalMap = composer.o();
            Modifier rowModifier = ComposedModifierKt.c(composer, alphaModifier);
            // Emits the Row layout node
            if (composer.k() == null) {
                ComposablesKt.b();
                throw null;
            }
            composer.D();
            if (composer.g()) {
                composer.E(constructor);
            } else {
                composer.p();
            }
            // The setter functions fetched for the Box are reused here, in the same order, to
            // apply the Row's own measure policy, locals, key hash and modifier.
            Updater.d(composer, rowMeasurePolicy, setMeasurePolicy);
            Updater.d(composer, rowCompositionLocalMap, setCompositionLocalMap);
            Updater.a(composer, rowKeyHash, setCompositeKeyHash);
            Updater.c(composer, initNode);
            Updater.d(composer, rowModifier, setModifier);
            final RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            float spacing = 8;
            // This leading spacer and the 16 spacer at the end frame the content. When there is no
            // sync icon, a second 8 spacer keeps the label offset the same as with an icon
            // present.
            SpacerKt.a(composer, SizeKt.q(companion, spacing));
            Integer syncIconRes = this.$syncIconRes;
            if (syncIconRes != null) {
                composer.N(652668678);
                Painter painterResource = PainterResources_androidKt.a(syncIconRes, composer, 0);
                // The sync icon uses the shared rotation only while isSyncing is true. Otherwise
                // it gets the plain 16-based modifier and stays still.
                Modifier iconModifier = this.$isSyncing
                        ? RotateKt.a(SizeKt.l(companion, 16), ((Number) rotation.getValue()).floatValue())
                        : SizeKt.l(companion, 16);
                IconKt.a(painterResource, "Sync", iconModifier, Color.c_2, composer, 3128);
                composer.H();
            } else {
                composer.N(653147504);
                SpacerKt.a(composer, SizeKt.q(companion, spacing));
                composer.H();
            }
            TextStyle textStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
            FontWeight fontWeight = new FontWeight(400);
            long fontSize = TextUnitKt.d(14);
            long lineHeight = TextUnitKt.d(22);
            long color = Color.c_2;
            // This gives the label a start offset of 3. The other three padding values are zero,
            // and 14 is the defaults mask for the padding helper.
            Modifier textModifier = PaddingKt.m(companion, 3, 0.0F, 0.0F, 0.0F, 14);
            TextKt.b(this.$label, textModifier, color, fontSize, fontWeight, 0L, null, lineHeight, 0, false, 0, 0, null,
                    textStyle, composer, 200112, 6, 64464);
            if (this.$showDots) {
                composer.N(653906663);
                // The dots get a fresh FontWeight(400), the same 14 and 22 text units and the same
                // color as the label, so they match the label's typography.
                ThreeDotsLoadingAnimationKt.ThreeDotsLoadingAnimation(new FontWeight(400), TextUnitKt.d(14),
                        TextUnitKt.d(22), color, composer, 3510, 0);
                composer.H();
            } else {
                composer.N(654221871);
                composer.H();
            }
            SpacerKt.a(composer, SizeKt.q(companion, 16));
            composer.s();
            composer.s();
        } else {
            composer.F();
        }
        return Unit.a;
    }
}
