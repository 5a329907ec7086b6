/*
 * Fills the injected `appManager` field of SpochApplication by reading one instance from the
 * stored AppManager provider each time injection runs.
 */
package com.galvano.spoch.main.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SpochApplication_MembersInjector implements MembersInjector<SpochApplication> {
  /**
   * Declared raw, so the value from `get()` must be cast back to AppManager before it is assigned.
   */
  public final Provider appManagerProvider;

  private SpochApplication_MembersInjector(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(SpochApplication instance) {
    // Calls the provider on every injection; whether this returns a shared instance depends on the
    // provider's binding scope.
    instance.appManager = (AppManager) appManagerProvider.get();
  }

}
