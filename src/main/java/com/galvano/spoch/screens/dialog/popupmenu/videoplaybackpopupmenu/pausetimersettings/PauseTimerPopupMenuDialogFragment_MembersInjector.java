/*
 * Dagger members injector for the dialog fragment. It holds one provider per injected field and,
 * in injectMembers, assigns deviceInfo and videoEventManager from them.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PauseTimerPopupMenuDialogFragment_MembersInjector implements MembersInjector<PauseTimerPopupMenuDialogFragment> {
  public final Provider deviceInfoProvider;

  public final Provider videoEventManagerProvider;

  private PauseTimerPopupMenuDialogFragment_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider, Provider<VideoEventManager> videoEventManagerProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.videoEventManagerProvider = videoEventManagerProvider;
  }

  // Each call asks both providers for an instance; the raw Provider fields make the casts
  // necessary. Whether repeated calls share objects depends on the scopes of the bindings.
  @Override
  public void injectMembers(PauseTimerPopupMenuDialogFragment instance) {
    instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
    instance.videoEventManager = (VideoEventManager) videoEventManagerProvider.get();
  }
}
