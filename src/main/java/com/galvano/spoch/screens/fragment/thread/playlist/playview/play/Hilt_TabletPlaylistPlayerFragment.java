/*
 * Base fragment that ties the tablet playlist player fragment into Hilt dependency injection.
 * Attaching wraps the host context, lazily builds a FragmentComponentManager guarded by a lock,
 * and injects the fragment a single time through that component. The wrapped context is returned
 * from getContext and used for layout inflation, and ViewModels are created through Hilt's
 * fragment factory. A cached wrapper and the injected flag keep repeated attach calls from
 * injecting twice.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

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

abstract class Hilt_TabletPlaylistPlayerFragment extends AppAbstractFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created from the first host context and kept; onAttach(Activity) compares its activity against
   * any later one.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores whether the get-context fix flag is disabled; when true, getContext returns the wrapper
   * even once the base context is null.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile so the unlocked null check sees a manager assigned by another thread inside the
   * synchronized block.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // This is set to true after Hilt injection is performed on this Fragment.
  public boolean injected = false;

  public Hilt_TabletPlaylistPlayerFragment() {}

  /**
   * Returns early once a wrapper exists, so only the first attached context is ever wrapped.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context and the fix flag is not disabled, matching an
    // unattached fragment.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws if the fragment is attached again to a different activity while still holding a
    // wrapper of the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TabletPlaylistPlayerFragment_GeneratedInjector) this.generatedComponent()).injectTabletPlaylistPlayerFragment(((TabletPlaylistPlayerFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity exists, so the
    // injected flag prevents a second injection.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TabletPlaylistPlayerFragment_GeneratedInjector) this.generatedComponent()).injectTabletPlaylistPlayerFragment(((TabletPlaylistPlayerFragment) this));
    }
  }
}
