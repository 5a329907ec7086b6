/*
 * Base activity that connects Hilt injection to TagSelectionByVideoTimeFrameActivity. Its
 * constructor registers a listener that injects the members the first time a context becomes
 * available. That listener uses the activity component held by a lazily created, lock-guarded
 * component manager. onCreate() takes a saved-state holder from the same manager, and onDestroy()
 * clears it.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TagSelectionByVideoTimeFrameActivity extends AppBaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager() sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_TagSelectionByVideoTimeFrameActivity() {
    super();
    // Injects the activity once, as soon as its context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_TagSelectionByVideoTimeFrameActivity activity = Hilt_TagSelectionByVideoTimeFrameActivity.this;
        // The flag is flipped before injecting. The cast on the activity throws unless this
        // instance is a TagSelectionByVideoTimeFrameActivity.
        if (!activity.injected) {
          activity.injected = true;
          ((TagSelectionByVideoTimeFrameActivity_GeneratedInjector) activity.generatedComponent()).injectActivity((TagSelectionByVideoTimeFrameActivity) activity);
        }
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: only one thread creates the manager, and later calls return it
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // Wraps the default factory so view models requested from this activity are built through
    // Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the activity's default creation extras; a valid one keeps
    // what it has.
    if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers destroy without a completed onCreate, where the holder was never
    // assigned.
    if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
  }
}
