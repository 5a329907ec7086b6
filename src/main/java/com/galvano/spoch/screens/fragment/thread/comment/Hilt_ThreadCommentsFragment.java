/*
 * Connects the comments fragment to Hilt's fragment component. It creates a component manager
 * lazily, wraps the fragment's context so that lookups go through Hilt, and injects fields once,
 * on the first attach. `getContext`, both `onAttach` overloads and `onGetLayoutInflater` all rely
 * on `initContextWrapper`, which builds the wrapper only while it is still null. Injection casts
 * `this` to `ThreadCommentsFragment`, so this class works only as that fragment's superclass.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_ThreadCommentsFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
   /**
    * Marked volatile so the unlocked null check in `generatedComponent` sees a fully constructed
    * manager that another thread published under the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Holds the result of `isFragmentGetContextFixDisabled` for the base context. `getContext`
    * reads it when the base context is null.
    */
   public boolean contextFixApplied = false;
   public final Object componentLock = new Object();
   /**
    * Set to true before the `inject` call, so a second `onAttach` call never injects the fields
    * twice.
    */
   public boolean injected = false;

   public Hilt_ThreadCommentsFragment() {
   }

   /**
    * Builds the wrapper on the first call only, and later calls reuse it. It reads
    * `super.getContext()`, so it is meant to run once the fragment is attached.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: only the first caller pays for the lock, and the inner check stops
      // two threads from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Forces the lazy creation in `generatedComponent` so this never returns null.
      if (componentManager == null) {
         generatedComponent();
      }
      return componentManager;
   }

   @Override
   public final Context getContext() {
      // While the fragment is detached and the flag is false, this returns null, as a plain
      // fragment would. In every other case it returns the wrapper, building it first if needed.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models requested through this fragment go through Hilt's
      // factory, which can fall back to the normal one.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // The check fails only when an earlier attach already built a wrapper whose activity differs
      // from the new one. On a first attach the wrapper is null, so it passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // `checkState` fails with this message when the fragment is reattached to a different
      // activity.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ThreadCommentsFragment_GeneratedInjector) this.generatedComponent()).inject((ThreadCommentsFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      // This overload skips the same-activity check. It still builds the wrapper and injects only
      // once.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ThreadCommentsFragment_GeneratedInjector) this.generatedComponent()).inject((ThreadCommentsFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater around a Hilt context wrapper so views inflated for this fragment
      // resolve their dependencies through it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
