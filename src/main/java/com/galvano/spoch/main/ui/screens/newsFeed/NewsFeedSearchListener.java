/*
 * Search callback for the news feed. It logs a NewsfeedSearch analytics event with the query under
 * "text", asks the view model for news matching the query, then refreshes the feed.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.galvano.spoch.main.ui.screens.newsFeed.analytics.BaseNewsFeedAnalyticsManager;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class NewsFeedSearchListener implements Function1<String, Unit> {
    public final NewsFeedFragment fragment;

    public NewsFeedSearchListener(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String query) {
        NewsFeedViewModel viewModel = this.fragment.getViewModel();
        BaseNewsFeedAnalyticsManager analyticsManager = viewModel.getAnalyticsManager();
        Bundle bundle = analyticsManager.buildBundle();
        // The query is stored as given, so an empty string is logged and searched like any other.
        bundle.putString("text", query);
        analyticsManager.logEvent(AnalyticsEventType.NewsfeedSearch, bundle);
        viewModel.getNewsByQuery(query);
        viewModel.refreshNewsFeed();
        return Unit.INSTANCE;
    }
}
