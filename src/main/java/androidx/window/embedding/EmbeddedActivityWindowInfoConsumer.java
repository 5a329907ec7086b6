/*
 * Relays each EmbeddedActivityWindowInfo from the extension to each CallbackWrapper held in the
 * ActivityWindowInfoCallbackController's d, passing the same info object to each wrapper's a.
 */
package androidx.window.embedding;

import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class EmbeddedActivityWindowInfoConsumer implements Consumer2 {
    public final ActivityWindowInfoCallbackController controller;

    public EmbeddedActivityWindowInfoConsumer(ActivityWindowInfoCallbackController activityWindowInfoCallbackController) {
        this.controller = activityWindowInfoCallbackController;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object info) {
        ActivityWindowInfoCallbackController activityWindowInfoCallbackController = this.controller;
        androidx.window.extensions.embedding.EmbeddedActivityWindowInfo embeddedActivityWindowInfo = (androidx.window.extensions.embedding.EmbeddedActivityWindowInfo) info;
        // Fails fast with NullPointerException on a null info, before the lock is taken.
        embeddedActivityWindowInfo.getClass();
        ReentrantLock reentrantLock = activityWindowInfoCallbackController.b;
        // The whole walk over d runs with the controller's ReentrantLock b held, and the finally
        // releases it even if a wrapper's a throws, which stops delivery to the wrappers after
        // that one.
        reentrantLock.lock();
        try {
            Iterator it = activityWindowInfoCallbackController.d.values().iterator();
            while (it.hasNext()) {
                ((ActivityWindowInfoCallbackController.CallbackWrapper) it.next()).a(embeddedActivityWindowInfo);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
