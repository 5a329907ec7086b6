/*
 * Re-invokes showShimmer with three captured booleans and a defaults mask whenever Compose
 * restarts the group.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsFeedShimmerComposable implements Function2 {
  public final boolean isCompact;
  public final boolean isLoading;
  public final boolean isDark;
  public final int defaults;

  /**
   * changed is accepted but not kept; only defaults is stored.
   */
  public NewsFeedShimmerComposable(boolean isCompact, boolean isLoading, boolean isDark, int changed, int defaults) {
    this.isCompact = isCompact;
    this.isLoading = isLoading;
    this.isDark = isDark;
    this.defaults = defaults;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // The incoming flags are unboxed and dropped, and updateChangedFlags(1) takes their place.
    // defaults is passed through so that omitted parameters keep their default values.
    NewsFeedShimmerKt.showShimmer(this.isCompact, this.isLoading, this.isDark, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
    return Unit.INSTANCE;
  }
}
