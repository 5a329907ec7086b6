/*
 * Supplies the preview fragment with a Hilt component context and injects its members when it is
 * attached. ensureContextWrapper builds the wrapper lazily on first need, and getContext and both
 * onAttach overloads go through it. After the wrapper exists, each onAttach calls injectMembers,
 * which the injected flag limits to a single run. The layout inflater is cloned onto a wrapper as
 * well, so views inflated by the fragment also resolve against the component context.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_VideoPreviewFragment extends BaseVideoView {
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context only when the wrapper is first built; false until then.
     */
    public boolean contextFixDisabled = false;
    public boolean injected = false;

    public Hilt_VideoPreviewFragment() {
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached and the fix flag is off, null is returned rather than
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to another activity, which happens when a retained
        // fragment is reattached elsewhere.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so inflated views see the component context
        // instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void injectMembers() {
        // Both onAttach overloads can run for a single attach, and the flag keeps the second call
        // from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((VideoPreviewFragment_GeneratedInjector) generatedComponent()).injectVideoPreviewFragment((VideoPreviewFragment) this);
        }
    }
}
