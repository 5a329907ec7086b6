/*
 * Wires the edit-video fragment into Hilt's fragment component. Either onAttach overload builds a
 * component-aware context wrapper once, then injects the fragment's dependencies once. getContext
 * and the layout inflater both hand out that wrapper, so views and lookups reach the fragment
 * component. The wrapper must exist before injection, which is why ensureContextWrapper3 runs
 * first in both attach paths.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_VideoEditFragment extends BaseVideoView {
  /**
   * Created on first need from the base context and then reused; getContext returns it instead of
   * the raw context.
   */
  public ContextWrapper contextWrapper3;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper even after the base context has gone null.
   */
  public boolean hasContextFix = false;

  /**
   * Makes injectMembers a one-shot, so the second onAttach path does not inject twice.
   */
  public boolean injected3 = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper3();
    injectMembers();
  }

  public Hilt_VideoEditFragment() {}

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContextWrapper3();
    return contextWrapper3;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper3;
    // A retained fragment re-attached to a different activity would keep a wrapper tied to the old
    // one, so the state check fails instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper3();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper so views it inflates see the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper3() {
    if (contextWrapper3
        == null) {
      // Runs after super.onAttach in both callers, so super.getContext is already the host's
      // context here.
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectMembers() {
    if (!injected3) {
      injected3 = true;
      ((VideoEditFragment_GeneratedInjector) generatedComponent()).injectVideoEditFragment((VideoEditFragment) this);
    }
  }
}
