/*
 * Hilt base activity for the login screen. The constructor registers a context-available listener
 * for one-time setup, and a lazily built ActivityComponentManager supplies both the generated
 * component and the SavedStateHandleHolder. The default ViewModel factory is wrapped so view
 * models can be created through Hilt. The holder is fetched in onCreate and cleared in onDestroy.
 */
package com.galvano.spoch.main.ui.screens.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LoginActivity extends AppBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first null check in componentManager sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_LoginActivity() {
        addOnContextAvailableListener(new Hilt_LoginActivity$1(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check under the lock stops two threads from each
        // creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate goes first because it dispatches the context-available listener, so
        // injection has run before the holder is read.
        super.onCreate(bundle);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the default creation extras so that saved-state handles can
        // be built for view models.
        if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate never stored a holder.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
