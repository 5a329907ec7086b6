/*
 * Hilt base class for the settings fragment. It builds a FragmentComponentManager lazily under a
 * lock and wraps the fragment's context so the component can be reached through it. Component
 * creation runs once, on the first attach, because both onAttach overloads share the injected
 * flag. getContext, onGetLayoutInflater and the view-model factory each go through Hilt helpers
 * instead of the plain fragment versions.
 */
package com.galvano.spoch.screens.fragment.appsettings;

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

public abstract class Hilt_AppSettingsFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so the other overload does not create the
   * component again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members for this fragment; only the component is created.
      AppSettingsFragment_GeneratedInjector injector = (AppSettingsFragment_GeneratedInjector) generatedComponent();
    }
  }

  public final void ensureContextWrapper() {
    // The wrapper is built once, and later calls, including those from getContext, keep the first
    // one.
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // Stores the result of isFragmentGetContextFixDisabled for the base context. getContext
      // reads it when the base context is null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final FragmentComponentManager componentManager() {
    // Builds the manager on first access through generatedComponent, so both methods share one
    // instance.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check avoids taking the lock once the manager is set, and
    // the inner check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  @Override
  public final Context getContext() {
    // With no base context and the flag false this returns null. Otherwise it returns the wrapper,
    // creating it first if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views it inflates get the wrapper rather
    // than the plain base context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to DefaultViewModelFactories.getFragmentFactory and returns the
    // factory it builds.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if a wrapper already exists and belongs to a different activity
    // than this attach.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members for this fragment; only the component is created.
      AppSettingsFragment_GeneratedInjector injector = (AppSettingsFragment_GeneratedInjector) generatedComponent();
    }
  }
}
