/*
 * Base class for HomeFragment that connects Hilt injection to the fragment lifecycle. On either
 * onAttach overload it builds the fragment context wrapper once, then gets the fragment component
 * from the lazily created component manager and injects HomeFragment's fields, with the injected
 * flag making that happen only once per instance. The same wrapper is returned from getContext and
 * used to clone the layout inflater, so views and callers see the wrapped context. The component
 * manager is created under double-checked locking on componentLock, and the default ViewModel
 * factory goes through Hilt's fragment factory.
 */
package com.galvano.spoch.screens.fragment.home;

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

abstract class Hilt_HomeFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix result read when the wrapper is built; when true, getContext
   * returns the wrapper even while the base context is null.
   */
  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HomeFragment() {
  }

  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((HomeFragment_GeneratedInjector)generatedComponent()).inject((HomeFragment)this);
    } 
  }

  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity the wrapper already points to, because the
    // wrapper and injected fields belong to that first activity; a different activity fails this
    // check.
    Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((HomeFragment_GeneratedInjector)generatedComponent()).inject((HomeFragment)this);
    } 
  }

  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Cloning the inflater with the wrapped context means every view inflated through it gets the
    // Hilt-aware context, not the bare one.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      // The wrapper and the flag are set together and only while the wrapper is null, so later
      // calls keep the first wrapper.
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Nullable
  public Context getContext() {
    // Before attachment the base context is null, and callers get null unless the flag was set.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    ensureContextWrapper();
    return this.contextWrapper;
  }


  @Override
  public final FragmentComponentManager componentManager() {
    // Calling generatedComponent forces the manager to be created, so this never returns null.
    if (componentManager == null) {
      generatedComponent();
    }
    return componentManager;
  }
  @NonNull
  public final Object generatedComponent() {
    // The volatile field lets the unlocked first check see a fully built manager; the second check
    // inside the lock stops two threads from each creating one.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }

  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates injectable ViewModels and otherwise falls back to the factory from
    // the base class.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
