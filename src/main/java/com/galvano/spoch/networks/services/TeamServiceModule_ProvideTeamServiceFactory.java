/*
 * Dagger factory that supplies the TeamService singleton on each get call, taking it from
 * TeamService.getInstance rather than constructing a new service.
 */
package com.galvano.spoch.networks.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TeamServiceModule_ProvideTeamServiceFactory implements Factory {
  @Override
  public final Object get() {
    TeamService service = TeamService.getInstance();
    // getClass throws NullPointerException on a null instance, so get never returns null.
    service.getClass();
    return service;
  }

  public static final class InstanceHolder {
    static {
      new TeamServiceModule_ProvideTeamServiceFactory();
    }

    private InstanceHolder() {}
  }
}
