/*
 * Base fragment that ties the playlist player fragment into Hilt dependency injection. On attach
 * it wraps the host context in a fragment context wrapper, lazily creates a
 * FragmentComponentManager under a lock, and injects the fragment once through that component.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default ViewModel
 * factory is routed through Hilt's fragment factory. The injected flag and the cached wrapper make
 * repeated attach calls harmless.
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

abstract class Hilt_PlaylistPlayerFragment extends AppAbstractFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first host context and then reused; onAttach(Activity) checks that later
   * attaches come from the same activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of the get-context fix flag check; when true, getContext keeps returning the
   * wrapper even after the base context becomes null.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile so that a manager assigned by one thread inside the lock is seen by others in the
   * unlocked first check.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // This is set to true after Hilt injection is performed on this Fragment.
  public boolean injected = false;

  public Hilt_PlaylistPlayerFragment() {}

  /**
   * Does nothing once a wrapper exists, so the context from the first attach is kept for the
   * fragment's lifetime.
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
    // With no base context and the fix flag not disabled, null is returned, as for a fragment that
    // is not attached.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // component.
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
    // A fragment re-attached to a different activity would still hold a wrapper of the old one, so
    // this check throws in that case.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PlaylistPlayerFragment_GeneratedInjector) this.generatedComponent()).injectPlaylistPlayerFragment(((PlaylistPlayerFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity is present, so the
    // injected flag keeps injection to a single call.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PlaylistPlayerFragment_GeneratedInjector) this.generatedComponent()).injectPlaylistPlayerFragment(((PlaylistPlayerFragment) this));
    }
  }
}
