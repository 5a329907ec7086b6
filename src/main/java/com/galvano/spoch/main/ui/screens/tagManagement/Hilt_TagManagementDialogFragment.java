/*
 * Connects the tag management dialog fragment to Hilt. On attach it wraps the host context, lazily
 * creates a FragmentComponentManager and injects the fragment once through
 * TagManagementDialogFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, so views inflated in the dialog can reach the fragment component. The
 * default view-model factory is routed through Hilt as well. The injected flag and the
 * double-checked componentManager keep repeated attach calls from injecting twice or building a
 * second component.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TagManagementDialogFragment extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once in initContextWrapper and then reused; both onAttach overloads and getContext
   * depend on it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully built manager
   * that another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
   * the fragment's own context has become null.
   */
  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  /**
   * Guards injection, because both onAttach overloads may run for one attach, and inject must
   * happen only once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TagManagementDialogFragment_GeneratedInjector) this.generatedComponent()).inject((TagManagementDialogFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking once the manager exists; the second, inside the lock,
    // stops two threads from each creating a manager.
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
  public final Context getContext() {
    // Before attach, or after detach without the flag, this returns null just as a plain Fragment
    // does, instead of returning a stale wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; it wraps whatever super.getContext() returns at that
    // moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A fragment re-attached to a different activity would still hold a wrapper around the old
    // one; this check throws in that case rather than inject from the wrong activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TagManagementDialogFragment_GeneratedInjector) this.generatedComponent()).inject((TagManagementDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapped context lets views inflated for this dialog resolve Hilt
    // bindings from the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
