/*
 * Base Application class that owns the app-wide Hilt component manager and injects the application
 * on its first onCreate. The manager is created along with the field, but its supplier builds the
 * singleton component only when asked. It sets the application context module, defaults the two
 * AI-summary modules, checks the context module is present and constructs SingletonCImpl from the
 * three modules.
 */
package com.galvano.spoch.main.core;

import android.app.Application;

import com.galvano.spoch.main.data.aiSummary.dataSource.AiSummaryRetrofitModule;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.AiSummaryAnalyticsModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

public abstract class Hilt_SpochApplication extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      DaggerSpochApplication_HiltComponents_SingletonC.Builder builder = new DaggerSpochApplication_HiltComponents_SingletonC.Builder(0);
      builder.applicationContextModule = new ApplicationContextModule(Hilt_SpochApplication.this);
      // Each null check keeps a module already set on the builder and creates a default only when
      // none was given.
      if (builder.aiSummaryAnalyticsModule == null) {
        builder.aiSummaryAnalyticsModule = new AiSummaryAnalyticsModule();
      }
      if (builder.aiSummaryRetrofitModule == null) {
        builder.aiSummaryRetrofitModule = new AiSummaryRetrofitModule();
      }
      Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
      return new DaggerSpochApplication_HiltComponents_SingletonC.SingletonCImpl(builder.aiSummaryAnalyticsModule, builder.aiSummaryRetrofitModule, builder.applicationContextModule);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();

  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs once, before super.onCreate, so a subclass that calls super first can use its
    // injected fields right after.
    if (!injected) {
      injected = true;
      ((SpochApplication_GeneratedInjector) generatedComponent()).injectSpochApplication((SpochApplication) this);
    }
    super.onCreate();
  }
}
