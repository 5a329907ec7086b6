/*
 * Base fragment that connects VideoCommentPreviewFragment to Hilt. It wraps the host context so
 * lookups reach the fragment's component, creates that component once on demand, and runs the
 * injection step once on the first attach. Both onAttach overloads build the wrapper through
 * ensureContextWrapper() before injecting. getContext() returns the same wrapper, and layout
 * inflation uses a wrapper of its own built around the inflater. componentManager() and
 * generatedComponent() share one manager, guarded by a lock.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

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

public abstract class Hilt_VideoCommentPreviewFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Stays null until the first attach, then is created by ensureContextWrapper() and reused.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * When true, getContext() keeps going to the wrapper even after the base fragment's own
     * context becomes null.
     */
    public boolean disableGetContextFix = false;

    public final Object componentManagerLock = new Object();

    /**
     * Set on the first attach so that any later onAttach call skips the injection step.
     */
    public boolean injected = false;

    public Hilt_VideoCommentPreviewFragment(int i) {
        super(i);
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once, and later calls keep the first one, which
        // onAttach(Activity) checks against each new activity.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapper = fragmentContextWrapper;
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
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

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this returns null unless the fix is disabled, in which case it falls
        // through to the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory helper and uses what it returns
        // for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach wrapped a different activity, for
        // example when the same fragment instance reaches a second activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VideoCommentPreviewFragment_GeneratedInjector) generatedComponent()).getClass();
        VideoCommentPreviewFragment videoCommentPreviewFragment = (VideoCommentPreviewFragment) this;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapper for this fragment lets views inflated here resolve
        // lookups through the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // The framework's onAttach(Context) may itself call onAttach(Activity), so this flag keeps
        // the step from running twice.
        this.injected = true;
        ((VideoCommentPreviewFragment_GeneratedInjector) generatedComponent()).getClass();
        VideoCommentPreviewFragment videoCommentPreviewFragment = (VideoCommentPreviewFragment) this;
    }

    public Hilt_VideoCommentPreviewFragment() {
    }
}
