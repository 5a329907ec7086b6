/*
 * A single Compose lambda class covers several renderings that each take one boolean. They are the
 * empty feed, a pending icon, an animated icon, two loading layouts and a reply loading item. kind
 * selects among seven branches, and kinds 1 and 2 make the same call. The captured flag is the
 * only value passed on to each composable.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.PendingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryAnimatedIcon;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryAnimatedIconKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryLoadingScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.AnnoataionReplyLoadingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsFeedStateContent implements Function2 {
  public final int kind;
  public final boolean flag;

  /**
   * extra is ignored. The two constructors differ only in that argument, so both store flag and
   * kind the same way.
   */
  public NewsFeedStateContent(boolean flag, int extra, int kind) {
    this.kind = kind;
    this.flag = flag;
  }

  public NewsFeedStateContent(boolean flag, int kind) {
    this.kind = kind;
    this.flag = flag;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    // Kinds 0, 4, 5 and the default are restart lambdas: they drop the incoming flags and pass
    // updateChangedFlags(1). Kinds 1 to 3 are content lambdas that check the flags and may skip.
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        EmptyNewsFeedKt.EmptyNewsFeed(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The low two bits equal to 2 mean nothing changed. For example, changed = 2 may skip
        // drawing the icon, while 0 or 3 draw it with flags 0.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Dimmed icons are drawn at 30% alpha (the icon and its tint live in Kotlin).
            PendingIconKt.PendingIcon(this.flag, composer2, 0);
        } else {
            // Skipping keeps the icon that was composed before.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Kind 2 repeats kind 1's call exactly, so either value draws the same pending icon.
      case 2:
        Composer composer3 = (Composer) composerArg;
        int changed2 = ((Integer) changedArg).intValue();
        if (composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            // Dimmed icons are drawn at 30% alpha (the icon and its tint live in Kotlin).
            PendingIconKt.PendingIcon(this.flag, composer3, 0);
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      case 3:
        Composer composer4 = (Composer) composerArg;
        int changed3 = ((Integer) changedArg).intValue();
        if (composer4.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
            // Kind 3 draws the animated icon at size 24 and passes the fixed value 48 as its
            // changed mask.
            AiSummaryAnimatedIconKt.animatedIcon(this.flag, 24.0f, composer4, 48);
        } else {
            composer4.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      case 4:
        ((Integer) changedArg).intValue();
        // Kinds 4 and 5 both feed the same AI summary loading module: kind 4 shows the full
        // loading screen and kind 5 shows its portrait layout.
        AiSummaryLoadingScreenKt.AiSummaryLoadingScreen(this.flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 5:
        ((Integer) changedArg).intValue();
        AiSummaryLoadingScreenKt.PortraitLoadingLayout(this.flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        ((Integer) changedArg).intValue();
        // Any kind outside 0 to 5, negative values included, ends up here and draws a reply
        // loading item.
        AnnoataionReplyLoadingScreenKt.ReplyLoadingItem(this.flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }
}
