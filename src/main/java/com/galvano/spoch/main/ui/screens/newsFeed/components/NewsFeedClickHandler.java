/*
 * One no-argument callback class covers three click actions, picked by kind. target and argument
 * are cast to different types for each kind. Kind 0 launches a coroutine in the given scope to
 * scroll a list to the top. Kind 1 sets a boolean state to false and then runs a callback. Any
 * other kind toggles a tag on the view model.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class NewsFeedClickHandler implements Function0 {
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * The caller must pair kind with matching object types. A mismatch compiles and fails with
   * ClassCastException only when invoked.
   */
  public NewsFeedClickHandler(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        CoroutineScope coroutineScope = (CoroutineScope) this.target;
        LazyListState lazyListState = (LazyListState) this.argument;
        // The scroll routine runs in the given scope, so invoke returns before the scroll
        // finishes.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewsFeedScrollToTopRoutine(lazyListState, null));
        return Unit.INSTANCE;
      case 1:
        Function0 function0 = (Function0) this.target;
        ((MutableState) this.argument).setValue(Boolean.FALSE);
        // The state is already false when the callback runs, so code reading it inside the
        // callback sees it cleared.
        function0.invoke();
        return Unit.INSTANCE;
      default:
        ((NewsFeedViewModel) this.target).toggleTag((NewsTag) this.argument);
        return Unit.INSTANCE;
    }
  }
}
