/*
 * Re-runs the AiSummarySettingsCard composable with the arguments that were captured when this
 * object was built, so the card can be composed again later with the same inputs. The constructor
 * stores every argument in a final field. invoke casts its first argument to a Composer, ignores
 * the second, and forwards the stored values plus the adjusted change mask.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiSummarySettingsCardUpdate implements Function2 {
    public final String actionLabel;
    public final Integer badgeCount;
    /**
     * These are the change masks from the original call. changed is adjusted before reuse, while
     * changed1 is passed through untouched as the call's last argument.
     */
    public final int changed;
    public final int changed1;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;

    public AiSummarySettingsCardUpdate(boolean isEnabled, String title, String subtitle, String actionLabel,
            boolean isExpanded, boolean isSelected, Integer badgeCount, boolean isLoading, Function0 onClick,
            int changed, int changed1) {
        this.isEnabled = isEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.badgeCount = badgeCount;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed into the stored mask before updateChangedFlags runs; under Compose's
        // change-mask convention that bit forces the call to run again even when no argument
        // differs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiSummarySettingsCardKt.AiSummarySettingsCard(this.isEnabled, this.title, this.subtitle, this.actionLabel,
                this.isExpanded, this.isSelected, this.badgeCount, this.isLoading, this.onClick, composer, flags,
                this.changed1);
        return Unit.INSTANCE;
    }
}
