/*
 * Base fragment that wires Hilt dependency injection into PlaylistVideosFragment. It creates one
 * FragmentComponentManager lazily and wraps the host context, so getContext and inflated views
 * resolve through the fragment's component. It injects the concrete fragment during the first
 * onAttach, and both onAttach overloads share the injected flag, so injection runs once whichever
 * overload comes first.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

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

abstract class Hilt_PlaylistVideosFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Guards against a second injection when both onAttach overloads run for the same attach.
   */
  public boolean injected = false;

  /**
   * The volatile field and the lock give double-checked creation, so concurrent callers all see a
   * single manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object lock = new Object();

  public Hilt_PlaylistVideosFragment() {
  }

  @Override
  public final Object generatedComponent() {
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
  public final FragmentComponentManager componentManager() {
    // Creation goes through generatedComponent, so the locked path is the only place a manager is
    // built.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // Records whether the library's getContext fix is disabled; getContext reads this flag to
      // decide whether a detached fragment still returns the wrapper.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, null is returned rather than building a wrapper
    // around a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated through it can also reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through Hilt's fragment factory, which
    // falls back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PlaylistVideosFragment_GeneratedInjector) generatedComponent()).injectPlaylistVideosFragment((PlaylistVideosFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // Attaching again to a different activity fails here, because the stored wrapper is tied to
    // the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PlaylistVideosFragment_GeneratedInjector) generatedComponent()).injectPlaylistVideosFragment((PlaylistVideosFragment) this);
    }
  }
}
