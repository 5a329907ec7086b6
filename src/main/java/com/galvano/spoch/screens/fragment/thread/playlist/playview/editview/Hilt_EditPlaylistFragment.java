/*
 * Base class that connects EditPlaylistFragment to Hilt dependency injection. On attach it wraps
 * the fragment's context and checks that the fragment is not reattached to a different activity.
 * It then injects the fragment once through its generated component. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views can reach the
 * component. The component manager is created lazily on first use and shared by both onAttach
 * overloads.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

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

abstract class Hilt_EditPlaylistFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean contextFixed;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Makes injection happen once: whichever onAttach overload runs first injects, and later calls
     * skip it.
     */
    public boolean injected;

  public Hilt_EditPlaylistFragment() {
    this.contextFixed = false;
    // Lock used in #generatedComponent().
    this.componentLock = new Object();

    this.injected = false;
  }

  public final void ensureContextWrapper() {
    // The wrapper is built once from the base context present at the first call and reused
    // afterwards.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from creating two managers.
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
    // Makes sure the field is populated before it is returned.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach unless the fix flag is set, this returns null as a plain
    // fragment would.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so ViewModels obtained through this fragment are created by
    // Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is the one being attached;
    // otherwise checkState throws IllegalStateException.
    boolean check = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        check,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EditPlaylistFragment_GeneratedInjector) generatedComponent()).injectEditPlaylistFragment((EditPlaylistFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EditPlaylistFragment_GeneratedInjector) generatedComponent()).injectEditPlaylistFragment((EditPlaylistFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
