/*
 * Dagger factory that builds an OpenedIntentParser from an AppManager. get pulls an AppManager
 * from the provider on each call and hands it to newInstance. newInstance can also be called
 * directly when an AppManager is already at hand.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import com.galvano.spoch.main.core.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenedIntentParser_Factory implements Factory<OpenedIntentParser> {
  private final Provider<AppManager> appManagerProvider;

  /**
   * Private, so factories come only from create.
   */
  private OpenedIntentParser_Factory(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OpenedIntentParser get() {
    return newInstance(appManagerProvider.get());
  }

  public static OpenedIntentParser_Factory create(Provider<AppManager> appManagerProvider) {
    return new OpenedIntentParser_Factory(appManagerProvider);
  }

  public static OpenedIntentParser newInstance(AppManager appManager) {
    return new OpenedIntentParser(appManager);
  }
}
