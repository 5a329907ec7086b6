/*
 * Provides the authenticated Retrofit by reading it from the AppManager's current session rather
 * than building one. The result therefore reflects whichever session is active when get runs.
 */
package com.galvano.spoch.main.data.utils.retrofit;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideRetroFitFactory implements Factory<Retrofit> {
    public final Provider<AppManager> appManagerProvider;
    
    private RetrofitModule_ProvideRetroFitFactory(Provider<AppManager> appManagerProvider) {
        this.appManagerProvider = appManagerProvider;
    }
    
    @Override
    public Retrofit get() {
        AppManager manager = appManagerProvider.get();
        AppSession session = manager.currentSession;
        // The cast throws ClassCastException when the current session is not a UserAppSession, and
        // a null session fails here with NullPointerException.
        Retrofit retrofit = ((UserAppSession) session).retrofit;
        // Dagger throws NullPointerException here if the session holds no Retrofit yet.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}
