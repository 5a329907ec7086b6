/*
 * Base for the video activity that wires it into Hilt: the constructor registers the injection
 * hook, a per-activity component manager is created lazily under a lock, and default view models
 * are built through Hilt's activity factory. Whichever of generatedComponent, the injection hook
 * or onCreate runs first creates the manager. onCreate then takes the saved-state holder from it,
 * and onDestroy clears that holder.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoActivity extends AppBaseFragmentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VideoActivity() {
        // Registering in the constructor puts the listener in place before the first context
        // arrives, which is when injection runs.
        addOnContextAvailableListener(new Hilt_VideoActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Default extras are only supplied when the holder reports itself invalid, so a holder
        // that already has state keeps it.
        if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if the holder was never assigned.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
