/*
 * Dagger factory for GalvanoSignOn with no inputs; callers receive whatever the companion accessor
 * returns, so the lifetime and sharing of that object are governed by GalvanoSignOn, not by this
 * factory.
 */
package com.galvano.spoch.main.core;

import com.galvano.sso.GalvanoSignOn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds nothing; every get() returns GalvanoSignOn.Companion.getInstance() at call time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalvanoSignOnModule_ProvideGalvanoSignOnFactory implements Factory<GalvanoSignOn> {
  @Override
  public final GalvanoSignOn get() {
    return GalvanoSignOn.Companion.getInstance();
  }

  public static final class InstanceHolder {
    static {
      new GalvanoSignOnModule_ProvideGalvanoSignOnFactory();
    }

    private InstanceHolder() {
    }
  }
}
