/*
 * Click handler with two behaviors chosen by mode. In mode 0 it toggles the Kpt tab: when the view
 * model has no thread load pending, an open tab is hidden, and a closed one is shown after logging
 * an analytics event that carries the thread id and Kpt id. Any other mode asks the view model to
 * refresh the AI summary unless it is already refreshing. kptTabOpenState holds a Boolean in mode
 * 0 but an AiSummaryUiState otherwise, so the state passed in must match the mode.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary;
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUiState;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.VideoPlayerUiState;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KptTabClickHandler implements Function0 {
    public final int mode;
    public final AiSummaryViewModel viewModel;
    public final MutableState kptTabOpenState;

    public KptTabClickHandler(AiSummaryViewModel viewModel, MutableState kptTabOpenState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.kptTabOpenState = kptTabOpenState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AiSummaryViewModel viewModel = this.viewModel;
                // While isThreadLoadPending is true, the click does nothing: it neither hides nor
                // shows the tab.
                if (!viewModel.isThreadLoadPending) {
                    boolean isOpen = (Boolean) this.kptTabOpenState.getValue();
                    if (isOpen) {
                        viewModel.sendEvent(AiSummaryEvent.HideKptTab.INSTANCE);
                    } else {
                        BaseAiSummaryAnalyticsManager analyticsManager = viewModel.analyticsManager;
                        com.galvano.spoch.models.threads.Thread thread = ((VideoPlayerUiState) viewModel.videoPlayerState.getValue()).thread;
                        // The getClass() calls on thread, threadId and aiSummary throw
                        // NullPointerException if any of them is null, so the show path needs a
                        // loaded thread and summary.
                        thread.getClass();
                        String threadId = thread.getId();
                        threadId.getClass();

                        AiSummary aiSummary = ((AiSummaryUiState) viewModel.uiState.getValue()).aiSummary;
                        aiSummary.getClass();
                        String kptId = aiSummary.getResult().getId();

                        BaseAiSummaryAnalyticsManager.MandatoryFields fields = new BaseAiSummaryAnalyticsManager.MandatoryFields(threadId, kptId);

                        analyticsManager.getClass();
                        // The fields are added to a deepCopy, so the bundle returned by
                        // getBundle() itself never receives them.
                        Bundle bundle = analyticsManager.getBundle().deepCopy();
                        Locale locale = Locale.ROOT;
                        bundle.putString(com.google.android.gms.internal.measurement.a.d(bundle, com.google.android.gms.internal.measurement.a.k(locale, "THREAD_ID", locale), fields.threadId, "KPT_ID", locale), fields.kptId);

                        analyticsManager.logEvent(AnalyticsEventType.AiSummaryShowKptList, bundle);

                        // The event is logged before ShowKptTab is sent; the hide path logs
                        // nothing.
                        viewModel.sendEvent(AiSummaryEvent.ShowKptTab.INSTANCE);
                    }
                }
                break;
            default:
                AiSummary aiSummaryResult = ((AiSummaryUiState) this.kptTabOpenState.getValue()).aiSummary;
                // A null aiSummary yields a null status, which is not Refreshing, so the refresh
                // still runs. Only the status Refreshing skips refreshAiSummary().
                AiSummaryStatus status = aiSummaryResult != null ? aiSummaryResult.getStatus() : null;
                if (status != AiSummaryStatus.Refreshing) {
                    this.viewModel.refreshAiSummary();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
