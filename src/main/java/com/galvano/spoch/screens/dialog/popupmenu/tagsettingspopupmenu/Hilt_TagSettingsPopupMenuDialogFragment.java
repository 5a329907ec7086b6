/*
 * Base class that wires the tag settings dialog fragment into Hilt dependency injection. It lazily
 * creates a FragmentComponentManager and wraps the fragment's context so that lookups go through
 * that component. It injects the subclass's fields once, on first attach, through the
 * TagSettingsPopupMenuDialogFragment_GeneratedInjector entry point. Layout inflation and the
 * default ViewModel factory are routed through the same component.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.core.screens.abstractbase.AbstractDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public abstract class Hilt_TagSettingsPopupMenuDialogFragment extends AbstractDialogFragment implements GeneratedComponentManagerHolder {
  // volatile so that the double-checked lock in componentManager() hands other threads a fully
  // built manager.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Ensures injection happens only once, even though both onAttach overloads can run for the same
  // attach.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so concurrent callers create
    // only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public ContextWrapper contextWrapper;

  // Set from FragmentGetContextFix in initContextWrapper. When true, getContext keeps returning
  // the wrapper after the fragment's own context has become null.
  public boolean needsContextFix = false;

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix flag is set; in that case it returns the existing
    // wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels created for this fragment can receive
    // Hilt-provided dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Built only once, so later calls keep the wrapper from the first attach; this is why onAttach
    // rejects a different activity.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Rejects being attached again to a different activity, then injects the fragment.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is still null, so the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before inject runs, so a nested attach during injection does not inject a
    // second time.
    if (!injected) {
      injected = true;
      ((TagSettingsPopupMenuDialogFragment_GeneratedInjector) generatedComponent()).inject((TagSettingsPopupMenuDialogFragment) this);
    }
  }

  /**
   * Injects the fragment once it is attached.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TagSettingsPopupMenuDialogFragment_GeneratedInjector) generatedComponent()).inject((TagSettingsPopupMenuDialogFragment) this);
    }
  }

  /**
   * Clones super's inflater with a context wrapper bound to this fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // Because the inflater's context is wrapped, views inflated by this fragment resolve through
    // the fragment's injection component.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }
}
