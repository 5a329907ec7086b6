/*
 * Base fragment that links LatestThreadsFragment to a Hilt FragmentComponent. On attach it builds
 * a context wrapper once and injects the concrete fragment once through the generated injector.
 * getContext and the layout inflater hand out wrapped contexts, so lookups made from the fragment
 * or its views reach the component. The component manager is created lazily with double-checked
 * locking on lock. The default ViewModel factory is routed through Hilt's factories.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LatestThreadsFragment extends Fragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; getContext reads it to decide whether to
   * return the wrapper when the base context is null.
   */
  public boolean contextFixed = false;

  public final Object lock = new Object();

  /**
   * Guards injection, because both onAttach overloads can run for one attach and each tries to
   * inject.
   */
  public boolean injected = false;

  public Hilt_LatestThreadsFragment() {
  }

  public Hilt_LatestThreadsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    // The wrapper is built on the first call and reused afterwards, which is why
    // onAttach(Activity) checks that a later attach targets the same activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Set before injecting, so a repeated onAttach call skips the injector.
      injected = true;
      ((LatestThreadsFragment_GeneratedInjector) generatedComponent()).injectFragment((LatestThreadsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper exists only after an earlier attach; a new attach to a different activity fails
    // checkState, which throws IllegalStateException.
    boolean equals = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        equals,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    if (!injected) {
      injected = true;
      ((LatestThreadsFragment_GeneratedInjector) generatedComponent()).injectFragment((LatestThreadsFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With no host context, null is returned unless contextFixed is true, in which case the
    // wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the fragment get a Hilt-aware context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater,
            this));
  }


  @Override
  public final FragmentComponentManager componentManager() {
    // Creation is delegated to generatedComponent so that it happens in one place, under the lock.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
  @Override
  public final Object generatedComponent() {
    // The volatile field lets the unlocked first check see a manager published by another thread;
    // the second check inside the lock stops two managers being created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's own default factory, so Hilt view models are created by Hilt and other
    // view models still use the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
