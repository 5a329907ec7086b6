/*
 * Supplies PlaylistItemPlayerFragment with its Hilt fragment component, a context and layout
 * inflater wrapped around that component, and a Hilt-aware default ViewModel factory. It injects
 * the fragment's members the first time the fragment is attached. generatedComponent and
 * componentManager share a component manager that is created lazily. initializeContext builds the
 * context wrapper once, and getContext and onAttach reuse it afterwards. Injected members can only
 * be read after attach has run.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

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

/**
 * Hilt base class that injects {@link PlaylistItemPlayerFragment} when it is attached.
 */
abstract class Hilt_PlaylistItemPlayerFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set to true when the platform flag reports the getContext fix as disabled. In that case
   * getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean contextFixed = false;

  /**
   * Stops members from being injected twice when onAttach runs more than once.
   */
  public boolean injected = false;

  public Hilt_PlaylistItemPlayerFragment() {}

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller builds the manager, and later callers skip the
    // lock.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context so that views inflated by this fragment can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null rather than wrapping a null base context, as happens before attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A fragment reattached to a different activity would keep a wrapper bound to the old one, so
    // this check fails at once in that case.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    // Only the first attach injects, and later attaches keep the fields already set.
    if (!injected) {
      injected = true;
      ((PlaylistItemPlayerFragment_GeneratedInjector) generatedComponent())
          .injectFragment((PlaylistItemPlayerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((PlaylistItemPlayerFragment_GeneratedInjector) generatedComponent())
          .injectFragment((PlaylistItemPlayerFragment) this);
    }
  }
}
