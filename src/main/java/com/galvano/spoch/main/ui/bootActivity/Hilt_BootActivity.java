/*
 * The Hilt base class for BootActivity. It lazily creates the activity's component manager and
 * injects the activity's fields once, when a context first becomes available. It routes default
 * ViewModel creation through Hilt's activity factory. It also binds a SavedStateHandleHolder in
 * onCreate to this activity's creation extras and clears that holder in onDestroy.
 */
package com.galvano.spoch.main.ui.bootActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BootActivity extends AppBaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice if the context-available callback fires more than once.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_BootActivity() {
    // Registered in the constructor so that injection runs before onCreate code in subclasses uses
    // the injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((BootActivity_GeneratedInjector) generatedComponent()).injectBootActivity((BootActivity) Hilt_BootActivity.this);
        }
      }
    });
  }

  /**
   * Double-checked locking: the unsynchronized read skips the lock after first creation, and the
   * second check inside the lock stops two threads from each building a manager.
   */
  public final ActivityComponentManager componentManager() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels that Hilt does not handle still fall back to the
    // default behaviour.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The retained component's SavedStateHandle reads this activity's creation extras.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid, so a holder that is already
    // valid keeps its existing extras.
    if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers an onDestroy reached before onCreate assigned the holder.
    if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
  }
}
