/*
 * Supplies Hilt dependency injection to NotificationFragment, which extends this class. On attach
 * it wraps the host context, lazily creates a FragmentComponentManager, and, once per instance,
 * fetches the component as a NotificationFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and lookups made from the fragment can
 * reach the Hilt component. The default ViewModel factory is also routed through Hilt.
 */
package com.galvano.spoch.screens.fragment.notification;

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

abstract class Hilt_NotificationFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Being volatile, together with componentLock, gives double-checked creation, so concurrent
     * callers of generatedComponent end up sharing one manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the Hilt flag when the wrapper is first built.
     */
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection because androidx's onAttach(Context) also calls onAttach(Activity) when a
     * host activity exists, so both overloads run during one attach.
     */
    public boolean injected = false;

    public Hilt_NotificationFragment() {}

    @Override

    public final FragmentComponentManager componentManager() {

    
    if (componentManager == null) {

    
    
    generatedComponent();

    
    }

    
    return componentManager;

    }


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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the real host context; later calls keep this first wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as a plain Fragment would, unless the fix flag is set; in
        // that case the cached wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The platform inflater is cloned around a context wrapper, so views inflated for this
        // fragment can reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the same activity as the cached wrapper; a fragment
        // reattached to a different activity fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        initContextWrapper();
        if (!injected) {
            injected = true;
            NotificationFragment_GeneratedInjector injector = (NotificationFragment_GeneratedInjector) generatedComponent();
            NotificationFragment fragment = (NotificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            NotificationFragment_GeneratedInjector injector = (NotificationFragment_GeneratedInjector) generatedComponent();
            NotificationFragment fragment = (NotificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the default factory supplied by the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
