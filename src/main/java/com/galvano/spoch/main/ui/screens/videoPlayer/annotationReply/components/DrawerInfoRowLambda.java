/*
 * Keeps the eight DrawerInfoRow arguments and the caller's flags word from one call. Each invoke
 * replays them in the same order into DrawerInfoRowKt.DrawerInfoRow, with the Composer it
 * receives.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry point that calls DrawerInfoRow again with the captured arguments.
 */
public final class DrawerInfoRowLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final String title;
    public final String subtitle;
    public final String value;
    public final Function0 onClick;
    public final boolean showDivider;
    public final String label;
    /**
     * Flags word from the original call. It is never passed on as it is, because invoke sets its
     * bit 0 first.
     */
    public final int changed;

    public DrawerInfoRowLambda(boolean enabled, boolean checked, String title, String subtitle, String value, Function0 onClick, boolean showDivider, String label, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onClick = onClick;
        this.showDivider = showDivider;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer is taken from the scope's two arguments; the second is cast to Integer
        // and then ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed in before updateChangedFlags, so a stored 0 is sent as
        // updateChangedFlags(1) and a stored 6 as updateChangedFlags(7).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DrawerInfoRowKt.DrawerInfoRow(this.enabled, this.checked, this.title, this.subtitle, this.value, this.onClick, this.showDivider, this.label, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
