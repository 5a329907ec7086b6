/*
 * Click callback for the news-feed fragment, where the mode picks the action. Mode 0 drops an
 * active search and reloads the feed; any other mode dismisses the fragment's dialog.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class NewsFeedClickAction implements Function0<Unit> {
    public final int mode;
    public final NewsFeedFragment fragment;

    public NewsFeedClickAction(NewsFeedFragment newsFeedFragment, int i) {
        this.mode = i;
        this.fragment = newsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                NewsFeedViewModel viewModel = this.fragment.getViewModel();
                // Only clears when a search is currently shown
                if (((NewsFeedUiState) viewModel.getUiState().getValue()).isSearched()) {
                    // The search is cleared first, so refreshNewsFeed runs after the search state
                    // has been reset.
                    viewModel.clearSearch();
                    viewModel.refreshNewsFeed();
                }
                return Unit.INSTANCE;
            default:
                Dialog dialog = this.fragment.getDialog();
                // getDialog returns null when the fragment is not shown as a dialog, and then
                // nothing happens.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
