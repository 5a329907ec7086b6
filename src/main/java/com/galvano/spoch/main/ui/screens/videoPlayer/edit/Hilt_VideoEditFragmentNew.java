/*
 * Serves as the base of VideoEditFragmentNew and ties it to the Hilt dependency graph. On attach
 * it wraps the host context once, creates the component manager lazily, and injects the fragment
 * through its component cast to VideoEditFragmentNew_GeneratedInjector. getContext and
 * onGetLayoutInflater return wrapped contexts, so callers and inflated views reach the same
 * component. View models are built through Hilt's factory.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VideoEditFragmentNew extends Fragment
        implements GeneratedComponentManagerHolder {

    /**
     * Built once under componentManagerLock. It is volatile so that a thread seeing it non-null
     * outside the lock also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so the two onAttach overloads inject only once between them.
     */
    public boolean injected;

    public Hilt_VideoEditFragmentNew() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    public Hilt_VideoEditFragmentNew(int layoutId) {
        super(layoutId);
        this.disableGetContextFix = false;
        this.injected = false;
    }

    /**
     * Runs from onAttach and getContext. The wrapper and the flag are set together and are not
     * rebuilt, so a later attach keeps the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the fix active this returns
        // null; with it disabled, it returns the wrapper cached from the last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((VideoEditFragmentNew_GeneratedInjector) generatedComponent()).injectVideoEditFragmentNew((VideoEditFragmentNew) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach to activity A and this attach is to B,
        // checkState throws with the message below. A first attach leaves sameContext true, so it
        // passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((VideoEditFragmentNew_GeneratedInjector) generatedComponent()).injectVideoEditFragmentNew((VideoEditFragmentNew) this);
        }
    }
}
