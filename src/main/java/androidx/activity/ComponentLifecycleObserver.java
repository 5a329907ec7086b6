package androidx.activity;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.LibraryInternals;

import kotlinx.coroutines.Job;

/**
 * A single observer type: the tag decides what b and d hold and which branch reacts to the event.
 */
public final class ComponentLifecycleObserver implements LifecycleEventObserver {

    public final int a;
    public final Object b;
    public final Object d;

    public ComponentLifecycleObserver(int tag, Object first, Object second) {
        this.a = tag;
        this.b = first;
        this.d = second;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.a) {
            case 0:
                // On create, the dispatcher takes over the activity's (API 33) back-invoked
                // dispatcher.
                if (event == Lifecycle.Event.ON_CREATE) {
                    ((OnBackPressedDispatcher) this.b).setOnBackInvokedDispatcher(((ComponentActivity) this.d).getOnBackInvokedDispatcher());
                }
                break;
            case 1:
                MenuHostHelper menuHostHelper = (MenuHostHelper) this.b;
                MenuProvider menuProvider = (MenuProvider) this.d;
                menuHostHelper.getClass();
                // Only ON_DESTROY removes the provider. All other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.removeMenuProvider(menuProvider);
                    break;
                }
                break;
            default:
                LifecycleController controller = (LifecycleController) this.b;
                Job job = (Job) this.d;
                // Once the lifecycle is destroyed, the job is cancelled and the controller
                // finishes, and the state comparison below is skipped.
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    job.cancel(null);
                    controller.finish();
                } else {
                    // The controller keeps its minimum state and queue private.
                    int compareResult = owner.getLifecycle().getCurrentState().compareTo(LibraryInternals.<Lifecycle.State>get(controller, LifecycleController.class, "minState"));
                    DispatchQueue dispatchQueue = LibraryInternals.get(controller, LifecycleController.class, "dispatchQueue");
                    // Below the controller's minimum state the queue is paused. At or above it, a
                    // paused queue resumes and drains (a finished queue fails to resume).
                    if (compareResult < 0) {
                        dispatchQueue.pause();
                    } else {
                        dispatchQueue.resume();
                    }
                }
                break;
        }


    }
}
