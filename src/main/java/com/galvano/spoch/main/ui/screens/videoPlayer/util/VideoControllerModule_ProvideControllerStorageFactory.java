/*
 * Supplies the ControllerStorage for the current user session. get reads a context and the
 * AppManager from its providers and passes them to provideControllerStorage. That method looks up
 * a ControllerStorageImpl in the session's LazyContainer map and creates one on first use. Calls
 * within one session return the same object, while a session with its own container gets its own
 * storage.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util;

import android.content.Context;

import com.galvano.media.base.storage.ControllerStorage;
import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoControllerModule_ProvideControllerStorageFactory implements Factory<ControllerStorage> {

    public final Provider<Context> contextProvider;

    public final Provider<AppManager> appManagerProvider;

    private VideoControllerModule_ProvideControllerStorageFactory(Provider<Context> context, Provider<AppManager> appManager) {
        this.contextProvider = context;
        this.appManagerProvider = appManager;
    }

    @Override
    public final ControllerStorage get() {
        return provideControllerStorage(contextProvider.get(), appManagerProvider.get());
    }

    public static ControllerStorage provideControllerStorage(Context context, AppManager appManager) {
        VideoControllerModule.INSTANCE.getClass();
        AppSession appSession = appManager.currentSession;
        // The cast requires the current session to be a UserAppSession. Any other session type
        // throws ClassCastException, and a null session fails on the next field access.
        UserAppSession userAppSession = (UserAppSession) appSession;
        LazyContainer lazyContainer = userAppSession.lazyContainer;
        // The fully qualified class name is the key, so other code that uses the same key in this
        // container reads or replaces the same entry.
        String key = ControllerStorageImpl.class.getName();
        // The storage is created once per session and cached under its class name
        LinkedHashMap instances = lazyContainer.instances;
        Object storage = instances.get(key);
        // For example, the first call in a session finds no entry, builds the storage from the
        // given context and session, and stores it. A second call then returns that stored object,
        // and its context argument is ignored.
        if (storage == null) {
            storage = new ControllerStorageImpl(context, userAppSession);
            instances.put(key, storage);
        }
        return (ControllerStorage) storage;
    }
}
