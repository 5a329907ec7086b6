/*
 * Dagger factory whose get() hands back FirebaseAppInstanceIdManager.Companion.getInstance(), so
 * every call returns whatever that companion supplies, and the factory keeps no state or
 * dependencies.
 */
package com.galvano.spoch.main.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAppInstanceIdManagerModule_ProvideFirebaseAppInstanceIdManagerFactory implements Factory<FirebaseAppInstanceIdManager> {
  @Override
  public final FirebaseAppInstanceIdManager get() {
    // No providers are needed because the instance comes from the companion accessor.
    return FirebaseAppInstanceIdManager.Companion.getInstance();
  }

  public static final class InstanceHolder {
    static {
      new FirebaseAppInstanceIdManagerModule_ProvideFirebaseAppInstanceIdManagerFactory();
    }

    private InstanceHolder() {
    }
  }
}
