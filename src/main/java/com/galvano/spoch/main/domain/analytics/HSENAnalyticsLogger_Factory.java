/*
 * Constructs HSENAnalyticsLogger for injection, wrapping the FirebaseAnalyticsLogger fetched from
 * its provider.
 */
package com.galvano.spoch.main.domain.analytics;

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HSENAnalyticsLogger_Factory implements Factory<HSENAnalyticsLogger> {
    public final Provider<FirebaseAnalyticsLogger> loggerProvider;
    
    private HSENAnalyticsLogger_Factory(Provider<FirebaseAnalyticsLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }
    
    @Override
    public HSENAnalyticsLogger get() {
        // The logger is fetched on every get, and each call returns a new HSENAnalyticsLogger
        // around it.
        FirebaseAnalyticsLogger logger = loggerProvider.get();
        return new HSENAnalyticsLogger(logger);
    }
}
