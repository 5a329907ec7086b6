/*
 * Base fragment that connects BaseVideoView to Hilt. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context so lookups go through the component, and injects fields once on
 * attach. Both onAttach overloads call ensureContextWrapper and then injectMembers. getContext and
 * the layout inflater hand out the wrapped context instead of the raw one.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_BaseVideoView extends AppAbstractFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager and generatedComponent
     * publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * When true, getContext returns the existing wrapper even after the fragment's own context has
     * become null.
     */
    public boolean contextFixApplied = false;
    public final Object lock = new Object();

    public Hilt_BaseVideoView() {
    }

    public void ensureContextWrapper() {
        // Built once. Later calls keep the first wrapper, which onAttach relies on to detect
        // reattachment to a different activity.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectMembers() {
        // The flag limits injection to once, even though both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((BaseVideoView_GeneratedInjector) generatedComponent()).injectFragment((BaseVideoView) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity. Attaching to
        // another activity fails the check, because the fragment would keep its old component.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they can reach the fragment's component.
        return inflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }
}
