/*
 * Builds one action-bar icon for an animated-visibility block and reports where it lands on
 * screen. On each composition it keeps a ToggleJobOnPosition listener across recompositions and
 * attaches it with onGloballyPositioned to a modifier sized from widthDp. It passes onIconClick,
 * that modifier and icon content from NewsFeedStateContent to IconButtonKt.a, then makes a
 * SpacerKt.a call with 12. The listener shares loadingState and jobState with the caller, so a
 * later position callback can replace the work started by an earlier one.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedStateContent;

public final class ActionBarIconWithSpacer implements Function3 {
    public final boolean isExpanded;
    public final float widthDp;
    public final CoroutineScope scope;
    /**
     * Handed unchanged to ToggleJobOnPosition and from there to its coroutine action. It is also
     * one of the inputs whose change forces a new listener.
     */
    public final int key;
    public final Function4 onPositioned;
    public final float density;
    public final Function0 onIconClick;
    public final MutableState loadingState;
    public final MutableState jobState;

    public ActionBarIconWithSpacer(boolean isExpanded, float widthDp, CoroutineScope scope, int key, Function4 onPositioned, float density, Function0 onIconClick, MutableState loadingState, MutableState jobState) {
        this.isExpanded = isExpanded;
        this.widthDp = widthDp;
        this.scope = scope;
        this.key = key;
        this.onPositioned = onPositioned;
        this.density = density;
        this.onIconClick = onIconClick;
        this.loadingState = loadingState;
        this.jobState = jobState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int i = ((Integer) changedObj).intValue();
        animatedScope.getClass();
        OpaqueKey opaqueKey = ComposerKt.a;
        boolean expanded = this.isExpanded;
        // The button is disabled while expanded: isExpanded true gives enabled false, and the same
        // flag picks the icon state in NewsFeedStateContent.
        boolean enabled = !expanded;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier size = SizeKt.l(modifierCompanion, this.widthDp);
        CoroutineScope coroutineScope = this.scope;
        int key = this.key;

        // The single | rather than || makes all four checks run on every pass, whatever the
        // earlier ones return.
        boolean changedCheck = composer.A(coroutineScope) | composer.d(key) | composer.M(this.onPositioned) | composer.c(this.density);
        Object nextSlot = composer.y();

        // Recreate the remembered listener only when one of its inputs changed
        if (changedCheck || nextSlot == Composer.Companion.getEmpty()) {
            nextSlot = new ToggleJobOnPosition(coroutineScope, this.loadingState, this.jobState, key, this.onPositioned, this.density);
            composer.r(nextSlot);
        }

        // onGloballyPositioned calls the listener with the icon's LayoutCoordinates after layout,
        // so each such callback runs ToggleJobOnPosition.invoke.
        Modifier positionedSize = OnGloballyPositionedModifierKt.onGloballyPositioned(size, (Function1) nextSlot);
        ComposableLambdaImpl iconContent = ComposableLambdaKt.c(-1092465967, new NewsFeedStateContent(expanded, 2), composer);

        IconButtonKt.a(this.onIconClick, positionedSize, enabled, iconContent, composer, 24576, 8);

        Dp.Companion dpCompanion = Dp.Companion;
        SpacerKt.a(composer, SizeKt.q(modifierCompanion, 12));

        return Unit.INSTANCE;
    }
}
