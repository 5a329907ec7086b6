/*
 * Wires MemberSearchDialog into Hilt dependency injection. It lazily builds one
 * FragmentComponentManager per fragment. It wraps the fragment's context and layout inflater so
 * that views can reach the fragment component. It injects the dialog's fields the first time the
 * dialog is attached, so injected fields are unset until onAttach has run.
 */
package com.galvano.spoch.screens.dialog.membersearch;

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

abstract class Hilt_MemberSearchDialog extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile with the double-checked lock in generatedComponent, so concurrent first calls still
     * create only one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixed = false;
    /**
     * Guards injection so it runs once, even when both onAttach overloads are called.
     */
    public boolean injected = false;

    public Hilt_MemberSearchDialog() {
    }


    @Override
    public final FragmentComponentManager componentManager() {
        // Creation goes through generatedComponent, which holds the lock.
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }
    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Before attachment the base context is null and null is returned; otherwise the wrapper
        // is built on first use and the same wrapper is returned after that.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the fix is disabled, getContext keeps returning the wrapper even after the base
            // context becomes null.
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this fragment get a context tied to
        // its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MemberSearchDialog_GeneratedInjector) this.generatedComponent()).inject((MemberSearchDialog) this);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperActivity = this.contextWrapper;
        // A repeat attach must come from the activity the existing wrapper was built on; a
        // different activity fails this state check.
        Preconditions.checkState(wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MemberSearchDialog_GeneratedInjector) this.generatedComponent()).inject((MemberSearchDialog) this);
        }

    }
}
