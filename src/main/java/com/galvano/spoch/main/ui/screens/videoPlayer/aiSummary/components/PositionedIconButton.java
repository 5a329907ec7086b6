/*
 * Builds an icon button whose on-screen position is reported through onPositioned. It keeps an
 * ActionBarPositionListener across recompositions and rebuilds it when key, onPositioned,
 * isLandscape or density changes. It attaches the listener with onGloballyPositioned to a modifier
 * built from widthDp, then passes onIconClick, that modifier and NewsFeedStateContent icon content
 * to IconButtonKt.a. The button is disabled while isExpanded is true.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedStateContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PositionedIconButton implements Function3 {
    public final boolean isExpanded;
    public final float widthDp;
    public final int key;
    public final Function4 onPositioned;
    public final boolean isLandscape;
    public final float density;
    public final Function0 onIconClick;

    public PositionedIconButton(boolean isExpanded, float widthDp, int key, Function4 onPositioned, boolean isLandscape, float density, Function0 onIconClick) {
        this.isExpanded = isExpanded;
        this.widthDp = widthDp;
        this.key = key;
        this.onPositioned = onPositioned;
        this.isLandscape = isLandscape;
        this.density = density;
        this.onIconClick = onIconClick;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int i = ((Integer) changedObj).intValue();
        animatedScope.getClass();
        OpaqueKey opaqueKey = ComposerKt.a;
        boolean expanded = this.isExpanded;
        boolean enabled = !expanded;
        Modifier size = SizeKt.l(Modifier.Companion, this.widthDp);
        int key = this.key;
        boolean changedCheck = composer.d(key) | composer.M(this.onPositioned) | composer.b(this.isLandscape) | composer.c(this.density);
        Object nextSlot = composer.y();

        // Recreate the remembered listener only when one of its inputs changed
        if (changedCheck || nextSlot == Composer.Companion.getEmpty()) {
            // The arguments map to the listener's yOffset, callback, showAbove and sizePx. key is
            // the local y offset converted to window coordinates, isLandscape false shifts the
            // reported y by 110, and density is rounded to give both width and height. Example:
            // with key 20 mapping to window y 500, isLandscape false and density 2.75, the
            // listener reports (x, 610, 3, 3).
            nextSlot = new ActionBarPositionListener(key, this.onPositioned, this.isLandscape, this.density);
            composer.r(nextSlot);
        }

        Modifier positionedSize = OnGloballyPositionedModifierKt.onGloballyPositioned(size, (Function1) nextSlot);
        // The icon content uses NewsFeedStateContent variant 1, where ActionBarIconWithSpacer uses
        // 2, and unlike that class no spacer follows.
        ComposableLambdaImpl iconContent = ComposableLambdaKt.c(-1956085779, new NewsFeedStateContent(expanded, 1), composer);

        IconButtonKt.a(this.onIconClick, positionedSize, enabled, iconContent, composer, 24576, 8);

        return Unit.INSTANCE;
    }
}
