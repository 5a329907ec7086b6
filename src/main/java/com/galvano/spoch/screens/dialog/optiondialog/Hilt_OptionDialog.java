/*
 * Serves as the base for OptionDialog and wires it into Hilt. It wraps the fragment context so
 * lookups go through the fragment's component, creates that component manager lazily, and injects
 * OptionDialog's fields once when it attaches. The context wrapper is built on first need from
 * getContext or onAttach and then reused. The view model factory is wrapped so view models can be
 * supplied through Hilt.
 */
package com.galvano.spoch.screens.dialog.optiondialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_OptionDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read once together with the wrapper; when false, getContext returns null once the fragment
     * has no host context, and when true it keeps returning the wrapper.
     */
    public boolean contextFixApplied;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single call even though both onAttach overloads can run for one attach.
     */
    public boolean injected = false;

    public Hilt_OptionDialog(int contentLayoutId) {
        super(contentLayoutId);
        contextFixApplied = false;
    }

    public Hilt_OptionDialog() { }

    /** Lazily creates the context wrapper around the base context. */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    // Returns the wrapped context, creating it on demand.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails this check with an IllegalStateException,
        // since the existing wrapper is tied to the first activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            ((OptionDialog_GeneratedInjector) generatedComponent())
                    .injectOptionDialog((OptionDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            ((OptionDialog_GeneratedInjector) generatedComponent())
                    .injectOptionDialog((OptionDialog) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to the fragment component
        // instead of the plain host context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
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
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check inside stops two threads from creating two managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the default factory, which is passed in as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
