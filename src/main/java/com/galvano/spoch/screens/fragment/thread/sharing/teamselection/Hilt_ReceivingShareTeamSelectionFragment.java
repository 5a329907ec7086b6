/*
 * Gives the team-selection fragment its Hilt wiring. It builds a lock-guarded component manager on
 * first use, returns a component-aware context wrapper from getContext and uses it for inflation,
 * injects fields once on attach, and backs view models with a Hilt factory. The wrapper and the
 * component are created when first needed and then cached in the public fields, so attach must
 * happen before injected members are read. Both onAttach overloads share the injected flag:
 * whichever runs first injects, and the other skips injection.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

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

abstract class Hilt_ReceivingShareTeamSelectionFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built; it is only written while componentManagerLock is held.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Built once by ensureContextWrapper from the base context and reused afterwards, so a later
   * attach still holds the first wrapper; onAttach(Activity) checks that the activity matches.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix at the moment the wrapper is built, and read by getContext.
   */
  public boolean contextFixNeeded;

  public boolean injected = false;

  /**
   * Returns the component wrapper rather than the base context; it returns null only while the
   * base fragment has no context and the flag is false.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public Hilt_ReceivingShareTeamSelectionFragment() {
    contextFixNeeded = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer test skips locking once the manager is set, and the inner one
    // stops two threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The check only compares when a wrapper already exists, so a first attach always passes; a
    // re-attach to a different activity fails it with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set before inject runs, so injection happens at most once per instance across
    // both overloads.
    if (!injected) {
      injected = true;
      ((ReceivingShareTeamSelectionFragment_GeneratedInjector) generatedComponent()).inject((ReceivingShareTeamSelectionFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReceivingShareTeamSelectionFragment_GeneratedInjector) generatedComponent()).inject((ReceivingShareTeamSelectionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware context so views inflated by this fragment can
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply this fragment's view models, with the base factory passed on as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
