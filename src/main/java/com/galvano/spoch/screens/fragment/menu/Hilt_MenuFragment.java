/*
 * Hilt base class for MenuFragment: on attach it wraps the host context in a Hilt fragment
 * context, builds this instance's FragmentComponentManager on first use, and injects
 * MenuFragment's @Inject fields once. initContext creates the wrapper, and both getContext and the
 * activity check in onAttach(Activity) depend on it. The injected flag keeps the two onAttach
 * overloads from injecting twice. The layout inflater and the default ViewModel factory both go
 * through Hilt, so inflated views and ViewModels can reach the fragment's component.
 */
package com.galvano.spoch.screens.fragment.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_MenuFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {

  /**
   * Set in initContext from FragmentGetContextFix; while it is false, getContext returns null
   * after the fragment detaches instead of returning the wrapper.
   */
  public boolean contextFixEnabled;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so that the unlocked first null check in generatedComponent sees a manager fully
   * built by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MenuFragment() {
    contextFixEnabled = false;
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    // Injection runs on the first attach only; a later onAttach call, or the other overload during
    // the same attach, finds injected already true.
    if (!injected) {
      injected = true;
      ((MenuFragment_GeneratedInjector) this.generatedComponent()).injectMenuFragment(((MenuFragment) this));
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a Hilt-wrapped context lets views inflated by this fragment
    // resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // On a repeat attach, an existing wrapper must belong to the same activity; a fragment
    // reattached to a different activity fails this check with the given message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((MenuFragment_GeneratedInjector) this.generatedComponent()).injectMenuFragment(((MenuFragment) this));
    }
  }

  public final void initContext() {
    // Runs its body once per instance: after the wrapper exists, later calls leave both the
    // wrapper and the flag unchanged.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
