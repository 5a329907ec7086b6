/*
 * Reacts to a ComponentActivity's lifecycle events in one of two ways chosen by tag. Tag 0 only
 * acts on ON_STOP: it discards input events still queued for the decor view. Every other tag only
 * acts on ON_DESTROY: it tears down the activity's context, view models and fully-drawn executor.
 * All other events are ignored.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.contextaware.ContextAwareHelper;

import app.util.LibraryInternals;

public final class ComponentActivityLifecycleObserver implements LifecycleEventObserver {

    public final int tag;
    public final ComponentActivity activity;

    public ComponentActivityLifecycleObserver(ComponentActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.tag) {
            case 0:
                ComponentActivity activity = this.activity;
                // peekDecorView does not create a decor view, so an activity whose decor view was
                // never created skips the cancel.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    View view = window != null ? window.peekDecorView() : null;
                    if (view != null) {
                        view.cancelPendingInputEvents();
                    }
                }
                break;
            default:
                // Every tag other than 0: on destroy the activity drops its available context, clears
                // its view models unless it is only changing configuration, and tells its
                // fully-drawn executor (both private in ComponentActivity).
                ComponentActivity componentActivity = this.activity;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LibraryInternals.<ContextAwareHelper>get(componentActivity, ComponentActivity.class, "contextAwareHelper").clearAvailableContext();
                    // During a configuration change the store is kept, so the recreated activity
                    // gets the same view models.
                    if (!componentActivity.isChangingConfigurations()) {
                        componentActivity.getViewModelStore().clear();
                    }
                    Object executor = LibraryInternals.get(componentActivity, ComponentActivity.class, "reportFullyDrawnExecutor");
                    // activityDestroyed is looked up on the executor's runtime class, because the
                    // executor's own type is private.
                    LibraryInternals.call(executor, executor.getClass(), "activityDestroyed");
                }
                break;
        }

    }
}
