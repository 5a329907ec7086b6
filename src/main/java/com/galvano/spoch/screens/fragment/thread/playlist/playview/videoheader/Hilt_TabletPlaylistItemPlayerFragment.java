/*
 * Supplies TabletPlaylistItemPlayerFragment with its Hilt fragment component, a context and layout
 * inflater wrapped around that component, and a Hilt-aware default ViewModel factory. It injects
 * the fragment once, on first attach, through the inject method of its entry point. The component
 * manager is created on first use and shared by generatedComponent and componentManager. The
 * context wrapper is built once in initializeContext and reused by getContext and onAttach.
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
 * Hilt base class that injects {@link TabletPlaylistItemPlayerFragment} when it is attached.
 */
abstract class Hilt_TabletPlaylistItemPlayerFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation below hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True only when the platform flag reports the getContext fix as disabled. getContext then
   * returns the cached wrapper even without a base context.
   */
  public boolean contextFixed = false;

  /**
   * Guards against a second injection when onAttach is called again.
   */
  public boolean injected = false;

  public Hilt_TabletPlaylistItemPlayerFragment() {}

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still missing, and only
    // one manager is created.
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
    // The cloned inflater carries the wrapped context, so inflated views can find the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With no base context and the fix enabled, the method returns null instead of a wrapper
    // around null.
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
    // Fails fast if the fragment is attached to a different activity than the one its cached
    // wrapper belongs to.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ((TabletPlaylistItemPlayerFragment_GeneratedInjector) generatedComponent())
          .inject((TabletPlaylistItemPlayerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // The Context overload skips the activity check but shares the once-only injection guard.
    if (!injected) {
      injected = true;
      ((TabletPlaylistItemPlayerFragment_GeneratedInjector) generatedComponent())
          .inject((TabletPlaylistItemPlayerFragment) this);
    }
  }
}
