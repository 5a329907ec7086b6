/*
 * Wraps a call to AiSummarySceneCard as a Function2 taking a Composer and a changed int, so the
 * card can be invoked again with the same arguments. The seven stored values are passed in
 * constructor order, and the flags come from the fixed value 1, not from the incoming changed
 * argument.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiSummarySceneCardLambda implements Function2 {
    public final AiSummaryItemViewModel itemViewModel;
    public final boolean firstFlag;
    public final String label;
    public final boolean secondFlag;
    public final long timeValue;
    public final Function0 onClick;
    public final boolean thirdFlag;

    /**
     * The trailing changed argument is dropped; every field is final, so each instance always
     * replays the same card arguments.
     */
    public AiSummarySceneCardLambda(AiSummaryItemViewModel aiSummaryItemViewModel, boolean firstFlag, String label, boolean secondFlag, long timeValue, Function0 onClick, boolean thirdFlag, int changed) {
        this.itemViewModel = aiSummaryItemViewModel;
        this.firstFlag = firstFlag;
        this.label = label;
        this.secondFlag = secondFlag;
        this.timeValue = timeValue;
        this.onClick = onClick;
        this.thirdFlag = thirdFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AiSummarySceneCardKt.AiSummarySceneCard(this.itemViewModel, this.firstFlag, this.label, this.secondFlag, this.timeValue, this.onClick, this.thirdFlag, (Composer) composerArg, changedFlags);
        return Unit.INSTANCE;
    }
}
