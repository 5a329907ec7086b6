/*
 * Holds the full argument list of AiSummaryActionBarPortrait so that the composable can be run
 * again later with a given Composer. Each invoke passes the six stored values unchanged, in
 * constructor order, plus flags derived from the stored changedFlags.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ActionBarContentRecompose implements Function2 {
    public final boolean isVisible;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Function4 content;
    /**
     * These are the flags from the original call. Invoke ORs in 1 before calling
     * updateChangedFlags, so for example a stored 6 becomes 7 and a stored 7 stays 7.
     */
    public final int changedFlags;

    public ActionBarContentRecompose(boolean isVisible, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, boolean isLoading, boolean isEnabled, Function4 content, int changedFlags) {
        this.isVisible = isVisible;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match AiSummaryActionBarPortrait's parameters exactly. All three
        // Function0 values share one type, so a swap would still compile.
        AiSummaryActionBarKt.AiSummaryActionBarPortrait(this.isVisible, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.isLoading, this.isEnabled, this.content, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
