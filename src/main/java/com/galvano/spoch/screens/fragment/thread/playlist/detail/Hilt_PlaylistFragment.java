/*
 * Hilt base class for PlaylistFragment. It owns a lazily built FragmentComponentManager and calls
 * injectPlaylistFragment on the generated injector the first time the fragment is attached. The
 * context passed to onAttach is wrapped once and then reused by getContext and by the cloned
 * layout inflater, while the default view-model factory is wrapped by DefaultViewModelFactories.
 * Unlike the final methods around it, getContext can be overridden by PlaylistFragment.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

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

abstract class Hilt_PlaylistFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection so it runs once per instance; because it is set before the inject call, an
   * injection that throws is not retried on a later attach.
   */
  public boolean injected = false;

  public Hilt_PlaylistFragment() {
  }

  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the attach
   * context; getContext reads it when the base context is null.
   */
  public boolean contextFixApplied = false;

  public final void initializeContextWrapper() {
    if (fragmentContextWrapper == null) {
      // The wrapper is made from the base fragment context on the first call and kept for the life
      // of this instance.
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((PlaylistFragment_GeneratedInjector) generatedComponent()).injectPlaylistFragment((PlaylistFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContext =
        fragmentContextWrapper;
    // Passes on the first attach, when no wrapper exists yet, and on a re-attach to the same
    // activity; a re-attach to another activity fails here.
    Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((PlaylistFragment_GeneratedInjector) generatedComponent()).injectPlaylistFragment((PlaylistFragment) this);
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no base context, unless the stored flag is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both passed the first check from building two managers.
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
    // Routes creation through generatedComponent, so the lock guards every path that builds the
    // manager.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
}
