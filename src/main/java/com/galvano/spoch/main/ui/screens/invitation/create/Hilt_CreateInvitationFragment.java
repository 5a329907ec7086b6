/*
 * Hooks the create-invitation fragment into Hilt: on attach it wraps the host context, lazily
 * builds a FragmentComponentManager and marks the fragment as injected once. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default view-model factory is routed
 * through Hilt. Both onAttach overloads and getContext share the wrapper, manager and injected
 * flag, and initContextWrapper must run before the wrapper is read.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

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

public abstract class Hilt_CreateInvitationFragment extends AppAbstractFragment
  implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  /**
   * volatile so the unlocked null check in generatedComponent sees a fully built manager; creation
   * itself happens under lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Makes the entry-point cast run once per instance, even though both onAttach overloads reach
   * it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this fragment.
      CreateInvitationFragment_GeneratedInjector injector = (CreateInvitationFragment_GeneratedInjector) generatedComponent();
      CreateInvitationFragment fragment = (CreateInvitationFragment) this;
      injector.getClass();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set together with the wrapper; when true, getContext keeps returning the wrapper after the
      // base context becomes null.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner one stops two threads from each creating a manager.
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
  public final Context getContext() {
    // Before attach or after detach the base context is null; unless contextFixed is set, null is
    // returned instead of a stale wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Rejects reattaching to a different activity, because the cached wrapper would still point at
    // the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      CreateInvitationFragment_GeneratedInjector injector = (CreateInvitationFragment_GeneratedInjector) generatedComponent();
      CreateInvitationFragment fragment = (CreateInvitationFragment) this;
      injector.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapped context makes views inflated here see that wrapper
    // instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
