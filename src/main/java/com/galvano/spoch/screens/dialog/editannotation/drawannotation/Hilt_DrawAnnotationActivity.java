/*
 * Base class for DrawAnnotationActivity that ties it into Hilt. The constructor registers a
 * listener that injects the activity once its context is available. componentManager lazily
 * creates one ActivityComponentManager, which supplies the component and the saved-state holder.
 * ViewModels created through the default factory use Hilt's activity factory. The saved-state
 * holder is taken in onCreate and cleared in onDestroy.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DrawAnnotationActivity extends AppBaseFragmentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_DrawAnnotationActivity() {
        super();
        addOnContextAvailableListener(new Hilt_DrawAnnotationActivity$1(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is read after super.onCreate; if it reports itself invalid, it is given this
        // activity's default ViewModel creation extras.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate stored the holder.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
