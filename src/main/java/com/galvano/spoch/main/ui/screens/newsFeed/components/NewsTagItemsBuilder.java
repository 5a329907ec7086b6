/*
 * Fills a lazy list with one item per selectable tag in the UI state. NewsTagLookup gives each
 * item's key (kind 0) and its content type (kind 1, the tag's selection), and NewsTagItem gives
 * its content. An empty tag list yields no items.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NewsTagItemsBuilder implements Function1<LazyListScope, Unit> {
    public final NewsFeedUiState uiState;
    public final NewsFeedViewModel viewModel;

    public NewsTagItemsBuilder(NewsFeedUiState uiState, NewsFeedViewModel viewModel) {
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(LazyListScope lazyListScope) {
        NewsFeedUiState newsFeedUiState = this.uiState;
        int size = newsFeedUiState.getSelectableTags().size();
        NewsTagLookup keyLookup = new NewsTagLookup(newsFeedUiState, 0);
        NewsTagLookup selectionLookup = new NewsTagLookup(newsFeedUiState, 1);
        NewsTagItem item = new NewsTagItem(newsFeedUiState, viewModel);
        // The key ties each item to its tag as the list changes. Using the selection as content
        // type means a composition is reused only among tags with the same selected state.
        lazyListScope.items(size, keyLookup, selectionLookup, (Function4) new ComposableLambdaImpl(-38545401, true, item));
        return Unit.INSTANCE;
    }
}
