/*
 * Builds a LatestPlaylistViewModel from the Application that its provider supplies. Each get call
 * reads the provider again and returns a new view model, so keeping a single instance is left to
 * the caller.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LatestPlaylistViewModel_Factory implements Factory<LatestPlaylistViewModel> {
    public final Provider<Application> applicationProvider;

    @Override // javax.inject.Provider
    public final LatestPlaylistViewModel get() {
        Application application = this.applicationProvider.get();
        return new LatestPlaylistViewModel(application);
    }

    private LatestPlaylistViewModel_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }
}
