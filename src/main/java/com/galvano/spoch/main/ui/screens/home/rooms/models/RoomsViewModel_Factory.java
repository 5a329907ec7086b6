/*
 * Builds a new RoomsViewModel on each get call from the two stored providers: a RoomsService and
 * an Application.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.models;

import android.app.Application;

import com.galvano.spoch.main.domain.rooms.RoomsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class RoomsViewModel_Factory implements Factory {
  public final Provider<RoomsService> serviceProvider;

  public final Provider<Application> applicationProvider;

  private RoomsViewModel_Factory(Provider<RoomsService> serviceProvider,
      Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    // Both providers are asked again on every call, service first and then application, and
    // nothing is cached here.
    return new RoomsViewModel(serviceProvider.get(), applicationProvider.get());
  }
}
