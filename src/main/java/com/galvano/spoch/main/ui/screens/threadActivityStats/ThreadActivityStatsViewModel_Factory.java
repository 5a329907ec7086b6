/*
 * Builds ThreadActivityStatsViewModel instances from three providers, asking each provider for its
 * value on every get call.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import android.app.Application;

import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.threadActivityStats.ThreadActivityStatsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadActivityStatsViewModel_Factory implements Factory<ThreadActivityStatsViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<MeetingModeService> meetingModeServiceProvider;
    public final Provider<ThreadActivityStatsService> serviceProvider;

    /**
     * The providers are stored unresolved, so the dependencies are only obtained when get runs.
     */
    private ThreadActivityStatsViewModel_Factory(Provider<ThreadActivityStatsService> provider, Provider<MeetingModeService> provider2, Provider<Application> provider3) {
        this.serviceProvider = provider;
        this.meetingModeServiceProvider = provider2;
        this.applicationProvider = provider3;
    }

    @Override // javax.inject.Provider
    public final ThreadActivityStatsViewModel get() {
        // Arguments follow the view model constructor's order (service, meeting-mode service,
        // application), which differs from the field order.
        return new ThreadActivityStatsViewModel(this.serviceProvider.get(), this.meetingModeServiceProvider.get(), this.applicationProvider.get());
    }
}
