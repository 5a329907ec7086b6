/*
 * Logs an AI-summary-opened analytics event when the summary entry in a thread header is tapped.
 * It then passes the tap to the header delegate's item listener through onShareClick. The event
 * bundle starts as a copy of the analytics manager's base bundle and gains the thread id, the
 * summary result id and a 1/0 new flag.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.os.Bundle;
import android.view.View;

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;

import java.util.Locale;

class AiSummaryClickListener implements View.OnClickListener {
    public final ThreadHeaderFragment fragment;
    public final com.galvano.spoch.models.threads.Thread thread;
    public final AiSummary summary;

    public AiSummaryClickListener(ThreadHeaderFragment fragment, com.galvano.spoch.models.threads.Thread thread, AiSummary summary) {
        this.fragment = fragment;
        this.thread = thread;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        ThreadHeaderFragment fragment = this.fragment;
        BaseAiSummaryAnalyticsManager aiSummaryAnalyticsManager = fragment.aiSummaryAnalyticsManager;
        BaseAiSummaryAnalyticsManager.MandatoryFields fields = new BaseAiSummaryAnalyticsManager.MandatoryFields(this.thread.getId(), summary.getResult().getId());
        int isNew = summary.isNew ? 1 : 0;
        // Works on a deep copy so the per-click keys never land in the manager's shared base
        // bundle.
        Bundle bundle = aiSummaryAnalyticsManager.getBundle().deepCopy();
        Locale root = Locale.ROOT;
        // Keys are lower-cased with Locale.ROOT, so "IS_NEW" becomes "is_new" whatever the device
        // locale; a true isNew is stored as 1.
        bundle.putInt("IS_NEW".toLowerCase(root), isNew);
        String threadIdKey = "THREAD_ID".toLowerCase(root);
        bundle.putString(threadIdKey, fields.getThreadId());
        bundle.putString("KPT_ID".toLowerCase(root),
                fields.getKptId());
        aiSummaryAnalyticsManager.logEvent(AnalyticsEventType.AiSummaryOpened, bundle);
        fragment.delegate.getClickItemListener().onShareClick();
    }

}
