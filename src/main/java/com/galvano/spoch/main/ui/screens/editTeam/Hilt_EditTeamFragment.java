/*
 * Hilt base class for the edit-team dialog fragment. Both onAttach overloads wrap the context and
 * inject the fragment's members through the generated component, and the injected flag limits this
 * to the first attach. The component manager is created lazily under a lock and then reused.
 * getContext and onGetLayoutInflater hand out the Hilt context wrapper, so anything resolved from
 * the fragment's context or inflated views sees the fragment's component. View models come from
 * Hilt's factory, which wraps the default one.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditTeamFragment extends AppAbstractDialogFragment implements
    GeneratedComponentManagerHolder {
  /**
   * The {@link FragmentComponentManager} instance if it is created, initially {@code null}.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * An optional wrapped context for {@link #getContext()}.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper even without a base context.
   */
  public boolean contextFixApplied;

  /**
   * This lock guards only the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Whether the members of this fragment have already been injected.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Either onAttach overload may run first, and this flag makes injection happen once.
    if (!injected) {
      injected = true;
      ((EditTeamFragment_GeneratedInjector) generatedComponent()).inject((EditTeamFragment) this);
    }
  }


  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // generatedComponent is called here for its side effect of creating the manager.
      generatedComponent();
    }
    return componentManager;
  }
  @Override
  public final Object generatedComponent() {
    // The field is volatile, so the unlocked read sees a fully built manager. The second check
    // inside the lock stops two threads from each creating one.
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
  @Nullable
  public final Context getContext() {
    // While the fragment has no base context, null is returned unless the fix flag was set when
    // the wrapper was built.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // The wrapper and the fix flag are set together, once, from the context of the first attach.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperActivity = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity; otherwise the
    // precondition fails with this message.
    Preconditions.checkState(wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EditTeamFragment_GeneratedInjector) generatedComponent()).inject((EditTeamFragment) this);
    }
  }

  @CallSuper
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
    LayoutInflater inflaterSuper = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the Hilt wrapper, so views inflated through it resolve the
    // fragment's component.
    return inflaterSuper.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterSuper, this));
  }
}
