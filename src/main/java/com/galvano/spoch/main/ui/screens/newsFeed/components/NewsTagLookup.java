/*
 * Maps an item index to data about the selectable tag at that index in a fixed UI state. It serves
 * as the key function and the content-type function for the tag list.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState;

import kotlin.jvm.functions.Function1;

public final class NewsTagLookup implements Function1 {
    public final int kind;
    public final NewsFeedUiState uiState;

    public NewsTagLookup(NewsFeedUiState uiState, int kind) {
        this.kind = kind;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int kind = this.kind;
        int index = (Integer) indexArg;
        // Kind 0 yields the tag's key, any other kind whether the tag is selected
        switch (kind) {
            case 0:
                // The index must lie within the selectable tags list; an index outside it throws.
                return ((NewsTag) this.uiState.getSelectableTags().get(index)).getKey();
            default:
                {
                    NewsFeedUiState newsFeedUiState = this.uiState;
                    NewsTag tag = (NewsTag) newsFeedUiState.getSelectableTags().get(index);
                    // Returns a boxed Boolean, so selected and unselected tags fall into two
                    // content types.
                    return newsFeedUiState.getSelectedTags().contains(tag);
                }
        }
    }
}
