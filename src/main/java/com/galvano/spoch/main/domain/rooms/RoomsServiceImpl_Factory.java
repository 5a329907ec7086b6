/*
 * Creates a new RoomsServiceImpl on each get() from the rooms repository and the user app settings
 * repository, both taken from their providers. Unlike the session-container factories in this
 * package tree, it keeps no instance of its own.
 */
package com.galvano.spoch.main.domain.rooms;

import com.galvano.spoch.main.data.rooms.repository.RoomsRepository;
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomsServiceImpl_Factory implements Factory<RoomsServiceImpl> {
  public final Provider<RoomsRepository> roomsRepositoryProvider;

  public final Provider<UserAppSettingsRepository> userAppSettingsRepositoryProvider;

  private RoomsServiceImpl_Factory(Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<UserAppSettingsRepository> userAppSettingsRepositoryProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.userAppSettingsRepositoryProvider = userAppSettingsRepositoryProvider;
  }

  @Override
  public RoomsServiceImpl get() {
    // Both repositories are fetched again on each call, in the constructor's argument order.
    // Whether they are shared depends entirely on how those providers were bound.
    return new RoomsServiceImpl(roomsRepositoryProvider.get(), userAppSettingsRepositoryProvider.get());
  }
}
