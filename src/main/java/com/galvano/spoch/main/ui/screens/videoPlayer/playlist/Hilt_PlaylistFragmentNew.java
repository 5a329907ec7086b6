/*
 * Serves as the base of PlaylistFragmentNew and connects it to the Hilt dependency graph, the same
 * way the video edit fragment base does. It uses a lazily created component manager, a wrapped
 * context built once and used by getContext and layout inflation, and Hilt's view model factory.
 * On attach it resolves the component as PlaylistFragmentNew_GeneratedInjector but performs no
 * member injection. onAttach(Activity) refuses an attach to a different activity than the one its
 * wrapper was built for.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.playlist;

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

public abstract class Hilt_PlaylistFragmentNew extends Fragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager and generatedComponent
     * publishes a fully built manager. Both methods lock on componentManagerLock, so they share a
     * single instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Guards the attach-time component check so it runs once, even though both onAttach overloads
     * can reach it.
     */
    public boolean injected;

    public Hilt_PlaylistFragmentNew() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    public Hilt_PlaylistFragmentNew(int layoutId) {
        super(layoutId);
        this.disableGetContextFix = false;
        this.injected = false;
    }

    /**
     * The first call builds the wrapper from the base context and reads the get-context flag.
     * Later calls do nothing and keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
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
    public final Context getContext() {
        // With the fix active, a detached fragment (base context null) yields null. With it
        // disabled, the cached wrapper is returned instead.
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
            // Nothing to inject; only the component and fragment types are checked.
            PlaylistFragmentNew_GeneratedInjector injector = (PlaylistFragmentNew_GeneratedInjector) generatedComponent();
            PlaylistFragmentNew fragment = (PlaylistFragmentNew) this;
            // getClass dereferences the injector, so a null component fails here with
            // NullPointerException.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater in a wrapper, so views inflated by this fragment get a context tied
        // to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Example: the wrapper was built while attached to activity A and the fragment is now
        // attached to B. findActivity returns A, sameContext becomes false, and checkState throws.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            PlaylistFragmentNew_GeneratedInjector injector = (PlaylistFragmentNew_GeneratedInjector) generatedComponent();
            PlaylistFragmentNew fragment = (PlaylistFragmentNew) this;
            injector.getClass();
        }
    }
}
