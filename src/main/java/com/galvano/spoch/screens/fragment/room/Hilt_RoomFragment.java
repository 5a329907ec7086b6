/*
 * Injects RoomFragment's dependencies once it is attached, and makes sure the fragment's context
 * and layout inflater both resolve through a fragment-scoped component. Both onAttach overloads
 * first create the context wrapper, then inject through generatedComponent. The injected flag
 * keeps the injection to a single run. generatedComponent builds the component manager lazily
 * under componentLock. getContext and onGetLayoutInflater return wrapped contexts instead of the
 * raw host context, so views and view models see the same component.
 */
package com.galvano.spoch.screens.fragment.room;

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

abstract class Hilt_RoomFragment extends AppAbstractFragment
    implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When false, getContext returns null once the fragment has no host context, instead of handing
   * out the cached wrapper.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager that
   * another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice, because both onAttach overloads may run for one attach.
   */
  public boolean injected = false;

  public Hilt_RoomFragment() {
    contextFixed = false;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RoomFragment_GeneratedInjector) generatedComponent()).inject((RoomFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once from the host context and then reused until the fragment
      // instance is discarded.
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the common path skips the lock, and the inner check stops two
    // threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the flag read in ensureContextWrapper says
    // otherwise.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper that already exists must belong to the activity now attaching. Reattaching a kept
    // instance to a new activity fails this check instead of silently keeping the old activity's
    // context.
    Preconditions.checkState(contextWrapper == null
       || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RoomFragment_GeneratedInjector) generatedComponent()).inject((RoomFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component rather than only the
    // activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
