/*
 * Adapts a stored title, message and click callback into a two-argument composable call: invoke
 * takes the Composer and the changed int, picks the target by variant and returns Unit. Both
 * branches hand over the same three fields. Both also pass flags computed from the fixed argument
 * 1, so the incoming changed argument has no effect on what is passed along.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 restarts showCommonDialog and every other variant restarts SettingsLinkButton. Both get
 * the same title, message and click fields.
 */
public final class AiSummaryDialogSwitchLambda implements Function2 {
    /**
     * Set once in the constructor and read on every invoke, so one instance always calls the same
     * composable.
     */
    public final int variant;
    public final String title;
    public final String message;
    public final Function0 onClick;

    /**
     * Any variant other than 0 falls through to SettingsLinkButton. The changed argument is not kept.
     */
    public AiSummaryDialogSwitchLambda(String title, String message, Function0 onOkayClick, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.message = message;
        this.onClick = onOkayClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                // Flags come from the constant 1, not from changedArg, which is only cast to read
                // it.
                int dialogChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSummaryCommonDialogKt.showCommonDialog(this.title, this.message, this.onClick, composer, dialogChangedFlags);
                return Unit.INSTANCE;
            default:
                int settingsChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AppSettingsViewKt.SettingsLinkButton(this.title, this.message, this.onClick, composer, settingsChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
