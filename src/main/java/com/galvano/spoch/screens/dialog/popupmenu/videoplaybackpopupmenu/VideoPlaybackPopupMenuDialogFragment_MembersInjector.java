package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoPlaybackPopupMenuDialogFragment_MembersInjector implements MembersInjector<VideoPlaybackPopupMenuDialogFragment> {
  public final Provider<VideoEventManager> videoEventManagerProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  private VideoPlaybackPopupMenuDialogFragment_MembersInjector(
      Provider<VideoEventManager> videoEventManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.videoEventManagerProvider = videoEventManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(VideoPlaybackPopupMenuDialogFragment instance) {
    // Sets both public fields directly, which is why the fragment declares them public and
    // non-final.
    instance.videoEventManager = (VideoEventManager) videoEventManagerProvider.get();
    instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
  }
}
