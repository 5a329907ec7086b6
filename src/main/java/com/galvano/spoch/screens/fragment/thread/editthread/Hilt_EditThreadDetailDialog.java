/*
 * Base class that wires the dialog fragment into Hilt. It wraps the fragment's context in a
 * FragmentContextWrapper and injects the subclass once on attach through the generated component.
 * It also supplies Hilt's view model factory and a layout inflater bound to the wrapper. Both
 * onAttach overloads and getContext share contextWrapper and the injected flag. The component
 * manager is created lazily under a double-checked lock.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_EditThreadDetailDialog extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {

  // Holds the FragmentContextWrapper handed out as this fragment's context
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
   * base context is gone.
   */
  public boolean needsContextFix = false;

  // Lazily created component manager to avoid repeated creation
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one run even when both onAttach overloads are called.
   */
  public boolean injected = false;

  public Hilt_EditThreadDetailDialog() {}

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper gives inflated views the Hilt-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EditThreadDetailDialog_GeneratedInjector) generatedComponent()).injectEditThreadDetailDialog((EditThreadDetailDialog) this);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A retained fragment that is re-attached to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EditThreadDetailDialog_GeneratedInjector) generatedComponent()).injectEditThreadDetailDialog((EditThreadDetailDialog) this);
    }
  }

  public final void ensureContextWrapper() {
    // The wrapper is made once per instance and reused after that.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check runs without the lock and the second inside it, so concurrent callers create
    // only one manager.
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
  public final Context getContext() {
    // Returns null while detached, unless the context fix flag is set.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
