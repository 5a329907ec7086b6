/*
 * Wraps a call to NewsFeedActionButton as a two-argument Compose function that takes a composer
 * and changed flags, with the button's texts and click callback captured at construction. The
 * constructor used sets kind: the five-argument one gives 0 and the four-argument one gives 1.
 * invoke branches on kind.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewsFeedActionButtonContent implements Function2 {
  public final int kind;
  public final String firstText;
  public final String secondText;
  public final Function1 onClick;
  public final String thirdText;

  public NewsFeedActionButtonContent(String firstText, String secondText, Function1 onClick, String thirdText, int extra) {
    // extra is not stored; its only effect is to pick kind 0.
    this.kind = 0;
    this.firstText = firstText;
    this.secondText = secondText;
    this.onClick = onClick;
    this.thirdText = thirdText;
  }

  public NewsFeedActionButtonContent(String firstText, String secondText, Function1 onClick, String thirdText) {
    this.kind = 1;
    this.firstText = firstText;
    this.secondText = secondText;
    this.onClick = onClick;
    this.thirdText = thirdText;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    switch (this.kind) {
      case 0:
        ((Integer) changedArg).intValue();
        // Kind 0 unboxes the incoming flags but does not use them, and passes
        // updateChangedFlags(1) instead. Arguments go in stored order: firstText, secondText,
        // onClick, thirdText.
        NewsFeedActionButtonKt.NewsFeedActionButton(this.firstText, this.secondText, this.onClick, this.thirdText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        int changed = ((Integer) changedArg).intValue();
        // The low two bits of changed equal to 2 mean no parameter changed. For example, changed =
        // 2 makes the first argument false, so the composer may skip. Values 0, 1 or 3 make it
        // true, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String text = this.firstText;
            text.getClass();
            // Kind 1 passes secondText first and firstText second, the reverse of kind 0, with 0
            // as changed flags. The getClass() above throws NullPointerException if firstText is
            // null.
            NewsFeedActionButtonKt.NewsFeedActionButton(this.secondText, text, this.onClick, this.thirdText, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
