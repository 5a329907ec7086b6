/*
 * Wires NotificationTabFragment into Hilt and injects its fields once, on the first attach. The
 * fragment's context is wrapped so that injection and view-model creation go through the fragment
 * component. The component manager is created lazily under a lock and is shared by
 * generatedComponent and componentManager. getContext hands out the wrapper built in
 * ensureContextWrapper, and the layout inflater is cloned with a fragment-bound wrapper, so
 * inflated views also get a context tied to the fragment component.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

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

abstract class Hilt_NotificationTabFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * the base context has gone null.
     */
    public boolean contextFixed = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes sure injection happens only once per instance, even though both onAttach overloads can
     * run and a fragment can be attached more than once.
     */
    public boolean injected = false;

    public Hilt_NotificationTabFragment() {
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NotificationTabFragment_GeneratedInjector)this.generatedComponent()).inject((NotificationTabFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment instance may be tied to only one activity. Re-attaching it to a different
        // activity fails the state check instead of reusing a wrapper bound to the old one.
        boolean sameActivity = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NotificationTabFragment_GeneratedInjector)this.generatedComponent()).inject((NotificationTabFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created only once and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get Hilt's factory, which falls back to the default factory from the
        // superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override

    public final FragmentComponentManager componentManager() {

    
    // generatedComponent is called only for its side effect of creating the manager.
    if (componentManager == null) {

    
    
    generatedComponent();

    
    }

    
    return componentManager;

    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
