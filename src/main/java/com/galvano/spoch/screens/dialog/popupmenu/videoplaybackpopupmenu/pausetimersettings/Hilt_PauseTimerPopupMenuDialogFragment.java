/*
 * Base for the pause timer dialog fragment that hooks it into Hilt. It lazily builds a
 * FragmentComponentManager, wraps the fragment context and layout inflater so views and lookups
 * see the component, and routes default ViewModel creation through Hilt's factory. Both onAttach
 * overloads run the same init-then-inject sequence, guarded by the injected flag, so injection
 * happens once per instance. The Activity overload also checks that a repeated attach comes from
 * the same activity as the cached wrapper.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

abstract class Hilt_PauseTimerPopupMenuDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied = false;
    /**
     * Created on first use under lock. It is volatile so the unsynchronized null check in
     * componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object lock = new Object();
    /**
     * Set before injecting, so a second onAttach call on this instance skips injection.
     */
    public boolean injected = false;

    public Hilt_PauseTimerPopupMenuDialogFragment() {
    }

    public Hilt_PauseTimerPopupMenuDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner one stops two threads from both creating a manager.
        if (this.componentManager == null)
            synchronized (this.lock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return componentManager;
    }

    /**
     * Builds the wrapper only once, and reads the flag from the same host context at that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ContextWrapper)FragmentComponentManager.createContextWrapper((Context)super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled((Context)super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While there is no host context and the flag is false, returns null like a detached
        // fragment. Otherwise returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.contextFixApplied)
            return null;
        initContextWrapper();
        return (Context)this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PauseTimerPopupMenuDialogFragment_GeneratedInjector)generatedComponent()).injectPauseTimerPopupMenuDialogFragment((PauseTimerPopupMenuDialogFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated for this dialog can reach
        // the fragment's component.
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory, which is then used for ViewModels
        // requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws if a wrapper already exists but belongs to a different activity, because the
        // cached wrapper would still point at the old one.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity((Context)fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PauseTimerPopupMenuDialogFragment_GeneratedInjector)generatedComponent()).injectPauseTimerPopupMenuDialogFragment((PauseTimerPopupMenuDialogFragment)this);
        }
    }
}
