/*
 * Replays a NewsFeedCard call when Compose restarts its group. The card's news item, two flags,
 * click callback and defaults mask are captured, and invoke calls NewsFeedCard again with them on
 * the composer it is given.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewsFeedCardComposable implements Function2 {
  public final NewsItem item;
  public final boolean isFavorite;
  public final boolean isSelected;
  public final Function1 onClick;
  public final int defaults;

  /**
   * The changed argument is accepted but not stored; only defaults is kept among the two masks.
   */
  public NewsFeedCardComposable(NewsItem item, boolean isFavorite, boolean isSelected, Function1 onClick, int changed, int defaults) {
    this.item = item;
    this.isFavorite = isFavorite;
    this.isSelected = isSelected;
    this.onClick = onClick;
    this.defaults = defaults;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // The caller's flags are unboxed and dropped in favour of updateChangedFlags(1). defaults is
    // forwarded unchanged, so parameters that used their default values keep them on replay.
    NewsFeedCardKt.NewsFeedCard(this.item, this.isFavorite, this.isSelected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
    return Unit.INSTANCE;
  }
}
