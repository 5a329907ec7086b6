/*
 * Dagger factory whose get builds a new FirebaseAnalyticsLogger on every call, passing it the
 * Context taken from the injected provider at that moment.
 */
package com.galvano.spoch.main.utils.analyticsLogger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAnalyticsLogger_Factory implements Factory<FirebaseAnalyticsLogger> {
	public final Provider<Context> contextProvider;

	private FirebaseAnalyticsLogger_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public FirebaseAnalyticsLogger get() {
		// No instance is kept here, so a single shared logger can come only from how the binding
		// is scoped.
		Context context = contextProvider.get();
		return new FirebaseAnalyticsLogger(context);
	}
}
