/*
 * Second Hilt injection layer, built on top of TagSelectionByOverallVideoDialogFragment for
 * TagSelectionByVideoTimeFrameDialogFragment. It keeps its own context wrapper, fix flag and
 * injection flag in fields suffixed 2. It repeats the attach, getContext and inflater handling
 * using those fields. inject() is overridden to cast the component from generatedComponent() to
 * this fragment's own injector.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TagSelectionByVideoTimeFrameDialogFragment extends TagSelectionByOverallVideoDialogFragment {
  public ContextWrapper contextWrapper2;

  public boolean contextFixApplied2 = false;

  public boolean injected2 = false;

  public Hilt_TagSelectionByVideoTimeFrameDialogFragment() {
    super();
  }

  public final void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixApplied2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper2();
    // Runs after the superclass attach. The inject() call resolves to the final override below, so
    // this fragment's injector is used.
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    // Same rule as the superclass check, but applied to this class's own wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper2();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null under the same condition as the superclass version, but keyed on this class's
    // own flag and wrapper.
    if (super.getContext() == null && !contextFixApplied2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // Guarded by injected2, so repeated calls from either attach overload inject at most once.
    if (!injected2) {
      injected2 = true;
      ((TagSelectionByVideoTimeFrameDialogFragment_GeneratedInjector) generatedComponent()).injectFragment((TagSelectionByVideoTimeFrameDialogFragment) this);
    }
  }
}
