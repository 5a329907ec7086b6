/*
 * Wires Hilt injection into the reply fragment. On attach it builds a context wrapper from its
 * component manager, then injects the fragment once through the generated injector interface.
 * getContext and the layout inflater hand out that wrapper, and the view model factory is wrapped
 * so Hilt can supply view models. The component manager is created lazily on first use.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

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

public abstract class Hilt_VideoAnnotationReplyFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Set when injection runs, so the Fragment is injected only once.
    public boolean injected = false;

    public Hilt_VideoAnnotationReplyFragment() {
    }

    public Hilt_VideoAnnotationReplyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {

        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix = false;

    /**
     * Creates the Hilt context wrapper once and reads whether the getContext fix is disabled.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists and points to a different
        // activity, as happens if the fragment is reattached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                        == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads may run for one attach, and whichever runs first does the
        // injection.
        if (!injected) {
            injected = true;
            ((VideoAnnotationReplyFragment_GeneratedInjector) generatedComponent())
                    .injectVideoAnnotationReplyFragment((VideoAnnotationReplyFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoAnnotationReplyFragment_GeneratedInjector) generatedComponent())
                    .injectVideoAnnotationReplyFragment((VideoAnnotationReplyFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the fix is disabled this returns null
        // instead of wrapping a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives views inflated for this fragment access
        // to the fragment's component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays the fallback for view models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
