/*
 * Gives the share-video fragment its Hilt dependency component and swaps the fragment's context
 * for a Hilt wrapper, so that views and layout inflaters see the wrapped context.
 * generatedComponent creates the component manager lazily under a lock, and componentManager()
 * goes through it. The context wrapper is built once, on the first attach or on a getContext call
 * made after a base context exists. Both onAttach overloads share the injected flag, so the
 * injector lookup runs only on the first attach of either kind. View models get their default
 * factory from Hilt's fragment factory.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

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

public abstract class Hilt_ShareVideoFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
    /**
     * Built by ensureContextWrapper only while it is still null, so in this class it is set at
     * most once and never cleared.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread fully created inside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; getContext reads it to
     * decide whether a missing base context yields null.
     */
    public boolean contextFixEnabled;
    /**
     * Final, so every thread synchronizes on the same object when creating componentManager.
     */
    public final Object componentManagerLock;
    /**
     * Shared by both onAttach overloads, so a later attach, through either one, skips the injector
     * lookup.
     */
    public boolean injected;

    public Hilt_ShareVideoFragment() {
        this.componentManagerLock = new Object();
        this.contextFixEnabled = false;
        this.injected = false;
    }

    /**
     * Idempotent: once contextWrapper exists, later calls return at once, so the fix flag is also
     * read only on the first build.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from making two managers.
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
        // Creation goes through generatedComponent, so the locked path is the only place where a
        // manager is made.
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless contextFixEnabled is set. Otherwise it
        // builds the wrapper if needed and returns it instead of the base context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // First attach only: the generated component is cast to
        // ShareVideoFragment_GeneratedInjector, which throws ClassCastException if the component
        // does not implement that interface.
        if (!injected) {
            injected = true;
            ShareVideoFragment_GeneratedInjector injector =
                (ShareVideoFragment_GeneratedInjector) generatedComponent();
            ShareVideoFragment fragment = (ShareVideoFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The first attach passes because the wrapper is still null. Once a wrapper exists,
        // attaching to a different activity fails this state check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ShareVideoFragment_GeneratedInjector injector =
                (ShareVideoFragment_GeneratedInjector) generatedComponent();
            ShareVideoFragment fragment = (ShareVideoFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper around its own context, so views inflated for
        // this fragment get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
