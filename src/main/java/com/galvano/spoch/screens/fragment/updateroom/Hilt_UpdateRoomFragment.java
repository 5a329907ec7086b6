/*
 * Adds dependency-injection plumbing to the room-editing dialog fragment. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context in a FragmentContextWrapper, and injects
 * the UpdateRoomFragment subclass the first time either onAttach overload runs. getContext and
 * onGetLayoutInflater both hand out the wrapped context, so views inflated by the fragment can
 * reach its component. Each onAttach builds the wrapper before injecting.
 */
package com.galvano.spoch.screens.fragment.updateroom;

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

abstract class Hilt_UpdateRoomFragment extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile lets the double-checked lock in generatedComponent publish a fully constructed
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after super.getContext() has become null.
     */
    public boolean fixedContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_UpdateRoomFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Routes creation through generatedComponent, so both accessors share the single manager
        // built under the lock.
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless fixedContext was set on an earlier attach.
        if (super.getContext() == null && !this.fixedContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models requested by this fragment go through the
        // Hilt factory first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once and reused on later attaches, so the first context's wrapper is kept.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fixedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity, which happens when the fragment instance is retained across activities.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((UpdateRoomFragment_GeneratedInjector) generatedComponent()).injectUpdateRoomFragment((UpdateRoomFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((UpdateRoomFragment_GeneratedInjector) generatedComponent()).injectUpdateRoomFragment((UpdateRoomFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper context, so views inflated by this fragment see its
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
