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
 * A single observer type: the tag decides what first and second hold and which branch reacts to the event.
 */
public final class ComponentLifecycleObserver implements LifecycleEventObserver {

    public final int tag;
    public final Object first;
    public final Object second;

    public ComponentLifecycleObserver(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.tag) {
            case 0:
                // On create, the dispatcher takes over the activity's (API 33) back-invoked
                // dispatcher.
                if (event == Lifecycle.Event.ON_CREATE) {
                    ((OnBackPressedDispatcher) this.first).setOnBackInvokedDispatcher(((ComponentActivity) this.second).getOnBackInvokedDispatcher());
                }
                break;
            case 1:
                MenuHostHelper menuHostHelper = (MenuHostHelper) this.first;
                MenuProvider menuProvider = (MenuProvider) this.second;
                menuHostHelper.getClass();
                // Only ON_DESTROY removes the provider. All other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.removeMenuProvider(menuProvider);
                    break;
                }
                break;
            default:
                LifecycleController controller = (LifecycleController) this.first;
                Job job = (Job) this.second;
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
