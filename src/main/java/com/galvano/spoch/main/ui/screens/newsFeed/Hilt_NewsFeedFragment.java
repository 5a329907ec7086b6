/*
 * Hilt base for the news-feed dialog fragment. It wraps the fragment's context in a
 * FragmentContextWrapper and injects the fragment once, from whichever onAttach overload runs. A
 * FragmentComponentManager is built lazily under a lock. getContext and onGetLayoutInflater hand
 * out the wrapped context so that inflated views and default view models go through this
 * fragment's Hilt component.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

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

public abstract class Hilt_NewsFeedFragment extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext uses
     * it to decide whether to return the wrapper when the fragment itself has no context.
     */
    public boolean getContextFixed = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads set and test this flag, so inject runs only once even when both
        // are called.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NewsFeedFragment_GeneratedInjector) generatedComponent()).inject((NewsFeedFragment) this);
    }


    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // generatedComponent creates the manager as a side effect; the component it returns is
            // discarded here.
            generatedComponent();
        }
        return componentManagerInstance;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: once super.getContext() is null, a false flag makes this return null, while a
        // true flag returns the existing wrapper.
        if (super.getContext() == null && !this.getContextFixed) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created only once and reused on later attaches, which is why onAttach(Activity)
            // checks that the activity is unchanged.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NewsFeedFragment_GeneratedInjector) generatedComponent()).inject((NewsFeedFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper makes views inflated by this fragment see the
        // Hilt context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
