/*
 * Base class for ThreadHeaderFragment that connects it to Hilt. On first attach it wraps the host
 * context, lazily creates a FragmentComponentManager and injects the fragment's fields exactly
 * once. getContext and onGetLayoutInflater hand out Hilt's context wrapper, so lookups and
 * inflated views see the fragment's component. getDefaultViewModelProviderFactory routes ViewModel
 * creation through Hilt. Both onAttach overloads run the same wrap-then-inject sequence, guarded
 * by the injected flag.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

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

abstract class Hilt_ThreadHeaderFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the fragment's base context is gone.
     */
    public boolean contextFixed = false;
    public final Object componentLock = new Object(); // Lock for ensuring safe construction.
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach, since
     * androidx's onAttach(Context) also calls onAttach(Activity).
     */
    public boolean injected = false;

    public Hilt_ThreadHeaderFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ThreadHeaderFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment(
                            (ThreadHeaderFragment) this);
        }
    }

    public final void initContextWrapper() {
        // The wrapper is built once per fragment instance, and later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hilt generated implementation.
    @Override
    public final Object generatedComponent() {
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
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as a plain Fragment does, unless the context fix is
        // disabled.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is reattached to a different activity than the one its existing
        // wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ThreadHeaderFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment(
                            (ThreadHeaderFragment) this);
        }
    }

    /**
     * Clones the inflater over Hilt's wrapper so that views inflated for this fragment receive the
     * component-aware context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Get the original base context
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Create a new inflater from the inflater with Hilt's ContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
