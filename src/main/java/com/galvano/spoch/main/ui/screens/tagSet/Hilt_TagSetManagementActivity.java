/*
 * Base activity layer that creates an activity-level component manager on first use, runs a
 * once-only body when the activity's context becomes available, and ties a saved-state holder to
 * the activity lifecycle. The listener added in the constructor fires during super.onCreate, so
 * generatedComponent is first touched there. onCreate then takes the SavedStateHandleHolder from
 * the same manager, and onDestroy clears it. ViewModel lookups use a factory that decorates the
 * superclass default.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TagSetManagementActivity extends AppBaseFragmentActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public Hilt_TagSetManagementActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                // The flag makes this body run only once, even if the listener fires again on a
                // later context.
                if (!injected) {
                    injected = true;
                    TagSetManagementActivity_GeneratedInjector injector = (TagSetManagementActivity_GeneratedInjector) generatedComponent();
                    TagSetManagementActivity activity = (TagSetManagementActivity) Hilt_TagSetManagementActivity.this;
                }
            }
        });
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    public final ActivityComponentManager componentManager() {
        // Double-checked locking under componentLock ensures only one manager is created when
        // threads race.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the activity's default ViewModel creation extras so that
        // saved-state handles can be built from them.
        if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached the assignment, so clear is skipped then.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Decorates the superclass default factory so that activity-scoped view models resolve
        // through the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
