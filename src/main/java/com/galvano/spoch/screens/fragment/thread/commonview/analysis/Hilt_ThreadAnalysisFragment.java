/*
 * Connects ThreadAnalysisFragment to Hilt. It builds a FragmentComponentManager lazily and injects
 * the fragment once on its first attach. It also wraps the host context and the layout inflater so
 * that views inflated from them can reach the component. getContext hands out that wrapper instead
 * of the raw context, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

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

abstract class Hilt_ThreadAnalysisFragment extends AppAbstractFragment
    implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixNeeded = false;

  /**
   * Marked volatile so the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking under componentLock means only one manager is created, even when
    // several threads call this at once.
    if(componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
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
  public final Context getContext(){
    // Returns null once the host context is gone, unless the fix-disabled flag stored by
    // ensureContextWrapper says to keep returning the existing wrapper.
    if(super.getContext() == null && !contextFixNeeded){
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper(){
    // The wrapper is built once per fragment instance and reused by every later attach.
    if(contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded =   FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity){
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A retained fragment attached again to another activity would still hold the old activity's
    // wrapper, so the state check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The injected flag keeps injection to one time, even when both onAttach overloads run.
    if (!injected) {
      injected = true;
      ((ThreadAnalysisFragment_GeneratedInjector) generatedComponent()).injectFragment((ThreadAnalysisFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context){
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ThreadAnalysisFragment_GeneratedInjector) generatedComponent()).injectFragment((ThreadAnalysisFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater( savedInstanceState);
    // The cloned inflater gets a Hilt-aware context, so views inflated for this fragment can take
    // part in injection.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_ThreadAnalysisFragment() {
  }
}
