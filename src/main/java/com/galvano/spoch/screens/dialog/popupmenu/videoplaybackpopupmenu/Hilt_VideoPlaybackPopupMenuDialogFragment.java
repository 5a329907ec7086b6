/*
 * Hilt base class for the popup menu dialog fragment; it supplies dependency injection and a
 * component-aware Context. The first onAttach builds a ContextWrapper and injects the subclass's
 * fields exactly once through the generated injector. The component manager is created lazily
 * under a lock and shared by generatedComponent. getContext and onGetLayoutInflater hand out the
 * wrapped context, so anything inflated or resolved through the fragment can reach the fragment's
 * Hilt component.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_VideoPlaybackPopupMenuDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder
{

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    // Should only be initialize once contextWrapper is initialized if it's non-null.
    public boolean contextFixApplied = false;

    /**
     * Stays null until the first onAttach calls initContextWrapper. After that it is reused and
     * never rebuilt.
     */
    public ContextWrapper contextWrapper;


    /**
     * Set before injecting, so a second onAttach call, from either overload, does not inject the
     * fields again.
     */
    public boolean injected = false;


    public Hilt_VideoPlaybackPopupMenuDialogFragment(int layoutIdForDynamicFeatures)
    {
        super(layoutIdForDynamicFeatures);
    }

    public Hilt_VideoPlaybackPopupMenuDialogFragment()
    {
    }

    @Override
    public final void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // The wrapper must exist before injection, because the component it feeds is tied to this
        // fragment and its host.
        initContextWrapper();
        if (!injected)
        {
            injected = true;
            ((VideoPlaybackPopupMenuDialogFragment_GeneratedInjector) generatedComponent()).injectMembers((VideoPlaybackPopupMenuDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment re-attached to a different activity fails here with IllegalStateException,
        // because the wrapper and component still point at the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected)
        {
            injected = true;
            ((VideoPlaybackPopupMenuDialogFragment_GeneratedInjector) generatedComponent()).injectMembers((VideoPlaybackPopupMenuDialogFragment) this);
        }
    }

    public final void initContextWrapper()
    {
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            // Holds whether the platform's getContext fix is disabled. getContext reads it to
            // decide what to return after detachment.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                // Checked a second time inside the lock, because another thread may have created
                // the manager while this one waited.
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext()
    {
        // When the fragment has no host context and this flag is false, the result is null, as in
        // a plain fragment. Otherwise the cached wrapper is returned, creating it first if needed.
        if (super.getContext() == null && !contextFixApplied)
        {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the default factory so view models annotated for Hilt are built from the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context gives views inflated by this fragment access
        // to its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
