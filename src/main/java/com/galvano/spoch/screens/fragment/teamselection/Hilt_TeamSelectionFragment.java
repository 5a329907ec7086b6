/*
 * Base class that performs dependency injection for TeamSelectionFragment through
 * FragmentComponentManager. On the first onAttach it wraps the host context and injects the
 * fragment once, guarded by the injected flag. The component manager is created lazily under a
 * lock, so concurrent callers share one instance. getContext and onGetLayoutInflater hand out the
 * wrapped context, so inflated views see the fragment's component. The default ViewModel factory
 * is routed through DefaultViewModelFactories.
 */
package com.galvano.spoch.screens.fragment.teamselection;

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

abstract class Hilt_TeamSelectionFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean contextFix=false;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected=false;

	public Hilt_TeamSelectionFragment() {
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if(!injected) {
			injected=true;
			((TeamSelectionFragment_GeneratedInjector) generatedComponent()).injectFragment((TeamSelectionFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
		// Rejects being attached again to a different activity; a retained fragment would
		// otherwise keep a wrapper bound to the old activity.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"+ " should not be retained.");
		initContextWrapper();
		if(!injected) {
			injected=true;
			((TeamSelectionFragment_GeneratedInjector) generatedComponent()).injectFragment((TeamSelectionFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	public final void initContextWrapper() {
		if(contextWrapper==null) {
			Context context = super.getContext();
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			// contextFix is true when the get-context fix is disabled, and getContext uses it to
			// decide what a detached fragment returns.
			contextFix=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}


	@Override
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			generatedComponent();
		}
		return componentManager;
	}
	@Override
	public final Object generatedComponent() {
		if(componentManager==null) {
			// Double-checked locking on componentLock: the field is volatile, so a thread that
			// sees it non-null sees a fully built manager.
			synchronized(componentLock) {
				if(componentManager==null) {
					componentManager=new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Once detached this returns null, unless contextFix is set, in which case the earlier
		// wrapper is still returned.
		if(super.getContext()==null && !contextFix) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
