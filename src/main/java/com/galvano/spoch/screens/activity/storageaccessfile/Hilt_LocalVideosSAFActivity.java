/*
 * Dependency-injection base for the local videos activity. It lazily builds one
 * ActivityComponentManager per activity instance and resolves the activity component the first
 * time a context becomes available. It also connects the view model factory and the
 * SavedStateHandle holder to onCreate and onDestroy.
 */
package com.galvano.spoch.screens.activity.storageaccessfile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_LocalVideosSAFActivity extends AppBaseActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LocalVideosSAFActivity() {
    super();
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The flag limits component resolution to once per activity instance.
        if (!injected) {
          injected = true;
          // Resolves the generated component; the injector declares no members.
          LocalVideosSAFActivity_GeneratedInjector hiltInternalInjector = (LocalVideosSAFActivity_GeneratedInjector) generatedComponent();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Checked once without the lock and again inside it, so two threads cannot both create a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory, so injected view models and plain ones can both be
    // created.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, because the holder comes from the component manager. An invalid
    // holder is given the default creation extras so that a SavedStateHandle can be built.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded because onDestroy can run without onCreate having assigned the holder.
    if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
  }
}
