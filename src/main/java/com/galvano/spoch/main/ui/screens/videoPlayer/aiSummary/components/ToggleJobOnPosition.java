/*
 * Position listener that starts work for a newly positioned icon. On each call it either sets the
 * shared loading flag or, if loading is already set, calls b(null) on the stored Job. It then
 * stores in jobState the result of BuildersKt.c for a new action built from the coordinates, key,
 * onPositioned, density and loadingState.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ToggleJobOnPosition implements Function1 {
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState jobState;
    public final int key;
    public final Function4 onPositioned;
    public final float density;


    public ToggleJobOnPosition(CoroutineScope scope, MutableState loadingState, MutableState jobState, int key, Function4 onPositioned, float density) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.jobState = jobState;
        this.key = key;
        this.onPositioned = onPositioned;
        this.density = density;
    }

    @Override
    public final Object invoke(Object coordinatesObj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) coordinatesObj;
        coordinates.getClass();
        MutableState localLoadingState = this.loadingState;
        // The cast requires loadingState to hold a Boolean; a null value would fail on unboxing.
        boolean isLoading = (Boolean) localLoadingState.getValue();
        MutableState localJobState = this.jobState;
        // A running job is replaced by the newly launched one
        if (isLoading) {
            Job job = (Job) localJobState.getValue();
            if (job != null) {
                job.b(null);
            }
        } else {
            // Only the not-loading path sets the flag, so TRUE is already in place before the new
            // action receives loadingState.
            localLoadingState.setValue(Boolean.TRUE);
        }
        AiSummaryActionBarKt$AiSummaryActionBarLandScape$2$1$2$1$1$1 action = new AiSummaryActionBarKt$AiSummaryActionBarLandScape$2$1$2$1$1$1(coordinates, key, this.onPositioned, this.density, localLoadingState, null);
        // jobState is overwritten on every call, so it refers only to the latest result. The Job
        // cast above expects a Job or null there.
        localJobState.setValue(BuildersKt.c(this.scope, null, null, action, 3));
        return Unit.INSTANCE;
    }
}
