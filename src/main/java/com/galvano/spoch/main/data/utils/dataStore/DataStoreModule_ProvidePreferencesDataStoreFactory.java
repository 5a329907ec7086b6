/*
 * Builds a Jetpack DataStore of Preferences for dependency injection. get resolves the Context and
 * CoroutineScope from their providers at call time, then passes them to PreferenceDataStoreFactory
 * with a file producer and no migrations. The injected scope is the one the store runs its
 * background work in.
 */
package com.galvano.spoch.main.data.utils.dataStore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.PreferenceDataStoreFile;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
    public final Provider<Context> contextProvider;
    public final Provider<CoroutineScope> scopeProvider;
    
    private DataStoreModule_ProvidePreferencesDataStoreFactory(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }
    
    @Override
    public DataStore<Preferences> get() {
        Context context = contextProvider.get();
        CoroutineScope scope = scopeProvider.get();
        // Nothing is cached here, so every get call creates a fresh DataStore object over the same
        // file.
        PreferenceDataStoreFactory factory = PreferenceDataStoreFactory.INSTANCE;
        // Supplies the file backing the preferences store
        kotlin.jvm.functions.Function0<java.io.File> produceFile = () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "app_preferences");
        // The list is empty, so no migrations run before the store's first read.
        List migrations = EmptyList.INSTANCE;
        // A null first argument means no corruption handler, so a corrupt file surfaces as an
        // exception on read instead of being replaced.
        return factory.create(null, migrations, scope, produceFile);
    }
}
