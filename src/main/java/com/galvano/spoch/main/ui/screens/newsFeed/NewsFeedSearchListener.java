package com.galvano.spoch.main.ui.screens.newsFeed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.galvano.spoch.main.ui.screens.newsFeed.analytics.BaseNewsFeedAnalyticsManager;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class NewsFeedSearchListener implements Function1 {
    public final NewsFeedFragment fragment;

    public NewsFeedSearchListener(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The query is passed on as given, including an empty string.
        String query = (String) obj;
        NewsFeedViewModel viewModel = this.fragment.getViewModel();
        BaseNewsFeedAnalyticsManager analyticsManager = viewModel.analyticsManager;
        // The event carries the base bundle plus the query under "text", and it is logged before
        // the search work is handed off.
        Bundle bundle = analyticsManager.baseBundle();
        bundle.putString("text", query);
        analyticsManager.logEvent(AnalyticsEventType.NewsfeedSearch, bundle);
        BuildersKt.c(ViewModelKt.a(viewModel), null, null, new NewsFeedViewModel$getNewsByQuery$1(viewModel, query, null), 3);
        // Refresh is called on every search, right after the query work is handed off.
        viewModel.refreshNewsFeed();
        return Unit.INSTANCE;
    }
}
