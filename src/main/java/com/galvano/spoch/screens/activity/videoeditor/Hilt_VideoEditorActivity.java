/*
 * Wires Dagger Hilt injection into the video editor activity. The constructor registers a listener
 * that, the first time a context becomes available, requests the activity component through
 * `generatedComponent()`. That call creates the `ActivityComponentManager` lazily under
 * double-checked locking. The activity also supplies Hilt's view-model factory. It ties the
 * `SavedStateHandleHolder` to the lifecycle: it fetches and fills the holder in `onCreate` and
 * clears it in `onDestroy`.
 */
package com.galvano.spoch.screens.activity.videoeditor;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_VideoEditorActivity extends AppBaseFragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile because `componentManager()` reads this field outside the lock, so another thread
     * sees either null or a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VideoEditorActivity() {
        super();
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_VideoEditorActivity activity = Hilt_VideoEditorActivity.this;
                        // Inject only once, when the context first becomes available
                        if (!activity.injected) {
                            // The flag is set before the component is requested, so a later
                            // context-available callback skips this block.
                            activity.injected = true;
                            // `generatedComponent()` goes through `componentManager()`, so this
                            // can be the point where the manager is first created.
                            VideoEditorActivity_GeneratedInjector injector = 
                                    (VideoEditorActivity_GeneratedInjector)
                                            activity.generatedComponent();
                            VideoEditorActivity videoEditorActivity = (VideoEditorActivity) activity;
                            injector.getClass();
                        }
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is layered over the superclass factory, which serves as its
        // fallback for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after `super.onCreate` and takes the holder from the same lazily created manager;
        // an invalid holder receives the default creation extras so saved-state handles can be
        // built.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the holder is assigned only in `onCreate`.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }

}
