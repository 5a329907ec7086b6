/*
 * Base for the thread activity stats dialog that ties it to Hilt's fragment component. The
 * component manager is created lazily, once, under a lock, and backs both generatedComponent and
 * componentManager. The fragment's context and layout inflater are wrapped in Hilt's fragment
 * context wrapper, so views inflated from them can reach the component. Either onAttach overload
 * wraps the context and marks the fragment injected, and the Activity overload also rejects
 * reattachment to a different activity.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ThreadActivityStatsDialog extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in generatedComponent hands a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from a Hilt flag when the context is first wrapped; until then it stays false.
     */
    public boolean disableGetContextFix = false;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection from running twice when both onAttach overloads are called.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the flag disables this check, null is
        // returned instead of a wrapper built over a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper is built once, on the first attach or on getContext with a context, and is
        // reused after that.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models requested from this fragment can be
        // built with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so there is nothing to inject.
            ThreadActivityStatsDialog_GeneratedInjector injector = (ThreadActivityStatsDialog_GeneratedInjector) generatedComponent();
            ThreadActivityStatsDialog dialog = (ThreadActivityStatsDialog) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a retained fragment is reattached to a new activity, its wrapper still points at the
        // old one, so the state check throws IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so there is nothing to inject.
            ThreadActivityStatsDialog_GeneratedInjector injector = (ThreadActivityStatsDialog_GeneratedInjector) generatedComponent();
            ThreadActivityStatsDialog dialog = (ThreadActivityStatsDialog) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Calling generatedComponent creates the manager, so this accessor never returns null.
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so that views inflated in this dialog
        // resolve to the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
