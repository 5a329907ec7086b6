/*
 * Stores every argument of one AiSummaryActionBarLandScape call. Each time it is invoked with a
 * Composer, it calls that composable again with the same values and with flags derived from the
 * stored changedFlags.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ActionBarLandscapeRecompose implements Function2 {
    /**
     * Passed through by reference, so the rerun works on the same view model instance as the
     * original call.
     */
    public final AiSummaryViewModel viewModel;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    /**
     * isExpanded comes before isLoading here and in the call below. Both are booleans, so a swap
     * would still compile yet feed each value into the other parameter.
     */
    public final boolean isExpanded;
    public final boolean isLoading;
    public final Function4 content;
    public final int changedFlags;

    public ActionBarLandscapeRecompose(AiSummaryViewModel viewModel, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, boolean isExpanded, boolean isLoading, Function4 content, int changedFlags) {
        this.viewModel = viewModel;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // Sets bit 1 before calling updateChangedFlags, in the same way as
        // ActionBarContentRecompose; a stored 0 becomes 1.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AiSummaryActionBarKt.AiSummaryActionBarLandScape(this.viewModel, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.isExpanded, this.isLoading, this.content, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
