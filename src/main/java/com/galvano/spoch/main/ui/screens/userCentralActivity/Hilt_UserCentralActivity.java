/*
 * Wires Hilt injection into UserCentralActivity. The constructor registers a context-available
 * listener that injects once, and the component manager is created lazily on first use. Injection,
 * generatedComponent and the view-model factory all go through that one manager. onCreate attaches
 * the saved-state holder from the manager, and onDestroy clears it.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_UserCentralActivity extends AppBaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the unlocked null check in getOrCreateComponentManager sees a fully built
    * manager published by another thread.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject so members are set at most once, even if the context listener fires again.
    */
   private boolean injected = false;
   private SavedStateHandleHolder savedStateHandleHolder;

   @Override
   public GeneratedComponentManager componentManager() {
      return getOrCreateComponentManager();
   }

   public Hilt_UserCentralActivity() {
      _initHiltInternal();
   }

   private void _initHiltInternal() {
      // The listener fires when the activity first gains a context, so injection has happened
      // before initSavedStateHandleHolders runs in onCreate.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_UserCentralActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolders() {
      savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();
      // Only a holder reporting itself invalid receives extras, taken from the default view-model
      // creation extras.
      if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
   }

   public final ActivityComponentManager getOrCreateComponentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two racing threads from both creating one.
      if (componentManager == null) {
         Object componentManagerLock;
         componentManagerLock = this.componentManagerLock;
         synchronized(componentManagerLock) {
            if (componentManager == null) {
               componentManager = this.createComponentManager();
            }
         }
      }

      return componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt-bound view models are built by Hilt, with the wrapped
      // factory as the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!injected) {
         // The flag is set before the injector call, so a re-entrant inject during injection
         // returns at once.
         injected = true;
         ((UserCentralActivity_GeneratedInjector)generatedComponent()).injectUserCentralActivity((UserCentralActivity)this);
      }
   }

   @CallSuper
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs after super.onCreate, by which point the context listener has already injected.
      this.initSavedStateHandleHolders();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The null check covers a destroy reached without a completed onCreate.
      if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
   }
}
