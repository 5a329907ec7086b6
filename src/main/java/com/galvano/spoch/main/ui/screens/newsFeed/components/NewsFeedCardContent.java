/*
 * Holds the fifteen values a news card needs and, as a Compose content lambda, forwards them in
 * the same order to NewsFeedCardLayout. invoke checks the changed flags first, so the layout runs
 * again only when the composer decides it should. Otherwise the whole group is skipped and the
 * previous card stays on screen.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewsFeedCardContent implements Function2 {
  public final boolean showNote;
  public final boolean isLast;
  public final String firstText;
  public final String secondText;
  public final boolean firstFlag;
  public final String thirdText;
  public final boolean secondFlag;
  public final NewsTag tag;
  public final String fourthText;
  public final String fifthText;
  public final Context context;
  public final Function1 onClick;
  public final String sixthText;
  public final String seventhText;
  public final String eighthText;

  /**
   * invoke passes the fields by position, so this parameter order must match NewsFeedCardLayout's
   * argument order. Many of the parameters are Strings or booleans, so swapping two of them would
   * still compile but would put texts or flags in the wrong places on the card.
   */
  public NewsFeedCardContent(boolean showNote, boolean isLast, String firstText, String secondText, boolean firstFlag, String thirdText, boolean secondFlag, NewsTag tag, String fourthText, String fifthText, Context context, Function1 onClick, String sixthText, String seventhText, String eighthText) {
    this.showNote = showNote;
    this.isLast = isLast;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstFlag = firstFlag;
    this.thirdText = thirdText;
    this.secondFlag = secondFlag;
    this.tag = tag;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.context = context;
    this.onClick = onClick;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Integer) changedArg).intValue();
    // The low two bits of changed equal to 2 mean nothing changed. For example, changed = 2 gives
    // false and allows a skip, while 0 or 3 run the layout. When the layout runs, both trailing
    // masks are 0, so no parameter is marked as unchanged or defaulted.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // The column (card surface, optional note strip, bottom gap) is laid out in Kotlin: its
      // sizes, colours and text units are value classes Java cannot pass.
      NewsFeedCardLayoutKt.NewsFeedCardLayout(this.showNote, this.isLast, this.firstText, this.secondText, this.firstFlag, this.thirdText, this.secondFlag, this.tag, this.fourthText, this.fifthText, this.context, this.onClick, this.sixthText, this.seventhText, this.eighthText, composer, 0, 0);
    } else {
      // When skipped, the composer jumps past this group and keeps the card composed last time.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
