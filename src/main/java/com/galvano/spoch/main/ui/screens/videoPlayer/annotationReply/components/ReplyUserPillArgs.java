/*
 * Packs the arguments of one ReplyUserPill composable call so Compose can replay that call as a
 * restart lambda. invoke casts the first argument to the Composer, unboxes the second, and calls
 * ReplyUserPill again with the stored modifier, texts, selection, colors and defaults.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplyUserPillArgs implements Function2 {
    public final Modifier modifier;
    public final String userName;
    public final String iconUrl;
    public final boolean isSelected;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Holds the changed mask from the original call; invoke sets its low bit before the mask goes
     * back into ReplyUserPill.
     */
    public final int changed;
    public final int defaults;

    public ReplyUserPillArgs(Modifier modifier, String userName, String iconUrl, boolean isSelected, long backgroundColor, long contentColor, int changed, int defaults) {
        this.modifier = modifier;
        this.userName = userName;
        this.iconUrl = iconUrl;
        this.isSelected = isSelected;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is ORed with 1 and passed through updateChangedFlags, following the
        // Compose restart pattern, instead of being forwarded unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReplyUserPillKt.ReplyUserPill(this.modifier, this.userName, this.iconUrl, this.isSelected, this.backgroundColor, this.contentColor, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
