/*
 * Base fragment layer that creates a per-fragment dependency component on first use, wraps the
 * fragment's Context and LayoutInflater with it, and injects the concrete TagSetDetailsFragment
 * once on attach. componentManager is created under componentLock, and generatedComponent and both
 * onAttach overloads share it. Both onAttach overloads call initContextWrapper after the
 * superclass has attached, so the host context exists when the wrapper is built. The injected flag
 * limits injection to one call even if attach repeats. ViewModel lookups go through a factory that
 * decorates the superclass default.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

public abstract class Hilt_TagSetDetailsFragment extends AppAbstractFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built instance
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    /**
     * Builds the wrapper only on the first call. Later calls keep that wrapper even if the host
     * changes, which is why onAttach(Activity) checks the host before calling this.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the flag read from the host context. getContext uses it to decide whether to
            // keep returning the wrapper after the base context has gone.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // While detached, with the base context null, this returns null unless an earlier
        // initContextWrapper set needsContextFix. In that case the cached wrapper is returned
        // instead.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get a context wrapping both
        // the inflater and this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A first attach, with the wrapper still null, always passes. A later attach must resolve
        // to the same activity, or the old wrapper and component would be reused with the wrong
        // host.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before injecting, so a repeated attach callback does not inject a second time.
            // generatedComponent builds the component on its first use here.
            injected = true;
            ((TagSetDetailsFragment_GeneratedInjector) this.generatedComponent())
                    .inject((TagSetDetailsFragment) this);
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TagSetDetailsFragment_GeneratedInjector) this.generatedComponent())
                    .inject((TagSetDetailsFragment) this);
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Decorates the superclass default factory so that view models for this fragment can be
        // resolved through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
