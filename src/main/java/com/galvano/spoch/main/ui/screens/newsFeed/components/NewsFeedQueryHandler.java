/*
 * Passes a string from the UI to the view model's onNewsItemClicked. Both values of kind make that
 * same call with the string unchanged.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsFeedQueryHandler implements Function1<String, Unit> {
  public final int kind;
  public final NewsFeedViewModel viewModel;

  /**
   * The argument order here is view model first, kind second.
   */
  public NewsFeedQueryHandler(NewsFeedViewModel newsFeedViewModel, int kind) {
    this.kind = kind;
    this.viewModel = newsFeedViewModel;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Unit invoke(String text) {
    switch (this.kind) {
      case 0:
        String query = text;
        // getClass() throws NullPointerException for a null string before the view model receives
        // it.
        query.getClass();
        this.viewModel.onNewsItemClicked(query);
        return Unit.INSTANCE;
      default:
        String url = text;
        url.getClass();
        this.viewModel.onNewsItemClicked(url);
        return Unit.INSTANCE;
    }
  }
}
