/*
 * Adds Hilt dependency injection to the fragment lifecycle for SelectPlaylistFragment. On attach
 * it wraps the host context, then injects fields once through a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts so
 * lookups made through them see the fragment's component. The injected flag keeps the two onAttach
 * overloads from injecting twice, and componentManagerLock guards the one-time creation of the
 * manager.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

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

abstract class Hilt_SelectPlaylistFragment extends AppAbstractFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context, built once in initContextWrapper and returned by
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixEnabled = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the first injection, so whichever onAttach overload runs second skips injecting
     * again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectPlaylistFragment_GeneratedInjector) generatedComponent())
                    .injectSelectPlaylistFragment((SelectPlaylistFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together let only one manager be
        // created even if threads race here.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Builds the manager through generatedComponent when it does not exist yet.
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext is null; unless contextFixEnabled is set, null is
        // returned rather than building a wrapper around no context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_SelectPlaylistFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is reattached to a different activity than the one its existing
        // wrapper was built for.
        Preconditions.checkState(contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectPlaylistFragment_GeneratedInjector) generatedComponent())
                    .injectSelectPlaylistFragment((SelectPlaylistFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
