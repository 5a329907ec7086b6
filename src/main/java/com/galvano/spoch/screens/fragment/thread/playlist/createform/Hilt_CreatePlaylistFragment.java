/*
 * Hilt base class for CreatePlaylistFragment. It builds the fragment's dependency component on
 * demand and injects the fragment on its first attach. Both onAttach overloads wrap the host
 * context and then inject once, guarded by a flag. getContext and the layout inflater hand out the
 * wrapped context, and the view-model factory is routed through Hilt's default factories.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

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

abstract class Hilt_CreatePlaylistFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by generatedComponent under componentLock; it is volatile so the unlocked null
   * check sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject is called, so a second onAttach, through either overload, skips injection.
   */
  public boolean injected = false;

  public Hilt_CreatePlaylistFragment() {
  }

  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  public boolean contextFixApplied = false;

  /**
   * Builds the wrapper only the first time; later calls keep the first wrapper even if the base
   * context has changed.
   */
  public final void initializeContextWrapper() {
    if (fragmentContextWrapper == null) {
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
      ((CreatePlaylistFragment_GeneratedInjector) generatedComponent()).inject((CreatePlaylistFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContext =
        fragmentContextWrapper;
    // Fails when the fragment is attached again to a different activity than the one its stored
    // wrapper belongs to; the first attach passes because the wrapper is still null.
    Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((CreatePlaylistFragment_GeneratedInjector) generatedComponent()).inject((CreatePlaylistFragment) this);
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters used for this fragment's views get a context wrapper bound to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Once detached, the base context is null and null is returned, unless the flag read from
    // FragmentGetContextFix was true; in that case initializeContextWrapper runs and its wrapper
    // is returned.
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
    // Double-checked locking: the lock is taken only while the manager is still null.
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
    // Creation goes through generatedComponent, so the manager is built in one place under the
    // lock.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
}
