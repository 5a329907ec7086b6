/*
 * Builds a new VideoPreviewViewModel on every get call, pulling its five dependencies from the
 * providers held in its fields. No dependency is resolved when the factory is constructed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import android.app.Application;

import com.galvano.media.base.storage.ControllerStorage;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;
import com.galvano.spoch.main.utils.DeviceOrientationListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoPreviewViewModel_Factory implements Factory<VideoPreviewViewModel> {
  public final Provider<ControllerStorage> storageProvider;

  public final Provider<UserTeamRepository> repositoryProvider;

  public final Provider<DeviceOrientationListener> listenerProvider;

  public final Provider<VideoEventManager> managerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Stores the providers only. Each dependency is looked up later, in get.
   */
  private VideoPreviewViewModel_Factory(Provider<ControllerStorage> storageProvider,
      Provider<UserTeamRepository> repositoryProvider,
      Provider<DeviceOrientationListener> listenerProvider,
      Provider<VideoEventManager> managerProvider, Provider<Application> applicationProvider) {
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
    this.listenerProvider = listenerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final VideoPreviewViewModel get() {
    // Every provider is read again on each call, so whether a dependency is shared between
    // ViewModels depends on its own provider. The argument order must match the ViewModel
    // constructor: storage, team repository, orientation listener, event manager, application.
    return new VideoPreviewViewModel(storageProvider.get(), repositoryProvider.get(), listenerProvider.get(), managerProvider.get(), applicationProvider.get());
  }
}
