/*
 * Hilt base class for ThreadAnnotationPreviewsFragment. It lazily creates its fragment component
 * manager, wraps the host context so that callers and inflated views see a Hilt-aware context, and
 * runs a one-time injection step on attach. Both onAttach overloads make sure the context wrapper
 * exists. Then, guarded by the injected flag, they fetch the generated component as the fragment's
 * injector, so a repeated attach does not repeat that step.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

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

public abstract class Hilt_ThreadAnnotationPreviewsFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the unsynchronized null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean contextFixEnabled = false;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if(!injected) {
            injected = true;
            ThreadAnnotationPreviewsFragment_GeneratedInjector injector = (ThreadAnnotationPreviewsFragment_GeneratedInjector) this.generatedComponent();
            ThreadAnnotationPreviewsFragment fragment = (ThreadAnnotationPreviewsFragment) this;
            injector.getClass();
        }

    }

    /**
     * Builds the wrapper only once. Later calls keep the first one, which the activity check in
     * onAttach(Activity) relies on.
     */
    public final void ensureContextWrapper() {
        if(this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag takes the result of isFragmentGetContextFixDisabled. getContext uses it to
            // decide what to return when there is no base context.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The second null check inside the lock stops two threads from
        // each creating a manager.
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // generatedComponent creates the manager as a side effect, so this never returns null.
        if (componentManager == null) {
            generatedComponent();
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, returns null. Otherwise it returns the wrapper,
        // creating it if needed.
        if(super.getContext() == null && !this.contextFixEnabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's fragment factory create ViewModels, passing the superclass factory in as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        // Fails fast when an existing wrapper belongs to a different activity, which means the
        // same fragment was attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if(!injected) {
            injected = true;
            ThreadAnnotationPreviewsFragment_GeneratedInjector injector = (ThreadAnnotationPreviewsFragment_GeneratedInjector) this.generatedComponent();
            ThreadAnnotationPreviewsFragment fragment = (ThreadAnnotationPreviewsFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context, so views inflated by this fragment get the
        // Hilt-aware context.
        return cloneInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInflater, this));
    }

}
