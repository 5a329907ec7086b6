/*
 * Wires VideoPreviewFragmentNew into Hilt's dependency graph. onAttach builds a context wrapper
 * and, in a single pass, fetches the fragment component cast to its injector interface. getContext
 * and onGetLayoutInflater hand out contexts wrapped around this fragment, so lookups made through
 * them can reach that component. The default ViewModel factory is routed through Hilt's helper.
 * componentManager() and generatedComponent() share one manager that is built lazily under
 * componentLock, and the injected flag keeps the attach step to at most one run across both
 * onAttach overloads.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VideoPreviewFragmentNew extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until ensureContextWrapper first runs, which happens in onAttach or in getContext.
   */
  public ContextWrapper contextWrapper;
  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
   * getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean contextFixApplied = false;
  /**
   * Volatile so that the unlocked null check in the double-checked locking below sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_VideoPreviewFragmentNew(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_VideoPreviewFragmentNew() {
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      VideoPreviewFragmentNew_GeneratedInjector injector = (VideoPreviewFragmentNew_GeneratedInjector) generatedComponent();
      // The cast fails fast if this is not a VideoPreviewFragmentNew
      VideoPreviewFragmentNew fragment = (VideoPreviewFragmentNew) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is tied to the first activity. Attaching again to a different activity would
    // leave it stale, so the state check fails instead.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      VideoPreviewFragmentNew_GeneratedInjector injector = (VideoPreviewFragmentNew_GeneratedInjector) generatedComponent();
      // The cast fails fast if this is not a VideoPreviewFragmentNew
      VideoPreviewFragmentNew fragment = (VideoPreviewFragmentNew) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with a fresh wrapper, so views inflated by this fragment resolve
    // their context through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // After detach the base context is null, and getContext returns null as a plain Fragment
    // would, unless contextFixApplied is set.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment and the default factory to Hilt's helper, which returns the factory that
    // this fragment's ViewModels are created through.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking, so concurrent first callers create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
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
}
