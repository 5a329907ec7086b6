/*
 * Supplies a new settings-update flow each time it is invoked: it wraps the stored PATCH request
 * in AppSettingsUpdateFlow and returns its asFlow(), which PauseTimerButtonClickListener passes to
 * transformToResult.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import com.galvano.spoch.models.requests.PatchAppSettingsRequest;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class AppSettingsFlowSupplier implements Function0 {
  public final PatchAppSettingsRequest request;

  public AppSettingsFlowSupplier(PatchAppSettingsRequest request) {
    this.request = request;
  }

  @Override
  public final Object invoke() {
    return new AppSettingsUpdateFlow(request).asFlow();
  }
}
