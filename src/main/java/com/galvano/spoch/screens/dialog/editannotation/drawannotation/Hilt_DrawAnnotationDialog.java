/*
 * Base class for DrawAnnotationDialog that ties the fragment into Hilt. Both onAttach overloads
 * build a component-aware ContextWrapper around the host context and inject the dialog on the
 * first attach only, guarded by injected. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so code that uses them can reach the fragment component. The FragmentComponentManager
 * is created lazily under a lock and backs generatedComponent.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_DrawAnnotationDialog extends BaseEditAnnotationDialog implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context by initContextWrapper; getContext returns this wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built. While it is true, getContext keeps
   * returning the wrapper even after the base context becomes null.
   */
  public boolean fragmentContextFixed = false;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DrawAnnotationDialog() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Same double-checked locking as the activity base: the volatile field plus a second null check
   * under componentManagerLock ensure only one manager is made.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      Object obj = componentManagerLock;
      synchronized (obj) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the fix flag is false; otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(context, this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity than the one now attaching,
    // because the wrapper and the injected fields were made for the first one.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // The injected flag keeps injection to a single time even if both onAttach overloads run for
    // one attach.
    if (!injected) {
      injected = true;
      ((DrawAnnotationDialog_GeneratedInjector) generatedComponent()).inject((DrawAnnotationDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DrawAnnotationDialog_GeneratedInjector) generatedComponent()).inject((DrawAnnotationDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper built around itself, so views inflated for this
    // fragment get a context tied to the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
