/*
 * Wires dependency injection into the home search dialog. On the first attach it wraps the
 * fragment's context, builds a fragment component on demand and injects the dialog's fields once.
 * getContext hands out the same context wrapper, and inflation uses one built the same way, so
 * views and view models created by the dialog can reach the component. Component creation is lazy
 * and guarded by componentManagerLock, so concurrent first callers share one
 * FragmentComponentManager.
 */
package com.galvano.spoch.screens.dialog.homesearch;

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

abstract class Hilt_HomeSearchDialog extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix when the wrapper is made. When true, getContext keeps returning
   * the old wrapper even after super.getContext() has become null.
   */
  public boolean contextChecked = false;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_HomeSearchDialog() {
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity than the
    // one now attaching, because the wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The injected flag keeps injection to a single pass even when both onAttach overloads run for
    // the same attach.
    if (!injected) {
      injected = true;
      ((HomeSearchDialog_GeneratedInjector) generatedComponent()).inject((HomeSearchDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeSearchDialog_GeneratedInjector) generatedComponent()).inject((HomeSearchDialog) this);
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper so layouts inflated for this dialog can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
