/*
 * Connects DownloadFragment to Dagger Hilt. It creates the fragment's component on first use,
 * injects the fragment once on attach, and wraps both the context from getContext and the layout
 * inflater so that lookups go through Hilt. The injected flag limits injection to a single call
 * across both onAttach overloads.
 */
package com.galvano.spoch.screens.fragment.download;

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

abstract class Hilt_DownloadFragment extends AppAbstractFragment implements GeneratedComponentManagerHolder {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public volatile FragmentComponentManager componentManager;
	/**
	 * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the
	 * wrapper even after the host context is gone.
	 */
	public boolean contextFixApplied = false;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((DownloadFragment_GeneratedInjector) this.generatedComponent()).injectDownloadFragment((DownloadFragment) this);
		}
	}

	public Hilt_DownloadFragment() {
	}

	public final void initContextWrapper() {
		// The wrapper is built once and then reused on every later call.
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override

	public final FragmentComponentManager componentManager() {

	
	// Calling generatedComponent creates the manager as a side effect, so this getter never
	// returns null.
	if (componentManager == null) {

	
	
	generatedComponent();

	
	}

	
	return componentManager;

	}


	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field makes the unlocked first read see a fully
		// built manager.
		if (this.componentManager == null) {
			synchronized(this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Unless the flag allows it, a detached fragment reports no context.
		if (super.getContext() == null && !this.contextFixApplied) {
			return null;
		}
		this.initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		// A second attach must come from the activity the wrapper already points at; otherwise
		// checkState throws.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((DownloadFragment_GeneratedInjector) this.generatedComponent()).injectDownloadFragment((DownloadFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this clone see the wrapped context and can reach the fragment's
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
