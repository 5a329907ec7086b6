/*
 * Supplies the body of an animated-visibility block for one action-bar control and picks one of
 * three layouts by the mode fixed at construction. Modes 0 and 1 build the same modifier from the
 * value 44. They hand onClick, that modifier and a prebuilt lambda from
 * ComposableSingletons$AiSummaryActionBarKt to IconButtonKt.a, then call SpacerKt.a with 12, and
 * they differ only in which lambda they use. Every other mode hands onClick, a modifier built from
 * 30 and 40, zero padding from PaddingKt.a(0) and the drawer info row lambda to ButtonKt.b
 * instead. Each call returns Unit.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.ComposableSingletons$DrawerInfoRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActionBarButtonContent implements Function3 {
    /**
     * Chosen on every invoke: 0 and 1 give the two icon variants, and any other value, negative
     * included, gives the ButtonKt.b variant.
     */
    public final int mode;
    public final Function0 onClick;

    public ActionBarButtonContent(Function0 onClick, int mode) {
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        int mode = this.mode;
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scopeObj;
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                int i = ((Integer) changedObj).intValue();
                // getClass() throws NullPointerException for a null scope, so every branch
                // requires a non-null receiver.
                animatedScope.getClass();
                OpaqueKey opaqueKey = ComposerKt.a;
                Modifier.Companion modifierCompanion = Modifier.Companion;
                float sizeDp = 44;
                Dp.Companion dpCompanion = Dp.Companion;
                // The same value 44 goes to both SizeKt calls, one nested inside the other on
                // Modifier.Companion.
                Modifier modifier = SizeKt.q(SizeKt.c(modifierCompanion, sizeDp), sizeDp);
                ComposableSingletons$AiSummaryActionBarKt.INSTANCE.getClass();
                ComposableLambdaImpl lambda = ComposableSingletons$AiSummaryActionBarKt.actionBarLambda4;
                IconButtonKt.a(this.onClick, modifier, false, lambda, composer, 24624, 12);
                SpacerKt.a(composer, SizeKt.q(modifierCompanion, 12));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int j = ((Integer) changedObj).intValue();
                animatedScope.getClass();
                OpaqueKey opaqueKeyy = ComposerKt.a;
                Modifier.Companion modifierCompanionn = Modifier.Companion;
                float sizeDpp = 44;
                Dp.Companion dpCompanionn = Dp.Companion;
                Modifier modifierr = SizeKt.q(SizeKt.c(modifierCompanionn, sizeDpp), sizeDpp);
                ComposableSingletons$AiSummaryActionBarKt.INSTANCE.getClass();
                // Only the lambda differs from mode 0, which uses actionBarLambda4 where this
                // branch uses actionBarLambda2. The modifier, the flags and the trailing SpacerKt
                // call match.
                ComposableLambdaImpl lambdaa = ComposableSingletons$AiSummaryActionBarKt.actionBarLambda2;
                IconButtonKt.a(this.onClick, modifierr, false, lambdaa, composer2, 24624, 12);
                SpacerKt.a(composer2, SizeKt.q(modifierCompanionn, 12));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int k = ((Integer) changedObj).intValue();
                animatedScope.getClass();
                OpaqueKey opaqueKeyyy = ComposerKt.a;
                Dp.Companion dpCompanionnn = Dp.Companion;
                PaddingValuesImpl paddingValues = PaddingKt.a(0);
                Modifier modifierrr = SizeKt.r(SizeKt.c(Modifier.Companion, 30), 40, 0.0F, 2);
                ComposableSingletons$DrawerInfoRowKt.INSTANCE.getClass();
                ComposableLambdaImpl lambdaaa = ComposableSingletons$DrawerInfoRowKt.drawerInfoRowLambda;
                // Unlike modes 0 and 1, this branch makes no SpacerKt call after the control.
                ButtonKt.b(this.onClick, modifierrr, false, null, null, null, paddingValues, lambdaaa, composer3, 817889328, 380);
                return Unit.INSTANCE;
        }
    }
}
