/*
 * Renders one selectable news tag inside a lazy list. The tag is read from the UI state by index
 * and shown with its text and a selected flag. That flag is true when the state's selected tags
 * contain the tag. Clicks go to a remembered handler that holds the view model and that tag.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Content for one tag in the list: a clickable Box holding a filter chip for the tag at index. itemScopeArg
 * is never read.
 */
public final class NewsTagItem implements Function4 {
    public final NewsFeedUiState uiState;
    public final NewsFeedViewModel viewModel;

    public NewsTagItem(NewsFeedUiState uiState, NewsFeedViewModel viewModel) {
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // If the caller has not reported whether the index is stable (bits 0x30 clear), the
        // composer is asked. It sets 32 if the index changed and 16 if it did not.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skipping is possible only when the masked flags equal 144, which is bit 0x80 plus 16 for
        // an unchanged index, with the force bit clear. A changed index (32) always runs the body.
        if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
            NewsFeedUiState newsFeedUiState = this.uiState;
            NewsTag newsTag = (NewsTag) newsFeedUiState.getSelectableTags().get(index);
            NewsFeedViewModel newsFeedViewModel = this.viewModel;
            boolean invalid = composer.changedInstance(newsFeedViewModel) | composer.changedInstance(newsTag);
            Object onClick = composer.rememberedValue();
            // The handler is rebuilt only when the view model or the tag instance differs from
            // last time, or when nothing has been remembered yet.
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new NewsFeedClickHandler(2, newsFeedViewModel, newsTag);
                composer.updateRememberedValue(onClick);
            }
            // A clickable Box holding the tag's filter chip (the layout lives in Kotlin).
            NewsTagFilterChipKt.NewsTagItemBox(newsTag.getText(), newsFeedUiState.getSelectedTags().contains(newsTag), (Function0<Unit>) onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
