/*
 * Click action that, when enabled, reports the title through onOpen and then opens url with an
 * ACTION_VIEW intent started from the stored context. The system picks which app handles the link.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenNewsLinkAction implements Function0<Unit> {
  public final boolean enabled;
  public final Function1 onOpen;
  public final String title;
  public final String url;
  public final Context context;

  public OpenNewsLinkAction(boolean enabled, Function1 onOpen, String title, String url, Context context) {
    this.enabled = enabled;
    this.onOpen = onOpen;
    this.title = title;
    this.url = url;
    this.context = context;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    // When disabled the click does nothing at all, not even the callback.
    if (this.enabled) {
      this.onOpen.invoke(this.title);
      // onOpen has already run by this point, so it fires even if startActivity then throws, for
      // example ActivityNotFoundException when no app can handle the URL.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
      Context context = this.context;
      context.startActivity(intent);
    }
    return Unit.INSTANCE;
  }
}
