package androidx.activity;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.CoroutineStateErrors;

import kotlinx.coroutines.Job;

/**
 * A single observer type: the tag decides what b and d hold and which branch reacts to the event.
 */
public final class d implements LifecycleEventObserver {

    public final int a;
    public final Object b;
    public final Object d;

    public d(int tag, Object first, Object second) {
        this.a = tag;
        this.b = first;
        this.d = second;
    }

    @Override
    public final void l(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.a) {
            case 0:
                ComponentActivity.j((OnBackPressedDispatcher) this.b, (ComponentActivity) this.d, owner, event);
                break;
            case 1:
                MenuHostHelper menuHostHelper = (MenuHostHelper) this.b;
                MenuProvider menuProvider = (MenuProvider) this.d;
                menuHostHelper.getClass();
                // Only ON_DESTROY passes the provider to c. All other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.c(menuProvider);
                    break;
                }
                break;
            default:
                LifecycleController controller = (LifecycleController) this.b;
                Job job = (Job) this.d;
                // Once the lifecycle is destroyed, job.b and controller.a run, and the state
                // comparison below is skipped.
                if (owner.getLifecycle().b() == Lifecycle.State.DESTROYED) {
                    job.b(null);
                    controller.a();
                } else {
                    int compareResult = owner.getLifecycle().b().compareTo(controller.b);
                    DispatchQueue dispatchQueue = controller.c;
                    // Below the controller's state b, the queue flag a is set. At or above it, a
                    // set flag is cleared before a() runs. If b is already true, this fails
                    // instead.
                    if (compareResult < 0) {
                        dispatchQueue.a = true;
                    } else if (dispatchQueue.a) {
                        if (!dispatchQueue.b) {
                            dispatchQueue.a = false;
                            dispatchQueue.a();
                        } else {
                            CoroutineStateErrors.fail("Cannot resume a finished dispatcher");
                        }
                    }
                }
                break;
        }


    }
}
