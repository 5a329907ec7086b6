/*
 * Base for the AI summary fragment that wires it into Hilt. It lazily creates a fragment component
 * manager, wraps the host context so that getContext and the layout inflater resolve through Hilt,
 * and injects once on attach. Both onAttach overloads call ensureContextWrapper before
 * generatedComponent, and the injected flag keeps later attaches from injecting again.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AiSummaryFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Decides whether getContext still returns the wrapper after the base context has gone.
     */
    public boolean contextFixEnabled = false;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_AiSummaryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_AiSummaryFragment() {}

    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked creation as componentManager, so whichever of the two runs
        // first creates the single manager under the lock.
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached, the base context is null; with the flag false this
        // returns null, as a plain Fragment does, and with the flag true it returns the wrapper.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, which
        // is why onAttach checks that a new activity matches the wrapper's.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity would leave the wrapper pointing at the old one, so
        // that case throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point declares no members to inject, so only the casts are performed.
            AiSummaryFragment_GeneratedInjector injector = (AiSummaryFragment_GeneratedInjector) generatedComponent();
            AiSummaryFragment fragment = (AiSummaryFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Whichever onAttach overload runs first performs injection, and the flag turns the other
        // into a no-op.
        if (!injected) {
            injected = true;
            AiSummaryFragment_GeneratedInjector injector = (AiSummaryFragment_GeneratedInjector) generatedComponent();
            AiSummaryFragment fragment = (AiSummaryFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper makes views inflated by this fragment see the
        // wrapped context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
